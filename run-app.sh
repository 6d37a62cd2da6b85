#!/usr/bin/env bash
# The start command: runs the app under Robolectric as Android would, against the server stand-in
# on this machine. Usage: bash run-app.sh [SECONDS] [DEEP_LINK_URI] [EMAIL]
# With EMAIL, that account is signed up on the server stand-in first, so the app starts logged in.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q --no-transfer-progress test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dstart.seconds="${1:-10}" -Dstart.uri="${2:-}" -Dstart.email="${3:-}" -Dstart.png="$PWD/app/target/start.png"
