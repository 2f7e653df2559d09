#!/usr/bin/env bash
# Copies the first commit's sources that are in the build (all of src/main/java but the files
# named in tools/not-compiled.txt) to target/staged, which the Kotlin and Java compilers read.
set -euo pipefail
export LC_ALL=C
cd "$(dirname "$0")/.."
rm -rf target/staged
mkdir -p target/staged
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) > target/all-sources.txt
sed 's|^src/main/java/||' tools/not-compiled.txt | sort > target/excluded-sources.txt
comm -23 target/all-sources.txt target/excluded-sources.txt | (cd src/main/java && xargs -r cp --parents -t ../../../target/staged)
echo "staged $(find target/staged -type f | wc -l) source files"
