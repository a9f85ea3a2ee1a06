#!/bin/bash
# Unpacks the AAR dependencies onto the class path and makes R and the resource package with
# Debian's aapt (see ../shared/GUIDE.md). Run by Maven in generate-sources; $1 is the project folder.
set -e
base=$1
target=$base/target
aars=$target/aar-unpacked
mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
for aar in "$target"/aar/*/*.aar; do
  dir=$aars/$(basename "$(dirname "$aar")")
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt v1 does not know these aapt2-only forms
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's|<attr format="[^"]*" name="android:([^"]*)"/>|<attr name="android:\1"/>|g' \
      -e 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i -e 's|"@id/|"@+id/|g' {} + 2>/dev/null || true
  fi
  case $dir in
    *monitor*|*espresso*) out=$target/test-classes ;;
    *) out=$target/classes ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
  done
done
res_args=() packages=()
for dir in "$aars"/*; do
  case $dir in *monitor*|*espresso*) continue ;; esac
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ralrilor.motorlisting
PROPS
