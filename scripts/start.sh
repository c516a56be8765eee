#!/usr/bin/env bash
# Starts the API stand-in on this machine, then runs the app inside Robolectric from its launcher
# intent until the home screen shows (AppStart prints each screen's text and saves screenshots under
# target/screenshots). The stand-in's request log is printed at the end.
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-8090}
mvn -q -B test-compile
mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/server-cp.txt -Dmdep.includeArtifactIds=gson
java -cp "target/test-classes:$(cat target/server-cp.txt)" com.melridor.jiakao.server.ApiServer "$port" \
  > target/api-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do
  (exec 3<>/dev/tcp/127.0.0.1/"$port") 2>/dev/null && break
  sleep 0.2
done
mvn -B surefire:test -Dtest=AppStart -DtrimStackTrace=false
echo "== API stand-in log (target/api-server.log)"
cat target/api-server.log
