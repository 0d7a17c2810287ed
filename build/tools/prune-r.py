#!/usr/bin/env python3
"""prune-r.py AARS_DIR R_DIR : aapt v1 writes every symbol of the app into every --extra-packages R.
Keep in each library package's R only the symbols of that library's own R.txt (what its classes read)."""
import os, re, sys
aars, rdir = sys.argv[1], sys.argv[2]
for name in sorted(os.listdir(aars)):
    d = os.path.join(aars, name)
    try:
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
    except (OSError, AttributeError):
        continue
    path = os.path.join(rdir, pkg.replace('.', '/'), 'R.java')
    rtxt = open(os.path.join(d, 'R.txt')).read() if os.path.exists(os.path.join(d, 'R.txt')) else ''
    if not rtxt.strip() and os.path.exists(path):  # a library without resources reads no R
        os.remove(path)
    keep = set(re.findall(r'^int(?:\[\])? (\w+) (\w+) ', rtxt, re.M))
    if not os.path.exists(path):
        continue
    out, typ, skipping = [], None, False
    for line in open(path):
        m = re.match(r'\s*public static final class (\w+) \{', line)
        if m:
            typ = m.group(1)
        f = re.match(r'\s*public static final int(?:\[\])? (\w+)\s*=', line)
        if f:
            skipping = (typ, f.group(1)) not in keep
        if not skipping:
            out.append(line)
        if skipping and (line.rstrip().endswith(';')):
            skipping = False
    open(path, 'w').write(''.join(out))
