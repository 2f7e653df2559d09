#!/usr/bin/env bash
# Everything the Maven build needs before it starts: the libraries, the linked resources and R
# classes, and the staged sources.
set -euo pipefail
cd "$(dirname "$0")"
bash fetch-deps.sh
bash aapt.sh
bash stage-sources.sh
