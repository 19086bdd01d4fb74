#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts each AAR's classes on the class path,
# jetifies the libraries built on the old support library, and links all resources with aapt2
# into R.java files and the resource apk that Robolectric loads. Argument: jetifier's class path.
set -euo pipefail
T=$(realpath -m "${2:-target}")
mkdir -p $T/classes $T/jetified $T/flat $T/generated-sources/r
if [ ! -f $T/jetified/.done ] || [ -n "$(find $T/support-libs -newer $T/jetified/.done)" ]; then
  mkdir -p $T/build-tools
  javac -nowarn -d $T/build-tools -cp "$1" src/build/Jetify.java
  args=()
  for f in $T/support-libs/*; do args+=("$f" "$T/jetified/$(basename "$f")"); done
  java -cp "$1:$T/build-tools" Jetify "${args[@]}"
  for f in $T/jetified/*.aar; do d=$T/aars/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"; done
  for f in $T/jetified/*.jar; do unzip -qo "$f" -d $T/classes -x 'META-INF/*'; done
  touch $T/jetified/.done
fi
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$T/aars/$n
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d" $T/flat/$n.zip; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  fi
done
pkgs=com.tencent.qcloud.tim.uikit
for d in $T/aars/*/; do
  n=$(basename "$d")
  if [ ! -f "$d/.unpacked" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f $T/flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    pkgs="$pkgs:$p"
  fi
done
rm -f $T/flat/app.zip $T/flat/stubs.zip
aapt2 compile --dir src/main/res -o $T/flat/app.zip
[ -d stubs/res ] && aapt2 compile --dir stubs/res -o $T/flat/stubs.zip
rm -rf $T/generated-sources/r/*
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --java $T/generated-sources/r --auto-add-overlay --extra-packages "$pkgs" "${assets[@]}" \
  -o $T/app.ap_ $(ls $T/flat/*.zip | grep -v -e /app.zip -e /stubs.zip | sed 's/^/-R /') $(ls $T/flat/stubs.zip 2>/dev/null | sed 's/^/-R /') -R $T/flat/app.zip
# R of these packages is kept in src/main/java
rm -rf $T/generated-sources/r/com/huawei $T/generated-sources/r/com/tencent/rtmp/liteavsdk
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.example.fiveseasons
PROPS
