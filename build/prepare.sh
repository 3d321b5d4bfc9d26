#!/usr/bin/env bash
# Runs in generate-sources (pom.xml): AAR classes onto the class path, resources through aapt, the sources
# that are built (src/main/java minus build/excluded.txt), and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

# 1. Each AAR's classes.jar (and libs/*.jar) unpacked into target/aar-classes and from there into target/classes:
#    Maven puts no AAR on a class path.
if [ ! -f $T/aars/.classes-done ]; then
  mkdir -p $T/aars $T/aar-classes
  for aar in $T/aar-files/*.aar; do
    unzip -qo "$aar" -d "$T/aars/$(basename "$aar" .aar)"
  done
  for jar in $T/aars/*/classes.jar $T/aars/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/aar-classes
  done
  touch $T/aars/.classes-done
fi
cp -rn $T/aar-classes/. $T/classes/

# 2. Resources: app res first (it wins), then each AAR's res; R for the app, its library packages and each AAR.
if [ ! -f $T/aar-res/dropped-styleable-attrs.txt ]; then
  rm -rf $T/aar-res
  aapt dump resources $FRAMEWORK | grep -oP 'spec resource 0x0101[0-9a-f]{4} android:attr/\K\w+' | sort -u > $T/framework-attrs.txt
  python3 build/aar_res.py $T/aars $T/aar-res $T/framework-attrs.txt
fi
res_args=(-S src/main/res)
pkgs=(com.lorlavik.lib.ui com.lorlavik.lib.common com.lorlavik.module.base com.lorlavik.module.main
      com.lorlavik.module.shop com.lorlavik.module.upload com.lorlavik.module.user)
for d in $T/aars/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  case "$(basename "$d")" in support-compat-*) continue;; esac  # only its classes are wanted (pom.xml)
  r=$T/aar-res/$(basename "$d")/res
  if [ -d "$r" ]; then
    res_args+=(-S "$r")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
R_OUT=$T/generated-sources/r APK=$T/resources.ap_
if [ "${1:-}" = --r-only ]; then R_OUT=$2; APK=$2/resources.ap_; fi  # build/check.py: R in a private folder
rm -rf "$R_OUT" && mkdir -p "$R_OUT"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" -I $FRAMEWORK \
  -J "$R_OUT" --extra-packages "$extra" -F "$APK"
python3 build/r_android_attrs.py $T/aar-res/dropped-styleable-attrs.txt "$R_OUT" \
  "$(tr ':' '\n' < $T/cp.txt | grep '/android-all-')"
[ "${1:-}" = --r-only ] && exit 0

# 3. The sources that are built: every file of src/main/java except those in build/excluded.txt.
rm -rf $T/included-src && mkdir -p $T/included-src
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort \
  | grep -vxF -f ../../../build/excluded.txt | tar -cf - -T - | tar -xf - -C ../../../$T/included-src)

# 4. Robolectric reads the packaged resources, manifest and assets from here (binary resource mode).
mkdir -p $T/assets
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$( [ -d src/main/assets ] && echo src/main/assets || echo $T/assets )
android_custom_package=com.draletia.vvic
PROPS
