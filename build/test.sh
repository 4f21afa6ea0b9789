#!/usr/bin/env bash
# Builds and runs the tests: first online, to fetch every dependency and plugin (no tests run),
# then offline inside a loopback-only network namespace with a mosquitto broker, so that no run
# reaches any address but this machine's. Extra arguments go to the offline Maven run.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=NONE -Dsurefire.failIfNoSpecifiedTests=false
exec unshare -n bash -c 'ip link set lo up && { mosquitto -p 1883 >/dev/null 2>&1 & } && trap "kill $! 2>/dev/null" EXIT && mvn -B -o test "$@"' bash "$@"
