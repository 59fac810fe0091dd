#!/usr/bin/env bash
# Runs the app as a user would, under Robolectric (see README): the actions as arguments, one
# each, or else one a line on standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath </dev/null >&2
actions=$(printf '%s\n' "$@")
exec java -Drobolectric.usePreinstrumentedJars=false ${actions:+-Dactions="$actions"} \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" com.cynoria.bluesky.UserRun
