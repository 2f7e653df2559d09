#!/usr/bin/env bash
# Recomputes tools/not-compiled.txt: starting from every source file, leaves out each file that
# Kotlin or javac reports an error in, until both compile the rest. Run tools/prepare.sh first.
# Prints the files that would come back into the list (the list is only to shrink).
set -u
export LC_ALL=C
cd "$(dirname "$0")/.."
lombok=$HOME/.m2/repository/org/projectlombok/lombok/1.18.30/lombok-1.18.30.jar
android=$HOME/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
cp=$( { ls target/deps/*.jar target/aars/*/classes.jar target/aars/*/libs/*.jar 2>/dev/null; echo "$android"; } | paste -sd: )
cp tools/not-compiled.txt target/not-compiled.before
: > tools/not-compiled.txt
leave_out() {
  for f in "$@"; do echo "src/main/java/${f#target/staged/}"; done >> tools/not-compiled.txt
  sort -u -o tools/not-compiled.txt tools/not-compiled.txt
}
for round in $(seq 1 60); do
  bash tools/stage-sources.sh >/dev/null
  rm -rf target/classes && mkdir -p target/classes
  mvn -B -o -q kotlin:compile@compile > target/kotlin.log 2>&1
  kt=$(grep -oE "target/staged/[^:]+\.kt" target/kotlin.log | sort -u)
  # Java classes whose supertypes Kotlin cannot resolve are named without a file.
  for c in $(sed -n '/Supertypes of the following classes cannot be resolved/,/^Adding/p' target/kotlin.log |
             grep -oE "class [A-Za-z0-9_.]+" | awk '{print $2}' | sort -u); do
    for ext in java kt; do [ -f "target/staged/${c//.//}.$ext" ] && kt="$kt target/staged/${c//.//}.$ext"; done
  done
  if [ -n "${kt// /}" ]; then leave_out $kt; continue; fi
  if grep -q ERROR target/kotlin.log; then echo "Kotlin fails outside the sources:"; tail -30 target/kotlin.log; exit 1; fi
  find target/staged stubs/java target/generated-sources/aapt -name '*.java' > target/javac-files.txt
  javac -nowarn -Xmaxerrs 100000 -encoding UTF-8 -d target/classes -processorpath "$lombok" \
    -cp "$cp:$lombok:target/classes" @target/javac-files.txt > target/javac.log 2>&1
  java=$(grep -oE "^target/staged/[^:]+\.java" target/javac.log | sort -u)
  if [ -n "$java" ]; then leave_out $java; continue; fi
  if grep -q error target/javac.log; then echo "javac fails outside the sources:"; grep -B2 -A3 error target/javac.log | head -40; exit 1; fi
  echo "$(wc -l < tools/not-compiled.txt) files left out after $round rounds"
  comm -13 target/not-compiled.before tools/not-compiled.txt | sed 's/^/came back: /'
  exit 0
done
echo "no convergence"; exit 1
