#!/bin/bash
# Unpacks every aar (classes into target/classes, res into target/libres), fixes what aapt v1
# cannot read, then runs Debian's aapt to write R.java for the app and each library package and
# the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target; rm -rf $T/aars; mkdir -p $T/classes
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); mkdir -p $T/aars/$n; unzip -q -o $f -d $T/aars/$n
  for j in $T/aars/$n/classes.jar $T/aars/$n/libs/*.jar; do [ -f $j ] && unzip -q -o $j -d $T/classes -x "META-INF/*.MF" "META-INF/*.SF" "META-INF/*.RSA" "META-INF/*.version"; done
done
rm -rf $T/libres; mkdir -p $T/libres $T/generated-sources/r
S=""; P=""
for d in $T/aars/*/; do
  n=$(basename $d); [ -d $d/res ] || continue
  cp -r $d/res $T/libres/$n
  rm -rf $T/libres/$n/*-v3[0-9]*
  find $T/libres/$n -name '*.xml' -path '*values*' -exec perl -0pi -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="$1" type="dimen">$2</item>#g; s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g' {} +
  find $T/libres/$n -name '*.xml' -path '*layout*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
  S="$S -S $T/libres/$n"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages ${P#:}
