#!/usr/bin/env bash
# Starts the app under Robolectric, its host here: the backend stand-in on 127.0.0.1, then the app's own
# Application and MainActivity, and prints what the screen shows (the visible views' ids and texts).
set -euo pipefail
cd "$(dirname "$0")/.."
if [ ! -e src/main/java/com/cyrorio/cyravia/ui/main/MainActivity.kt ] && [ ! -e src/main/java/com/cyrorio/cyravia/ui/main/MainActivity.java ]; then
  echo "MainActivity does not compile yet (it waits in src/pending/java); nothing to start." >&2
  exit 1
fi
. tools/backend.sh
mvn -q -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcyravia.start=true \
  -Dcyravia.baseUrl="http://127.0.0.1:$port/"
