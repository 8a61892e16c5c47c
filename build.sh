#!/bin/sh -e
# Builds the app and runs its test, which starts MainActivity under Robolectric.
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve 'build/lib/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
CP='build/lib/*' S="-S $C/res" P=com.getcapacitor.android
for a in build/lib/*.aar; do
  d=${a%.aar}; unzip -qo $a -d $d; CP=$CP:$d/classes.jar
  [ -d $d/res ] && S="$S -S $d/res" && P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name=/<item type="id" name=/' build/lib/*/res/values/*.xml
mkdir -p build/assets build/gen build/classes
cp -r src/main/assets/public $C/assets/native-bridge.js build/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A build/assets \
  -I build/lib/android-all-*.jar -J build/gen -F build/app.ap_ --custom-package com.getcapacitor.android --extra-packages $P
javac -d build/classes -cp "$CP" $(find src/*/java $C/java build/gen -name '*.java')
cp -r src/test/resources/. build/classes
java -cp "build/classes:$CP" org.junit.runner.JUnitCore com.teldavex.app.MainActivityTest
