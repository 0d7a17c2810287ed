#!/bin/bash
# aapt-link.sh ROOT_DIR AARS_DIR AAR_ORDER_FILE OUT_DIR [CLASSES_DIR]
# Compiles app res + every AAR's res (dependents first: aapt's first -S wins) into
# OUT_DIR/resources.apk, and R.java for the app package and each AAR package.
# The hand-written R classes (src/main/java/<pkg>/R.java) fix ids via a generated public.xml;
# the app package's own R (no hand-written one) is aapt's.
set -euo pipefail
app=$1; aars=$2; order=$3; out=$4
tools=$(cd "$(dirname "$0")" && pwd)
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# Debian's framework-res.apk is API 29 and lacks android:lStar (API 31): patch-res.sh works around it
if (set +o pipefail; aapt dump resources "$FRAMEWORK" 2>/dev/null | grep -q -m1 "android:attr/lStar"); then export NEED_LSTAR_PATCH=0; else export NEED_LSTAR_PATCH=1; fi
rm -rf "$out/res-app" "$out/r" "$out/lib-res"; mkdir -p "$out/res-app" "$out/r" "$out/lib-res"
cp -r "$app/src/main/res/." "$out/res-app/"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$app/src/main/AndroidManifest.xml" | head -1)
mapfile -t handRs < <(cd "$app/src/main/java" && find . -name R.java | sed 's|^\./||' | sort)
mkdir -p "$out/res-app/values"
(cd "$app/src/main/java" && python3 "$tools/r2public.py" "$out/res-app/values/public.xml" "${handRs[@]}")
sargs=(-S "$out/res-app"); extra=()
while read -r name; do
  d="$aars/$name"
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && extra+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # copy, so that attributes the old framework-res.apk lacks can be patched (see RECIPE.md)
    cp -r "$d/res" "$out/lib-res/$name"
    PATCH_RES=${PATCH_RES:-$tools/patch-res.sh}; if [ -n "$PATCH_RES" ]; then bash "$PATCH_RES" "$out/lib-res/$name"; fi
    sargs+=(-S "$out/lib-res/$name")
  fi
done < "$order"
# project packages that read an R of their own but have no hand-written one: aapt writes theirs
[ -f "$tools/r-packages.txt" ] && while read -r p; do [ -n "$p" ] && extra+=("$p"); done < "$tools/r-packages.txt"
IFS=: ; extras="${extra[*]}"; unset IFS
time aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$app/src/main/AndroidManifest.xml" \
  "${sargs[@]}" \
  -I "$FRAMEWORK" \
  -J "$out/r" \
  --extra-packages "$extras" \
  --min-sdk-version 21 --target-sdk-version 35 \
  -F "$out/resources.apk"
cp "$app/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
# every hand-written id must have come out with its own value (checked against the app package's R)
gen="$out/r/${pkg//.//}/R.java"
(cd "$app/src/main/java" && PYTHONPATH="$tools" python3 - "$gen" "${handRs[@]}" <<'PY'
import sys
from rvalues import UNPINNED, read_r
g = read_r(sys.argv[1]); n = 0
for p in sys.argv[2:]:
    h = {k: v for k, v in read_r(p).items() if k[0] not in UNPINNED}
    bad = [(k, hex(v), hex(g.get(k, 0))) for k, v in h.items() if g.get(k) != v]
    if bad: sys.exit(f'aapt ids differ from hand-written {p}: {bad[:20]}')
    n += len(h)
print(f'aapt-link: {n} hand-written ids kept their values')
PY
)
for r in "${handRs[@]}"; do rm -f "$out/r/$r"; done
python3 "$tools/prune-r.py" "$aars" "$out/r"
# R classes are constants only: compile them straight into the class output (CLASSES_DIR, optional 5th argument)
if [ -n "${5:-}" ]; then
  mkdir -p "$5"; find "$out/r" -name R.java > "$out/r-sources.txt"
  javac -J-Xmx4g -nowarn -encoding UTF-8 --release 17 -d "$5" @"$out/r-sources.txt"
fi
echo "aapt-link: R for ${#extra[@]} library packages"
# Robolectric (binary resources) finds these through the test class path
mkdir -p "$out/test-config/com/android/tools"
cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$out/AndroidManifest.xml
android_custom_package=$pkg
PROPS
