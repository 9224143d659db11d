#!/bin/bash
# Unpacks every AAR: its classes (and libs/*.jar) into target/classes, its res/ through fix_aar_res.py into
# target/aar-res/<name>, and lists the -S dirs and the R packages for the app's aapt step.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aars $T/aar-res
mkdir -p $T/aars $T/aar-res $T/classes
: > $T/aar-res/sdirs.txt
: > $T/aar-res/packages.txt
for aar in $(ls $T/aar-files/*.aar | sort); do
  name=$(basename "$aar" .aar)
  d=$T/aars/$name
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    python3 scripts/fix_aar_res.py "$d/res" "$T/aar-res/$name"
    echo "$PWD/$T/aar-res/$name" >> $T/aar-res/sdirs.txt
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(python3 -c "import re,sys;print(re.search(r'package=\"([^\"]+)\"',open(sys.argv[1]).read()).group(1))" "$d/AndroidManifest.xml")
    echo "$pkg $PWD/$d/R.txt" >> $T/aar-res/packages.txt
  fi
done
echo "unpacked $(ls $T/aar-files/*.aar | wc -l) AARs"
