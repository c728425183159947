#!/usr/bin/env bash
# Puts the classes of every AAR on the class path (target/classes) and links the app's resources
# with Debian's aapt: R.java for the app and each library package, and the .apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/generated-sources/r && mkdir -p $T/aars $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
packages=()
res_dirs=()
for aar in $T/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  d=$T/aars/$name
  # aapt (v1) rejects what aapt2 accepts: a format on a redeclared android: attr, ids used before they are
  # declared, and <id> tags; android:lStar (API 31) is not in the API 29 framework, so core's styleable
  # keeps the same R field under an app attr of that name.
  if [ ! -f "$d/.unpacked" ] || [ ! -d $T/classes/androidx ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec sed -i -E \
      -e 's/<attr format="[^"]*" name="(android:[A-Za-z]+)"/<attr name="\1"/g' \
      -e 's/<attr name="android:lStar"\/>/<attr name="android_lStar" format="float"\/>/g' \
      -e 's/"@id\//"@+id\//g' -e 's/<id name="([^"]+)"\/>/<item type="id" name="\1"\/>/g' {} +
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_dirs+=(-S "$d/res")
    packages+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -f $T/app.ap_
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r --extra-packages "$extra" \
  "${assets[@]}" -F $T/app.ap_ 2>&1 | grep -v 'warning' || true
[ -f $T/app.ap_ ] || { echo "aapt failed" >&2; exit 1; }
# BuildConfig, as Android's build would write it. The API settings point at the wallet API stand-in on
# this machine (WALLET_API_HOST / WALLET_API_PORT override them), and so does WEB_HOST, the host of the
# web pages (WALLET_WEB_HOST overrides it); no keys for the analytics services. It is a release build
# (DEBUG false).
mkdir -p $T/generated-sources/r/com/velnolix/wallet
cat > $T/generated-sources/r/com/velnolix/wallet/BuildConfig.java <<JAVA
package com.velnolix.wallet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String API_SCHEME = "http";
  public static final String API_HOST = "${WALLET_API_HOST:-127.0.0.1}";
  public static final int API_PORT = ${WALLET_API_PORT:-18080};
  public static final String WS_SCHEME = "ws";
  public static final String WEB_HOST = "${WALLET_WEB_HOST:-http://${WALLET_API_HOST:-127.0.0.1}:${WALLET_API_PORT:-18080}}";
  public static final String FACEBOOK_APP_ID = "";
  public static final String FACEBOOK_CLIENT_TOKEN = "";
  public static final boolean FACEBOOK_AUTO_LOG_APP_EVENTS = false;
  public static final boolean FACEBOOK_ADVERTISER_ID_COLLECTION = false;
  public static final boolean FACEBOOK_DEBUG = false;
  public static final String APPSFLYER_DEV_KEY = "";
  public static final boolean APPSFLYER_DEBUG = false;
  public static final String APPSFLYER_ONELINK_CUSTOM_DOMAIN = "";
}
JAVA
# The compiled sources: links to src/main/java, stubs and R, less the files of the exclude list ($1).
rm -rf $T/src && mkdir -p $T/src
cp -rs "$PWD/src/main/java/." "$PWD/stubs/." "$PWD/$T/generated-sources/r/." $T/src/
for pattern in ${1:-}; do find $T/src -path "$T/src/$pattern" -delete; done
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.velnolix.wallet
PROPS
