#!/bin/bash
# Links src/main/res with every unpacked AAR's res/ (Debian's aapt v1), writes R for the app and each
# library package, puts the AARs' classes on the class path and tells Robolectric where the resources are.
set -e
FRAMEWORK=$1
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
args=(); pkgs=()
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename $f .aar)
  [ -d $d ] || { mkdir -p $d && unzip -qo $f -d $d; }
done
for a in $T/aars/*/; do
  a=${a%/}
  [ -f $a/classes.jar ] && [ ! -f $a/.unzipped ] && (cd $T/classes && unzip -qo ../../$a/classes.jar) && touch $a/.unzipped
  for j in $a/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -qo ../../$j); done
  if [ -d $a/res ] && [ -n "$(ls $a/res)" ]; then
    # aapt v1 does not know <id name="x"/>
    grep -rl '<id name=' $a/res | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
    args+=(-S $a/res)
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $a/AndroidManifest.xml | head -1))
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${args[@]}" --auto-add-overlay \
  --extra-packages "$extra" -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garvenex
P
