#!/usr/bin/env bash
# Prepares the Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. unzips the AARs that maven-dependency-plugin copied and puts their classes into target/classes
#     (androidx.test:monitor into target/test-classes), since Maven puts no AAR on a class path;
#  2. rewrites what Debian's aapt (v1) can't read in the AARs' resources, then links src/main/res with
#     them against framework-res.apk: R.java for com.belrozo.whiteboard and every library package,
#     one set of ids, and the resource apk Robolectric loads (through test_config.properties);
#  3. copies src/main/java, less the files in build/excluded-sources.txt (or the list given as third
#     argument), into target/filtered-src.
set -euo pipefail
BASE=$1
T=$2
EXCLUDES=${3:-$BASE/build/excluded-sources.txt}
A=$T/android
mkdir -p "$A/unpacked" "$A/res" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

packages=()
for aar in "$A"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$A/unpacked/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" "$A/res/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    out=$T/classes
    case "$name" in monitor-*) out=$T/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
    done
    if [ -d "$dir/res" ]; then
      cp -r "$dir/res" "$A/res/$name"
      # aapt v1 fixes: -vNN folders above 29, <id>, <macro>, android: attr formats, lStar, a fraction dimen
      for d in "$A/res/$name"/*-v*; do
        [ -d "$d" ] || continue
        if [[ $(basename "$d") =~ -v([0-9]+)$ ]] && [ "${BASH_REMATCH[1]}" -gt 29 ]; then rm -rf "$d"; fi
      done
      # every @macro/m replaced by its value, then the macros dropped
      find "$A/res/$name" -name '*.xml' -print0 | xargs -0 -r perl -0 -e '
        my %m; my @f = @ARGV;
        for my $f (@f) { local @ARGV = ($f); my $t = <>; $m{$1} = $2 while $t =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g; }
        for my $f (@f) { local @ARGV = ($f); my $t = <>; my $o = $t;
          $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
          if ($t ne $o) { open(my $h, ">", $f) or die; print $h $t; close $h; } }'
      find "$A/res/$name" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<macro name="[^"]+">[^<]*</macro>}{}g;
        s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>}{<attr name="$1"/>}g;
        s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>}{<attr name="$1"/>}g;
        s{<attr name="android:lStar"\s*/>}{}g;
        s{<dimen name="m3_fab_corner_size">30%</dimen>}{<item name="m3_fab_corner_size" type="dimen" format="fraction">30%</item>}g;'
      find "$A/res/$name" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    fi
  fi
  pkg=$(perl -ne 'print $1 if /package="([^"]+)"/' "$dir/AndroidManifest.xml")
  [ -n "$pkg" ] && packages+=("$pkg")
done

# R for this package and every library package, and the resource apk
res_args=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
for r in "$A"/res/*; do [ -d "$r" ] && res_args+=(-S "$r"); done
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args+=(-A "$BASE/src/main/assets")
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${asset_args[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$A/resources.ap_"
# androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar, which
# is gone with android:lStar (dropped above); it gets the index of the same styleable's app lStar
sed -i 's/^\( *public static final int ColorStateListItem_lStar = \)\([0-9]*\);/&\n        public static final int ColorStateListItem_android_lStar = \2;/' \
  "$T/generated-sources/r/androidx/core/R.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$A/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.belrozo.whiteboard
PROPS

# the sources that compile: src/main/java less the exclude list
rm -rf "$T/filtered-src"
cp -a "$BASE/src/main/java" "$T/filtered-src"
{ grep -vE '^\s*(#|$)' "$EXCLUDES" || true; } | while read -r path; do
  rm -rf "$T/filtered-src/$path"
done
