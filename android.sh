#!/usr/bin/env bash
# Build step for the Android parts: unpacks each AAR of $1 (a class path) into target/classes,
# then makes R and the resource apk with aapt from the app's resources and the AARs'.
set -euo pipefail
rm -rf target/classes target/aar target/gen
mkdir -p target/classes target/aar target/gen
res=() packages=()
for aar in ${1//:/ }; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
  -J target/gen -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -encoding UTF-8 -nowarn -d target/classes $(find target/gen -name R.java)
