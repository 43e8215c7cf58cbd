#!/bin/sh
# Puts the AARs' classes in target/classes; aapt makes R and the apk Robolectric reads.
set -e
gen=target/generated-r
mkdir -p $gen target/classes
res="-S src/main/res"
pkgs=""
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  unzip -qo $aar -d $dir
  if [ -f $dir/classes.jar ]; then unzip -qo $dir/classes.jar -d target/classes; fi
  if [ -d $dir/res ]; then res="$res -S $dir/res"; fi
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res \
  --extra-packages ${pkgs#:} -I /usr/share/android-framework-res/framework-res.apk \
  -J $gen -F target/incompativeis.ap_
javac -d target/classes $(find $gen -name R.java)
