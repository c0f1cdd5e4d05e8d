#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AARs that Maven copied to target/aar, puts their
# classes into target/classes (the compile and test class path), and links the app's resources
# with theirs through Debian's aapt into target/resources.ap_, the package Robolectric loads.
# The same aapt run writes the libraries' R classes; the committed R classes of the app and of
# androidx.cardview stay the ones compiled.
set -euo pipefail
t=target
rm -rf "$t/unpacked" "$t/generated-sources/r"
mkdir -p "$t/unpacked" "$t/generated-sources/r" "$t/classes"
res=()
packages=()
for aar in "$t"/aar/*.aar; do
    d="$t/unpacked/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d "$t/classes"
    fi
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        if [ "$package" != androidx.cardview ]; then
            packages+=("$package")
        fi
    fi
done

# What aapt v1 can't read in the libraries' resources.
find "$t/unpacked" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
find "$t/unpacked" -path '*/res/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" \
    -F "$t/resources.ap_"

rm -rf "$t/generated-sources/r/com/belnevex" "$t/generated-sources/r/androidx/cardview"
