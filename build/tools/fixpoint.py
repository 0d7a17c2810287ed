#!/usr/bin/env python3
"""fixpoint.py : a developer's tool (not part of the build) that finds which files under src/main/java
compile together now. kotlinc then javac over all sources but the duplicate copies kept out
(build/tools/duplicates-out.txt: a path, then '# why'), dropping each file with an error and every file
that reaches it (imports, same-package names), until both compile clean. Writes included.txt and
excluded.txt to build/app/target/fixpoint: excluded.txt is the candidate for build/excluded-sources.txt,
which only shrinks. Run `mvn -B test-compile` once first (it unpacks the AARs)."""
import os, re, subprocess, sys, collections, shutil, time
ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..')); SRC = ROOT + '/src/main/java'
FP = ROOT + '/build/app/target/fixpoint'
M2 = os.path.expanduser('~/.m2/repository')
DUPS = ROOT + '/build/tools/duplicates-out.txt'
LOMBOK = M2 + '/org/projectlombok/lombok/1.18.36/lombok-1.18.36.jar'
LOMBOK_PLUGIN = M2 + '/org/jetbrains/kotlin/kotlin-lombok-compiler-plugin-embeddable/2.2.21/kotlin-lombok-compiler-plugin-embeddable-2.2.21.jar'
COMPOSE = M2 + '/org/jetbrains/kotlin/kotlin-compose-compiler-plugin-embeddable/2.2.21/kotlin-compose-compiler-plugin-embeddable-2.2.21.jar'
EXTRA_SRC = [ROOT + '/stubs/libs/java']


def mvn_cp(pom_dir, out, extra=()):
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out, *extra],
                   cwd=pom_dir, check=True, capture_output=True)
    return open(out).read().strip()


def setup():
    """The class path: the libraries, aapt's R classes, android-all; and the Kotlin compiler's own."""
    global CP, KC
    os.makedirs(FP + '/kc', exist_ok=True)
    lib_cp = mvn_cp(ROOT + '/build/aar-deps', FP + '/cp.txt', ['-Dmdep.includeTypes=jar'])
    open(FP + '/kc/pom.xml', 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        '<artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin'
        '</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>2.2.21</version></dependency>'
        '</dependencies></project>')
    KC = mvn_cp(FP + '/kc', FP + '/kc-cp.txt')
    r_classes = FP + '/r-classes'
    subprocess.run(['bash', ROOT + '/build/tools/aapt-link.sh', ROOT, ROOT + '/build/aar-deps/target/aars',
                    ROOT + '/build/tools/aar-order.txt', FP + '/aapt', r_classes], check=True, capture_output=True)
    CP = ':'.join([LOMBOK, r_classes, ROOT + '/build/aar-deps/target/classes', lib_cp, M2 +
                   '/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar'])


def all_files():
    out = []
    for dp, dn, fn in os.walk(SRC):
        for f in fn:
            if f.endswith(('.kt', '.java')):
                out.append(os.path.relpath(os.path.join(dp, f), SRC))
    return sorted(out)

def strip(s):
    s = re.sub(r'/\*.*?\*/', ' ', s, flags=re.S); s = re.sub(r'//[^\n]*', ' ', s)
    return re.sub(r'"(?:\\.|[^"\\\n])*"', '""', s)

def graph(files):
    decl = {}; pkg_of = {}; text = {}; imports = {}
    for f in files:
        s = strip(open(os.path.join(SRC, f), errors='replace').read()); text[f] = s
        m = re.search(r'^\s*package\s+([\w.]+)', s, re.M); p = m.group(1) if m else ''
        pkg_of[f] = p
        # top-level declarations only (a nested class or a local `val adapter` is no package member)
        names = set(re.findall(r'^(?![ \t])(?:[\w@ ]*?\s)?(?:class|interface|object|enum|typealias|record|@interface)\s+(\w+)', s, re.M))
        names |= set(re.findall(r'^(?![ \t])(?:[\w@ ]*?\s)?fun\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)\s*\(', s, re.M))
        names |= set(re.findall(r'^(?![ \t])(?:[\w@ ]*?\s)?(?:val|var)\s+(?:[\w.<>?]+\.)?(\w+)\s*[:=]', s, re.M))
        names.add(os.path.basename(f).split('.')[0])
        for n in names: decl.setdefault(p + '.' + n, set()).add(f)
        imports[f] = re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(?:\.\*)?', s, re.M)
    bypkg = collections.defaultdict(dict)
    for fq, fs in decl.items():
        p, n = fq.rsplit('.', 1) if '.' in fq else ('', fq)
        if n[:1].isupper(): bypkg[p][n] = fs
    users = collections.defaultdict(set)
    for f in files:
        deps = set()
        for imp in imports[f]:
            deps |= decl.get(imp, set())
            # import a.b.C.member -> C's file
            if '.' in imp: deps |= decl.get(imp.rsplit('.', 1)[0], set())
        words = set(re.findall(r'\b[A-Z]\w*', text[f]))
        words -= {imp.rsplit('.', 1)[-1] for imp in imports[f]}   # an imported name shadows the package's own
        for n, fs in bypkg[pkg_of[f]].items():
            if n in words: deps |= fs
        for d in deps:
            if d != f: users[d].add(f)
    return users

def run(cmd):
    t = time.time(); r = subprocess.run(cmd, capture_output=True, text=True, cwd='/tmp')
    return r.returncode, r.stdout + r.stderr, time.time() - t

def kotlinc(files):
    out = FP + '/kt'; shutil.rmtree(out, ignore_errors=True)
    with open(FP + '/kargs', 'w') as a:
        a.write('-d\n' + out + '\n-cp\n' + CP + '\n-jvm-target\n17\n-no-stdlib\n-no-reflect\n-nowarn\n-Xplugin=' + COMPOSE + '\n-Xnullability-annotations=@android.annotation:warn\n-Xplugin=' + LOMBOK_PLUGIN + '\n')
        for f in files: a.write(os.path.join(SRC, f) + '\n')
        for d in EXTRA_SRC: a.write(d + '\n')
    rc, o, t = run(['java', '-Xmx' + os.environ.get('KMEM', '8g'), '-Xss8m', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + FP + '/kargs'])
    open(FP + '/kotlinc.log', 'w').write(o)
    bad = set()
    for m in re.finditer(r'^(?:e: (?:file://)?)?(/[^:\n]+\.(?:kt|java)):\d+:\d+: error', o, re.M):
        bad.add(m.group(1))
    print(f'kotlinc {len(files)} files rc={rc} {t:.0f}s, {len(bad)} files with errors', flush=True)
    if rc != 0 and not bad: print(o[-3000:]); sys.exit(1)
    return {os.path.relpath(b, SRC) for b in bad if b.startswith(SRC)}, [b for b in bad if not b.startswith(SRC)]

def javac(files):
    out = FP + '/jv'; shutil.rmtree(out, ignore_errors=True); os.makedirs(out)
    jfiles = [os.path.join(SRC, f) for f in files if f.endswith('.java')]
    for d in EXTRA_SRC:
        for dp, dn, fn in os.walk(d):
            jfiles += [os.path.join(dp, f) for f in fn if f.endswith('.java')]
    with open(FP + '/jargs', 'w') as a:
        a.write('-d\n' + out + '\n-cp\n' + FP + '/kt:' + CP + '\n-processorpath\n' + LOMBOK + '\n-nowarn\n-encoding\nUTF-8\n-Xmaxerrs\n1000000\n-source\n17\n-target\n17\n')
        for f in jfiles: a.write(f + '\n')
    rc, o, t = run(['javac', '-J-Xmx8g', '@' + FP + '/jargs'])
    open(FP + '/javac.log', 'w').write(o)
    bad = set(m.group(1) for m in re.finditer(r'^(/[^:\n]+\.java):\d+: error', o, re.M))
    print(f'javac {len(jfiles)} files rc={rc} {t:.0f}s, {len(bad)} files with errors', flush=True)
    if rc != 0 and not bad: print(o[-3000:]); sys.exit(1)
    return {os.path.relpath(b, SRC) for b in bad if b.startswith(SRC)}, [b for b in bad if not b.startswith(SRC)]

def main():
    setup()
    files = all_files()
    keep = set(files)
    keep -= set(l.split('#')[0].strip() for l in open(DUPS) if l.split('#')[0].strip())
    users = graph(files)
    def drop(bad):
        stack = list(bad); gone = set()
        while stack:
            f = stack.pop()
            if f in keep:
                keep.discard(f); gone.add(f); stack.extend(users.get(f, ()))
        return gone
    for rnd in range(30):
        bad, other = kotlinc(sorted(keep))
        if other: print('errors outside src:', other[:20])
        if bad:
            g = drop(bad); print(f'  round {rnd}: dropped {len(g)} (kotlin)', flush=True); continue
        bad, other = javac(sorted(keep))
        if other: print('errors outside src:', other[:20])
        if bad:
            g = drop(bad); print(f'  round {rnd}: dropped {len(g)} (javac)', flush=True); continue
        break
    open(FP + '/included.txt', 'w').write('\n'.join(sorted(keep)) + '\n')
    open(FP + '/excluded.txt', 'w').write('\n'.join(sorted(set(files) - keep)) + '\n')
    print('included', len(keep), 'excluded', len(files) - len(keep))

if __name__ == '__main__':
    main()
