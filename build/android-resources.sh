#!/usr/bin/env bash
# Android build steps Maven has no plugin for: unpack the AARs' classes onto the class paths and
# run aapt over the app's and the AARs' resources (R.java and the resources apk Robolectric reads).
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"
work="$target/aar-unpacked"
rdir="$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes" "$work" "$rdir"

unpack() { # aar dir, classes dir
  local aar="$1" out="$2" name d
  name="$(basename "$aar" .aar)"; d="$work/$name"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  return 0
}
for a in "$aars"/main/*.aar; do [ -f "$a" ] && unpack "$a" "$target/classes"; done
for a in "$aars"/test/*.aar; do
  [ -f "$a" ] && [ ! -f "$aars/main/$(basename "$a")" ] && unpack "$a" "$target/test-classes"
done

# Resources: the app first, then each AAR's res/ (direct dependencies first).
args=(-S "$base/src/main/res")
pkgs=()
order=(com.android.support-appcompat-v7 com.android.support-recyclerview-v7 com.android.databinding-library)
for a in "$aars"/main/*.aar; do order+=("$(basename "$a" .aar)"); done
seen=" "
for n in "${order[@]}"; do
  for d in "$work"/$n*; do
    [ -d "$d" ] || continue
    case "$seen" in *" $d "*) continue;; esac
    seen="$seen$d "
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
    p="$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    [ -n "$p" ] && pkgs+=("$p")
  done
done
extra="$(IFS=:; echo "${pkgs[*]}")"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" --extra-packages "$extra" \
  -F "$target/resources.ap_"
# aapt also writes Manifest.java for the custom permissions; the project holds its own copy.
rm -f "$rdir/com/valtabex/makub/Manifest.java"
