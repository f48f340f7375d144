#!/usr/bin/env bash
# Compile app + AAR resources with aapt2, link against Debian's framework-res.apk,
# emit R.java for the app package AND every library package (same ids), and resources.apk.
# usage: build-res.sh <project.basedir> <project.build.directory> <framework-res.apk>
set -euo pipefail
BASE=$1; OUT=$2; FW=$3
AARS=$OUT/aars; W=$OUT/aapt; GEN=$OUT/generated-sources/r
# nothing to do when resources.apk is newer than the res, the manifest, the AARs and this script
if [ -f "$W/resources.apk" ] && [ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$OUT"/aar-files "$OUT"/test-aar-files "$0" -newer "$W/resources.apk" 2>/dev/null | head -1)" ]; then
  echo "aapt2: resources up to date"; exit 0
fi
rm -rf "$W" "$GEN" "$AARS" "$OUT/test-aars"; mkdir -p "$W/compiled" "$W/assets" "$GEN" "$AARS" "$OUT/test-aars"
# explode the AARs that maven-dependency-plugin copied (plexus has no 'aar' unarchiver)
for f in "$OUT"/aar-files/*.aar; do unzip -q -o "$f" -d "$AARS/$(basename "$f" .aar)"; done
for f in "$OUT"/test-aar-files/*.aar; do [ -e "$f" ] && unzip -q -o "$f" 'classes.jar' 'libs/*' -d "$OUT/test-aars/$(basename "$f" .aar)" 2>/dev/null || true; done
overlays=(); pkgs=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  # old support-library AARs (for arouter-api's classes only): their res would clash with AndroidX's
  case "$n" in com.android.support.*) continue;; esac
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    aapt2 compile --dir "$d/res" -o "$W/compiled/$n.zip"
    overlays+=(-R "$W/compiled/$n.zip")
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$W/assets/"; fi
done
aapt2 compile --dir "$BASE/src/main/res" -o "$W/compiled/app.zip"
# Debian's framework-res (API 29) predates the step service's "health" foreground type (API 34):
# aapt2 links a copy of the manifest without it; Robolectric reads the manifest itself
sed 's/ android:foregroundServiceType="health"//' "$BASE/src/main/AndroidManifest.xml" > "$W/AndroidManifest.xml"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# libraries first, app last: a later -R overlay wins; --auto-add-overlay lets overlays add new resources
aapt2 link -I "$FW" --manifest "$W/AndroidManifest.xml" \
  --auto-add-overlay "${overlays[@]}" -R "$W/compiled/app.zip" \
  --java "$GEN" --extra-packages "$extra" \
  -o "$W/resources.apk"
echo "aapt2: linked $(( ${#overlays[@]} / 2 )) library res dirs, R for $(echo "$extra" | tr ':' '\n' | wc -l) library packages"
