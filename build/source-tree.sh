#!/usr/bin/env bash
# Links every source file of src/main/java and stubs/android/java into <app target>/sources, except the files that
# build/excluded-sources.txt names (one path or folder prefix relative to src/main/java a line; # starts a comment).
# Args: <project root> <app target dir>
set -euo pipefail
root=$1
dest=$2/sources
rm -rf "$dest"
mkdir -p "$dest"
grep -v '^\s*\(#\|$\)' "$root/build/excluded-sources.txt" | sed 's/\s*#.*//' > "$2/excluded.lst" || true
for base in "$root/src/main/java" "$root/stubs/android/java"; do
    [ -d "$base" ] || continue
    (cd "$base" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') |
        awk -v list="$2/excluded.lst" 'BEGIN { while ((getline l < list) > 0) ex[++n] = l }
            { for (i = 1; i <= n; i++) if (index($0, ex[i]) == 1) next; print }' |
        while read -r f; do
            mkdir -p "$dest/$(dirname "$f")"
            ln -s "$base/$f" "$dest/$f"
        done
done
