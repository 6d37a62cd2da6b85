#!/usr/bin/env bash
# Whole build + Robolectric tests from a clean checkout (what a CI script would run).
# Everything else (aapt install, AAR unpacking, resources, Kotlin/Compose, tests) is in the poms.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B --no-transfer-progress test "$@"
