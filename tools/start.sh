#!/usr/bin/env bash
# Starts the app under Robolectric with the backend stand-in running in the same process, and shows
# its first screen: the texts of its views on the console, a PNG screenshot in target/start/.
# Run tools/prepare.sh first (the README's test command does).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -o -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsurefire.useFile=false -DtrimStackTrace=true -Dsurefire.redirectTestOutputToFile=false 2>&1 |
  grep -E '^(First screen|  [A-Za-z]+: |Screenshot)' || { echo "the start failed: see target/surefire-reports"; exit 1; }
