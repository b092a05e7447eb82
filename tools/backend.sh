#!/usr/bin/env bash
# Starts the backend stand-in (stubs/backend) on the port that res/values api_url names.
# usage: tools/backend.sh [port]   (default 8484; the access key is -Dbackend.accessKey, default local-access-key)
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -q -B -DskipTests test-compile org.codehaus.mojo:exec-maven-plugin:3.5.0:java \
  -Dexec.mainClass=backend.BackendServer -Dexec.classpathScope=test -Dexec.args="${1:-8484}"
