#!/usr/bin/env bash
# Run by the pom at generate-sources: unpacks the AARs that Maven copied to target/aars, puts
# their classes on the class path (target/classes) and makes every R class and the resource
# apk (target/resources.ap_) with aapt.
set -e
cd "$(dirname "$0")"
out=target
rm -rf $out/aar $out/gen
mkdir -p $out/aar $out/gen $out/classes
res=()
pkgs=com.app.general
for a in $out/aars/*.aar; do
    d=$out/aar/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $out/classes -x 'META-INF/*'
    done
    [ -d "$d/assets" ] && res+=(-A "$d/assets")
    if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
        res+=(-S "$d/res")
        pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
done
aapt package -f -m --auto-add-overlay -J $out/gen -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" -F $out/resources.ap_
