#!/usr/bin/env python3
"""r2public.py public.xml R.java... : turn the hand-written R classes (fixed ids) into aapt's
res/values/public.xml, so that aapt assigns exactly those ids. Prints nothing; fails on a clash."""
import sys
from rvalues import UNPINNED, read_r
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
seen = {}
for path in sys.argv[2:]:
    for (typ, name), value in read_r(path).items():
        if typ in UNPINNED:
            continue
        if seen.setdefault((typ, name), value) != value:
            sys.exit(f'r2public: {typ}/{name} has two values: {seen[(typ, name)]:#x} and {value:#x} ({path})')
by_value = {}
for (typ, name), value in sorted(seen.items()):
    if by_value.setdefault(value, (typ, name)) != (typ, name):
        sys.exit(f'r2public: {value:#x} is both {by_value[value]} and {(typ, name)}')
    if typ == 'id':  # aapt checks publics before it sees @+id/ in layouts: declare ids here
        out.append(f'  <item type="id" name="{name}"/>')
    out.append(f'  <public type="{typ}" name="{name}" id="0x{value:08x}"/>')
out.append('</resources>')
open(sys.argv[1], 'w').write('\n'.join(out) + '\n')
