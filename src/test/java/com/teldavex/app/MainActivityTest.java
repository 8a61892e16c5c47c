/*
 * Verifies under Robolectric that launching MainActivity makes its Capacitor bridge load the
 * bridge's local URL into its WebView.
 */
package com.teldavex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.getcapacitor.Bridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsBridgeOnLocalUrl() {
        Bridge bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        // The shadow WebView records each loadUrl call, exposing the most recent one.
        assertEquals(bridge.getLocalUrl(), shadowOf(bridge.getWebView()).getLastLoadedUrl());
    }
}
