#!/usr/bin/env bash
# Copies the first commit's sources (src/main/java) into the build, less the files that README's
# section "Left out of the build" names (lines "- `src/main/java/...`: reason"). kotlin-maven-plugin
# has no excludes, so Kotlin and javac both compile this copy.
# Arguments: PROJECT_DIR OUT_DIR
set -euo pipefail
root=$1 out=$2
list=$(awk '/^## /{on = ($0 ~ /^## Left out of the build/)} on' "$root/README.md" \
  | grep -oE '^- `src/main/java/[^`]+`' | sed 's/^- `//; s/`$//' || true)
for f in $list; do [ -f "$root/$f" ] || { echo "copy-sources: README names $f, which does not exist" >&2; exit 1; }; done
rm -rf "$out" && mkdir -p "$out"
keep=$( (cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | sort \
  | { grep -vxF -f <(echo "$list" | sed 's|^src/main/java/||' | grep .) || true; })
[ -z "$keep" ] || (cd "$root/src/main/java" && echo "$keep" | tar -cf - -T -) | tar -xf - -C "$out"
echo "copy-sources: $(find "$out" -type f | wc -l) files in the build, $(echo "$list" | grep -c . || true) left out"
