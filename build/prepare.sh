#!/usr/bin/env bash
# Build step (Maven generate-sources): unpacks the AAR libraries, links the resources with Debian's aapt
# (R classes for the app and every library package, and the resource package), and writes Robolectric's
# test config. Library classes go into target/classes (test-only ones into target/test-classes), because
# Maven puts no AAR on a class path.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"

main=$(tr ':' '\n' < "$T/aar-main.txt")
packages=()
res_args=()
for aar in $(tr ':' '\n' < "$T/aar-test.txt"); do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    out="$T/test-classes"
    if grep -qxF "$aar" <<< "$main"; then out="$T/classes"; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    rm -rf "$out/META-INF"
    # the pre-androidx support libraries serve AndPermission's classes only: their resources stay out
    case "$aar" in */com/android/support/*|*/com/yanzhenjie/alertdialog/*) continue ;; esac
    [ "$out" = "$T/classes" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        cp -r "$dir/res" "$T/aar-res/$name"
        # small rewrites for aapt1
        find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[a-z|]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[a-z|]*"#<attr name="\1"#g' {} +
        find "$T/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$T/aar-res/$name")
        packages+=("$pkg")
    elif [ -s "$dir/R.txt" ]; then
        packages+=("$pkg")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_" -S src/main/res "${res_args[@]}" "${assets[@]}" \
    --extra-packages "$extra"

root=$(pwd)
{
    echo "android_resource_apk=$root/$T/resources.ap_"
    echo "android_merged_manifest=$root/src/main/AndroidManifest.xml"
    echo "android_custom_package=com.torroren.himerchant"
    if [ -d src/main/assets ]; then echo "android_merged_assets=$root/src/main/assets"; fi
} > "$T/test-classes/com/android/tools/test_config.properties"
