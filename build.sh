#!/bin/sh
# Maven runs this: it unpacks the AARs onto the class paths and makes R with Debian's aapt.
set -e
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mkdir -p target/a target/r target/classes
RES="" PKGS=""
for aar in $(sed -n 's/^[^=]*\.path=//p' target/d | grep '\.aar$'); do
    dir=target/a/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d target/classes -x 'META-INF/*'; done
        # aapt 1 rejects <id name=...> and format= on android: attrs
        find "$dir/res" -name 'values*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
            -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' {} + 2>/dev/null || true
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
        RES="$RES -S $dir/res"
        PKGS="$PKGS:$(grep -m1 -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
    fi
done
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I $FW -J target/r --extra-packages "${PKGS#:}" -F target/app.ap_
