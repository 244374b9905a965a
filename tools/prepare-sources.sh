#!/usr/bin/env bash
# Called by maven-antrun-plugin (generate-sources): hard-links src/main/java, less the files that
# pending-sources.txt names (one path a line, relative to src/main/java), into target/src-main.
set -euo pipefail
BASE=$1 T=$2
rm -rf "$T/src-main"; mkdir -p "$T/src-main"
cd "$BASE/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort \
  | grep -vxF -f <(grep -v '^#' "$BASE/pending-sources.txt" 2>/dev/null || true) \
  | xargs -d "\n" cp -l --parents -t "$T/src-main"
echo "prepare-sources: $(find "$T/src-main" -type f | wc -l) source files"
