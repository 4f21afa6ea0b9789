#!/usr/bin/env bash
# Turns the AARs into class path entries and resource inputs, makes R and the resource package
# with Debian's aapt, the stand-in server's TLS keys, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aars/*.aar $t/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar) dir=$t/aar/$name out=$t/classes
  case "$aar" in $t/test-aars/*) out=$t/test-classes ;; esac
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $out
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $out; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$extra" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.tt.travel_and_driver
PROPS
if [ ! -f $t/truststore.p12 ]; then
  # The OSS SDK checks the certificate against its endpoint's host, which no run resolves.
  hosts=$(grep -v '^#' stubs/hosts | tr -s ' \n' '\n' | grep -v '^127' | grep . | sed 's/^/dns:/' | paste -sd,),dns:oss-cn-beijing.aliyuncs.com
  keytool -genkeypair -noprompt -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=ride-service-standin \
    -ext "SAN=$hosts" -keystore $t/standin.p12 -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias standin -keystore $t/standin.p12 -storepass changeit -file $t/standin.crt
  keytool -importcert -noprompt -alias standin -file $t/standin.crt -keystore $t/truststore.p12 -storetype PKCS12 -storepass changeit
fi
