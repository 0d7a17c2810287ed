#!/usr/bin/env python3
"""Gradle-like resolver for AndroidX/Compose POM graphs, for Maven.

Why: AndroidX POMs (published by Gradle) have exact ranges like [1.7.0,1.7.0],
reference AARs without <type>aar</type>, and Maven Central only mirrors some
versions of them. Maven's resolver can't cope, so we resolve the graph here
("highest requested version wins", dependencyManagement entries of a selected
POM act as Gradle constraints = version alignment), upgrade versions that the
registry doesn't serve to the next served one, and print a flat <dependencies>
block (every entry with the right <type> and a '*' exclusion) for Maven.

POMs and maven-metadata come into ~/.m2 through Maven itself (mvn dependency:get
and a range-dependency pom), nothing else talks to the registry.

usage: flatten.py roots.txt > flat-deps.xml     (roots: g:a:v[:type] per line)
"""
import os, re, subprocess, sys, tempfile, concurrent.futures
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
SKIP_SCOPES = {'test', 'provided', 'system'}
# jars that are fine as plain transitive Maven deps are still flattened; these
# groups are left out (the test/runtime host provides them or they're noise)
SKIP = {('org.jetbrains.kotlin', 'kotlin-stdlib-common'),
        ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk7'),
        ('org.jetbrains.kotlin', 'kotlin-stdlib-jdk8'),
        # old support library (ARouter 1.5.2 asks for it): AndroidX replaces it, tools/Jetify.java rewrites the references
        ('com.android.support', 'support-v4'),
        # loads Android-only native libraries; a stand-in in stubs/ takes its place on this host
        ('com.facebook.soloader', 'soloader')}


def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((1, int(p), ''))
        else:
            # pre-releases sort below the release: alpha < beta < rc
            rank = {'alpha': -3, 'beta': -2, 'rc': -1}.get(re.sub(r'\d+', '', p), 0)
            num = int(re.sub(r'\D', '', p) or 0)
            out.append((0, rank, num))
    # 1.0.0 > 1.0.0-rc01: pad releases with a high marker
    out.append((2, 0, ''))
    return out


def pom_path(g, a, v):
    return f"{M2}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"


def mvn_get(gav):
    g, a, v = gav
    if os.path.exists(pom_path(g, a, v)):
        return True
    r = subprocess.run(['mvn', '-q', '-B', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       capture_output=True, text=True)
    return os.path.exists(pom_path(g, a, v))


def fetch_poms(gavs):
    gavs = [x for x in set(gavs) if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    print(f'# fetching {len(gavs)} poms', file=sys.stderr)
    with concurrent.futures.ThreadPoolExecutor(4) as ex:
        list(ex.map(mvn_get, gavs))
    for x in gavs:  # parallel mvn runs sometimes trip over each other: retry one by one
        mvn_get(x)


def fetch_metadata(gas):
    """maven-metadata for (g,a) pairs, via a pom with range dependencies."""
    gas = [x for x in set(gas) if not os.path.exists(meta_path(*x))]
    if not gas:
        return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>[0,)</version>'
                   f'<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a in gas)
    open(f'{d}/pom.xml', 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>p</groupId>'
        f'<artifactId>p</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', 'dependency:resolve'], cwd=d, capture_output=True)


def meta_path(g, a):
    return f"{M2}/{g.replace('.', '/')}/{a}/maven-metadata-central.xml"


def served_versions(g, a):
    p = meta_path(g, a)
    if not os.path.exists(p):
        return []
    return re.findall(r'<version>([^<]+)</version>', open(p).read())


PROPS_RE = re.compile(r'\$\{([^}]+)\}')


def parse_pom(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    txt = lambda e, k, d=None: (e.find('m:' + k, NS).text.strip() if e.find('m:' + k, NS) is not None and e.find('m:' + k, NS).text else d)
    props = {'project.version': v, 'project.groupId': g, 'version': v}
    for p in t.findall('m:properties/*', NS):
        props[p.tag.split('}')[1]] = (p.text or '').strip()
    sub = lambda s: PROPS_RE.sub(lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    packaging = txt(t, 'packaging', 'jar')
    if packaging.startswith('aar'):  # e.g. Conceal (Hawk's crypto) is published as "aar.asc"
        packaging = 'aar'
    deps = []
    for d in t.findall('m:dependencies/m:dependency', NS):
        scope = txt(d, 'scope', 'compile')
        if scope in SKIP_SCOPES or txt(d, 'optional', 'false') == 'true':
            continue
        dv = sub(txt(d, 'version'))
        if dv is None:
            continue
        dv = dv.strip('[]()').split(',')[0] or dv  # [1.7.0,1.7.0] / [1.0,) -> lower bound
        deps.append((sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')), dv, txt(d, 'type', 'jar')))
    cons = []
    for d in t.findall('m:dependencyManagement/m:dependencies/m:dependency', NS):
        dv = sub(txt(d, 'version'))
        if dv and not dv.startswith('$'):
            cons.append((sub(txt(d, 'groupId')), sub(txt(d, 'artifactId')), dv.strip('[]()').split(',')[0]))
    return packaging, deps, cons


def resolve(roots, forced):
    requested = {}  # (g,a) -> set of versions
    unserved_fix = {}  # (g,a,v) -> served replacement
    for it in range(30):
        # traverse with current selection
        sel = {}
        for k, vs in requested.items():
            sel[k] = max(vs, key=vkey)
        for (g, a), v in forced.items():
            sel[(g, a)] = v
        seen = set()
        stack = [(g, a) for g, a, v, t in roots]
        for g, a, v, t in roots:
            requested.setdefault((g, a), set()).add(v)
            sel.setdefault((g, a), v)
        need = []
        changed = False
        nodes = {}
        while stack:
            ga = stack.pop()
            if ga in seen:
                continue
            seen.add(ga)
            v = sel.get(ga) or max(requested[ga], key=vkey)
            v = unserved_fix.get(ga + (v,), v)
            if not os.path.exists(pom_path(*ga, v)):
                need.append(ga + (v,))
                continue
            pk, deps, cons = parse_pom(*ga, v)
            nodes[ga] = (v, pk, deps)
            for dg, da, dv, dt in deps:
                if (dg, da) in SKIP:
                    continue
                s = requested.setdefault((dg, da), set())
                if dv not in s:
                    s.add(dv)
                    changed = True
                stack.append((dg, da))
            for cg, ca, cv in cons:
                # Gradle constraint: only raises the version of a module that is in the graph
                if (cg, ca) in requested and cv not in requested[(cg, ca)]:
                    requested[(cg, ca)].add(cv)
                    changed = True
        if need:
            fetch_poms(need)
            missing = [x for x in need if not os.path.exists(pom_path(*x))]
            if missing:
                fetch_metadata([(g, a) for g, a, v in missing])
                for g, a, v in missing:
                    vs = sorted((x for x in served_versions(g, a) if vkey(x) >= vkey(v) and not re.search('alpha|beta|rc', x)), key=vkey)
                    if not vs:
                        sys.exit(f'no served version of {g}:{a} >= {v}')
                    print(f'# {g}:{a}:{v} not served, using {vs[0]}', file=sys.stderr)
                    unserved_fix[(g, a, v)] = vs[0]
                    requested[(g, a)].add(vs[0])
            continue
        if not changed:
            return nodes
    sys.exit('no fixed point')


def main():
    roots, forced = [], {}
    for line in open(sys.argv[1]):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('force '):
            g, a, v = line.split()[1].split(':')
            forced[(g, a)] = v
            continue
        p = line.split(':')
        roots.append((p[0], p[1], p[2], p[3] if len(p) > 3 else 'jar'))
    nodes = resolve(roots, forced)
    out = []
    for (g, a), (v, pk, deps) in sorted(nodes.items()):
        # KMP root modules (ui-text -> ui-text-android) carry no classes: type pom
        kmp_root = any(dg == g and da in (a + '-android', a + '-jvm') for dg, da, dv, dt in deps)
        typ = 'pom' if kmp_root or pk == 'pom' else ('aar' if pk == 'aar' else 'jar')
        if pk == 'bundle':
            typ = 'jar'
        out.append((g, a, v, typ))
    # dependents before dependencies (aapt: first -S wins), written beside the output
    order, state = [], {}
    def visit(ga):
        if state.get(ga):
            return
        state[ga] = 1
        for dg, da, dv, dt in nodes[ga][2]:
            if (dg, da) in nodes:
                visit((dg, da))
        order.append(ga)
    for ga in sorted(nodes):
        visit(ga)
    order.reverse()
    if len(sys.argv) > 2:
        with open(sys.argv[2], 'w') as f:
            for g, a in order:
                v, pk, deps = nodes[(g, a)]
                if pk == 'aar' and not any(dg == g and da == a + '-android' for dg, da, dv, dt in deps):
                    f.write(f'{a}-{v}\n')
    print('<!-- generated by tools/flatten.py: every artifact of the graph, flat, with its real type -->')
    for g, a, v, t in out:
        if t == 'pom':
            print(f'<!-- {g}:{a}:{v} (KMP root / pom only) -->')
            continue
        ty = '' if t == 'jar' else f'<type>{t}</type>'
        print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{ty}'
              '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')


if __name__ == '__main__':
    main()
