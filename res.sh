# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes), makes R (and R2 for the modules) with Debian's aapt and tells
# Robolectric where the resources are.
set -e
t=target; rm -rf $t/aar $t/generated-sources/r; mkdir -p $t/aar $t/classes $t/generated-sources/r $t/generated-test-resources/com/android/tools src/main/assets
S=""; P=""
for f in $t/aars/*.aar; do d=$t/aar/$(basename $f .aar); mkdir -p $d; unzip -qqo $f -d $d
  [ -f $d/classes.jar ] && { unzip -qqo $d/classes.jar -d $t/classes -x 'META-INF/*' || [ $? = 11 ]; }
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $t/classes -x 'META-INF/*'; done
  [ -d $d/res ] && [ "$(ls $d/res)" ] && S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; done
M="com.valbeto.module_lib com.valbeto.module_login com.valbeto.module_home com.valbeto.module_circle com.valbeto.module_message com.valbeto.module_user"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
  --extra-packages "${P#:}:$(echo $M | tr ' ' ':')"
for m in $M; do d=$t/generated-sources/r/$(echo $m | tr . /)
  sed "s/public final class R /public final class R2 /" $d/R.java > $d/R2.java; done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_custom_package=com.valbeto.tantan\n' \
  "$PWD/$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PWD/src/main/assets" > $t/generated-test-resources/com/android/tools/test_config.properties
