#!/bin/sh
# Builds the stand-in for the live SDK's native library (libmainframe.so, see mainframe.c) with
# gcc against the running JDK's JNI headers.
# usage: sh stubs/native/build.sh OUTPUT_DIR   (then run the JVM with -Djava.library.path=OUTPUT_DIR)
set -e
out=${1:?usage: build.sh OUTPUT_DIR}
jdk=$JAVA_HOME
[ -f "$jdk/include/jni.h" ] || jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$out/libmainframe.so" "$(dirname "$0")/mainframe.c"
