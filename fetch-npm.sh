#!/bin/sh
# Before mvn: put the Android parts of the npm packages under node_modules/<name>/
# (react-native's android/ is a Maven repository holding react-native-0.59.10.aar and its POM).
set -eu
tmp=$(mktemp -d)
for p in react-native@0.59.10 react-native-wechat@1.9.12 react-native-device-info@2.0.0; do
  n=${p%@*}
  [ -d node_modules/$n/android ] && continue
  mkdir -p node_modules/$n
  npm pack --silent --pack-destination "$tmp" "$p" >/dev/null
  tar -xzf "$tmp"/$n-*.tgz -C node_modules/$n --strip-components=1 package/package.json package/android
done
rm -rf "$tmp"
