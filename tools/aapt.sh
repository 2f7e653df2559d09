#!/usr/bin/env bash
# Links src/main/res with the AARs' res/ folders through Debian's aapt (v1) against the
# framework-res.apk of android-framework-res: writes R.java for the app and every library
# package into target/generated-sources/aapt, the resources .apk into target/aapt, and the
# Robolectric test_config.properties into target/generated-test-resources.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=/usr/share/android-framework-res/framework-res.apk
aars=target/aars
out=${AAPT_OUT:-target}  # another folder lets a second link run beside the build's
fixed=$out/aapt/fixed
gen=$out/generated-sources/aapt
rm -rf "$fixed" "$gen"
mkdir -p "$fixed" "$gen" "$out/aapt" "$out/generated-test-resources/com/android/tools"

# Library res/ folders, dependents before their dependencies (in aapt v1 the leftmost -S wins).
order=(
  com.google.android.material__material com.github.clans__fab com.otaliastudios__cameraview
  com.ramotion.foldingcell__folding-cell com.github.satyan__sugar androidx.biometric__biometric
  androidx.appcompat__appcompat androidx.appcompat__appcompat-resources androidx.constraintlayout__constraintlayout
  androidx.viewpager2__viewpager2 androidx.recyclerview__recyclerview androidx.swiperefreshlayout__swiperefreshlayout
  androidx.drawerlayout__drawerlayout androidx.coordinatorlayout__coordinatorlayout androidx.cardview__cardview
  androidx.fragment__fragment androidx.transition__transition androidx.emoji2__emoji2
  com.google.firebase__firebase-messaging com.google.android.gms__play-services-base
  com.google.android.gms__play-services-basement androidx.lifecycle__lifecycle-process
  androidx.lifecycle__lifecycle-runtime androidx.lifecycle__lifecycle-viewmodel androidx.savedstate__savedstate
  androidx.startup__startup-runtime androidx.tracing__tracing androidx.test__core androidx.test__monitor
  androidx.test.services__storage androidx.test__annotation androidx.annotation__annotation-experimental
  androidx.core__core
)
args=() packages=()
for lib in "${order[@]}"; do
  [[ -d $aars/$lib/res ]] || continue
  cp -r "$aars/$lib/res" "$fixed/$lib"
  # aapt v1 does not know <id name=.../>, re-declared android: attrs with a format, or forward @id refs.
  find "$fixed/$lib" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
    's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g' {} +
  find "$fixed/$lib" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
  args+=(-S "$fixed/$lib")
  packages+=("$(grep -o 'package="[^"]*"' "$aars/$lib/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
# Drop a styleable's repeated <attr> lines (constraintlayout declares some twice).
find "$fixed" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
  's{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{my ($o,$b,$c)=($1,$2,$3); my %s; $b =~ s/(<attr\b[^>]*?name="([^"]+)"[^>]*\/>)/$s{$2}++ ? "" : $1/ge; "$o$b$c"}gse' {} +

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${args[@]}" \
  -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$out/aapt/resources.apk"

cat > "$out/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$out/aapt/resources.apk
android_custom_package=fr.evvivex.pvo2mobility
EOF
