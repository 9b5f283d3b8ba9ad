#!/usr/bin/env bash
# Called by pom.xml with every resolved AAR: unpacks each one, puts its classes in target/classes
# and makes R for the app and each AAR's package with Debian's aapt into target/app.apk.
set -e
out=target/aar
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/generated-sources/r target/classes
packages=
res=
for aar in "$@"; do
    dir="$out/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*'
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    if [ -d "$dir/res" ]; then
        # aapt 1 does not know aapt2's <id name="..."/> shorthand.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $dir/res"
    fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${packages#:}" \
    -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/app.apk
