# Sourced by test.sh and start.sh: builds the backend stand-in, starts it on 127.0.0.1:$port and stops it on exit.
mvn -q -B -ntp -f stubs/backend/pom.xml package
port=${CYRAVIA_BACKEND_PORT:-8787}
java -jar stubs/backend/target/backend.jar "$port" > stubs/backend/target/backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null || true' EXIT
