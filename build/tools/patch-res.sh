#!/bin/bash
# patch-res.sh RES_DIR : rewrite aapt2-era library resources into what aapt (v1, Debian's) accepts.
set -euo pipefail
d=$1
find "$d" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
  s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;      # aapt2 <id/> -> <item type="id"/>
  s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
'
# Debian's framework-res.apk is API 29: android:lStar (API 31) is unknown. Keep the R field
# name (ColorStateListItem_android_lStar, which core's code reads) by declaring a local attr
# "android_lStar" in its place; the index then points at that local attr (only used by
# core's compat color-state-list inflater below API 31; Robolectric runs SDK 35).
[ "${NEED_LSTAR_PATCH:-1}" = 1 ] && find "$d" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
  s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
'
# folders for API 31+ (e.g. material's color-v31) name framework resources that API 29 lacks: the
# default folders serve instead
find "$d" -mindepth 1 -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
# aapt2-era <macro name="m">value</macro> (material >= 1.5): put each value where @macro/m stands
# and drop the macros. A format on a redefined android: attr (constraintlayout) is dropped too.
python3 - "$d" <<'PY'
import os, re, sys
files = [os.path.join(dp, f) for dp, dn, fn in os.walk(sys.argv[1]) for f in fn if f.endswith('.xml')]
macros = {}
for f in files:
    if '/values' in f:
        for n, v in re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', open(f).read(), re.S):
            macros[n] = v.strip()
for f in files:
    s = open(f).read(); t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', s, flags=re.S)
    t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
    t = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', t)
    t = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', t)
    # a percentage written as a dimen (material's m3_fab_corner_size): aapt v1 wants a fraction item
    t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
    if t != s: open(f, 'w').write(t)
# aapt2 lets a layout name @id/x before any @+id/x: declare every such id
ids = sorted(set(i for f in files for i in re.findall(r'"@id/([\w.]+)"', open(f).read())))
if ids:
    os.makedirs(os.path.join(sys.argv[1], 'values'), exist_ok=True)
    open(os.path.join(sys.argv[1], 'values', 'patch_ids.xml'), 'w').write(
        '<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in ids) + '</resources>\n')
PY
exit 0
