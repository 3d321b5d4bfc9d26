#!/usr/bin/env bash
# Runs in process-sources (pom.xml): compiles the .kt files that are built, with kotlinc 1.9.24 seeing the Java
# sources beside them, into target/classes, where javac then finds them. (kotlin-maven-plugin leaves
# target/classes, which holds the AARs' classes, off its class path.)
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mapfile -t kt < <(find $T/included-src stubs -name '*.kt' 2>/dev/null)
[ ${#kt[@]} -eq 0 ] && exit 0
find $T/included-src stubs $T/generated-sources/r -name '*.java' > $T/kotlinc-java.txt
printf '%s\n' "${kt[@]}" >> $T/kotlinc-java.txt
java -Xmx4g -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -nowarn -jvm-target 17 -no-stdlib -no-reflect \
  -Xnullability-annotations=@android.annotation:ignore \
  -cp "$(cat $T/cp.txt):$T/aar-classes" -d $T/classes @$T/kotlinc-java.txt
