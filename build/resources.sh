#!/usr/bin/env bash
# Unpacks the AARs that Maven copied under target/, puts their classes into target/classes (the
# test-only ones into target/test-aar-classes), then has Debian's aapt make the R classes and the
# resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/classes" "$t/test-aar-classes"
res=() packages=()
unpack() { # aar, classes dir
  local dir="$t/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither <id name=.../> nor format= on android: attrs in a declare-styleable.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' \
      -e 's|<attr name="\(android:[^"]*\)" format="[^"]*"|<attr name="\1"|g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
}
for aar in "$t"/aars/*.aar; do unpack "$aar" "$t/classes"; done
for aar in "$t"/test-aars/*.aar; do
  [ -f "$t/aars/$(basename "$aar")" ] || unpack "$aar" "$t/test-aar-classes"
done
# aapt v1 rejects @id/x before @+id/x in one file: declare every id in an extra overlay.
mkdir -p src/main/assets "$t/ids/values"
{
  echo '<resources>'
  grep -rhoE '"@\+?id/[A-Za-z0-9_.]+' src/main/res "$t"/aar/*/res 2>/dev/null | sed 's/.*id\///' | sort -u |
    sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'
} > "$t/ids/values/ids.xml"
res+=(-S "$t/ids")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" --custom-package com.cn.melvono \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.apk"
# The manifest's <permission> makes aapt write a Manifest class; the app keeps its own copy in
# src/main/java.
rm -f "$t/generated-sources/r/com/cn/melvono/Manifest.java"
