#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) right after
# maven-dependency-plugin has copied every AAR to target/aar/<groupId>.<artifactId>.aar.
#  0. unpacks each AAR into target/aar/<groupId>.<artifactId>/ and patches its res/ for aapt v1;
#  1. copies the AARs' classes (classes.jar + libs/*.jar) into target/classes,
#     so javac and surefire see them (Maven puts no AAR on a class path);
#  2. compiles app + library resources with Debian's aapt into target/resources.ap_
#     and writes R.java for the app package and for every library package whose
#     classes use their R class;
#  3. writes com/android/tools/test_config.properties, which Robolectric reads
#     to find the manifest and the binary resources.
set -euo pipefail
cd "$(dirname "$0")"
T=target
AAR=$T/aar
FW=/usr/share/android-framework-res/framework-res.apk   # apt-get install aapt android-framework-res
MANIFEST=src/main/AndroidManifest.xml

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=()    # -S arguments of the libraries (the app's src/main/res goes first: first -S wins)
PKGS=()   # packages that need an R class
for aar in "$AAR"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
  if [ -d "$d/res" ]; then
    RES+=(-S "$d/res")
    # aapt (v1) rejects three things that aapt2-built AARs contain:
    #  <id name="x"/>                       -> <item type="id" name="x"/>
    #  <attr format="..." name="android:x"/> -> <attr name="android:x"/>  (format of a framework attr)
    #  and, in layouts etc., "@id/x" that points forward to an id made later -> "@+id/x"
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # only packages whose classes reference <pkg>/R$... get an R class (keeps javac fast)
  if [ -n "$pkg" ] && [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -a "${pkg//.//}/R\\$" >/dev/null; then
    PKGS+=("$pkg")
  fi
done
rm -f "$T"/classes/META-INF/MANIFEST.MF "$T"/classes/META-INF/*.SF "$T"/classes/META-INF/*.RSA "$T"/classes/META-INF/*.DSA

EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")"); fi

rm -rf "$T/generated-sources/r"/*
set -x
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S src/main/res "${RES[@]}" \
  -A src/main/assets \
  -I "$FW" \
  "${EXTRA[@]}" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
{ set +x; } 2>/dev/null

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/$MANIFEST
android_resource_apk=$PWD/$T/resources.ap_
EOF
echo "aapt: $(( ${#RES[@]} / 2 + 1 )) res dirs, R for app + ${#PKGS[@]} library packages"
