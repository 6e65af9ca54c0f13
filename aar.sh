# Unpacks Maven's AARs into target/classes; Debian's aapt makes R.
set -e
mkdir -p target/aar target/gen
S= P=
for a; do
  d=target/aar/$(basename $a .aar); unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d target/classes
  [ -d $d/res ] || continue
  find $d/res -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/; s/<attr format="[^"]*" (name="android:)/<attr \1/; s/@id\//@+id\//g' {} +
  S="$S -S $d/res" P="$P:$(sed -nE 's/.*package="([^"]*)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res $S --extra-packages ${P#:} -J target/gen -F target/resources.ap_
