#!/bin/bash
# Unpacks the support-library AARs onto the class paths and runs Debian's aapt to make R and target/resources.ap_.
set -e
T=target
mkdir -p $T/aar-x $T/classes $T/test-classes $T/gen
if [ ! -f $T/aar-x/.done ]; then
    for dir in aar aar-test; do
        out=$T/classes; [ $dir = aar-test ] && out=$T/test-classes
        for a in $T/$dir/*.aar; do
            x=$T/aar-x/$(basename "$a" .aar)
            unzip -qo "$a" -d "$x"
            for j in "$x"/classes.jar "$x"/libs/*.jar; do
                [ -f "$j" ] && unzip -qo "$j" -d $out
            done
        done
    done
    touch $T/aar-x/.done
fi
res=() pkgs=()
for x in $T/aar-x/*/; do
    [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && res+=(-S "$x/res")
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1))
done
aapt package -f -m --auto-add-overlay -J $T/gen -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
