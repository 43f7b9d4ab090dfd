#!/usr/bin/env bash
# Installs what the build needs (Debian's aapt2 and framework resources; Maven fetches the rest), builds the
# backend stand-in and the app, starts the stand-in on 127.0.0.1 and runs the tests under Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
need=""
command -v aapt2 >/dev/null || need="aapt"
[ -f /usr/share/android-framework-res/framework-res.apk ] || need="$need android-framework-res"
if [ -n "$need" ]; then
  apt-get update -qq && apt-get install -y -qq $need
fi
. tools/backend.sh
mvn -B -ntp test -Dcyravia.baseUrl="http://127.0.0.1:$port/"
