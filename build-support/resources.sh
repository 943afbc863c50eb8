#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): puts the AARs' classes on the class paths, links the app's
# resources with theirs through Debian's aapt (R for the app, unnamed and each AAR package, and the
# resource package that Robolectric loads) and tells Robolectric where that package is.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack_classes() { # folder of AARs (copied there by the pom), class folder
  for aar in "$1"/*.aar; do
    rm -rf "${aar%.aar}" && unzip -qo "$aar" -d "${aar%.aar}"
  done
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}
unpack_classes "$target/aars" "$target/classes"
unpack_classes "$target/test-aars" "$target/test-classes"

res=(-S src/main/res)
packages=unnamed
for aar in "$target"/aars/*/; do
  [ -f "$aar/AndroidManifest.xml" ] || continue
  packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # Newer AARs write ids as <id name=".."/>, which aapt reads only as <item type="id" .../>, and
    # core names android:lStar (API 31), which Debian's framework (API 29) lacks (see below).
    sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' -e '/<attr name="android:lStar"\/>/d' \
      "$aar"/res/values/values.xml 2>/dev/null || true
    res+=(-S "$aar/res")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# core's code still reads the dropped android:lStar: it gets the index of core's own lStar.
sed -i -E 's/^( *public static final int )ColorStateListItem_lStar = ([0-9]+);/&\n\1ColorStateListItem_android_lStar = \2;/' \
  "$target/generated-sources/r/com/fenvaro/equalizer11/R.java"
# aapt leaves out --extra-packages when a package has <public> entries (ours and the AARs' do), so
# each extra package gets the app's R under its own name.
for package in ${packages//:/ }; do
  mkdir -p "$target/generated-sources/r/${package//.//}"
  sed "s/^package com\.fenvaro\.equalizer11;/package $package;/" \
    "$target/generated-sources/r/com/fenvaro/equalizer11/R.java" > "$target/generated-sources/r/${package//.//}/R.java"
done

base=$(pwd)
target=$(cd "$target" && pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.fenvaro.equalizer11
PROPS
