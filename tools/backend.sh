#!/usr/bin/env bash
# Starts the backend stand-in (stubs/backend) alone, from the test class path, on 127.0.0.1:8089
# or the port given: bash tools/backend.sh [port]. Ctrl-C stops it. It needs tools/prepare.sh to
# have run; the tests start the same server in-process instead (backend.BackendStandIn.start).
set -euo pipefail
cd "$(dirname "$0")/.."
port="${1:-8089}"
stamp=target/test-classes/backend/BackendStandIn.class
if [ ! -f "$stamp" ] || [ -n "$(find stubs/backend pom.xml -newer "$stamp" -type f)" ]; then
  mvn -B -q test-compile
fi
if [ ! -f target/backend.classpath ] || [ pom.xml -nt target/backend.classpath ]; then
  mvn -B -q dependency:build-classpath -DincludeScope=runtime -Dmdep.outputFile=target/backend.classpath
fi
exec java -Dbackend.port="$port" -cp "target/test-classes:$(cat target/backend.classpath)" backend.BackendStandIn
