#!/usr/bin/env bash
# Fetches every artifact of tools/deps.txt without transitive resolution, unpacks each AAR into
# target/aars/<group>__<artifact>/ and installs its classes.jar (and libs/*.jar) into the local
# Maven repository as aar.<group>:<artifact>:<version>, so that pom.xml can name them as jars.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/deps
repo=${MAVEN_REPO:-$HOME/.m2/repository}
mkdir -p "$out" target/aars

{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging><dependencies>'
  while IFS=: read -r g a v t; do
    [[ -z $g || $g == \#* ]] && continue
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type>"
    echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done < tools/deps.txt
  echo '</dependencies></project>'
} > target/fetch-pom.xml

mvn -B -q -f target/fetch-pom.xml org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies \
  -DoutputDirectory="$PWD/$out" -Dmdep.prependGroupId=true

install_jar() { # jar group artifact version
  local dir="$repo/${2//.//}/$3/$4"
  mkdir -p "$dir"
  cp "$1" "$dir/$3-$4.jar"
  printf '<project><modelVersion>4.0.0</modelVersion><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version></project>\n' \
    "$2" "$3" "$4" > "$dir/$3-$4.pom"
}

while IFS=: read -r g a v t; do
  [[ $t == aar ]] || continue
  dest=target/aars/${g}__${a}
  if [[ ! -d $dest ]]; then
    mkdir -p "$dest"
    (cd "$dest" && unzip -q -o "../../../$out/$g.$a-$v.aar" 'classes.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' 'libs/*' 2>/dev/null || true)
  fi
  [[ -f $dest/classes.jar ]] && install_jar "$dest/classes.jar" "aar.$g" "$a" "$v"
  for lib in "$dest"/libs/*.jar; do
    [[ -f $lib ]] && install_jar "$lib" "aar.$g" "$a-$(basename "$lib" .jar)" "$v"
  done
done < tools/deps.txt
echo "fetched $(ls "$out" | wc -l) artifacts"
