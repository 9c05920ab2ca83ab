#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied every AAR
# dependency into target/aar/*.aar. It:
#  1. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (on the compile + test classpath),
#  2. runs aapt v1 over src/main/res + every AAR's res/ -> R.java for the app and each library package,
#     and the compiled resource apk target/resources.ap_,
#  3. writes com/android/tools/test_config.properties so Robolectric finds manifest + resource apk.
set -euo pipefail
cd "$(dirname "$0")"
T=target; GEN=$T/generated-sources/r
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}  # what aapt links against (-I)
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$GEN"; mkdir -p "$GEN" $T/classes $T/test-classes/com/android/tools
# the merged manifest Robolectric reads: ${applicationId} filled in, as the manifest merger would
sed "s/\${applicationId}/$APP_PKG/g" src/main/AndroidManifest.xml > $T/AndroidManifest.xml
res=(); pkgs=()
for a in $T/aar/*.aar; do
  d=${a%.aar}/; rm -rf "$d"; unzip -qo "$a" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d $T/classes
  done
  # aapt2-only syntax that aapt v1 rejects, rewritten to equivalents: <id name=..> shorthand, a format on a
  # framework attr inside declare-styleable, forward references @id/x in layouts (-> @+id/x)
  [ -d "${d}res" ] && find "${d}res" -name '*.xml' -exec perl -pi -e \
    's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/"\@id\//"\@+id\//g; s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g' {} +
  rm -rf "${d}"res/*-v3[1-9]*  # API 31+ variants refer to framework resources (system_* colours) aapt v1 can't see
  if [ -d "${d}res" ]; then
    res+=(-S "${d}res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -1)
    # the first commit holds its own R for these packages: aapt must not generate them again
    case "$p" in ""|"$APP_PKG"|androidx.lifecycle.viewmodel.ktx|androidx.savedstate.ktx|com.google.android.gms.maps) ;; *) pkgs+=("$p") ;; esac
  fi
done
rm -f $T/classes/module-info.class
# com.vertex.raido is the applicationId; three files import its R
extra=$(printf '%s\n' com.vertex.raido "${pkgs[@]}" | sort -u | paste -sd: -)
echo "android-prep: aapt -I $FRAMEWORK"
aapt package -f -m --auto-add-overlay -M $T/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$FRAMEWORK" -J "$GEN" ${extra:+--extra-packages "$extra"} -F $T/resources.ap_
# aapt writes a fully javadoc'd R.java per package (~2.4 MB each): strip comments, 120 MB -> 24 MB to compile
find "$GEN" -name R.java -exec perl -0777 -pi -e 's#/\*.*?\*/##gs; s/\n\s*\n/\n/g' {} +
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
rm -rf $T/aar  # so a version change never leaves a stale AAR behind (still: mvn clean after changing versions)
echo "android-prep: ${#res[@]} res args, R packages: $APP_PKG:$extra"
