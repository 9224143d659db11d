#!/bin/bash
# Makes the app's resources with Debian's aapt: R for every package the code imports R from (and R2, the same
# constants, for ButterKnife), R for each AAR package, and the resource package that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
MAIN=../src/main
OUT=target/generated-sources/r
AAR=../aar-deps/target/aar-res
rm -rf $OUT target/android && mkdir -p $OUT target/android
R_PACKAGES=com.dalleria.mod_main:com.velrevex.mod.home:com.velrevex.mod.user:com.velrevex.mod.course:com.velrevex.mod.pay:com.velrevex.mod.radio:com.velrevex.mod.zxx:com.velrevex.mod.castscreen:com.velrevex.mod.teacher:com.velrevex.mod_practice:com.velrevex.mod_clickread:com.velrevex.lib.zxing:com.velrevex.lib_focushandler:app.tv.ui
SDIRS=()
for d in $(cat $AAR/sdirs.txt); do SDIRS+=(-S "$d"); done
ASSETS=()
[ -d $MAIN/assets ] && ASSETS=(-A $MAIN/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $MAIN/AndroidManifest.xml -S $MAIN/res "${SDIRS[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $OUT -F target/android/resources.ap_ \
  --extra-packages "$R_PACKAGES" --output-text-symbols target/android
for p in com.velrevex.common ${R_PACKAGES//:/ }; do
  d=$OUT/${p//.//}
  sed -e 's/public final class R {/public final class R2 {/' $d/R.java > $d/R2.java
done
python3 scripts/gen_lib_r.py target/android/R.txt $AAR/packages.txt $OUT
