#!/usr/bin/env bash
# Unpacks the .aar dependencies, makes R and the resource package with Debian's aapt,
# builds the native-lib stand-in and writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd); target=$1
gen=$target/generated-sources/r; rm -rf "$gen" "$target/aar/x"; mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools" "$target/native"
res=(); pkgs=()
for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar); dir=$target/aar/x/$name; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  out=$target/test-classes; [ -e "$target/aar/main/$name.aar" ] && out=$target/classes
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' 2>/dev/null || true
  if [ -e "$target/aar/main/$name.aar" ] && [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id ${extra:+--extra-packages "$extra"} -J "$gen" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
jh=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -I"$jh/include" -I"$jh/include/linux" -o "$target/native/libnative-lib.so" "$base/stubs/native/native-lib.c"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
PROPS
