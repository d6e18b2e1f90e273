#!/usr/bin/env bash
# Stages the AARs that Maven copied to TARGET/aar-files: their classes go to TARGET/classes, their
# res (with <id name=".."/> rewritten to the <item type="id"> form Debian's aapt v1 reads) goes to
# aapt, which makes R for the app and for each library's package (its code reads its own R), and
# the resource package Robolectric loads (named in test_config.properties on the test class path).
# Usage: aapt.sh TARGET
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
res_args=()
packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    [ -f "$dir/classes.jar" ] && (mkdir -p "$target/classes" && cd "$target/classes" && jar xf "$dir/classes.jar")
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
  fi
  [ -f "$dir/AndroidManifest.xml" ] && packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  # qmui's and material's res need libraries the code does not use; the qmui classes called read no R.
  case $name in qmui*|material*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -I "$framework" -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res_args[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=pacs.app.galmenix.com
PROPS
