#!/usr/bin/env bash
# Compile the app's resources together with every unpacked AAR's resources into one
# resource table with Debian's aapt (aapt1), generate R classes for the libraries only,
# merge the library manifests in, and write Robolectric's test_config.properties.
# Usage: android-res.sh <project dir> <output dir> [<build dir>]     (run by Maven in generate-sources)
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$2
TARGET=${3:-$BASE/target}
AARS=$TARGET/aars
rm -rf "$AARS"
java "$BASE/tools/AarUnpack.java" "$TARGET/aar-files" "$AARS" "$TARGET/classes"
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
rm -rf "$OUT"; mkdir -p "$OUT/r" "$OUT/r-all" "$OUT/test-config/com/android/tools"

# AARs in a stable order (the POM's order is lost by the unpack, so sort by path).
mapfile -t LIBS < <(find "$AARS" -name AndroidManifest.xml -printf '%h\n' 2>/dev/null | sort)

# aapt1 vs. AARs built by aapt2: a format on a reference to an android: attribute inside a
# <declare-styleable> is taken as a second definition ("Attribute android:x has already been defined"),
# and <id name="x"/> is not known ("Found tag id where item is expected").
cp -r "$BASE/src/main/res" "$OUT/app-res"
find "$AARS" "$OUT/app-res" -path '*/values*' -name '*.xml' -exec sed -i -E \
  -e 's/<id name="([^"]*)" *\/>/<item type="id" name="\1"\/>/g' \
  -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
  -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' {} +

# The app's res plus a public.xml generated from the hand-written R.java files (ids pinned, types 0x01/A swapped).
mapfile -t RJAVA < <(find "$BASE/src/main/java" -name R.java | sort)
grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$BASE/src/main/res" "$AARS" --include='*.xml' | cut -d/ -f2 | sort -u > "$OUT/id-names.txt"
LIBRES=(); for d in "${LIBS[@]}"; do [ -d "$d/res" ] && LIBRES+=("$d/res"); done
# Every R name the code uses must have its resource; the other names of the R.java files need none.
SRCS=("$BASE/src/main/java"); [ -d "$BASE/stubs/lib" ] && SRCS+=("$BASE/stubs/lib")
grep -rhoP '(?:(?<![\w.])|(?<=com\.norvalia\.)|(?<=com\.ralrarix\.))R\.[a-z]+\.\w+' "${SRCS[@]}" \
  --include='*.java' --include='*.kt' --exclude=R.java | sed -E 's/^R\.([a-z]+)\./\1\//' | sort -u > "$OUT/used-names.txt"
SWAP=$(AAPT_IDS_USED="$OUT/used-names.txt" java "$BASE/tools/AaptIds.java" public "$OUT/app-res/values/zz_public_from_r.xml" "$OUT/app-res" "$OUT/id-names.txt" "${RJAVA[@]}" -- "${LIBRES[@]}")

RES_ARGS=(-S "$OUT/app-res")
EXTRA=()
MANIFESTS=()
for d in "${LIBS[@]}"; do
  MANIFESTS+=("$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    EXTRA+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
EXTRA_PKGS=$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd: -)

# Manifest: the app's, plus the <application> children and permissions of the libraries.
java "$BASE/tools/ManifestMerge.java" "$BASE/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml" "${MANIFESTS[@]}"

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

aapt package -f --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -I "$FRAMEWORK" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA_PKGS" -m -J "$OUT/r-all" -F "$OUT/resources.ap_"

# Keep the generated R only for packages that have no hand-written R.java in src/main/java.
(cd "$OUT/r-all" && find . -name R.java) | while read -r f; do
  if [ ! -f "$BASE/src/main/java/$f" ]; then mkdir -p "$OUT/r/$(dirname "$f")"; cp "$OUT/r-all/$f" "$OUT/r/$f"; fi
done
rm -rf "$OUT/r-all"
# Undo the type swap in the table, the compiled XML and the generated R classes.
java "$BASE/tools/AaptIds.java" remap "$OUT/resources.ap_" "$SWAP" "$OUT/r"

mkdir -p "$OUT/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
PKG=$(grep -o 'package="[^"]*"' "$BASE/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
cat > "$OUT/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$OUT/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
echo "android-res.sh: $((${#RES_ARGS[@]}/2)) res dirs, R for: $EXTRA_PKGS"
