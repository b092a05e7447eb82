#!/usr/bin/env bash
# Starts the app under Robolectric: the backend stand-in in-process, then the manifest's launcher
# activity through the Application class. Saves target/start.png and prints the texts on screen.
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=StartShot "$@"
