#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AndroidX AARs that copy-dependencies
# left in target/aar, puts their classes on the class path, and links all resources with aapt
# into R.java and target/resources.apk, which Robolectric loads through test_config.properties.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aars" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
  d=$t/aars/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  case $aar in "$t"/aar/test/*) out=$t/test-classes ;; esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out"
  [ "$out" = "$t/classes" ] && [ -d "$d/res" ] || continue
  # aapt v1 does not read <id name="x"/>; it reads the same id as <item type="id" name="x"/>.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
  res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --custom-package com.quadatix.Beautifuldreams --extra-packages "$extra" -0 wav \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" -F "$t/resources.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.quadatix.Beautifuldreams
EOF
