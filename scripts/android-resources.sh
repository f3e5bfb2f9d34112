#!/usr/bin/env bash
# The Android part of the build (what the Android Gradle plugin does elsewhere), run by Maven before compiling:
# unpacks the AARs, links the app's and the libraries' resources with Debian's aapt (v1) against
# framework-res.apk, writes app.tourism.R and one R class per library, puts the libraries' classes on the
# class path and tells Robolectric where the manifest and the resource package are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r" "$T/r" "$T/r-lib"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/r" "$T/r-lib" "$T/classes" "$T/test-classes/com/android/tools"

res_args=(-S src/main/res)
declare -A lib_rtxt
main_aars=":$(cat "$T/aars-main.txt"):"
IFS=: read -ra aars < "$T/aars.txt" || true
for aar in "${aars[@]}"; do
    d="$T/aar/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$d"
    # Test-only AARs (Robolectric's) go to the test class path.
    out="$T/classes"; [[ "$main_aars" == *":$aar:"* ]] || out="$T/test-classes"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt v1 reads resources written for aapt2 after three rewrites.
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
            's/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/(<attr )format="[^"]*"\s+(name="android:)/$1$2/g;
             s/<id name="([^"]*)"\s*(\/>|><\/id>)/<item type="id" name="$1"\/>/g' {} +
        find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        res_args+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        lib_rtxt[$pkg]="${lib_rtxt[$pkg]:-} $d/R.txt"
    fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$FW" -J "$T/generated-sources/r" --output-text-symbols "$T/r" -F "$T/app.ap_"

# One R per library with only its own symbols, holding the values the app's resource table gave them.
for pkg in "${!lib_rtxt[@]}"; do
    dir="$T/r-lib/${pkg//.//}"; mkdir -p "$dir"
    # shellcheck disable=SC2086
    sort -u ${lib_rtxt[$pkg]} | awk -v pkg="$pkg" '
        NR == FNR { k = $1 " " $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
        ($1 " " $2 " " $3) in val {
            v = val[$1 " " $2 " " $3]; if ($1 == "int[]") v = "new int[] " v
            body[$2] = body[$2] "    public static " $1 " " $3 " = " v ";\n"
        }
        END {
            print "package " pkg ";\npublic final class R {"
            for (t in body) print "  public static final class " t " {\n" body[t] "  }"
            print "}"
        }' "$T/r/R.txt" - > "$dir/R.java"
done
javac -nowarn -d "$T/classes" $(find "$T/r-lib" -name R.java)

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.ap_
android_custom_package=app.tourism
PROPS
