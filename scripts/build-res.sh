#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their classes onto the class path), compiles and links the
# app's resources with theirs through Debian's aapt2 into R classes and a resource apk, and writes
# the test_config.properties that Robolectric reads.
set -euo pipefail
base=$1
pkg=$2
target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars
compiled=$target/aapt/compiled
rm -rf "$aars" "$target/aapt" "$target/generated-sources/aapt-r"
mkdir -p "$aars" "$compiled" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt-r"

IFS=: read -r -a main_aars <<< "$(cat "$target/aar-main.txt")"
IFS=: read -r -a all_aars <<< "$(cat "$target/aar-all.txt")"

unpack_classes() { # aar dir, destination
    if [ -f "$1/classes.jar" ]; then unzip -qo "$1/classes.jar" -d "$2"; fi
    for jar in "$1"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
    rm -f "$2/module-info.class"
}

packages=()
overlays=()
for aar in "${main_aars[@]}"; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    unzip -qo "$aar" -d "$dir"
    unpack_classes "$dir" "$target/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$compiled/$name.zip"
        overlays=(-R "$compiled/$name.zip" "${overlays[@]}")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
# Test-only AARs (androidx.test monitor and others that Robolectric brings)
for aar in "${all_aars[@]}"; do
    case ":$(cat "$target/aar-main.txt"):" in *":$aar:"*) continue ;; esac
    dir=$aars/test-$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    unpack_classes "$dir" "$target/test-classes"
done

aapt2 compile --dir "$base/src/main/res" -o "$compiled/app.zip"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/aapt/resources.ap_" -I "$framework" \
    --manifest "$base/src/main/AndroidManifest.xml" --java "$target/generated-sources/aapt-r" \
    --custom-package "$pkg" --auto-add-overlay \
    --min-sdk-version 23 --target-sdk-version 34 \
    --extra-packages "$extra" --stable-ids "$base/src/main/stable-ids.txt" \
    "${assets[@]}" "${overlays[@]}" -R "$compiled/app.zip"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/aapt/resources.ap_
android_custom_package=$pkg
android_merged_assets=$base/src/main/assets
PROPS
