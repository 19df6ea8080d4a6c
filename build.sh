#!/usr/bin/env bash
# Builds and tests the app: fetches the AARs listed in deps/aars.txt, runs aapt once over the app's
# and the AARs' resources (R for the app and every library package), installs the AARs' merged
# classes for Maven, writes Robolectric's test_config.properties, then runs Maven with the given
# arguments (default: test).
set -euo pipefail
cd "$(dirname "$0")"
T=target/aars
FW=/usr/share/android-framework-res/framework-res.apk
if [ ! -f target/aars/.done ]; then
  rm -rf "$T" && mkdir -p "$T"
  # a pom naming each AAR without its dependencies (their POMs name AARs without <type>aar</type>)
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
    grep -v '^#' deps/aars.txt | while IFS=: read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
    done; echo '</dependencies></project>'; } > "$T/pom.xml"
  mvn -q -f "$T/pom.xml" dependency:copy-dependencies -DoutputDirectory=.
  for aar in "$T"/*.aar; do
    d="${aar%.aar}"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  done
  # aapt 29 rejects <id name="x"/> inside values files
  grep -rl '<id name=' "$T"/*/res/values* 2>/dev/null | xargs -r sed -i 's/<id name=\("[^"]*"\)\/>/<item type="id" name=\1\/>/g'
  for kind in main test; do
    rm -rf "$T/classes-$kind" && mkdir -p "$T/classes-$kind"
    for d in "$T"/*/; do
      case "$(basename "$d")" in monitor-*|espresso-*) [ $kind = test ] || continue;; *) [ $kind = main ] || continue;; esac
      [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$T/classes-$kind" -x 'META-INF/*'
    done
    (cd "$T/classes-$kind" && zip -q -r ../android-libs-$kind.jar .)
  done
  mvn -q install:install-file -Dfile="$T/android-libs-main.jar" -DgroupId=com.velvador.xg.deps \
    -DartifactId=android-libs -Dversion=1.0 -Dpackaging=jar
  mvn -q install:install-file -Dfile="$T/android-libs-test.jar" -DgroupId=com.velvador.xg.deps \
    -DartifactId=android-libs -Dversion=1.0 -Dpackaging=jar -Dclassifier=test
  touch "$T/.done"
fi
# R for the app and every library package, in one id space
RES=(-S src/main/res); PKGS=()
for d in "$T"/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  [ -f "$d/AndroidManifest.xml" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r target/robolectric/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FW" \
  -J target/generated-sources/r -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
cat > target/robolectric/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.velvador.xg
EOF
exec mvn -B -ntp "${@:-test}"
