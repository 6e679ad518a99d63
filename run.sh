#!/usr/bin/env bash
# The start command (README "Start"): runs MaKub in its host, Robolectric, against the stub server.
#   bash run.sh [--server URL] [--device ID] [--activity CLASS] [--facebook ID,FIRST,LAST,EMAIL] [STEP ...]
# Steps: type:<id>=<text> click:<id> longclick:<id> tap:<text> back gps:<lat>,<lng> pick:<file> start:<class>
#        push:<k>=<v>;... wait:<seconds>
set -euo pipefail
cd "$(dirname "$0")"
server="" device="" activity="" facebook="" steps=""
while [ $# -gt 0 ]; do
  case "$1" in
    --server) server="$2"; shift 2;;
    --device) device="$2"; shift 2;;
    --activity) activity="$2"; shift 2;;
    --facebook) facebook="$2"; shift 2;;
    *) steps="$steps$1"$'\x1f'; shift;;
  esac
done
# Build when a source is newer than the last build.
if [ ! -f target/start.classpath ] || [ -n "$(find pom.xml src start stubs build -newer target/start.classpath -type f 2>/dev/null | head -1)" ]; then
  mvn -B -q -DskipTests test-compile dependency:build-classpath \
    -Dmdep.outputFile=target/start.classpath -Dmdep.includeScope=test >&2
  touch target/start.classpath
fi
props=(-Dmakub.server="$server" -Dmakub.device="$device" -Dmakub.activity="$activity" -Dmakub.steps="$steps")
[ -n "$facebook" ] && props+=(-Dmakub.facebook="$facebook")
exec java -Xmx2g --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.awt.headless=true "${props[@]}" \
  -cp "target/test-classes:target/classes:$(cat target/start.classpath)" \
  org.junit.runner.JUnitCore com.valtabex.makub.start.StartRunner
