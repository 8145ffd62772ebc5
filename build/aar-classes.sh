#!/usr/bin/env bash
# Unzips each copied AAR of a lib module: classes.jar and libs/*.jar into target/classes, res/, R.txt and the manifest
# into target/aars/<name>/. The copied .aar files are deleted afterwards, so a changed version never lingers.
set -euo pipefail
target=$1
rm -rf "$target/classes" "$target/aars"
mkdir -p "$target/classes" "$target/aars"
shopt -s nullglob
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aars/$name"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' >/dev/null 2>&1
    done
    rm -f "$dir"/classes.jar
    rm -rf "$dir"/libs "$dir"/jni
done
rm -f "$target"/aar-files/*.aar
