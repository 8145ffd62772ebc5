#!/usr/bin/env bash
# Makes the app's resource table with Debian's aapt: R classes (the app's package plus every library's and the
# project's other R packages) into target/generated-sources/r, and target/android/resources.ap_ + AndroidManifest.xml
# for Robolectric. Args: <project root> <app target dir> <android-libs aars dir>
set -euo pipefail
root=$1
target=$2
aars=$3
out=$target/android
rm -rf "$out" "$target/generated-sources/r"
mkdir -p "$out/aar-res" "$target/generated-sources/r"
cp "$root/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
packages="com.zenrinex.massagist:com.bradano.common:com.bradano.httpapi"
res_args=()
for dir in "$aars"/*/; do
    name=$(basename "$dir")
    [ -d "$dir/res" ] || continue
    cp -r "$dir/res" "$out/aar-res/$name"
    res_args+=(-S "$out/aar-res/$name")
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        [ -n "$pkg" ] && packages="$packages:$pkg"
    fi
done
java "$root/build/AarResFix.java" "$out"/aar-res/*
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --extra-packages "$packages" \
    -M "$out/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$out/resources.ap_"
