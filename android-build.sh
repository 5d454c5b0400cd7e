#!/usr/bin/env bash
# Run by Maven (generate-sources) in place of the Android Gradle plugin: unpacks the AARs that
# maven-dependency-plugin fetched into target/aars, puts their classes on the class paths, and links
# the app's resources with theirs through Debian's aapt into R classes and target/resources.ap_,
# which Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

res_dirs=(-S src/main/res)
packages=()
for aar in "$T"/aars/main/*.aar; do
  dir=$T/aar-unpacked/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qq -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qq -o "$jar" -d "$T/classes"; fi
  done
  if [ -d "$dir/res" ]; then
    # What aapt 10 cannot read in these AARs, rewritten in the unpacked copies.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
      -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's|"@id/|"@+id/|g' {} +
    res_dirs+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
for jar in "$T"/aars/main/*.jar; do
  unzip -qq -o "$jar" -d "$T/classes"
done
for aar in "$T"/aars/test/*.aar; do
  dir=$T/aar-unpacked/test-$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qq -o "$aar" -d "$dir"
  unzip -qq -o "$dir/classes.jar" -d "$T/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_dirs[@]}" -A src/main/assets -J "$T/generated-sources/r" \
  --extra-packages "$extra" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=epa.epu.englishassamesedictionary
EOF
