#!/bin/sh
# Run by pom.xml (generate-sources), after maven-dependency-plugin copied every AAR into target/aar/.
# Needs unzip, and Debian's aapt and android-framework-res.
set -eu
t=target
# 1. unpack each AAR; its classes.jar (and react-native-wechat's libammsdk.jar) go into target/classes,
#    which is on both the compile and the test classpath
for a in $t/aar/*.aar; do
  d=${a%.aar}; rm -rf "$d"
  unzip -qo "$a" classes.jar AndroidManifest.xml -d "$d"
  if unzip -Z1 "$a" | grep -q '^res/.'; then unzip -qo "$a" 'res/*' -d "$d"; fi
done
for j in $t/aar/*/classes.jar node_modules/react-native-wechat/android/libs/libammsdk.jar; do
  unzip -qo "$j" -d $t/classes
done
# 2. R.java for the app and for each AAR's package (same ids), and binary resources (.ap_) with the assets
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/*/AndroidManifest.xml | sort -u | paste -sd: -)
res=$(for r in $t/aar/*/res; do [ -d "$r" ] && echo "-S $r"; done)
mkdir -p $t/generated-sources/r $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J $t/generated-sources/r -F $t/resources.ap_
# 3. point Robolectric (binary resources, the default) at them
cat > $t/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
P
