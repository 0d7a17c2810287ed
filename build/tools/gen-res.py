#!/usr/bin/env python3
"""gen-res.py [ROOT] : writes ROOT/src/main/res (aapt v1) from the project's sources.

Every (type, name) in the hand-written R classes (R$<type>.java of the first commit, read with git, and
R.java files with nested classes in the work tree) gets a resource in its plainest working form, and so
does every R.<type>.<name> that the sources use. Layouts come from the ViewBinding classes (root type,
bound views and ids, <include> for nested bindings) and, for layouts the code inflates directly, from the
ids that the same file looks up. Art is a placeholder: one solid shape each, in a colour made from the
name. Text comes from the resource name only. Bindings without inflate() are listed in
notes/bindings-missing.txt (when /work/notes exists). Re-running replaces everything it wrote before.
"""
import glob, collections, hashlib, json, os, re, shutil, struct, subprocess, sys, zlib
from xml.sax.saxutils import escape

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), '..', '..'))
RES = os.path.join(ROOT, 'src/main/res')
JAVA = 'src/main/java'
NOTES = '/work/notes'
TYPES = 'anim|array|attr|color|dimen|drawable|id|integer|layout|mipmap|raw|string|style|styleable|xml'

def git(*a):
    return subprocess.check_output(['git', '-C', ROOT] + list(a), text=True, errors='replace')

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', '', s, flags=re.S)
    return re.sub(r'(?m)//[^\n]*', '', s)

# ---------------------------------------------------------------- the R classes: (type, name) -> id
R = collections.defaultdict(dict)          # type -> name -> value
ARRAYS = {}                                # styleable name -> [attr ids]
def read_r_body(typ, body):
    for name in re.findall(r'\bint\s+(\w+)\s*;', body):     # declared, value not given: the name still counts
        R[typ].setdefault(name, None)
    for arr, name, val in re.findall(r'\bint\s*(\[\])?\s+(\w+)\s*=\s*([^;]*);', body):
        if arr:
            ARRAYS[name] = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', val)]
        else:
            try:
                R[typ][name] = int(val.strip(), 0)
            except ValueError:
                pass
head_files = [f for f in git('ls-tree', '-r', '--name-only', 'HEAD', JAVA).split('\n') if f]
def read_nested_r(s):
    parts = re.split(r'\bclass\s+(\w+)\s*\{', strip_comments(s))   # int[] bodies hold braces: split on class heads
    for typ, body in zip(parts[1::2], parts[2::2]):
        if typ != 'R':
            read_r_body(typ, body)
for f in head_files:
    m = re.search(r'/R\$(\w+)(\.\d+)?\.java$', f)     # R$string.java and its pieces R$string.2.java
    if m:
        read_r_body(m.group(1), strip_comments(git('show', 'HEAD:' + f)))
    elif f.endswith('/R.java'):
        read_nested_r(git('show', 'HEAD:' + f))
work_files = []
for d, _, fs in os.walk(os.path.join(ROOT, JAVA)):
    work_files += [os.path.relpath(os.path.join(d, x), ROOT) for x in fs if x.endswith(('.java', '.kt'))]
for f in work_files:
    if os.path.basename(f) == 'R.java':
        read_nested_r(open(os.path.join(ROOT, f), errors='replace').read())
ATTR_BY_ID = {v: k for k, v in R['attr'].items() if v is not None}

# ---------------------------------------------------------------- the sources (work tree, else HEAD)
SRC = {}
for f in sorted(set(work_files) | {f for f in head_files if f.endswith(('.java', '.kt'))}):
    p = os.path.join(ROOT, f)
    if re.search(r'/R(\$\w+(\.\d+)?)?\.java$', f):
        continue
    SRC[f] = open(p, errors='replace').read() if os.path.exists(p) else git('show', 'HEAD:' + f)

NAMED_BY = collections.Counter()   # class-like word -> built files naming it
def opened(f):   # another built file names this file's class
    if not NAMED_BY:
        for g, t in SRC.items():
            NAMED_BY.update(set(re.findall(r'\b[A-Z]\w*', t)) if g not in EXCLUDED else ())
    n = os.path.basename(f).split('.')[0]
    return NAMED_BY[n] > (n in re.findall(r'\b[A-Z]\w*', SRC[f]))

USED = collections.defaultdict(set)        # type -> names the code uses
for s in SRC.values():
    for t, n in re.findall(r'\bR\.(' + TYPES + r')\.\s*(\w+)', strip_comments(s)):
        USED[t].add(n)
STYLEABLE_USED = {n for n in USED['styleable']}

def names(t):
    return sorted(set(R.get(t, {})) | USED.get(t, set()))

# ---------------------------------------------------------------- helpers
def color_of(name, salt=''):
    h = hashlib.md5((salt + name).encode()).digest()
    hue, sat, val = h[0] / 255.0, 0.55 + h[1] / 255.0 * 0.35, 0.55 + h[2] / 255.0 * 0.35
    i = int(hue * 6) % 6; f = hue * 6 - int(hue * 6)
    p, q, t = val * (1 - sat), val * (1 - sat * f), val * (1 - sat * (1 - f))
    r, g, b = [(val, t, p), (q, val, p), (p, val, t), (p, q, val), (t, p, val), (val, p, q)][i]
    return int(r * 255), int(g * 255), int(b * 255)

NAMED = {'black': (0x22, 0x22, 0x22), 'white': (0xff, 0xff, 0xff), 'red': (0xe0, 0x40, 0x40),
         'blue': (0x30, 0x70, 0xd0), 'green': (0x30, 0xa0, 0x50), 'gray': (0x99, 0x99, 0x99),
         'grey': (0x99, 0x99, 0x99), 'orange': (0xf0, 0x90, 0x20), 'yellow': (0xf0, 0xc8, 0x20),
         'purple': (0x80, 0x40, 0xc0), 'pink': (0xf0, 0x80, 0xa0), 'brown': (0x90, 0x60, 0x30),
         'cyan': (0x20, 0xb0, 0xc0), 'gold': (0xd0, 0xa0, 0x20)}
def named_color(name):
    low = name.lower()
    if 'transparent' in low:
        return '#00000000'
    for word, rgb in NAMED.items():
        if re.search(r'(^|_|[a-z])' + word + r'($|_|\d|[A-Z])', low) or low.startswith(word):
            m = re.search(r'(\d+)', low)
            k = (int(m.group(1)) % 10) if m else 0
            if word in ('black', 'white', 'gray', 'grey'):  # shades step towards the middle grey
                rgb = tuple(int(c + (0x99 - c) * k / 12) for c in rgb)
            else:
                rgb = tuple(min(255, int(c + (255 - c) * k / 12)) for c in rgb)
            return '#%02X%02X%02X' % rgb
    return '#%02X%02X%02X' % color_of(name)

def png(w, h, rgb, circle):
    raw = b''
    for y in range(h):
        row = b'\0'
        for x in range(w):
            inside = not circle or (x - w / 2 + .5) ** 2 + (y - h / 2 + .5) ** 2 <= (w / 2) ** 2
            row += bytes(rgb) + (b'\xff' if inside else b'\0')
        raw += row
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))

def words(name):
    parts = re.findall(r'[A-Z]+(?![a-z])|[A-Z]?[a-z]+|\d+', name)
    out = []
    for i, w in enumerate(parts):
        out.append(w if w.isupper() or i == 0 else w.lower())
    t = ' '.join(out)
    return t[:1].upper() + t[1:]

def xml_text(s):
    s = escape(s).replace("'", "\\'").replace('"', '\\"')
    return '\\' + s if s[:1] in '@?' else s

def placed(name, text):
    """a view's place, size or words that build/tools/layout-places.txt gives by hand, for a layout whose code says more
    than the rules read: `layout id attr="value" ...` (id `.` for the root; `-attr` drops the attribute; `tag="class"`
    sets the view's class)"""
    for line in PLACES.get(name, []):
        idn, attrs = line.split(None, 1)
        tag = re.search(r'<(?![?!])[^<>]*?>' if idn == '.' else r'<[\w.]+[^<>]*?android:id="@\+id/%s"[^<>]*?>' % idn, text)
        if not tag:
            ODD.append('layout-places: %s has no %s' % (name, idn))
            continue
        el = tag.group(0)
        for a in re.findall(r'-?[\w:]+(?:="[^"]*")?', attrs):
            key = a.split('=')[0].lstrip('-')
            if key == 'tag':   # the view's class, where the code reads a subclass that the rules miss
                el = re.sub(r'^<[\w.]+', '<' + a.split('"')[1], el)
                continue
            el = re.sub(r'\s+%s="[^"]*"' % key, '', el)
            if not a.startswith('-'):
                el = re.sub(r'\s*(/?>)$', lambda m: ' ' + a + m.group(1), el)
        text = text[:tag.start()] + el + text[tag.end():]
    return text

def write(rel, text, mode='w'):
    if rel.startswith('layout/'):
        text = placed(rel[7:-4], text)
    p = os.path.join(RES, rel)
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, mode) as fh:
        fh.write(text)

def values(fname, items):
    write('values/' + fname, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + ''.join(items) + '</resources>\n')

PLACES = collections.defaultdict(list)
for _l in open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'layout-places.txt')):
    if _l.strip() and not _l.startswith('#'):
        PLACES[_l.split()[0]].append(_l.split(None, 1)[1].strip())

# ---------------------------------------------------------------- start afresh
for d in os.listdir(RES) if os.path.isdir(RES) else []:
    shutil.rmtree(os.path.join(RES, d))
COUNTS = collections.Counter()
ODD = []

# ---------------------------------------------------------------- strings
CURRENCY = {'CNY': '\u00a5', 'RMB': '\u00a5', 'JPY': '\u00a5', 'USD': '$', 'HKD': 'HK$', 'EUR': '\u20ac', 'GBP': '\u00a3'}
def call_args(s, start):
    """number of arguments after the first in the call whose first argument ends at start"""
    depth, n, i = 0, 0, start
    while i < len(s):
        c = s[i]
        if c in '([{': depth += 1
        elif c in ')]}':
            if depth == 0: return n
            depth -= 1
        elif c == ',' and depth == 0: n += 1
        elif c == '"':
            j = i + 1
            while j < len(s) and s[j] != '"':
                j += 2 if s[j] == '\\' else 1
            i = j
        i += 1
    return n
ARGS = collections.Counter()
for s in SRC.values():
    for m in re.finditer(r'(?:getString\w*|(?!formatLabel|formatResWith|formatWith)format\w*)\s*\(\s*(?:[\w.]+\.)?R\.string\.(\w+)\s*(?=,)', s):
        ARGS[m.group(1)] = max(ARGS[m.group(1)], call_args(s, m.end()))
# the app's own text helpers (formatResWith*, formatWith*, getStrX.., strX..) and `.replace("%a$", ..)` fill literal
# tokens %a$, %b$, ... (not String.format): such a string carries the tokens, unless a caller also formats it
def n_tokens(fn):
    m = re.search(r'X+$', fn)
    return len(m.group()) if m else next((n for w, n in (('Five', 5), ('Four', 4), ('Three', 3), ('Two', 2),
                                                          ('AndString', 2)) if w in fn), 1)
def place_tokens(text, ph):
    """an X in the name's words (ResendAfterXSeconds) is where its value stands: the placeholders take the X words in
    order, and the rest follow the text"""
    ph = list(ph)
    while ph and re.search(r'\bX\b', text):
        text = re.sub(r'\bX\b', lambda m: ph[0], text, 1)
        ph.pop(0)
    return text, ph
TOKENS, FORMATTED = collections.Counter(), set()
for s in SRC.values():
    for fn, n in re.findall(r'\b(formatResWith\w+|formatWith(?:One|Two|Three|Four|Five|ResId)|UiUtils\.getInt|get(?:Str|Int)X+|'
                            r'str(?:Int)?X+)\s*\(\s*(?:[\w.]+\.)?R\.string\.(\w+)', s):
        TOKENS[n] = max(TOKENS[n], n_tokens(fn))
    # a first argument chosen by `if (..) R.string.a else R.string.b`: both strings carry the tokens
    for fn, a, b in re.findall(r'\b(formatResWith\w+|get(?:Str|Int)X+|str(?:Int)?X+)\s*\(\s*if\s*\([^()]*\)\s*(?:[\w.]+\.)?R\.string\.(\w+)'
                               r'\s+else\s+(?:[\w.]+\.)?R\.string\.(\w+)', s):
        for n in (a, b):
            TOKENS[n] = max(TOKENS[n], n_tokens(fn))
    for n, rest in re.findall(r'R\.string\.(\w+)\s*\)([^;\n]*)', s):
        for c in re.findall(r'\.replace\(\s*"%([a-e])\$"', rest):
            TOKENS[n] = max(TOKENS[n], ord(c) - ord('a') + 1)
    FORMATTED.update(re.findall(r'\b(?:getString|stringResource|getQuantityString)\s*\(\s*(?:[\w.]+\.)?R\.string\.(\w+)\s*,', s))
    FORMATTED.update(re.findall(r'(?:String\.format|\.format)\s*\([^;\n]*?R\.string\.(\w+)', s))
    FORMATTED.update(re.findall(r'R\.string\.(\w+)\s*\)\s*\.format\(', s))
# texts that their callers imply and the name alone can't give (the privacy dialog links FWXY/YSZC by their text)
STRING_TEXT = {'MelvelinFWXY': 'Melvelin Service Agreement', 'MelvelinYSZC': 'Melvelin Privacy Policy',
               'start_next': 'Before you start, please read and agree to the Melvelin Service Agreement and the '
                             'Melvelin Privacy Policy.'}
def colon_text(text, ph):
    """A name that says Colon (Colon_x_x, BudgetColon) means a colon: label and value read "label: value"."""
    label = re.sub(r'\s*\bcolon\b\s*', ' ', text, flags=re.I).strip()
    if not label and ph:
        return ph[0] + ':' + ''.join(' ' + p for p in ph[1:])
    return xml_text(label[:1].upper() + label[1:]) + ':' + ''.join(' ' + p for p in ph)
items = []
for n in names('string'):
    if n in STRING_TEXT:
        items.append('  <string name="%s">%s</string>\n' % (n, xml_text(STRING_TEXT[n])))
        continue
    head, *tail = n.split('_')
    nx = max(sum(1 for t in tail if t.lower() == 'x'), ARGS[n])
    sym = next((v for k, v in CURRENCY.items() if head.upper().startswith(k)), None) if head[:3].isupper() else None
    text = sym if sym else words(head)
    for t in tail:
        if t.lower() != 'x' and not t.isdigit():
            text += ' ' + (lambda w: w[:1].lower() + w[1:] if not w[:2].isupper() else w)(words(t))
    ph = ['%s'] if nx == 1 else ['%%%d$s' % (i + 1) for i in range(nx)]
    tok = TOKENS[n] and n not in FORMATTED
    if tok:
        ph = ['%%%s$' % chr(ord('a') + i) for i in range(max(TOKENS[n], sum(1 for t in tail if t.lower() == 'x')))]
    if 'Colon' in n:
        text = colon_text(text, ph)
    else:
        text, ph = place_tokens(xml_text(text), ph)
        text = text + ('' if sym else (' ' if ph else '')) + ' '.join(ph)
    fmt = ' formatted="false"' if tok or not ph and '%' in text else ''
    items.append('  <string name="%s"%s>%s</string>\n' % (n, fmt, text))
values('strings.xml', items); COUNTS['string'] = len(items)

# ---------------------------------------------------------------- colours, dimens, integers, arrays, ids
values('colors.xml', ['  <color name="%s">%s</color>\n' % (n, named_color(n)) for n in names('color')]); COUNTS['color'] = len(names('color'))
def dimen(n):
    m = re.search(r'(?:^|_)(\d+)(?:_(\d+))?$', n)
    num = None
    if m:
        a = m.group(1)
        num = a if not a.startswith('0') or a == '0' else '0.' + a[1:]
    unit = 'sp' if re.search(r'(^sp_|text_size|font|^sp)', n) else 'dp'
    if num is None:
        num = '14' if unit == 'sp' else '48' if 'height' in n else '16'
    return '  <dimen name="%s">%s%s</dimen>\n' % (n, num, unit)
values('dimens.xml', [dimen(n) for n in names('dimen')]); COUNTS['dimen'] = len(names('dimen'))
values('integers.xml', ['  <integer name="%s">%d</integer>\n' % (n, 0) for n in names('integer')]); COUNTS['integer'] = len(names('integer'))
values('arrays.xml', ['  <string-array name="%s"/>\n' % n for n in names('array')]); COUNTS['array'] = len(names('array'))

# ---------------------------------------------------------------- attrs and declare-styleables
FORMAT_OF_GETTER = {'getString': 'string', 'getText': 'string', 'getNonResourceString': 'string',
                    'getTextArray': 'reference', 'getColor': 'color', 'getColorStateList': 'color|reference',
                    'getDimension': 'dimension', 'getDimensionPixelSize': 'dimension',
                    'getDimensionPixelOffset': 'dimension', 'getLayoutDimension': 'dimension',
                    'getBoolean': 'boolean', 'getInt': 'integer', 'getInteger': 'integer', 'getFloat': 'float',
                    'getFraction': 'fraction', 'getResourceId': 'reference', 'getDrawable': 'reference'}
ATTR_FMT = collections.defaultdict(set)
STYLEABLE_FIELDS = set(R['styleable']) | {n for n in USED['styleable'] if n not in ARRAYS}
for s in SRC.values():
    for g, n in re.findall(r'\.(get\w+)\s*\(\s*(?:[\w.]+\.)?R\.styleable\.(\w+)', s):
        if g in FORMAT_OF_GETTER:
            ATTR_FMT[n].add(FORMAT_OF_GETTER[g])
# formats that AndroidX libraries give to the same attr names (aapt refuses two formats for one attr)
LIB_FMT = {'fastScrollEnabled': 'boolean', 'fastScrollHorizontalThumbDrawable': 'reference',
           'fastScrollHorizontalTrackDrawable': 'reference', 'fastScrollVerticalThumbDrawable': 'reference',
           'fastScrollVerticalTrackDrawable': 'reference', 'reverseLayout': 'boolean', 'spanCount': 'integer',
           'stackFromEnd': 'boolean', 'popupTheme': 'reference', 'paddingStart': 'dimension',
           'paddingEnd': 'dimension', 'theme': 'reference',
           'swipeRefreshLayoutProgressSpinnerBackgroundColor': 'color', 'layoutManager': 'string',
           'suffixTextColor': 'color'}
# styleables: name -> [attr names] in index order
STYLEABLES = {}
for arr, ids in ARRAYS.items():
    byidx = {}
    for f, i in R['styleable'].items():
        if f.startswith(arr + '_') and isinstance(i, int):
            byidx.setdefault(i, []).append(f[len(arr) + 1:])
    attrs = []
    for i, v in enumerate(ids):
        cands = byidx.get(i, [])
        if v >> 24 == 0x01:
            a = next((c for c in cands if c.startswith('android_')), None)
            attrs.append('android:' + a[len('android_'):] if a else None)
        else:
            a = ATTR_BY_ID.get(v) or (cands[0] if cands else None)
            attrs.append(a)
    if None in attrs:
        ODD.append('styleable %s: index without a name, left out' % arr)
    STYLEABLES[arr] = [a for a in attrs if a]
ORPHANS = collections.defaultdict(dict)    # index fields whose array no R class holds: ordered by index
for f, i in R['styleable'].items():
    if not any(f.startswith(a + '_') for a in ARRAYS) and '_' in f:
        arr, a = f.split('_', 1)
        ORPHANS[arr][a] = i
for arr, m in ORPHANS.items():
    STYLEABLES[arr] = sorted(m, key=lambda k: (m[k] is None, m[k] or 0))
for f in sorted(STYLEABLE_FIELDS - set(R['styleable'])):   # styleables the code uses but no R class holds
    for arr in sorted(set(ARRAYS) | {n for n in USED['styleable'] if '_' not in n}, key=len, reverse=True):
        if f.startswith(arr + '_'):
            if f[len(arr) + 1:] not in STYLEABLES.setdefault(arr, []):
                STYLEABLES[arr].append(f[len(arr) + 1:])
            break
for n in USED['styleable']:
    if '_' not in n:
        STYLEABLES.setdefault(n, [])
def attr_format(a):
    if a in LIB_FMT:
        return LIB_FMT[a]
    fm = set()
    for sty, attrs in STYLEABLES.items():
        if a in attrs:
            fm |= ATTR_FMT.get(sty + '_' + a, set())
    if not fm:
        low = a.lower()
        fm = {'color'} if 'color' in low else {'dimension'} if re.search(r'size|width|height|padding|margin|radius|spac', low) \
            else {'boolean'} if re.search(r'show|^is|_is_|display|enable|bold', low) else {'reference|string'}
    order = ['reference', 'string', 'color', 'dimension', 'boolean', 'integer', 'float', 'fraction']
    parts = {p for f in fm for p in f.split('|')}
    return '|'.join(p for p in order if p in parts)
all_attrs = set(R['attr']) | USED['attr'] | {a for v in STYLEABLES.values() for a in v if not a.startswith('android:')}
# an attr that a library already defines (e.g. appcompat's editTextStyle) is theirs: defining it again clashes
LIB_ATTRS = set()
for rtxt in glob.glob(os.path.join(os.path.dirname(os.path.abspath(__file__)), '../aar-deps/target/aars/*/R.txt')):
    LIB_ATTRS |= set(re.findall(r'^int attr (\w+) ', open(rtxt).read(), re.M))
all_attrs -= LIB_ATTRS
values('attrs.xml', ['  <attr name="%s" format="%s"/>\n' % (a, attr_format(a)) for a in sorted(all_attrs)]
       + ['  <declare-styleable name="%s">\n%s  </declare-styleable>\n' % (n, ''.join('    <attr name="%s"/>\n' % a for a in v))
          for n, v in sorted(STYLEABLES.items())])
COUNTS['attr'] = len(all_attrs); COUNTS['declare-styleable'] = len(STYLEABLES)

# ---------------------------------------------------------------- styles
def style_parent(n):
    if re.search(r'dialog|progress', n, re.I) and re.search(r'theme|base|full|picker|progress', n, re.I) \
            or n == 'NotFloatingTheme':
        return 'Theme.AppCompat.Light.Dialog'
    if re.search(r'theme|^TransparentBackground$|^UPPay$', n, re.I):
        return 'Theme.AppCompat.Light.NoActionBar'
    return None
sitems = []
for n in names('style'):
    p = style_parent(n)
    sitems.append('  <style name="%s"%s/>\n' % (n, ' parent="%s"' % p if p else ''))
values('styles.xml', sitems); COUNTS['style'] = len(sitems)

# ---------------------------------------------------------------- anim, xml, raw
ANIM = '<?xml version="1.0" encoding="utf-8"?>\n%s\n'
for n in names('anim'):
    low = n.lower()
    if re.search(r'rotat|loading', low):
        body = '<rotate xmlns:android="http://schemas.android.com/apk/res/android" android:duration="800" android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%" android:pivotY="50%"/>'
    elif re.search(r'out|exit|hide|dismiss|zoomout', low):
        body = '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="1.0" android:toAlpha="0.0"/>'
    elif re.search(r'null|still', low):
        body = '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="1.0" android:toAlpha="1.0"/>'
    else:
        body = '<alpha xmlns:android="http://schemas.android.com/apk/res/android" android:duration="200" android:fromAlpha="0.0" android:toAlpha="1.0"/>'
    write('anim/%s.xml' % n, ANIM % body)
COUNTS['anim'] = len(names('anim'))
for n in names('xml'):
    if 'path' in n:   # FileProvider paths
        body = ('<paths>\n  <files-path name="files" path="."/>\n  <cache-path name="cache" path="."/>\n'
                '  <external-path name="external" path="."/>\n</paths>')
    else:
        body = '<%s/>' % n
    write('xml/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n%s\n' % body)
COUNTS['xml'] = len(names('xml'))
for n in names('raw'):   # Lottie player input: an empty animation
    write('raw/%s.json' % n, '{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":64,"h":64,"layers":[]}\n')
COUNTS['raw'] = len(names('raw'))

# ---------------------------------------------------------------- drawables and mipmaps
STATE_SEL = ('<?xml version="1.0" encoding="utf-8"?>\n<selector xmlns:android="http://schemas.android.com/apk/res/android">\n'
             '  <item android:state_enabled="false"><shape><solid android:color="#CCCCCC"/></shape></item>\n'
             '  <item android:state_pressed="true"><shape><solid android:color="%s"/></shape></item>\n'
             '  <item android:state_checked="true"><shape><solid android:color="%s"/></shape></item>\n'
             '  <item android:state_selected="true"><shape><solid android:color="%s"/></shape></item>\n'
             '  <item><shape><solid android:color="%s"/></shape></item>\n</selector>\n')
# drawables set as a background just before code casts it to AnimationDrawable: two-frame animation lists
ANIMATED = set()
for s in SRC.values():
    lines = s.split('\n')
    for i, l in enumerate(lines):
        if 'AnimationDrawable' in l and re.search(r'\bas AnimationDrawable|\(AnimationDrawable\)', l):
            ANIMATED |= set(re.findall(r'R\.drawable\.(\w+)', '\n'.join(lines[max(0, i - 8):i + 1])))
ANIM = ('<?xml version="1.0" encoding="utf-8"?>\n<animation-list xmlns:android="http://schemas.android.com/apk/res/android" android:oneshot="false">\n'
        '  <item android:duration="300"><shape><solid android:color="%s"/></shape></item>\n'
        '  <item android:duration="300"><shape><solid android:color="%s"/></shape></item>\n</animation-list>\n')
def background_art(t, n):
    """a background picture (home_bg, bg_order) fills what it lies under, dark enough for the white text over it"""
    return t == 'mipmap' and re.search(r'(^|_)(bg|background)(_|$)', n) is not None
def field_art(t, n):
    """a field's background (edit_text_bg, bg_input) is light, so that the dark text and hint typed on it read"""
    return t == 'drawable' and re.search(r'(edit|input).*(bg|background)|(bg|background).*(edit|input)', n) is not None
# art behind text: a drawable that code sets as the background of a view that shows text (`setBackgroundResource(R.id.tv_name,
# bg_border_red_r_3)`, `llTag.background = ..`), not of a bare view, line, dot, image or list: a light tint of its colour, so
# that the dark text on it reads
def _call_text(s, i):
    d = 1
    for j in range(i, min(len(s), i + 400)):
        d += {'(': 1, ')': -1}.get(s[j], 0)
        if d == 0:
            return s[i:j]
    return s[i:i + 400]
BEHIND_TEXT = set()
for _s in SRC.values():
    for m in re.finditer(r'(?:(\w+)\s*[?!]*\s*)?\.\s*(?:setBackground(?:Resource|Drawable)?\s*\(|background\s*=)', _s):
        a = _call_text(_s, m.end()) if m.group(0).endswith('(') else _s[m.end():].split('\n')[0]
        on = re.match(r'\s*(?:[\w.]+\.)?id\.(\w+)\s*,', a)
        on = on.group(1) if on else m.group(1)
        if on and not re.search(r'^(v|iv|img|cb|rv|view)(_|[A-Z]|$)|[Dd]ot|[Ll]ine|[Vv]oice|[Rr]efresh|[Ii]mage|[Ii]con', on):
            BEHIND_TEXT |= set(re.findall(r'drawable\.(\w+)', a))
# a stamp: art that a row's image view only shows or hides (`setGone(R.id.iv_voucher_used, ..)`, no image set on it) and
# whose id names (voucher_used): the layout shows it (android:src), a plain shape in the colour made from its name
_SHOWN_ONLY = {i for x in SRC.values() for i in re.findall(r'\bsetGone\(\s*(?:[\w.]+\.)?(?:R\.)?id\.(iv_\w+)', x)} - \
    {i for x in SRC.values() for i in re.findall(r'\bset(?:Image|Background)\w*\(\s*(?:[\w.]+\.)?(?:R\.)?id\.(iv_\w+)', x)}
# a bar's back image (iv_bar_back) gets its art only from an attribute (bar_back_img) that no layout sets, so it drew
# nothing: it shows the dark back art that code hands the bar (`setBackImgResource(.. back_black)`)
BACK_ART = min(((t, a) for x in SRC.values() for m in re.finditer(r'setBackImg\w*\(', x)
                for t, a in re.findall(r'R\.(mipmap|drawable)\.(back_\w+)', x[m.end():m.end() + 200])),
               key=lambda ta: ('black' not in ta[1], len(ta[1]), ta), default=None)
STAMPS = {i: (t, i[3:]) for t in ('drawable', 'mipmap') for i in _SHOWN_ONLY if i[3:] in names(t)}   # id -> (type, art)
for t in ('drawable', 'mipmap'):
    for n in names(t):
        rgb = color_of(n, t)
        if field_art(t, n) or (t == 'drawable' and n in BEHIND_TEXT):
            rgb = tuple(c + (255 - c) * 4 // 5 for c in rgb)
        if background_art(t, n):
            write('%s/%s.png' % (t, n), png(24, 24, tuple(c // 2 for c in rgb), False), 'wb')
            continue
        if t == 'drawable' and n in ANIMATED:
            dark = '#%02X%02X%02X' % tuple(c * 2 // 3 for c in rgb)
            write('drawable/%s.xml' % n, ANIM % ('#%02X%02X%02X' % rgb, dark))
        elif t == 'drawable' and re.search(r'selector|_sel_|^sel_', n):
            dark = '#%02X%02X%02X' % tuple(c * 2 // 3 for c in rgb)
            write('drawable/%s.xml' % n, STATE_SEL % (dark, dark, dark, '#%02X%02X%02X' % rgb))
        else:
            write('%s/%s.png' % (t, n), png(24, 24, rgb, t == 'mipmap'), 'wb')
    COUNTS[t] = len(names(t))

# ---------------------------------------------------------------- layouts
def camel(idname):
    p = idname.split('_')
    return p[0] + ''.join(x[:1].upper() + x[1:] for x in p[1:])
def pascal(layout):
    return ''.join(x[:1].upper() + x[1:] for x in layout.split('_'))
ALL_IDS = set(R['id']) | USED['id']
# a tap: `setOnClickListener`, or one of the code's own click helpers that set it on the view (`binding.x.isFastDoubleClick { }`,
# `setThrottledClickListener`, `setThrottledClick`, `setDebouncedClickListener`, `clicks`, `click`)
TAP = r'(?:setOnClickListener|isFastDoubleClick|setThrottledClick(?:Listener)?|setDebouncedClickListener|clicks?)\b'
IDS_BY_CAMEL = collections.defaultdict(list)
for i in ALL_IDS:
    IDS_BY_CAMEL[camel(i)].append(i)
ALL_LAYOUTS = set(R['layout']) | USED['layout']
LAYOUT_BY_PASCAL = {pascal(l): l for l in ALL_LAYOUTS}
FRAMEWORK_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
def imports_of(s):
    return {m.group(2): m.group(1) + '.' + m.group(2) for m in re.finditer(r'(?m)^import\s+([\w.]+)\.(\w+)\s*;?\s*$', s)}
def package_of(s):
    m = re.search(r'(?m)^package\s+([\w.]+)', s)
    return m.group(1) if m else ''
def tag_for(simple, imps, pkg):
    return inflatable(framework_tag_for(simple, imps, pkg))
def inflatable(tag):
    # ViewGroup is abstract and can't be inflated: a view only read as a ViewGroup is a plain LinearLayout
    return 'LinearLayout' if tag == 'ViewGroup' else tag
def framework_tag_for(simple, imps, pkg):
    fq = imps.get(simple)
    if fq is None:
        if simple in ('View', 'ViewStub', 'SurfaceView', 'TextureView'):
            return simple
        if simple == 'WebView':
            return simple
        if re.match(r'^(TextView|ImageView|EditText|Button|ImageButton|LinearLayout|RelativeLayout|FrameLayout|'
                    r'ScrollView|HorizontalScrollView|ListView|GridView|CheckBox|RadioButton|RadioGroup|Switch|'
                    r'ProgressBar|SeekBar|Spinner|TableLayout|TableRow|ViewFlipper|ViewAnimator|Space|'
                    r'CheckedTextView|ExpandableListView|RatingBar|NumberPicker|TextClock|Chronometer|'
                    r'AutoCompleteTextView|ToggleButton|VideoView|ViewSwitcher|TextSwitcher|ImageSwitcher)$', simple):
            return simple
        return pkg + '.' + simple
    for fp in FRAMEWORK_PKGS:
        if fq.startswith(fp) and fq.count('.') == 2:
            return fq[len(fp):] if fp != 'android.webkit.' else fq
    return fq

BINDINGS = {}    # fqcn -> info
for f, s in SRC.items():
    if '/databinding/' not in f or not f.endswith('Binding.java'):
        continue
    cls = os.path.basename(f)[:-5]
    pkg = package_of(s)
    code = strip_comments(s)
    imps = imports_of(s)
    m = re.search(r'public\s+(?:final\s+)?([\w.]+)\s+getRoot\s*\(', code) or \
        re.search(r'\b(?:private|public)\s+(?:final\s+)?([\w.]+)\s+rootView\s*;', code)
    root = m.group(1) if m else 'View'
    fields = re.findall(r'(?m)^\s*public\s+(?:final\s+)?([\w.]+)\s+(\w+)\s*;', code)
    fields = [(t, n) for t, n in fields if n not in ('rootView',)]
    lm = re.search(r'R[.$]layout\.(\w+)', code)
    layout = lm.group(1) if lm else LAYOUT_BY_PASCAL.get(cls[:-len('Binding')])
    if layout is None:
        layout = re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', cls[:-len('Binding')]).lower()
    has_inflate = bool(re.search(r'\binflate\s*\(', code))
    merge = root == 'View' and has_inflate and not re.search(r'boolean\s+attachToParent', code) \
        and re.search(r'inflate\s*\(\s*(?:@NonNull\s+)?LayoutInflater\s+\w+\s*,\s*(?:@NonNull\s+)?ViewGroup\s+\w+\s*\)', code) is not None
    file_ids = re.findall(r'R[.$]id\.(\w+)', code)
    # the views bind() looks up: "id = R.id.x; Type v = ...findChildViewById(rootView, id);" and the like
    lookups, seen_vars = [], set()
    bm = re.search(r'static\s+[\w.]+\s+\w+\s*\(\s*(?:@NonNull\s+)?View\s+(\w+)\s*\)\s*\{', code)
    body = code[bm.end():] if bm else ''
    param = bm.group(1) if bm else 'rootView'
    refs = list(re.finditer(r'R[.$]id\.(\w+)', body))
    for k, r in enumerate(refs):
        seg = body[r.start():refs[k + 1].start() if k + 1 < len(refs) else len(body)]
        pre = body[max(0, r.start() - 200):r.start()]
        d = re.search(r'([\w.]+)\s+(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?[\w.]*(?:findChildViewById|findViewById|requireViewById)\s*\(', seg) \
            or re.search(r'([\w.]+)\s+(\w+)\s*=\s*(?:\(\s*([\w.]+)\s*\)\s*)?[\w.]*(?:findChildViewById|findViewById|requireViewById)\s*\([^;]*$', pre)
        if not d:
            continue
        typ = d.group(3) or d.group(1)
        var = d.group(2)
        inc = re.search(r'([\w.]+Binding)\s+\w+\s*=\s*([\w.]+Binding)\.bind\s*\(\s*' + var + r'\s*\)', seg)
        lookups.append((inc.group(2) if inc else typ, var, r.group(1), bool(inc)))
        seen_vars.add(var)
    rm = re.search(r'([\w.]+)\s+(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*' + param + r'\s*;', body)
    root_var = rm.group(2) if rm else None
    BINDINGS[pkg + '.' + cls] = dict(file=f, cls=cls, pkg=pkg, imps=imps, root=root, fields=fields,
                                     layout=layout, inflate=has_inflate, ids=file_ids, merge=merge,
                                     lookups=lookups, root_var=root_var)
BY_SIMPLE = collections.defaultdict(list)
for fq, b in BINDINGS.items():
    BY_SIMPLE[b['cls']].append(fq)

# a button needs a word: the text of the ids that stand for one, by layout (or in any layout under '*');
# so does a tag that the code only shows or hides (a traveller list's "self" tag on the signed-in user's row)
BUTTON_TEXT = {'dialog_show_alert_policy': {'confirm': '@string/Agree', 'cancel': '@string/Disagree'},
               'u_view_enquiry_scheme_info': {'tv_confirm': '@string/Book'},
               'acty_intl_flight_enquiry_query_new': {'tv_search': '@string/GoEnquiry'},
               'custom_bottom_price_next_step': {'tv_next': '@string/NextStep'},
               'acty_emergency_contact': {'tv_next': '@string/Save'},
               'acty_emergency_help': {'tv_call_the_police': '@string/CallThePolice', 'tv_send_distress_message': 'Send distress message'},
               'p_custom_view_flight_query': {'tv_search_flight': 'Search flight'},
               'u_adapter_voucher_select_item': {'rl_reduce': 'Reduce', 'rl_add': 'Add'},   # empty boxes: a word in them
               'u_view_add_head_new': {'ll_add': 'Add', 'll_import': '@string/Import'},   # the travellers' add and import
               'u_adapter_traveler_manage_item_new': {'rl_edit': '@string/Edit'},   # a traveller's box that opens its details
               '*': {'confirm': '@string/Confirm', 'cancel': '@string/Cancel', 'tv_self': 'Self'}}
# the city pickers' domestic/international tabs, which the code names only for business type 17; the vouchers'
# tabs, whose index the screen sends as the voucher's CustomerType (1 company, the other person, as its rows tag them);
# the travellers' tabs, whose index is the travel type (0 business, else personal, as HsUtil.getTravelTitle names them)
TAB_TEXT = {('hs_dialog_city_choose_new', 'tab_city'): ['Domestic', '@string/International'],
            ('p_dialog_city_choose_new', 'tab_city'): ['Domestic', '@string/International'],
            ('u_acty_voucher_manage', 'tl_tabs'): ['@string/Person', '@string/Unit'],
            ('u_acty_traveler_manage_new', 'tl_tabs'): ['@string/Business', '@string/Personal']}
# a field that the code fills only once the user has picked (the enquiry's cities) tells what to pick
HINT_TEXT = {'acty_intl_flight_enquiry_query_new': {'tv_depart_city': '@string/DepartureCity', 'tv_arrive_city': '@string/ArrivalCity'},
             'u_view_flight_enquiry_query_multi': {'tv_depart_city': '@string/DepartureCity', 'tv_arrive_city': '@string/ArrivalCity'},
             'p_custom_view_flight_query': {'tv_depart_city': '@string/DepartureCity', 'tv_arrive_city': '@string/ArrivalCity'},
             'acty_emergency_contact': {'et_name': '@string/EmergencyContactName', 'et_mobile': '@string/EmergencyContactMobile'}}
def view_line(tag, idname, indent, extra='', layout=None):
    word = BUTTON_TEXT.get(layout, {}).get(idname) or BUTTON_TEXT['*'].get(idname)
    if word and re.search(r'(TextView|Button)$', tag) and 'android:text' not in extra:
        extra += ' android:text="%s"' % word
    hint = HINT_TEXT.get(layout, {}).get(idname)
    if hint and 'android:hint' not in extra:
        extra += ' android:hint="%s"' % hint
    extra = button_label(tag, idname, extra)
    if idname in STAMPS and tag == 'ImageView':
        extra += ' android:src="@%s/%s"' % STAMPS[idname]
    elif BACK_ART and tag == 'ImageView' and re.fullmatch(r'iv_(\w+_)?back', idname or ''):
        extra += ' android:src="@%s/%s"' % BACK_ART
    elif tag == 'ImageView' and (art := tapped_art(idname)):
        extra += ' android:src="@%s/%s"' % art
    extra = unnamed_view(tag, idname, extra, layout)
    if (layout, idname) in CELL_BOXES:
        extra += ' android:padding="6dp"'
    extra = column_box(tag, idname, extra, layout)
    i = ' android:id="@+id/%s"' % idname if idname else ''
    # a bare View (a line, a mask) has no content: wrap_content would fill its parent and push the views after it out
    return '%s<%s%s android:layout_width="wrap_content" android:layout_height="%s"%s/>\n' % (
        indent, tag, i, '1dp' if tag == 'View' else 'wrap_content', extra)

# the pages of a banner (a ViewPager2 adapter: `BannerAdapter<..>`) must fill it
BANNER_PAGES = set()
for _s in SRC.values():
    if re.search(r'\bBannerAdapter\s*<', _s):
        BANNER_PAGES.update(re.findall(r'R\.layout\.(\w+)', _s))
        BANNER_PAGES.update(re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', b).lower() for b in re.findall(r'\b(\w+)Binding\.inflate\(', _s))
# a tab bar's cell (a *Tab*View that inflates its layout into itself): its icon and label stand centred in the cell
TAB_CELLS = {l for f, x in SRC.items() if re.search(r'Tab\w*View\.(kt|java)$', f)
             for l in re.findall(r'\binflate\(\s*\w+\s*,\s*R\.layout\.(\w+)\s*,\s*this\s*\)', x)}
def tab_cell(layout):
    return ' android:gravity="center" android:layout_gravity="center"' if layout in TAB_CELLS else ''
APPLY_HORIZONTAL = r'\s*\([^()]*\)\s*\.(?:apply|run)\s*\{[^{}]*\bHORIZONTAL\b'
def horizontal_rows():
    """the rows of an adapter class X that a horizontal list lays out (`X(..).apply { .. layoutManager = m .. }`, with m
    made HORIZONTAL): as wide as their content, so that the list shows more than the first"""
    rows = set()
    for x in SRC.values():
        for cls, row in re.findall(r'class (\w+)\s*\([^)]*\)\s*:\s*BaseQuickAdapter\s*<[^()]*>\s*\(\s*(?:[\w.]*R\.)?layout\.(\w+)', x):
            for block in re.findall(r'\b%s\((?:[^()]|\([^()]*\))*\)\.apply\s*\{(.{0,2000})' % cls, x, re.S):
                m = re.search(r'layoutManager\s*=\s*(?:\w+\.)?(\w+)', block)
                name = m and m.group(1)
                if m and re.match(APPLY_HORIZONTAL, block[m.end():]):   # `LinearLayoutManager(c).apply { orientation = HORIZONTAL }`
                    rows.add(row)
                for _ in range(3):   # the manager's definition (`m.orientation = HORIZONTAL` after it), or the function that it calls
                    d = name and re.search(r'\b(?:val|var|fun)\s+%s\b([^\n]*)' % name, x)
                    if d and ('HORIZONTAL' in d.group(1) or re.match(r'[^\n]*?' + APPLY_HORIZONTAL, x[d.start(1):]) or re.search(
                            r'\b%s\s*\.\s*(?:orientation\s*=|setOrientation\s*\()\s*[\w.]*HORIZONTAL' % name, x)):
                        rows.add(row)
                    name = d and re.search(r'(\w+)\s*\(', d.group(1).split('=', 1)[-1] if '=' in d.group(1) else d.group(1))
                    name = name and name.group(1)
    return rows
HORIZONTAL_ROWS = horizontal_rows()
def root_open(tag, idname, layout, children):
    full = re.search(r'acty|activity|fragment|frag_|_frg|page|main', layout)
    if layout in BANNER_PAGES:
        return ('<%s xmlns:android="http://schemas.android.com/apk/res/android"%s android:layout_width="match_parent" '
                'android:layout_height="match_parent"%s>\n' % (tag, ' android:id="@+id/%s"' % idname if idname else '',
                ' android:orientation="vertical"' if tag.endswith('LinearLayout') else ''))
    extra = ''
    if tag in ('LinearLayout',) or tag.endswith('.LinearLayout'):
        extra = ' android:orientation="vertical"'
    extra += tab_cell(layout)
    i = ' android:id="@+id/%s"' % idname if idname else ''
    extra += ' android:layout_marginHorizontal="4dp"' if layout in HORIZONTAL_ROWS else ''   # cells side by side don't touch
    return ('<%s xmlns:android="http://schemas.android.com/apk/res/android"%s android:layout_width="%s" '
            'android:layout_height="%s"%s%s>\n' % (tag, i, 'wrap_content' if layout in HORIZONTAL_ROWS else 'match_parent',
                                                   'match_parent' if full else 'wrap_content', extra,
                                                   '' if children else ''))

NOT_GROUPS = re.compile(r'(^|\.)(View|TextView|ImageView|EditText|Button|ImageButton|CheckBox|RadioButton|Switch|'
                        r'ProgressBar|SeekBar|WebView|Space|ViewStub|SurfaceView|TextureView|CheckedTextView|'
                        r'AppCompatTextView|AppCompatImageView|AppCompatEditText|AppCompatButton|SwitchCompat|'
                        r'RatingBar|ToggleButton|VideoView)$')
NO_CHILDREN = re.compile(r'(^|\.)(ListView|GridView|Spinner|ExpandableListView|RecyclerView|AdapterView|Gallery)$')

# ---------------------------------------------------------------- a screen that reads top to bottom
# a title bar first, a bottom bar or button row last; the page container (the code fills it with fragments) or the
# screen's main list takes the room left; in a RelativeLayout the rest lie one under the other, in a FrameLayout they
# stand in a column; a view whose id names it part of a container (tv_empty_title, v_empty: ll_empty) sits in it
TITLE_BAR = re.compile(r'(TitleBar|Toolbar|TopBar|ActionBar)$|^(top_bar|title_bar|toolbar)', re.I)
BOTTOM_BAR = re.compile(r'^(ll|rl|fl|lin)_bottom|bottom_(price_)?next|_bottom_?(confirm|book)|^rg_.*bottom|BottomNextStep\w*View$', re.I)
LIST_TAG = re.compile(r'(RecyclerView|ListView|GridView|(Swipe|Smart)RefreshLayout)$')
PAGE_IDS = set()
for _s in SRC.values():
    PAGE_IDS.update(re.findall(r'(?:\.replace|\.add|FragmentSwitcher)\s*\((?:[^()]*?,)?\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*,', _s))
def full_screen(layout):
    return re.search(r'acty|activity|fragment|frag_|_frg|page|main', layout) is not None
def column_component(tag):
    """a component of the project's own (a custom view class in the sources) in a scroll column spans its width:
    at wrap_content its rows, sized to the parent, come out 0 px wide"""
    simple = (tag or '').split('.')[-1]
    return '.' in (tag or '') and any(re.search(r'\bclass %s\b' % simple, x) for x in SRC.values())
# two or more of one component of the project's own that shows a list (a round trip's outbound and return lists) lie
# side by side in a row that takes the room left, in the order that the screen's code first names them
SIDE_ROWS = set()   # (layout, row id)
def side_by_side(layout, children, nest):
    if not full_screen(layout) or any(c[0] and re.search(r'ScrollView$|' + LIST_TAG.pattern, c[0]) for c in children):
        return children
    count = collections.Counter(c[0] for c in children if c[0] and c[1] and not c[2] and column_component(c[0]))
    for tag in (t for t, n in count.items() if n >= 2):
        own = SRC.get(os.path.join(JAVA, tag.replace('.', '/') + '.kt')) or SRC.get(os.path.join(JAVA, tag.replace('.', '/') + '.java')) or ''
        if 'RecyclerView' not in own:
            continue
        users = [x for f, x in SRC.items() if '/databinding/' not in f and ('R.layout.%s' % layout in x or '%sBinding' % pascal(layout) in x)] or ['']
        at = lambda i: min([x.find(camel(i)) for x in users if camel(i) in x] or [len(users[0])])
        ids = sorted((c[1] for c in children if c[0] == tag and c[1] and not c[2]), key=at)
        row = ids[0] + '_parent'
        nest[row] = ids
        SIDE_ROWS.add((layout, row))
        PAGE_IDS.add(row)
        k = next(n for n, c in enumerate(children) if c[1] == ids[0])
        children = children[:k] + [('LinearLayout', row, None)] + children[k:]
    return children
def main_list(layout, children, nest={}):
    """the list (or refresh layout) among children that the layout is about: named like the layout (or, on a screen,
    holding the list that is), else its only list"""
    lists = [c for c in children if c[0] and c[1] and not c[2] and LIST_TAG.search(c[0])]
    topic = {w.rstrip('s') for w in layout.split('_')} - {'u', 'p', 'acty', 'activity', 'view', 'layout', 'fragment', 'frag',
                                                           'list', 'new', 'query', 'dialog', 'item'}
    # a screen's, not a dialog's or a row's; but a refresh layout measures as tall as the room it is given: holding the
    # list, it takes the room left (beside a list that does, the voucher picker's list got 0 px)
    held = lambda c: nest.get(c[1], []) if full_screen(layout) or re.search(r'RefreshLayout$', c[0]) else []
    named = [c for c in lists if any({w.rstrip('s') for w in i.split('_')[1:]} & topic for i in [c[1]] + held(c))]
    # on a screen with no scroll view, whose other lists lie in its column (their code turns their nested scrolling
    # off), the refresh layout whose list scrolls by itself takes the room left
    own = [c for c in lists if not any(scrolls_in_column(layout, i) for i in [c[1]] + held(c))] \
        if full_screen(layout) and not any(c[0] and re.search(r'ScrollView$', c[0]) for c in children) else []
    return named[0] if named else lists[0] if len(lists) == 1 and full_screen(layout) else \
        own[0] if len(lists) > 1 and len(own) == 1 and re.search(r'(Swipe|Smart)RefreshLayout$', own[0][0]) else None
def scrolls_in_column(layout, idn):
    return any(re.search(r'\b%s\s*\.\s*(isNestedScrollingEnabled\s*=\s*false|setNestedScrollingEnabled\(\s*false)' % camel(idn), x)
               for f, x in SRC.items() if '/databinding/' not in f and ('R.layout.%s' % layout in x or '%sBinding' % pascal(layout) in x))
# FrameLayout and the stand-ins' FrameLayouts (stubs/libs com.lihang.ShadowLayout): their views go in a column
FRAME_ROOTS = ('FrameLayout', 'ShadowLayout')
def layout_children(layout):
    if layout in PENDING:
        return PENDING[layout][2]
    lst, hh = DIRECT.get(layout, ([], {}))
    return [(hh[i], i, None) for i in lst]
PARAMS_CAST = re.compile(r'\bas\??\s+(?:\w+\.)?(?<!Margin)LayoutParams\b|\(\s*(?:\w+\.)?(?<!Margin)LayoutParams\s*\)')
def casts_params(layout):
    """the code that inflates or binds the layout casts a view's layout params to its parent's kind: keep the parents"""
    if not CASTING:
        CASTING.extend(x for x in SRC.values() if PARAMS_CAST.search(x))
    return any('R.layout.%s' % layout in x or pascal(layout) + 'Binding' in x for x in CASTING)
CASTING = []
# containers that a list row's code hides on its own (`setGone(id, ..)`) while it fills the views named like them
ROW_HIDDEN = {i for x in SRC.values() for i in re.findall(r'\bsetGone\(\s*(?:[\w.]+\.)?(?:R\.)?id\.(\w+)', x)}
def nest_by_name(children, nest, layout=''):
    """leaf views whose id names a container of the same layout (tv_empty_title, v_empty in ll_empty) go into it"""
    held = {i for v in nest.values() for i in v}
    if casts_params(layout):
        return
    boxes = {c[1].split('_', 1)[1]: c[1] for c in children if c[0] and c[1] and not c[2] and '_' in c[1]
             and re.search(r'(^|\.)\w*(LinearLayout|RelativeLayout|FrameLayout)$', c[0]) and c[1] not in held
             and re.match(r'(ll|rl|fl|lin|layout)_', c[1]) and c[1] not in ROW_HIDDEN}
    for tag, idn, inc in children:
        if not tag or not idn or inc or idn in held or idn in boxes.values() or idn in nest or '_' not in idn \
                or re.match(r'(ll|rl|fl|lin|layout)_', idn) or LIST_TAG.search(tag) or NO_CHILDREN.search(tag) or TITLE_BAR.search(tag):
            continue
        stem = idn.split('_', 1)[1] if re.match(r'(tv|txt|iv|img|v|et|btn|bt|cb|pb|rb|sw|ibv|ctv)_', idn) else idn
        stem = re.sub(r'(^|_)null(_|$)', r'\1empty\2', stem)   # a null view is an empty state's
        box = max((b for b in boxes if stem == b or stem.startswith(b + '_')), key=len, default=None)
        empty = [b for b in boxes if b.startswith('not_')]   # the list's empty box (ll_not_cabin), shown only when it is empty
        box = box or (empty[0] if stem.startswith('empty') and len(empty) == 1 else None)
        if box:
            nest.setdefault(boxes[box], []).append(idn)
# the views a row's adapter takes taps on (`addChildClickViewIds(R.id.ll_item_details)`)
CHILD_TAPPED = {i for x in SRC.values() for a in re.findall(r'addChildClickViewIds\(([^)]*)\)', x) for i in re.findall(r'id\.(\w+)', a)}
def nest_row_link(layout, children, nest):
    """a box that a row shows or hides on its own and takes taps on (ll_item_details, the order info's details link)
    holds the text of its own name (tv_item_details), which the row only shows or hides, and never fills or takes taps on
    apart (a delete link that stands in for its box stays beside it), and that text says what the tap does: apart, the
    box was 0 px and the text empty, and no user could reach the details"""
    held = {i for v in nest.values() for i in v}
    tags = {c[1]: c[0] for c in children if c[1] and not c[2]}
    ids = set(tags)
    for tag, idn, inc in children:
        stem = (idn or '').split('_', 1)[-1]
        text = 'tv_' + stem
        if inc or not tag or idn not in ROW_HIDDEN or idn not in CHILD_TAPPED or idn in nest or idn in held \
                or not re.search(r'(^|\.)LinearLayout$', tag) or not re.match(r'(ll|rl|fl)_', idn) or text not in ids \
                or text not in ROW_HIDDEN or text in held or text in CHILD_TAPPED or not re.search(r'(^|\.)TextView$', tags.get(text) or '') or any(re.search(r'setText\(\s*(?:[\w.]+\.)?id\.%s\b' % text, x) for x in SRC.values()):
            continue
        nest[idn] = [text]
        IN_TAPPED_BOX.add((layout, text))
def nest_lists_in_containers(children, nest):
    """an info list sits in the container named after it (rv_change_order_info in ll_change_order_info_container): the
    code shows or hides the container for what the list holds; a refresh layout that took the list gives it up"""
    tags = {c[1]: c[0] or '' for c in children}
    held = {i for k, v in nest.items() if not re.search(r'RefreshLayout$', tags.get(k, '')) for i in v}
    boxes = {c[1] for c in children if c[0] and c[1] and not c[2] and re.search(r'(Linear|Relative|Frame)Layout$', c[0])
             and c[1] not in held and c[1] not in nest}
    for tag, idn, inc in children:
        box = next((p + idn[2:] + '_container' for p in ('ll', 'rl', 'fl') if p + idn[2:] + '_container' in boxes), None) \
            if tag and re.match(r'rv_\w+_info$', idn or '') and not inc and tag.endswith('RecyclerView') and idn not in held else None
        if box:
            for k in [k for k, v in nest.items() if idn in v]:
                nest[k] = [i for i in nest[k] if i != idn]
            nest[box] = [idn]
            boxes.discard(box)
def nest_plain_ids(children, nest):
    """a view with a plain id (banner) sits in the container named after it (fl_banner), when the layout has one"""
    held = {i for v in nest.values() for i in v}
    boxes = {c[1] for c in children if c[0] and c[1] and not c[2] and re.search(r'Layout$', c[0]) and c[1] not in held}
    for tag, idn, inc in children:
        if tag and idn and not inc and '_' not in idn and idn not in held and idn not in nest:
            box = next((p + '_' + idn for p in ('fl', 'll', 'rl') if p + '_' + idn in boxes), None)
            if box:
                nest.setdefault(box, []).append(idn)
CELL_BOXES = set()   # (layout, id) of the cells' boxes: padded, so that the highlight doesn't touch their texts
def nest_cell(layout, children, nest):
    """a horizontal list's cell with one empty container (ll_date_container, which the row highlights) holds its views"""
    held = {i for v in nest.values() for i in v}
    boxes = [c[1] for c in children if c[0] and c[1] and not c[2] and re.search(r'(Linear|Relative|Frame)Layout$', c[0])
             and c[1] not in nest and c[1] not in held]
    if layout in HORIZONTAL_ROWS and len(boxes) == 1:
        CELL_BOXES.add((layout, boxes[0]))
        nest[boxes[0]] = [c[1] for c in children if c[1] and c[1] != boxes[0] and not c[2] and c[1] not in held and NOT_GROUPS.search(c[0] or '')]
def nest_in_named_box(nest):
    """in a container's views, an empty box named `_container` (ll_go_date_container, which takes the taps) holds the
    views named after it (tv_go_date, tv_go_date_week), or else the boxes named for its stem and what lies between them
    (ll_date_container: ll_go_date_container, tv_total_day, ll_back_date_container)"""
    for ids in list(nest.values()):
        for b in [i for i in ids if re.match(r'(ll|rl|fl)_\w+_container$', i) and i not in nest]:
            stem = b.split('_', 1)[1][:-len('_container')]
            inner = [i for i in ids if i not in nest and re.match(r'(tv|iv|v|et)_%s(_|$)' % stem, i)]
            # none named after it: the boxes named for its stem (ll_go_date_container, ll_back_date_container) and
            # what stands between them (tv_total_day) are its parts (the round trip's dates took their taps in it)
            run = [k for k, i in enumerate(ids) if i != b and re.match(r'(ll|rl|fl)_\w+_%s_container$' % stem, i)]
            if not inner and len(run) > 1:
                inner = ids[run[0]:run[-1] + 1]
            if inner:
                nest[b] = inner
                ids[:] = [i for i in ids if i not in inner]
                NAMED_BOXES.add(b)
NAMED_BOXES = set()   # the boxes nest_in_named_box() filled: a value and what qualifies it (a date and its weekday) side by side
def scroll_list(order, at):
    """the refresh layout that ends the column of the scroll view opened at `at`: it takes the room the column leaves,
    and the scroll view stretches the column to its own height (unbounded, a refresh layout measures 0 high)"""
    last = order[order.index('close', at) - 1]
    return last if last != 'open' and last[0] and re.search(r'(Swipe|Smart)RefreshLayout$', last[0]) else None
def refresh_root(short):
    """a refresh layout at the root measures and lays out one child only: its views go in a column"""
    return re.search(r'(Swipe|Smart)RefreshLayout$', short) is not None
def reading_order(layout, children, nest):
    """the top-level children in reading order, the one that fills (or None) and the bottom bars"""
    nested = {i for v in nest.values() for i in v}
    top = [c for c in children if not (c[1] in nested and not c[2])]
    page = next((c for c in top if c[1] in PAGE_IDS and not c[2]), None) if full_screen(layout) else None
    page = page or next((c for c in top if c[0] and re.search(r'ViewPager2?$', c[0]) and full_screen(layout)), None)
    page = page or next((c for c in top if c[2] and main_list(c[2], layout_children(c[2]))), None) \
        or main_list(layout, top, nest)
    # else a web view is the page (the trip and manage tabs, a web screen or dialog): at wrap_content it was 0 px
    page = page or next((c for c in top if c[0] and re.search(r'WebView$', c[0]) and c[1] and not c[2]), None)
    titles = [c for c in top if c[0] and (TITLE_BAR.search(c[0].split('.')[-1]) or TITLE_BAR.search(c[1] or ''))]
    bottoms = [c for c in top if (full_screen(layout) or page) and c not in titles and c is not page and c[1] and (BOTTOM_BAR.search(c[1]) or BOTTOM_BAR.search(c[0] or ''))]
    # views named like a radio group's buttons (ftb_bottom_home, main_rb_bottom_home) are those buttons' faces
    faces = []
    for g in (c for c in top if (c[0] or '').endswith('RadioGroup') and c[1] in nest):
        ends = [b.split('_')[-1] for b in nest[g[1]]]
        faces = sorted((c for c in top if c[1] and not c[2] and c[1].split('_')[-1] in ends and c[1] not in nest[g[1]]
                        and NOT_GROUPS.search(c[0]) is None and not LIST_TAG.search(c[0])), key=lambda c: ends.index(c[1].split('_')[-1]))
        faces = faces if len(faces) >= 2 else []
        if faces:
            faces = [(g, faces)]
            break
    face_views = [v for _, f in faces for v in f]
    rest = [c for c in top if c not in titles and c not in bottoms and c is not page and c not in face_views]
    bottoms = [c for c in bottoms if c not in face_views]
    # a screen with a scroll view of its own: the rest scroll in it, and it takes the room left
    scroll = next((c for c in rest if c[0] and c[1] not in nest and re.search(r'(^|\.)(NestedScrollView|ScrollView)$', c[0])), None) \
        if full_screen(layout) and (page is None or page[0] and LIST_TAG.search(page[0]) or page[2]) else None
    if scroll:
        inner = [c for c in rest if c is not scroll] + ([page] if page else [])
        # a query form's search button (tv_search_flight) reads after the fields it searches with (the segment's cities)
        inner = sorted(inner, key=lambda c: bool(re.match(r'(tv|btn)_search_(flight|train|hotel|car)$', c[1] or '')))
        return titles + [scroll, 'open'] + inner + ['close'] + bottoms, scroll, bottoms, (faces[0] if faces else None)
    return titles + rest + ([page] if page else []) + bottoms, page, bottoms, (faces[0] if faces else None)
def bottom_tab_bar(tag, idn, buttons):
    return tag.endswith('RadioGroup') and (re.search(r'bottom|menu|tab', idn, re.I) or
                                           sum(bool(re.search(r'bottom|tab', b, re.I)) for b in buttons) * 2 >= len(buttons))
def sized(line, width=None, height=None, extra=''):
    """a view line with the given size and extra attributes"""
    if width:
        line = re.sub(r'android:layout_width="[^"]*"', 'android:layout_width="%s"' % width, line, 1)
    if height:
        line = re.sub(r'android:layout_height="[^"]*"', 'android:layout_height="%s"' % height, line, 1)
    end = '/>\n' if line.endswith('/>\n') else '>\n'
    return line[:-len(end)] + extra + end
def button_label(tag, idn, extra):
    """a radio button, tab or button with no text shows a word made from its id"""
    if not re.search(r'(^|\.)(\w*RadioButton|Button|AppCompatButton|MaterialButton|ToggleButton|TabItem)$', tag) \
            or 'ImageButton' in tag or 'android:text=' in extra or not idn:
        return extra
    parts = [w for w in idn.split('_') if w.lower() not in ('main', 'rb', 'rbtn', 'btn', 'bt', 'button', 'radio', 'tab', 'tb', 'bottom')]
    return extra + ' android:text="%s"' % xml_text(words('_'.join(parts or [idn]).replace('_', ' ')))

def unnamed_view(tag, idn, extra, layout):
    """a field with no hint says what it takes, and a text that is tapped and that the files of its layout never fill
    says what the tap does: in words from its id (et_feedback, tv_share_pdf)"""
    if not re.match(r'(et|tv)_', idn or '') or not layout:
        return extra
    said = xml_text(words(' '.join(idn.split('_')[1:])))
    if edit_field(tag) and 'android:hint' not in extra:
        return extra + ' android:hint="%s"' % said
    inside = (layout, idn) in IN_TAPPED_BOX   # a wordless box's text (tv_filter_sticky in ll_filter_sticky): where it stands isn't said
    if tag != 'TextView' or 'android:text' in extra or idn not in CLICKED and not inside:
        return extra
    if inside:
        said = xml_text(words(' '.join(w for w in idn.split('_')[1:] if w not in ('sticky', 'head', 'float'))))
    names = bound_names(layout, idn)
    if inside:   # and the fields the code reads it under (`filterCountText = headView.findViewById(R.id.tv_filter_count)`)
        names = '(?:%s)' % '|'.join([names] + [v for x in layout_users(layout) for v in re.findall(
            r'\b(\w+)\s*(?::[^\n=]*)?(?:=|\bby\b)[^\n]*?R\.id\.%s\b' % idn, x)])
    # each file with the fields it finds the view into by its id, where it reads it under them
    uses = [(x, '|'.join(map(re.escape, found_fields(x, idn))) or '(?!)') for x in layout_users(layout)]
    # a field handed on to a call (`refreshCityView(holder.tvDepartCity, city)`) may be filled there
    filled = r'\b(?:%s|%s)\??\.(text\s*=[^=]|setText\s*\()|setText\(\s*R\.id\.%s\b|[(,]\s*(?:\w+\.)?(?:%s)\s*[,)]'
    tapped = r'\b(?:binding\??\.%s|%s)\s*\.%s'
    return extra if any(re.search(filled % (names, f, idn, f), x) for x, f in uses) or not inside and not any(
        re.search(tapped % (names, f, TAP), x) for x, f in uses) else extra + ' android:text="%s"' % said
LAYOUT_USERS = {}
def layout_users(layout):
    """the files that inflate or bind `layout`"""
    if layout not in LAYOUT_USERS:
        LAYOUT_USERS[layout] = [x for x in SRC.values() if 'R.layout.%s' % layout in x or '%sBinding' % pascal(layout) in x]
    return LAYOUT_USERS[layout]
# a LinearLayout of a screen's binding that the code fills with views as wide as it (`LinearLayout.LayoutParams(MATCH_PARENT, ..)`, the flight
# cards of a round trip), or that a scroll view holds, is a column: in a row the first card would push the others out
COLUMNS = set()   # (layout, id)
def column_box(tag, idn, extra, layout):
    if (layout, idn) in COLUMNS and re.search(r'(^|\.)LinearLayout$', tag or '') and 'android:orientation' not in extra:
        return extra + ' android:orientation="vertical"'
    return extra
def filled_columns():
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        lays = {LAYOUT_BY_PASCAL.get(b) for b in re.findall(r'\b(\w+)Binding\b', code)}
        for m in re.finditer(r'\bbinding\.(\w+)\.addView\(', code):
            start = max([k.end() for k in re.finditer(FUN_START, code[:m.start()])] or [0])
            end = re.search(FUN_START, code[m.end():])
            body = code[start:m.end() + (end.start() if end else len(code))]
            if re.search(r'LinearLayout\.LayoutParams\(\s*(?:[\w.]+\.)?MATCH_PARENT', body) or looped_rows(code[start:m.start()], code[m.end():]):
                COLUMNS.update((l, i) for l in lays if l for i in IDS_BY_CAMEL.get(m.group(1), []))
# or that it fills in a loop with views that a builder inflates without a parent (the application details' items): they
# take its default params, and in a row each would be squeezed beside the others
INFLATES_ALONE = {}
def looped_rows(before, arg):
    call, loop = re.match(r'\s*(?:[\w.]+\.)?(\w+)\(', arg), list(re.finditer(r'\bfor\s*\(', before))
    if not call or not loop or before[loop[-1].start():].count('{') <= before[loop[-1].start():].count('}'):
        return False
    name = call.group(1)
    if name not in INFLATES_ALONE:
        INFLATES_ALONE[name] = any(re.search(r'\.inflate\(\s*R\.layout\.\w+\s*,\s*null\s*\)', x[k.end():k.end() + 600])
                                   for f, x in SRC.items() if f not in EXCLUDED for k in re.finditer(r'\bfun\s+%s\s*\(' % name, x))
    return INFLATES_ALONE[name]
def bound_names(layout, idn):
    """the names a view is read under: camel of its id, and the field its layout's binding assigns from that id
    (PActyHotelOrderDetailsBinding's cancelOrder for tv_cancel_order)"""
    src = SRC.get(next((f for f in SRC if f.endswith('/%sBinding.java' % pascal(layout))), None)) or ''
    local = re.findall(r'id = R\.id\.%s;\s*[\w.<>]+ (\w+) = ' % idn, src)
    fields = local + [f for v in local for f in re.findall(r'this\.(\w+) = %s;' % v, src)]
    return '(?:%s)' % '|'.join(map(re.escape, [camel(idn)] + fields))
def styled_label(tag, idn):
    """a project's view that the code taps and that takes its words only from its layout attribute (ImageBtnView's
    ibv_text_name; it has no setter for them, and aapt's ids leave such attributes unread) holds a text with words from
    its id (ibv_travel_standard): it was a blank bar"""
    own = SRC.get(os.path.join(JAVA, (tag or '').replace('.', '/') + '.kt')) or SRC.get(os.path.join(JAVA, (tag or '').replace('.', '/') + '.java')) or ''
    got = re.search(r'\b(\w+)\s*=\s*\w+\.getString\(\s*R\.styleable\.%s_\w+\s*\)' % tag.split('.')[-1], own) if own and idn and '_' in idn else None
    if not got or not re.search(r'\.text\s*=\s*%s\b|\.setText\(\s*%s\s*\)' % (got.group(1), got.group(1)), own) \
            or not re.search(r'(\)|\bclass\s+\w+)\s*:\s*(Linear|Relative|Frame)Layout\b|extends\s+(Linear|Relative|Frame)Layout\b', own) \
            or re.search(r'fun\s+set\w*(?:Text|Name|Title)\s*\(\s*\w+\s*:\s*(?:String|CharSequence)', own):
        return None
    return xml_text(words(' '.join(idn.split('_')[1:]))) if idn in built()[1] else None
def edit_field(tag):
    """a field: an EditText, or a project's own class that extends one (MyEditView)"""
    own = SRC.get(os.path.join(JAVA, tag.replace('.', '/') + '.kt')) or SRC.get(os.path.join(JAVA, tag.replace('.', '/') + '.java'))
    return tag.endswith('EditText') or re.search(r'(\)\s*:|extends)\s*(AppCompat)?EditText\b', own or '') is not None

def faces_named(faces):
    """the faces name the buttons under them when the code gives them their tabs (`ftbBottomHome.setData(..)`); else the
    buttons keep their words (a face's name in a layout attribute isn't read)"""
    return any(re.search(r'\b%s\??\.setData\(' % camel(f[1]), x) for f in faces for x in SRC.values())

def count_row(idn, nest):
    """of two or more rows whose views are only counts (tv_msg_order_count in ll_msg_order), each says what it
    counts: the string that its click opens, else words from its id"""
    def counts(i):
        return re.match(r'(ll|rl)_', i or '') and nest.get(i) and all(k.endswith('_count') for k in nest[i])
    if not counts(idn) or sum(1 for i in nest if counts(i)) < 2:
        return None
    for x in SRC.values():
        m = re.search(r'\b%s\.%s\s*\{[^\n]*?R\.string\.(\w+)' % (camel(idn), TAP), x)
        if m:
            return '@string/' + m.group(1)
    return xml_text(words(' '.join(w for w in idn.split('_')[1:] if w not in ('msg', 'item'))))
# a view that a file finds into a field by its id (`private val tvSearch by findView<TextView>(R.id.tv_search_flight)`,
# `tvSearch = (TextView) view.findViewById(R.id.tv_search)`) is read and tapped under that field's name
FOUND = r'\b(\w+)\s*(?::\s*[\w.<>?]+\s*)?(?:=|\bby\b)\s*(?:lazy\s*\{\s*)?(?:\(\s*\w+\s*\)\s*)?(?:\w+\.)?find\w*(?:<\w+>)?\(\s*R\.id\.(\w+)\b'
def found_fields(x, idn):
    """the fields `x` finds the view of `idn` into, and that it sets from nothing else (not a `view` it also inflates)"""
    return [v for v in {v for v, i in re.findall(FOUND, x) if i == idn}
            if all('R.id.%s' % idn in a for a in re.findall(r'(?m)\b%s\s*(?::\s*[\w.<>?]+\s*)?=[^=].*$' % v, x))]
CLICKED = {i for x in SRC.values() for c in re.findall(r'\b(\w+)\.' + TAP, x) for i in IDS_BY_CAMEL.get(c, [])} \
    | {i for x in SRC.values() for i in re.findall(r'R\.id\.(\w+)\s*->', x)} \
    | {i for x in SRC.values() if 'R.id.' in x for v, i in re.findall(FOUND, x) if re.search(r'\b%s\??\.%s' % (v, TAP), x) and v in found_fields(x, i)}
FILLED = {i for x in SRC.values() for c in re.findall(r'\b(\w+)\.addView\b', x) for i in IDS_BY_CAMEL.get(c, [])}
# views that the built code shows or hides, and those it takes taps on, read under their id's name or a field bound to
# the id (a binding's `vettingContainer`, a delegate `val vettingContainer by bindView(R.id.ll_vetting_container)`)
def built_uses():
    names = collections.defaultdict(set, {k: set(v) for k, v in IDS_BY_CAMEL.items()})
    toggled, tapped = set(), set()
    for f, s in SRC.items():
        if f in EXCLUDED:
            continue
        if '/databinding/' in f:
            for i, v in re.findall(r'id = R\.id\.(\w+);\s*[\w.<>]+ (\w+) = ', s):
                names[v].add(i)
            continue
        for v, i in re.findall(r'\b(?:val|var)\s+(\w+)\b[^\n=]*?(?:=|\bby\b)[^\n]*?R\.id\.(\w+)', s):
            names[v].add(i)
        for v, i in re.findall(r'\b(\w+)\s*=\s*\w+\.findViewById\s*(?:<[^>]*>)?\s*\(\s*[\w.]*R\.id\.(\w+)', s):
            names[v].add(i)
    for f, s in SRC.items():
        if f in EXCLUDED or '/databinding/' in f:
            continue
        for v in re.findall(r'\b(\w+)\??\s*\.\s*(?:visibility\s*=[^=]|setVisibility\s*\(|is(?:Visible|Gone|Invisible)\s*=[^=])', s):
            toggled |= names.get(v, set())
        for v in re.findall(r'\b(\w+)\??\.' + TAP, s):
            tapped |= names.get(v, set())
        tapped.update(re.findall(r'R\.id\.(\w+)\s*->', s))
        for v in re.findall(r'\b(\w+)\??\.addView\(|\binflate\(\s*R\.layout\.\w+\s*,\s*(?:\w+\.)?(\w+)\s*,\s*true', s):
            BUILT_FILLED.update(names.get(v[0] or v[1], set()))
    return toggled, tapped
BUILT_FILLED = set()   # boxes that the built code fills with views, under any name
BUILT_USES = []
def built():
    """the built code's (toggled, tapped) views, worked out once (and BUILT_FILLED with them)"""
    if not BUILT_USES:
        BUILT_USES.extend(built_uses())
    return BUILT_USES
TAPPED_ART = {}
def tapped_art(i):
    """an image that the built code takes taps on and never sets (iv_change_flight, the cities' swap) shows the art that
    its id names: without it the view was 0 wide and the tap could not be reached"""
    if not TAPPED_ART:
        TAPPED_ART[''] = None
        for j in built()[1]:
            art = next(((t, j[3:]) for t in ('drawable', 'mipmap') if j.startswith('iv_') and j[3:] in names(t)), None)
            vs = [camel(j)] + [v for f, x in SRC.items() if f not in EXCLUDED for v in re.findall(
                r'\b(?:val|var)\s+(\w+)\b[^\n=]*?(?:=|\bby\b)[^\n]*?R\.id\.%s\b' % j, x)] if art else []
            set_on = r'\b(?:%s)\??\.set(?:Image|Background)\w*\(|\.into\(\s*(?:[\w.]+\.)?(?:%s)\b|\bset(?:Image|Background)\w*\(\s*(?:[\w.]+\.)?(?:R\.)?id\.%s\b' % (
                '|'.join(vs), '|'.join(vs), j)
            if art and not any(re.search(set_on, x) for f, x in SRC.items() if f not in EXCLUDED):
                TAPPED_ART[j] = art
    return TAPPED_ART.get(i)
def nest_in_toggled_box(layout, children, nest):
    """a box that the code shows or hides (ll_vetting_btn, ll_vetting_container) holds what is named for it: a `_btn` box
    its buttons, the views the app takes taps on that the layout's code never fills with text (tv_vetting_pass,
    tv_vetting_reject; not tv_order_no), a `_container` box the project's component (custom_vetting_info) or the box named by its stem
    (ll_multi_segment) and then the tapped box for its rows (ll_add_segment, which stood on the one-way form too), a box with the list
    of its name (rv_history_trip in ll_history_trip) that list and those buttons (tv_history_clear); beside it,
    they stayed on screen when the code hid the box (a traveller saw the approver's buttons on her own order)"""
    toggled, tapped = built()
    held = {i for v in nest.values() for i in v}
    users = []
    def button(i):
        if not users:
            users.extend([x for f, x in SRC.items() if f not in EXCLUDED and '/databinding/' not in f
                          and ('R.layout.%s' % layout in x or '%sBinding' % pascal(layout) in x)] or [''])
        filled = r'\b%s\??\.(text\s*=[^=]|setText\s*\()|setText\(\s*R\.id\.%s\b' % (bound_names(layout, i), i)
        return i in tapped and not any(re.search(filled, x) for x in users)
    for tag, b, inc in children:
        m = re.match(r'(ll|rl|fl)_(\w+)_(btn|container)$', b or '') or re.match(r'(ll|rl|fl)_([a-z]+)_(\w+)$', b or '')
        if not m or inc or b in held or b in nest or b not in toggled or not re.search(r'(Linear|Relative|Frame)Layout$', tag or '') \
                or m.group(3) not in ('btn', 'container') and not any(c[1] == 'rv_' + b[3:] and not c[2] for c in children):
            continue
        kind = r'custom_%s_\w+$|(?:ll|rl|fl)_%s$' if m.group(3) == 'container' else r'(tv|iv|btn)_%s_\w+$' + (
            '' if m.group(3) == 'btn' else '|rv_%s_' + m.group(3) + '$')
        inner = [c[1] for c in children if c[0] and c[1] and not c[2] and c[1] not in held and c[1] not in nest
                 and re.match(kind.replace('%s', m.group(2)), c[1]) and (m.group(3) == 'container' or c[1].startswith('rv_') or button(c[1]))]
        if m.group(3) == 'container' and inner:   # and the tapped box that works on its last word's rows (ll_add_segment)
            inner += [c[1] for c in children if c[0] and c[1] and not c[2] and c[1] not in held and c[1] not in nest and c[1] not in inner
                      and c[1] in tapped and re.match(r'(ll|rl)_[a-z]+_%s$' % m.group(2).split('_')[-1], c[1])]
        if inner:
            nest[b] = inner
            held |= set(inner)
def entry_label(layout, idn, children, nest):
    """of two or more empty rows that the layout's binding holds, that a click opens and whose ids share the word after
    the prefix (ll_integral_record, ll_integral_order), each is a menu entry: it says what it opens in words from its id;
    so does one alone that its layout's own code taps under the binding's name for it (ll_add_segment as `addSegment`)
    and never fills, but a `_container` (it holds views): wordless it was 0 wide, and a user could not read or reach it"""
    def entry(i):
        return re.match(r'(ll|rl)_[a-z]+_', i or '') and i not in nest and i in CLICKED and i not in FILLED and any(
            b['layout'] == layout and i in b['ids'] for b in BINDINGS.values())
    def alone(i):
        tapped = built()[1]   # and BUILT_FILLED
        if not re.match(r'(ll|rl)_[a-z]+_', i or '') or i.endswith('_container') or i in nest or i in FILLED or i in BUILT_FILLED \
                or i not in tapped or not any(b['layout'] == layout and i in b['ids'] for b in BINDINGS.values()):
            return False
        return any(re.search(r'\b%s\??\.%s' % (bound_names(layout, i), TAP), x) for x in layout_users(layout))
    stem = idn.split('_')[1] if entry(idn) else None
    if (not stem or not any(c[1] != idn and not c[2] and entry(c[1]) and c[1].split('_')[1] == stem for c in children)) and not alone(idn):
        return None
    return xml_text(words(' '.join(idn.split('_')[1:])))
def tags_of(children, idn):
    return next((c[0] for c in children if c[1] == idn and c[0]), '')
# a title bar's own views (the layout a *TitleBar RelativeLayout inflates into itself): the back at the start, the right
# image and text at the end, the title's box across the middle (the code gives it side margins), the line at the bottom;
# at the bar's corner they all lay over each other
BAR_MERGES = {l for f, x in SRC.items() if re.search(r'\bclass \w*TitleBar\b[^{]*?\)\s*:\s*RelativeLayout\(', x)
              for l in re.findall(r'inflate\(\s*R\.layout\.(\w+)\s*,\s*this\s*\)', x)}
def bar_place(tag, idn, width):
    mid = ' android:layout_centerVertical="true"'
    if 'back' in idn:
        return width, ' android:layout_alignParentStart="true"' + mid
    if 'right' in idn:
        return width, ' android:layout_alignParentEnd="true"' + mid + (' android:padding="12dp"' if tag.endswith('TextView') else '')
    if idn == 'll_title':
        return 'match_parent', mid + ' android:gravity="center" android:minHeight="48dp"'
    if 'line' in idn:
        return 'match_parent', ' android:layout_alignParentBottom="true"'
    return width, ''
# a trip's views in the order a user reads them: its departure, the time on the way, its arrival (a binding lists its
# fields alphabetically: the arrival's stood first); they gather where the first of them stood
TRIP_PARTS = (r'(^|_)depart(ure)?(_|$)', r'(^|_)(spend_time|run_time|all_time|duration|middle)(_|$)', r'(^|_)arriv(e|al)(_|$)')
def trip_order(children):
    part = lambda c: next((k for k, p in enumerate(TRIP_PARTS) if c[1] and not c[2] and re.search(p, c[1])), None)
    trip = [c for c in children if part(c) is not None]
    if not any(part(c) == 0 for c in trip) or not any(part(c) == 2 for c in trip):
        return children
    at = children.index(trip[0])
    rest = [c for c in children if c not in trip]
    return rest[:at] + sorted(trip, key=part) + rest[at:]
IN_TAPPED_BOX = set()   # (layout, id): the text named like the box that the code takes taps on
def emit_layout(name, root_tag, root_id, children, merge=False, why=''):
    """children: list of (tag or None, id, include_layout or None)"""
    children = children if full_screen(name) else trip_order(children)   # a row's or a part's trip, not a screen's sort bar
    out = ['<?xml version="1.0" encoding="utf-8"?>\n']
    if merge:
        out.append('<merge xmlns:android="http://schemas.android.com/apk/res/android">\n')
        close = '</merge>\n'
    else:
        if children and (NOT_GROUPS.search(root_tag) or NO_CHILDREN.search(root_tag)):
            ODD.append('layout %s: root %s cannot hold the %d bound views (%s); they are left out' % (
                name, root_tag, len(children), ', '.join(c[1] or '?' for c in children)))
            children = []
        out.append(root_open(root_tag, root_id, name, children))
        close = '</%s>\n' % root_tag
    indent = '    '
    wrap = re.search(r'scroll', root_tag.split('.')[-1], re.I) is not None and len(children) > 1  # one child only
    if wrap:
        out.append('    <LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">\n')
        indent = '        '
    nest = {c[1]: NEST[(name, c[1])] for c in children if (name, c[1]) in NEST}
    views = [c for c in children if c[1] and not c[2] and c[0]]
    # the radio buttons of the one radio group sit in it, in the order the code last names them (a tab switcher
    # counts them); a refresh layout holds the list it refreshes
    groups = [c[1] for c in views if c[0].endswith('RadioGroup')]
    buttons = [c[1] for c in views if c[0].endswith('RadioButton')]
    if len(groups) == 1 and buttons:
        binding = ''.join(x[:1].upper() + x[1:] for x in name.split('_')) + 'Binding'
        owner = PENDING[name][4][0] if name in PENDING else binding   # the first binding's users first
        for s in sorted(SRC.values(), key=lambda s: (owner not in s, 'R.layout.%s' % name not in s and binding not in s)):
            pos = {i: s.rfind('R.id.' + i) for i in buttons}
            if min(pos.values()) >= 0:
                buttons.sort(key=pos.get)
                break
        nest.setdefault(groups[0], buttons)
    lists = [c[1] for c in views if (c[0].endswith('RecyclerView') or c[1].endswith('_parent') and any(
        tags_of(children, i).endswith('RecyclerView') for i in nest.get(c[1], []))) and c[1] not in {i for v in nest.values() for i in v}]
    topic = main_list(name, [c for c in views if c[1] in lists])   # the list the layout is about goes first
    lists.sort(key=lambda i: not topic or i != topic[1])
    for c in views:
        if re.search(r'(Swipe|Smart)RefreshLayout$', c[0]) and lists and c[1] not in nest:
            nest[c[1]] = [lists.pop(0)]
    nest_lists_in_containers(children, nest)
    nest_by_name(children, nest, name)
    nest_row_link(name, children, nest)
    nest_plain_ids(children, nest)
    nest_cell(name, children, nest)
    nest = {k: list(v) for k, v in nest.items()}
    if name in HOLDER_LAYOUTS:   # a holder's segment nests its views as the screen's container (ll_query_segment_container) does
        top = {'': [c[1] for c in children if c[1] and not c[2] and c[1] not in {i for v in nest.values() for i in v}]}
        nest_in_named_box(top)
        nest.update({k: v for k, v in top.items() if k})
    nest_in_named_box(nest)
    nest_in_toggled_box(name, children, nest)
    if name in BAR_MERGES:   # the title's box holds the title and subtitle
        nest['ll_title'] = [c[1] for c in children if c[1] and 'title' in c[1] and c[1] != 'll_title' and not c[2]]
    children = side_by_side(name, children, nest)
    nested = {i for ids in nest.values() for i in ids}
    tags = {c[1]: c[0] for c in children}
    IN_TAPPED_BOX.update((name, i) for b, ids in nest.items() if b in CLICKED or b in built()[1]
                         for i in ids if i.split('_', 1)[-1] == b.split('_', 1)[-1])   # its own text: tv_filter_sticky in ll_filter_sticky
    order, fill, bottoms, faces = reading_order(name, children, nest)
    short = root_tag.split('.')[-1]
    parent = None if merge else 'Linear' if wrap or short.endswith('LinearLayout') else 'Relative' if short.endswith('RelativeLayout') \
        else 'Frame' if short in FRAME_ROOTS else None
    column = (parent == 'Frame' or refresh_root(short) or short == 'ConstraintLayout') and len(order) > 1 and not casts_params(name)
    if column:   # a FrameLayout's views, a refresh layout's (it lays out one child) or a ConstraintLayout's (no constraints: all at its corner), in a column
        out.append('%s<LinearLayout android:layout_width="match_parent" android:layout_height="%s" android:orientation="vertical">\n'
                   % (indent, 'match_parent' if full_screen(name) else 'wrap_content'))
        indent += '    '
        parent = 'Linear'
    prev = None
    outer = in_scroll = None
    for c in order:
        if c == 'open':   # the scroll view's one child: a column of the rest
            outer, in_scroll = (parent, prev, fill), True
            out.append('%s<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="vertical">\n' % indent)
            indent += '    '
            parent, prev, fill = 'Linear', None, scroll_list(order, order.index('open'))
            continue
        if c == 'close':
            indent = indent[:-4]
            out.append('%s</LinearLayout>\n%s</%s>\n' % (indent, indent[:-4], fill_tag))
            indent = indent[:-4]
            parent, prev, fill = outer
            in_scroll = False
            continue
        tag, idn, inc = c
        if faces and (tag, idn, inc) in faces[1]:
            continue
        if order[order.index(c) + 1:order.index(c) + 2] == ['open']:
            line = sized(view_line(tag, idn, indent, layout=name), 'match_parent', '0dp' if parent == 'Linear' else 'match_parent',
                         ' android:layout_weight="1"' if parent == 'Linear' else '' if parent != 'Relative' else
                         (' android:layout_below="@+id/%s"' % prev if prev else '') + (' android:layout_above="@+id/%s"' % bottoms[0][1] if bottoms else ''))
            out.append(line[:-3] + (' android:fillViewport="true"' if scroll_list(order, order.index(c)) else '') + '>\n')
            indent += '    '
            fill_tag = tag
            prev = idn
            continue
        width = height = None
        if in_scroll and column_component(tag):
            width = 'match_parent'
        place = ''
        if (tag, idn, inc) == fill:
            width, height = ('match_parent', '0dp') if parent == 'Linear' else ('match_parent', 'match_parent')
            place = ' android:layout_weight="1"' if parent == 'Linear' else ''
        elif (tag, idn, inc) in bottoms or tag and TITLE_BAR.search(tag.split('.')[-1]) or TITLE_BAR.search(idn or ''):
            width = 'match_parent'
        elif tag and tag.endswith('TabLayout') and parent in ('Linear', 'Relative'):
            width = 'match_parent'   # fixed tabs share its width: at wrap_content they squeezed their words onto two lines
        if name in BAR_MERGES and idn:
            width, place = bar_place(tag, idn, width)
        if parent == 'Relative':
            k = bottoms.index((tag, idn, inc)) if (tag, idn, inc) in bottoms else -1
            if k >= 0:
                place += ' android:layout_alignParentBottom="true"' if k == len(bottoms) - 1 else ' android:layout_above="@+id/%s"' % bottoms[k + 1][1]
            else:
                place += ' android:layout_below="@+id/%s"' % prev if prev else ''
                if (tag, idn, inc) == fill and bottoms:
                    place += ' android:layout_above="@+id/%s"' % bottoms[0][1]
        if idn and (parent != 'Relative' or (tag, idn, inc) not in bottoms):
            prev = idn
        if idn in nested and not inc:
            continue
        if (name, idn) in TABS and not inc and tag.endswith('TabLayout'):
            out.append(sized(view_line(tag, idn, indent, layout=name), width, height, place)[:-3] + '>\n')
            words = TAB_TEXT.get((name, idn), [])
            out += ['%s    <com.google.android.material.tabs.TabItem android:layout_width="wrap_content" android:layout_height="wrap_content"%s/>\n'
                    % (indent, ' android:text="%s"' % words[k] if k < len(words) else '') for k in range(TABS[(name, idn)])]
            out.append('%s</%s>\n' % (indent, tag))
            continue
        if idn in nest and not inc:
            side = (name, idn) in SIDE_ROWS
            row = bottom_tab_bar(tag, idn, nest[idn]) or side   # a bottom tab bar lies in one row
            label = count_row(idn, nest) if tag.endswith('LinearLayout') else None
            orient = ' android:orientation="%s"' % ('horizontal' if row or label else 'vertical') if re.search(r'(Linear|Radio)', tag) else ''
            line = view_line(tag, idn, indent, layout=name)
            out.append(sized(line, 'match_parent' if row or label else width, height, place)[:-3] + ('' if 'android:orientation' in line else orient) + '>\n')
            if label:
                out.append('%s    <TextView android:layout_width="0dp" android:layout_height="wrap_content" android:layout_weight="1" android:text="%s"/>\n' % (indent, label))
            above = None
            for i in nest[idn]:
                face = faces and faces[0][1] == idn   # the buttons' faces name them: the buttons are the touch targets under them
                line = view_line(tags.get(i) or guess_tag(i, {}), i, indent + '    ', ' android:text=""' if face and faces_named(faces[1]) else '', layout=name)
                if row and face:
                    line = sized(line, '0dp', '56dp', ' android:layout_weight="1" android:button="@null"')
                elif row:
                    line = sized(line, '0dp', 'match_parent' if side else None, ' android:layout_weight="1"')
                elif tag.endswith('RelativeLayout') and above:
                    line = sized(line, extra=' android:layout_below="@+id/%s"' % above)
                if i in nest:   # a wrapper round a view (a list's `_parent`) holds it, and a box its boxes' views
                    def held(j, v, at):   # box j's line v, at indent `at`, with the views it holds
                        if j not in nest:
                            return v
                        if j in NAMED_BOXES and len(nest[j]) > 1 and (tags.get(j) or guess_tag(j, {})).endswith('LinearLayout') and 'orientation' not in v:
                            v = v[:-3] + ' android:orientation="horizontal"/>\n'   # a date and its weekday, a stop's city and time
                        return v[:-3] + '>\n' + ''.join(held(k, view_line(tags.get(k) or guess_tag(k, {}), k, at + '    ', layout=name), at + '    ')
                                                         for k in nest[j]) + '%s</%s>\n' % (at, tags.get(j) or guess_tag(j, {}))
                    line = held(i, line, indent + '    ')
                elif re.search(r'(Linear|Relative)Layout$', tags.get(i) or '') and (said := entry_label(name, i, children, nest)):   # an empty row has its word here too
                    line = line[:-3] + '>\n%s        <TextView android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="%s"/>\n%s    </%s>\n' % (
                        indent, said, indent, tags[i])
                out.append(line)
                above = i
            out.append('%s</%s>\n' % (indent, tag))
            if faces and faces[0][1] == idn:   # the faces of the group's buttons, in a row over (or above) the group
                over = ' android:layout_alignTop="@+id/%s" android:layout_alignBottom="@+id/%s"' % (idn, idn) if parent == 'Relative' else ''
                row_out = ['%s<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" android:orientation="horizontal"%s>\n' % (indent, over)]
                row_out += [sized(view_line(f[0], f[1], indent + '    ', layout=name), '0dp', 'match_parent' if over else None,
                                  ' android:layout_weight="1"') for f in faces[1]]
                row_out.append('%s</LinearLayout>\n' % indent)
                if over:
                    out += row_out
                else:
                    k = len(out) - 2 - len(nest[idn])
                    out[k:k] = row_out
            continue
        if inc:
            size = ' android:layout_width="%s" android:layout_height="%s"' % (width or 'match_parent', height or 'wrap_content') if place or width else ''
            out.append('%s<include%s layout="@layout/%s"%s%s/>\n' % (indent, ' android:id="@+id/%s"' % idn if idn else '', inc, size, place))
        else:
            line = sized(view_line(tag, idn, indent, layout=name), width, height, place)
            label = entry_label(name, idn, children, nest) or BUTTON_TEXT.get(name, {}).get(idn) \
                if re.search(r'(Linear|Relative)Layout$', tag or '') else styled_label(tag, idn)
            out.append(line[:-3] + '>\n%s    <TextView android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="%s"/>\n%s</%s>\n'
                       % (indent, label, indent, tag) if label else line)
    if column:
        out.append('%s</LinearLayout>\n' % indent[4:])
    if wrap:
        out.append('    </LinearLayout>\n')
    out.append(close)
    write('layout/%s.xml' % name, ''.join(out))

# layouts that the code inflates directly: the ids the same file looks up, typed from the file
PREFIX_TAGS = [(r'^(tv|txt|text)', 'TextView'), (r'^(iv|img|image)', 'ImageView'), (r'^(et|edit)', 'EditText'),
               (r'^(btn|button|bt)', 'Button'), (r'^(ll|lin)', 'LinearLayout'), (r'^(rl|rel)', 'RelativeLayout'),
               (r'^(fl|frame)', 'FrameLayout'), (r'^(cb|check)', 'CheckBox'), (r'^(rb|radio)', 'RadioButton'),
               (r'^(rg)', 'RadioGroup'), (r'^(sv|scroll)', 'ScrollView'), (r'^(pb|progress)', 'ProgressBar'),
               (r'^(wv|web)', 'WebView'), (r'^(lv|list)', 'ListView'), (r'^(gv|grid)', 'GridView'),
               (r'^(rv|recycler|recyclerview)', 'androidx.recyclerview.widget.RecyclerView'),
               (r'^(vp|viewpager|view_pager)', 'androidx.viewpager.widget.ViewPager'), (r'^(sw|switch)', 'Switch'),
               (r'^(line|divider|view|v_)', 'View')]
def unaliased_r(s):
    """`MelvelinR.id.x`, `CoreR.id.x`: an R class imported under an alias reads as `R.id.x`."""
    return re.sub(r'\b\w+R\.id\.', 'R.id.', s)
def field_hints(s, h, imps, pkg):
    """Java: `detailsScroll = root.findViewById(R.id.x)`, the field declared apart as `CustomScrollView detailsScroll;`."""
    for f, i in re.findall(r'\b(\w+)\s*=\s*[\w.]*?findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)\s*;', s):
        d = re.search(r'\b([A-Z]\w*)(?:<[^;=()]*>)?\s+%s\s*;' % f, s)
        if d and d.group(1) != 'View':
            h.setdefault(i, tag_for(d.group(1), imps, pkg))
def kotlin_field_hints(s, h, imps, pkg):
    """Kotlin: `tagContainer = view.findViewById(R.id.x)`, the local declared apart as `val tagContainer: FlexboxLayout`."""
    for f, i in re.findall(r'\b(\w+)\s*=\s*[\w.]*?findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)\s*$', s, re.M):
        d = re.search(r'\b(?:val|var)\s+%s\s*:\s*([A-Z]\w*)' % f, s)
        if d and d.group(1) != 'View':
            h.setdefault(i, tag_for(d.group(1), imps, pkg))
def hints(s, imps, pkg):
    h = {}
    s = unaliased_r(s)
    field_hints(s, h, imps, pkg)
    kotlin_field_hints(s, h, imps, pkg)
    # findViewById<View>(R.id.x) as T: the cast names the type
    for i, t in re.findall(r'(?:findViewById|getView|findView)\s*(?:<\s*\w+\s*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)\s*as\??\s+(\w+)', s):
        if t[:1].isupper():
            h.setdefault(i, tag_for(t, imps, pkg))
    pats = [r'\(\s*(\w+)\s*\)\s*[\w.]*?(?:findViewById|getView|findView)\w*\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)',
            r'\b(\w+)\s+\w+\s*=\s*[\w.]*?(?:findViewById|getView)\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)',
            r'(?:findViewById|getView|findView)\s*<\s*(\w+)(?:\s*<[^()]*>)?\s*>\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)',
            r':\s*(\w+)(?:\s*<[^()=]*>)?\??\s*=\s*[\w.]*?(?:findViewById|getView)\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)',
            # Kotlin delegates: bindView<T>(R.id.x), `: T by bindView(R.id.x)`, `Lazy<T> = bindView(R.id.x)`, lazyView, a popup's bindPopupView
            r'(?:bindView|bindPopupView|lazyView|findLazyView|findViewLazy|lazyFindView)\s*<\s*(\w+)(?:\s*<[^()]*>)?\s*>\s*\(\s*(?:\w+\s*,\s*)?(?:[\w.]+\.)?R\.id\.(\w+)',
            r':\s*(\w+)(?:\s*<[^()\n]*>)?\??\s+by\s+(?:bindView|bindPopupView|findView|lazyView|findLazyView|findViewLazy|lazyFindView)\s*\(\s*(?:\w+\s*,\s*)?(?:[\w.]+\.)?(?:R\.)?id\.(\w+)',
            r'Lazy\s*<\s*(\w+)\??\s*>\s*=\s*(?:bindView|lazyView|findLazyView|findViewLazy|lazyFindView)\s*\(\s*(?:\w+\s*,\s*)?(?:[\w.]+\.)?R\.id\.(\w+)']
    for p in pats:
        for t, i in re.findall(p, s):
            if t[:1].isupper() and t not in ('R', 'View') and not t.isupper() or t == 'View':   # not a constant
                h.setdefault(i, tag_for(t, imps, pkg))
    for i in re.findall(r'\.(?:setText|setTextColor|setHint)\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)', s):
        h.setdefault(i, 'TextView')
    for i in re.findall(r'\.(?:setImageResource|setImageDrawable|setImageBitmap)\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)', s):
        h.setdefault(i, 'ImageView')
    for i in re.findall(r'\.(?:setChecked)\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)', s):
        h.setdefault(i, 'CheckBox')
    return h
def guess_tag(i, h):
    if i in h:
        return h[i]
    low = i.lower()
    for p, t in PREFIX_TAGS:
        if re.match(p, low):
            return t
    return 'TextView'
DIRECT = collections.defaultdict(lambda: ([], {}))
# `val v = if (..) inflate(R.layout.m, null) else container`: the ids of m are the container's children in the host
NEST = {}   # (host layout, container id) -> the ids a view holder looks up in the container
STAND_IN = collections.defaultdict(set)   # layout m -> the containers it stands in for (`if (..) inflate(m, null) else container`)
MERGE_DIRECT = set()   # inflated into the view itself (`inflate(R.layout.x, this)`) by code that casts a child's
                       # layoutParams to the host's LayoutParams: the views sit right in the host, a <merge> root
FUN_START = r'\n\s*(?:(?:private|public|protected|internal|override|open)\s+)*fun\s'
def java_holder_layouts(code, h):
    """Java: the ids that a holder `class H { H(View v) { a = v.findViewById(R.id.x); } }` (made as `new H(v)` in a method
    `m(.., View v, ..)`) or a method `m(.., View v, ..) { v.findViewById(R.id.x) }` looks up sit in the view that m's
    callers hand in: a layout they inflate (`View w = ..inflate(R.layout.l, ..)`), or a container they find in one
    (`LinearLayout c = w.findViewById(R.id.c)`)."""
    readers = [(m.group(1), v, re.findall(r'\b%s\.findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)' % v, body))
               for hc, v, body in re.findall(r'class (\w+)\s*\{.*?\b\1\s*\(\s*View\s+(\w+)\s*\)\s*\{(.*?)\n\s*\}', code, re.S)
               for m in [([f for f in re.finditer(r'\b(\w+)\s*\(([^()]*)\)\s*\{', code[:c.start()]) if f.group(1) not in
                          ('if', 'for', 'while', 'switch', 'catch', 'synchronized')] or [None])[-1]
                         for c in re.finditer(r'\bnew\s+%s\s*\(\s*%s\s*\)' % (hc, v), code)] if m]
    readers += [(f.group(1), v, re.findall(r'\b%s\.findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)' % v, code[f.end():f.end() + e.start()]))
                for f in re.finditer(r'\bstatic\s+[\w<>\[\]]+\s+(\w+)\s*\(([^()]*)\)\s*\{', code)
                for v in re.findall(r'\bView\s+(\w+)', f.group(2))
                for e in [re.search(r'\n    \}', code[f.end():]) or re.search(r'$', code[f.end():])]]
    for meth, v, held in readers:
        sig = re.search(r'\b%s\s*\(([^()]*)\)\s*\{' % meth, code)
        pre = sig and re.search(r'^(.*?)\bView\s+%s\b' % v, sig.group(1), re.S)
        for c in re.finditer(r'\b%s\(\s*(?:[^,()]+,\s*){%d}(\w+)\s*[,)]' % (meth, pre.group(1).count(',')), code) if held and pre else []:
            before = code[:c.start()]
            infs = re.findall(r'(?<![\w.])%s\s*=[^\n=;]*?inflate\(\s*R\.layout\.(\w+)' % c.group(1), before)
            box = re.findall(r'(?<![\w.])%s\s*=\s*(\w+)\.findViewById\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)' % c.group(1), before)
            host = box and re.findall(r'(?<![\w.])%s\s*=[^\n=;]*?inflate\(\s*R\.layout\.(\w+)' % box[-1][0], before)
            if infs:
                lst, hh = DIRECT[infs[-1]]
                for i in held:
                    if i not in lst:
                        lst.append(i)
                        hh[i] = guess_tag(i, h)
            elif host:
                NEST[(host[-1], box[-1][1])] = NEST.get((host[-1], box[-1][1]), []) + [i for i in held if i not in NEST.get((host[-1], box[-1][1]), [])]


def own_ids(code, l, lays):
    """a file's later layout (a header `val v = inflate(R.layout.l, null)`, an adapter's row `BaseQuickAdapter<..>(R.layout.l)`)
    holds the ids that the code inflating it looks up in it (`v.findViewById`, the holder in convert()), not the file's others"""
    if l == lays[0] and not own_spans(code, l):   # the file's own layout: all but the ids read only in its later layouts
        spans = [sp for k in lays[1:] for sp in own_spans(code, k)]
        return [i for i in dict.fromkeys(re.findall(r'R\.id\.(\w+)', code)) if not all(
            any(a <= m.start() < b for a, b in spans) for m in re.finditer(r'R\.id\.%s\b' % i, code))]
    held = list(dict.fromkeys(i for a, b in own_spans(code, l) for i in re.findall(r'R\.id\.(\w+)', code[a:b]))) or holder_ids(code, l)
    # a bound header inflated into a `val` that the code never looks into holds none of the file's ids
    return held or ([] if l in BOUND and re.search(r'\b(?:val|var)\s+\w+\s*(?::\s*[\w.<>?]+\s*)?=\s*[^\n=]*?(?:\)\s*\n\s*\.)?inflate\(\s*[\w.]*R\.layout\.%s\b' % l, code) else None)
def own_spans(code, l):
    """where the code reads the views of its later layout l: a header's `v.findViewById(..)` (also where `v =`,
    `LayoutInflater.from(c)` and `.inflate(R.layout.l, ..)` stand on lines of their own), a row's convert()"""
    spans = []
    for m in re.finditer(r'(?:\b(\w+)\s*(?::\s*[\w.<>?]+\s*)?=\s*[^\n=]*?(?:\)\s*\n\s*\.)?inflate\(\s*|(?:BaseQuick|LoadMore)Adapter\s*<[^()]*>\s*\(\s*)[\w.]*R\.layout\.%s\b' % l, code):
        if m.group(1):   # the header's lookups: in its function when it is a local `val`, else in the file
            local = re.search(r'\b(val|var)\s+$', code[:m.start(1)])
            end = re.search(FUN_START, code[m.end():]) if local else None
            scope = code[:m.end() + end.start()] if end else code
            spans += [k.span() for k in re.finditer(r'\b%s\.findViewById\s*(?:<[^>]*>)?\s*\(\s*\w*R\.id\.\w+' % m.group(1), scope)
                      if not local or k.start() > m.start()]
            continue
        conv = re.search(r'\bfun convert\s*\(', code[m.end():])   # the row's convert()
        end = conv and re.search(FUN_START + r'|\n\s*(?:inner\s+)?class\s', code[m.end() + conv.end():])
        if conv:
            spans.append((m.end() + conv.end(), m.end() + conv.end() + (end.start() if end else len(code))))
            spans += adapter_members(code, l, m.end(), m.end() + conv.start())
    return spans
def holder_ids(code, l):
    """a later layout handed to a holder class `H(v: View)` (`val v = if (..) inflate(R.layout.l, null) else box`, or a
    `when` whose branch inflates it, then `H(v)` in the same function): the ids that H reads through v, not the screen's around it (a multi-city segment)"""
    for hc, v, body in re.findall(r'class (\w+)\s*\(\s*(\w+)\s*:\s*View\s*\)\s*\{(.*?)\n\s*\}', code, re.S):
        held = re.findall(r'\b%s\.findViewById\w*\s*(?:<[^>]*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)' % v, body)
        for m in re.finditer(r'\b(\w+)\s*(?::\s*[\w.<>?]+\s*)?=\s*(?:(?:when|if)\s*\([^()\n]*\)\s*(?:\{[^={}]*\{[^={}]*?|[^\n=]*?)|[^\n=]*?(?:\)\s*\n\s*\.)?)'
                             r'inflate\(\s*[\w.]*R\.layout\.%s\b' % l, code):   # also `val v = if (a == b) inflate(..`, `val v = when (..) {\n 3 -> {\n inflate(..) }`
            end = re.search(FUN_START, code[m.end():])
            if held and re.search(r'\b%s\(\s*%s\s*\)' % (hc, m.group(1)), code[m.end():m.end() + (end.start() if end else len(code))]):
                HOLDER_LAYOUTS.add(l)
                return list(dict.fromkeys(held))
    return []
HOLDER_LAYOUTS = set()   # the layouts holder_ids() gave a holder's ids
def adapter_members(code, l, a, b):
    """the views that the adapter takes taps on before its convert() (`addChildClickViewIds(.., R.id.ll_book)`, `R.id.ll_book ->`):
    the row's too, but in a function that inflates another layout"""
    cuts = [k.start() for k in re.finditer(FUN_START, code[a:b])] + [b - a]
    return [(a + k.start(), a + k.end()) for x, y in zip([0] + cuts, cuts) if not re.search(r'R\.layout\.(?!%s\b)\w+' % l, code[a + x:a + y])
            for k in re.finditer(r'addChildClickViewIds\([^)]*\)|R\.id\.\w+\s*->', code[a + x:a + y])]
EXCLUDED = {JAVA + '/' + l.strip() for l in open(os.path.join(ROOT, 'build/excluded-sources.txt')) if l.strip()}
BOUND = {b['layout'] for b in BINDINGS.values() if b['file'] not in EXCLUDED}
for f, s in sorted(SRC.items(), key=lambda kv: kv[0] in EXCLUDED):   # the built files' view types come first
    if '/databinding/' in f:
        continue
    code = strip_comments(s)
    for typ in re.findall(r'^import\s+[\w.]+\.R\.(id|layout)\s*$', code, re.M):   # `import ..R.id`, then `id.x`
        code = re.sub(r'(?<![\w.])%s\.(\w+)' % typ, r'R.%s.\1' % typ, code)
    if re.search(r'layoutParams\s+as\??\s+(?:RelativeLayout\.)?LayoutParams\b|\(\s*RelativeLayout\.LayoutParams\s*\)', code):
        MERGE_DIRECT.update(re.findall(r'inflate\(\s*R\.layout\.(\w+)\s*,\s*this\s*\)', code))
    lays = list(dict.fromkeys(re.findall(r'R\.layout\.(\w+)', code)))
    if not lays:
        continue
    ids = list(dict.fromkeys(re.findall(r'R\.id\.(\w+)', code)))
    h = hints(code, imports_of(s), package_of(s))
    for l in lays:
        if f in EXCLUDED and l in BOUND:   # a bound layout holds the views that the built code binds, not an old copy's
            continue
        lst, hh = DIRECT[l]
        near, hf = [], {}   # a file of many layouts: the ids looked up in the function that inflates this one
        for m in re.finditer(r'R\.layout\.%s\b' % l, code):
            end = re.search(r'\n\s*(?:(?:private|public|protected|internal|override|static|final)\s+)*(?:fun\s|[\w<>\[\], ]+\s(?!(?:if|for|while|switch|catch|synchronized)\b)\w+\s*\([^;{]*\)\s*\{)', code[m.end():])
            near += re.findall(r'R\.id\.(\w+)', code[m.end():m.end() + (end.start() if end else len(code))])
            hf.update(hints(code[m.end():m.end() + (end.start() if end else len(code))], imports_of(s), package_of(s)))
        if len(lays) == 1:
            near = ids
            if re.search(r'\babstract class\b', code) and re.search(r'(?:BaseQuick|LoadMore)Adapter\s*<[^()]*>\s*\(\s*[\w.]*R\.layout\.%s\b' % l, code):
                # an abstract screen whose one layout is its adapter's row (BaseOrderDetailsOldActivity's menu row): the
                # row holds the ids that convert() reads, not the screen's own (they sit in its subclasses' layouts)
                held = {i for a, b in own_spans(code, l) for i in re.findall(r'R\.id\.(\w+)', code[a:b])}
                near = [i for i in ids if i in held] or ids
        elif len(ids) <= 40:
            near = own_ids(code, l, lays)
            near = ids if near is None else near
        own = f not in EXCLUDED and {w.lower() for w in re.findall(r'[A-Z][a-z]+', os.path.basename(f))} <= set(l.split('_')) \
            and opened(f)
        for i in near:   # a file named like the layout (VettingHandleDialog: u_dialog_vetting_handle) that another built file opens types its views
            t = guess_tag(i, {**h, **hf} if len(lays) > 1 else h)
            if i not in lst or own and i in h:
                lst.append(i) if i not in lst else None
                hh[i] = t
            elif '.' not in hh[i] and '.' in t and t.endswith(hh[i]):   # another file reads it as its own subclass (MyTextView)
                hh[i] = t
    alts = re.findall(r'inflate\(\s*R\.layout\.(\w+)\s*,\s*null\s*\)\s*else\s+(\w+)\s*$', code, re.M) + \
        [(m, field) for _, m, field in re.findall(   # `v = ..inflate(R.layout.m, null) } else { v = container`
            r'(\w+)\s*=[^\n=]*?inflate\(\s*R\.layout\.(\w+)\s*,\s*null\s*\)\s*\}\s*else\s*\{\s*\1\s*=\s*(\w+)\s*$', code, re.M)] + \
        re.findall(   # `if (..) { ..inflate(R.layout.m, null) } else { container }`
            r'inflate\(\s*R\.layout\.(\w+)\s*,\s*null\s*\)\s*\}\s*else\s*\{\s*(\w+)\s*\}', code) + \
        re.findall(   # `when (..) { n -> { ..inflate(R.layout.m, null) } else -> { container } }`
            r'inflate\(\s*R\.layout\.(\w+)\s*,\s*null\s*\)\s*\}\s*else\s*->\s*\{\s*(\w+)\s*\}', code)
    for m, field in alts:
        d = re.search(r'\b%s\b[^\n]*?(?:findViewById|findView|lazyView|bindView)\w*\s*(?:<[^>]*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)' % field, code)
        held = [i for v, body in re.findall(r'class \w+\s*\(\s*(\w+)\s*:\s*View\s*\)\s*\{(.*?)\n\s*\}', code, re.S)
                for i in re.findall(r'\b%s\.findViewById\w*\s*(?:<[^>]*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)' % v, body)]
        if d:
            STAND_IN[m].add(d.group(1))
        if d and held:   # in the layouts this file inflates into its host, the holder's ids sit in the container
            for host in set(lays) - {m}:
                NEST[(host, d.group(1))] = held
    # a holder class `H(v: View)` built on a container field (`H(segmentContainer)`, or through `val c = f()` and
    # `fun f() = field`): the ids it looks up in v sit in that container
    java_holder_layouts(code, h)
    for hc, v, body in re.findall(r'class (\w+)\s*\(\s*(\w+)\s*:\s*View\s*\)\s*\{(.*?)\n\s*\}', code, re.S):
        held = re.findall(r'\b%s\.findViewById\w*\s*(?:<[^>]*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)' % v, body)
        calls = []
        for call in re.finditer(r'\b%s\(\s*(\w+)\s*\)' % hc, code) if held else []:
            # `H(v)` inside `fun f(.., v: View, ..)`: the arguments that f's callers hand in
            f = (list(re.finditer(r'\bfun (\w+)\s*\(([^)]*)', code[:call.start()])) or [None])[-1]
            p = f and re.search(r'^(.*?)\b%s\s*:\s*View\b' % call.group(1), f.group(2), re.S)
            calls += list(re.finditer(r'\b%s\(\s*(?:[^,()]+,\s*){%d}(\w+)\s*[,)]' % (f.group(1), p.group(1).count(',')), code)) if p else [call]
        for call in calls:
            arg = call.group(1)
            for _ in range(3):
                infs = re.findall(r'(?:\b(?:val|var)\s+%s\b[^\n]*?|(?<![\w.])%s\s*=[^\n=]*?)inflate\(\s*R\.layout\.(\w+)' % (arg, arg), code[:call.start()])
                inf = infs and re.match(r'(\w+)', infs[-1])   # the nearest one before the call
                if inf:   # `val v = ..inflate(R.layout.l, ..)`, then `H(v)`: the holder's ids sit in l
                    lst, hh = DIRECT[inf.group(1)]
                    for i in held:
                        if i not in lst:
                            lst.append(i)
                            hh[i] = guess_tag(i, h)
                    break
                d = re.search(r'\b(?:val|var)\s+%s\b[^\n]*?(?:findViewById|findView|lazyView|bindView)\w*\s*(?:<[^>]*>)?\s*\('
                              r'\s*(?:[\w.]+\.)?R\.id\.(\w+)' % arg, code)
                a = re.search(r'\b(?:val|var|fun)\s+%s\b\s*(?:\(\s*\))?\s*(?::\s*\w+\??\s*)?=\s*(\w+)' % arg, code)
                if d:
                    for host in lays:
                        NEST.setdefault((host, d.group(1)), held)
                if d or not a:
                    break
                arg = a.group(1)


def drop_stand_in_containers():
    """A layout inflated in place of a container holds no copy of that container: the screen's own lookup of the
    container would else find the copy inside a row that the screen has added above it."""
    for m, containers in STAND_IN.items():
        lst, hh = DIRECT[m]
        lst[:] = [i for i in lst if i not in containers]


def base_screen_ids():
    """An abstract screen that takes its layout from its subclasses (`abstract class B<..>([@LayoutRes] layoutResId: Int)`)
    and looks views up itself (bindView, findViewById): those views sit in each layout a built subclass hands it."""
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        b = re.search(r'abstract class (\w+)\s*(?:<[^{(]*>)?\s*\(\s*(?:@LayoutRes\s+)?\w+\s*:\s*Int\s*\)', code)
        ids = b and re.findall(r'(?:bindView|findViewById)\w*\s*(?:<[^>]*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)', code)
        if not ids:
            continue
        h = hints(code, imports_of(s), package_of(s))
        for f2, s2 in SRC.items():
            # a subclass of this base, not of another base under the same simple name in another package
            if f2 in EXCLUDED or (package_of(s2) != package_of(s) and not re.search(r'import\s+%s\.%s\b' % (re.escape(package_of(s)), b.group(1)), s2)):
                continue
            for l in re.findall(r'\b%s\s*<[^>(]*>\s*\(\s*(?:[\w.]+\.)?R\.layout\.(\w+)\s*\)' % b.group(1), s2):
                lst, hh = DIRECT[l]
                for i in ids:
                    if i not in lst:
                        lst.append(i)
                        hh[i] = guess_tag(i, h)


drop_stand_in_containers()
base_screen_ids()
# a component `C(.., rootView: View, ..)` handed an include's root (`binding.inc.rootField`): the ids it looks up
# in rootView sit in that include's layout
INC_TYPES = collections.defaultdict(set)   # include field -> binding classes (simple names)
for b in BINDINGS.values():
    for t, n in b['fields']:
        if t.endswith('Binding'):
            INC_TYPES[n].add(t.split('.')[-1])
for f, s in SRC.items():
    code = strip_comments(s) if '/databinding/' not in f else ''
    for hc, params in re.findall(r'\bclass (\w+)\s*\(([^{]*)\{', code):
        v = re.search(r'\b(\w+)\s*:\s*View\s*[,)]', params)
        held = v and re.findall(r'\b%s\.findViewById\s*(?:<[^>]*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)' % v.group(1), code)
        if not held:
            continue
        h = hints(code, imports_of(s), package_of(s))
        for s2 in (x for x in SRC.values() if 'binding.' in x and hc in x):
            for inc, rf in re.findall(r'\b%s\s*\(\s*(?:[\w.]+\s*,\s*)*?[\w.]*\bbinding\.(\w+)\.(\w+)\s*[,)]' % hc, s2):
                for nb in (BINDINGS[fq] for t in INC_TYPES[inc] for fq in BY_SIMPLE.get(t, [])):
                    if rf == nb['root_var'] or re.search(r'getRoot\s*\(\s*\)\s*\{\s*return\s+%s\s*;' % rf, SRC[nb['file']]):
                        lst, hh = DIRECT[nb['layout']]
                        for i in held:
                            if i not in lst:
                                lst.append(i)
                                hh[i] = guess_tag(i, h)
# a tab layout that the code selects by index (`getTabAt(n)`) and never fills (`addTab`/`newTab`) holds its
# tabs in the layout: at least two, or as many as the highest index asks
TABS = {}   # (layout, id) -> number of TabItems
for f, s in SRC.items():
    if '/databinding/' in f or 'getTabAt(' not in s or re.search(r'\b(addTab|newTab)\s*\(', s):
        continue
    lays = set(re.findall(r'R\.layout\.(\w+)', s)) | {re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', b).lower()
                                                   for b in re.findall(r'\b(\w+)Binding\b', s)}
    for field, n in re.findall(r'(\w+)\s*\.getTabAt\(\s*(\d+)\s*\)', s):
        idn = re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', field).lower()
        for l in lays:
            TABS[(l, idn)] = max(TABS.get((l, idn), 2), int(n) + 1)
# a view whose layoutParams the code casts to X.LayoutParams (`holder.bookButton.layoutParams as ConstraintLayout.LayoutParams`,
# LinearLayout, ..) sits in an X: the first other X of the layouts the file inflates, or a plain X wrapped round it
def cast_parents():
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        for v, kind in dict.fromkeys(re.findall(r'(\w+)\s*\.\s*(?:layoutParams|getLayoutParams\(\s*\))\s*as\??\s+(\w+Layout)\.LayoutParams', code)):
            ids = set(re.findall(r'\b(?:val|var)\s+%s\b[^\n=]*?(?:=|\bby\b)\s*(?:lazy\s*\{\s*)?[\w.]*?(?:findViewById|bindView)\w*\s*(?:<[^>]*>)?'
                                 r'\s*\(\s*[\w.]*R\.id\.(\w+)' % v, code))
            for l in set(re.findall(r'R\.layout\.(\w+)', code)):
                lst, hh = DIRECT.get(l, ([], {}))
                held = [i for i in lst if i in ids]
                box = next((i for i in lst if hh[i].endswith(kind) and i not in ids), None) if not refreshed_list(lst, hh, held) else None
                if held and not box:
                    box = held[0] + '_parent'
                    lst.append(box)
                    hh[box] = 'androidx.constraintlayout.widget.' + kind if kind == 'ConstraintLayout' else kind
                if held:
                    NEST[(l, box)] = NEST.get((l, box), []) + [i for i in held if i not in NEST.get((l, box), [])]
# a list in a layout with a refresh layout, whose params the code casts: its plain wrapper goes in the refresh layout
def refreshed_list(lst, hh, held):
    return any(re.search(r'(Swipe|Smart)RefreshLayout$', hh[i]) for i in lst) and any(hh[i].endswith('RecyclerView') for i in held)
# a screen or dialog that sets its layout (`setContentView(R.layout.x)`) and binds views through delegates
# (`val v: T by bindView(ModuleR.id.i)`, R under any import alias) types those views in x
def content_delegates():
    seen = {}   # (layout, id) -> the types that the file setting it as content binds
    pats = [r'(?:bindView|lazyView)\s*<\s*(\w+)(?:\s*<[^()]*>)?\s*>\s*\(\s*[\w.]*R\.id\.(\w+)',
            r':\s*(\w+)\??\s+by\s+(?:bindView|lazyView)\s*\(\s*[\w.]*R\.id\.(\w+)']
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        for l in set(re.findall(r'setContentView\(\s*[\w.]*R\.layout\.(\w+)', code)):
            hh = DIRECT.get(l, ([], {}))[1]
            for t, i in (m for p in pats for m in re.findall(p, code)):
                tag = tag_for(t, imports_of(s), package_of(s)) if t[:1].isupper() else ''
                if i in hh and '.' in tag:   # a class of its own (a framework type may be read as its base)
                    seen.setdefault((l, i), set()).add(tag)
            # a text view that the code makes a button (`confirm.setOnClickListener`) and never writes (tv_confirm)
            for v, i in re.findall(r'\b(?:val|var)\s+(\w+)\b[^\n=]*?\bby\s+bindView\s*<\s*TextView\s*>\s*\(\s*[\w.]*R\.id\.(tv_\w+)\s*\)', code):
                word = BUTTON_TEXT['*'].get(i[3:])
                if word and re.search(r'\b%s\.%s' % (v, TAP), code) and not re.search(r'\b%s\.(?:text\s*=|setText\()' % v, code):
                    BUTTON_TEXT.setdefault(l, {})[i] = word
    users = collections.Counter(l for f, s in SRC.items() if f not in EXCLUDED and '/databinding/' not in f
                                for l in set(re.findall(r'R\.layout\.(\w+)', s)))
    for (l, i), tags in seen.items():
        if len(tags) == 1 and users[l] == 1:   # one built file uses the layout: its types hold
            DIRECT[l][1][i] = CONTENT_TYPES[(l, i)] = tags.pop()
CONTENT_TYPES = {}   # (layout, id) -> the type that the code setting the layout as its content binds
content_delegates()
cast_parents()
# the row layout a BaseQuickAdapter is made with (`BaseQuickAdapter<..>(R.layout.x)`) takes its views' types from the
# adapter's convert(), where the holder reads them: another layout the same file inflates may read one id as another type
def quick_adapter_rows():
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        row = re.search(r'BaseQuickAdapter\s*<[^()]*>\s*\(\s*(?:[\w.]+\.)?R\.layout\.(\w+)', code)
        conv = re.search(r'\bfun convert\s*\(', code)
        if row and conv and row.group(1) in DIRECT:
            end = re.search(r'\n\s*(?:(?:private|public|protected|internal|override|open)\s+)*fun\s', code[conv.end():])
            lst, hh = DIRECT[row.group(1)]
            for i, t in hints(code[conv.end():conv.end() + (end.start() if end else len(code))], imports_of(s), package_of(s)).items():
                if i in lst and t != 'View':   # a plain View read says nothing of the type
                    hh[i] = t
quick_adapter_rows()
# a row's item view or cell that the adapter takes taps on (`addChildClickViewIds(.., R.id.ll_item_view)`,
# `getView<LinearLayout>(R.id.ll_cell_info).setOnClickListener`, the settings' `ll_item_info`) and that holds nothing of its own holds the row's
# texts and arrow, so that a tap on them reaches it
def item_view_rows():
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        rows = re.findall(r'(?:Adapter\s*<[^()]*>\s*\(|addItemType\(\s*[\w.]+\s*,)\s*[\w.]*R\.layout\.(\w+)', code)
        boxes = [b for ids in re.findall(r'addChildClickViewIds\(([^)]*)\)', code) for b in re.findall(r'R\.id\.(\w+_item_view)\b', ids)] + \
            re.findall(r'getView\s*<\s*LinearLayout\s*>\s*\(\s*R\.id\.(\w+_(?:cell|item)_info)\s*\)\s*\.' + TAP, code)
        for lay, box in ((l, b) for l in rows for b in boxes):
            lst, hh = DIRECT.get(lay, ([], {}))
            inner = [i for i in lst if re.match(r'tv_(name|passport|phone|title|value)$|iv_arrow$', i)]
            if box in lst and hh[box].endswith('LinearLayout') and (lay, box) not in NEST and inner:
                NEST[(lay, box)] = inner
item_view_rows()
# a row's empty container that the adapter takes taps on (`addChildClickViewIds(.., R.id.ll_container)`: the order
# lists open an order from it) holds the row's other views, so that a tap on the row reaches it; the rows and taps are
# read per adapter class or object (`class X`, `object :`), so another adapter of the same file keeps its rows
def adapter_parts():
    """each built adapter class or object (`class X`, `object :`): its code, its row layouts and the ids it takes taps on"""
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        for part in re.split(r'\b(?=class\s+\w|object\s*:)', code):
            rows = re.findall(r'(?:Adapter\s*<[^()]*>\s*\(|addItemType\(\s*[\w.]+\s*,)\s*[\w.]*R\.layout\.(\w+)', part)
            tapped = [i for ids in re.findall(r'addChildClickViewIds\(([^)]*)\)', part) for i in re.findall(r'R\.id\.(\w+)', ids)]
            yield part, rows, tapped
ADAPTER_PARTS = list(adapter_parts())
def tapped_container_rows():
    for part, rows, tapped in ADAPTER_PARTS:
        for lay in dict.fromkeys(rows):
            lst, hh = DIRECT.get(lay, ([], {}))
            held = {i for k, v in NEST.items() if k[0] == lay for i in v}
            if 'll_container' in tapped and 'll_container' in lst and hh['ll_container'].endswith('LinearLayout') and (lay, 'll_container') not in NEST:
                NEST[(lay, 'll_container')] = [i for i in lst if i not in tapped and i not in held]
tapped_container_rows()
# a row's cancel or pay text that its adapter takes taps on (`addChildClickViewIds(.., R.id.tv_cancel, R.id.tv_pay)`)
# and never fills shows its word (the order and application lists' rows: 0 px wide, no order could be cancelled or paid)
ROW_WORDS = {'tv_cancel': '@string/Cancel', 'tv_pay': '@string/PayNow'}
def tapped_row_words():
    for part, rows, tapped in ADAPTER_PARTS:
        for lay, i in ((l, i) for l in dict.fromkeys(rows) for i in tapped if i in ROW_WORDS):
            if i in DIRECT.get(lay, ([], {}))[0] and not re.search(r'setText\(\s*[\w.]*R\.id\.%s\b' % i, part):
                BUTTON_TEXT.setdefault(lay, {}).setdefault(i, ROW_WORDS[i])
tapped_row_words()
# a row's cell that the adapter colours and takes taps on as a plain view (`getView<View>(R.id.ll_day_container)
# .setOnClickListener`) and that holds nothing of its own holds the texts and images that the same function sets on
# the row (a calendar day: its number, price, holiday, rest mark), so that a tap on them reaches it
def tapped_cell_rows():
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        for m in re.finditer(r'getView\s*<\s*View\s*>\s*\(\s*R\.id\.(ll_\w+_container)\s*\)\s*\.' + TAP, code):
            start = max(k.start() for k in re.finditer(FUN_START, code[:m.start()])) if re.search(FUN_START, code[:m.start()]) else 0
            end = re.search(FUN_START, code[m.end():])
            held = [i for i in dict.fromkeys(re.findall(r'R\.id\.((?:tv|iv)_\w+)', code[start:m.end() + (end.start() if end else len(code))]))]
            for lay in dict.fromkeys(re.findall(r'R\.layout\.(\w+)', code)):
                lst, hh = DIRECT.get(lay, ([], {}))
                inside = [i for i in held if i in lst and i not in NEST.get((lay, m.group(1)), [])]
                if m.group(1) in lst and hh.get(m.group(1)) in ('View', 'LinearLayout') and inside:
                    hh[m.group(1)] = 'LinearLayout'
                    NEST[(lay, m.group(1))] = NEST.get((lay, m.group(1)), []) + inside
tapped_cell_rows()
# a row's container that the adapter colours (`setBackgroundColor(R.id.ll_flight_item, ..)`, the picked flight) and that
# holds nothing holds the row's views, so that the colour shows behind them (when its other boxes are ones the row hides)
BOUND_ROWS = {b['layout'] for b in BINDINGS.values()}   # a binding's layout has its own boxes
def coloured_rows():
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        for row in re.findall(r'BaseQuickAdapter\s*<[^()]*>\s*\(\s*[\w.]*R\.layout\.(\w+)', code):
            lst, hh = DIRECT.get(row, ([], {}))
            for box in dict.fromkeys(re.findall(r'\.setBackground(?:Color|Resource)\(\s*R\.id\.(ll_\w+_item)\b', code)):
                if box in lst and hh[box].endswith('LinearLayout') and not any(k[0] == row for k in NEST) and row not in BOUND_ROWS and all(
                        i == box or i in ROW_HIDDEN and hh[i].endswith('LinearLayout') for i in lst if re.match(r'(ll|rl|fl)_', i)):
                    NEST[(row, box)] = [i for i in lst if i != box]
coloured_rows()
# a panel that the code shows and hides (rl_details_container) holds the scroll view named like it (sc_details_container),
# and that scroll view holds the empty LinearLayout that the view hands out to be filled (`fun ..(): LinearLayout`)
def scroll_panels():
    for f, s in SRC.items():
        code = strip_comments(s) if f not in EXCLUDED and '/databinding/' not in f else ''
        given = re.findall(r'\bfun \w+\(\)\s*:\s*LinearLayout\s*\{\s*return\s+(\w+)', code)
        given = [i for v in given for d in re.findall(r'\b(?:val|var)\s+%s\b[^\n]*?\bby\s+(\w+)' % v, code)
                 for i in re.findall(r'\b%s\s*=[^\n]*?R\.id\.(\w+)' % d, code)]
        for l in set(re.findall(r'R\.layout\.(\w+)', code)):
            lst, hh = DIRECT.get(l, ([], {}))
            for sc in [i for i in lst if re.match(r'sc_', i) and hh[i].endswith('ScrollView')]:
                box = next((p + sc[2:] for p in ('rl', 'll', 'fl') if p + sc[2:] in lst), None)
                inner = [i for i in given if i in lst and hh[i].endswith('LinearLayout')]
                if box and inner and (l, box) not in NEST:
                    NEST[(l, box)] = [sc]
                    NEST[(l, sc)] = inner[:1]
                    COLUMNS.add((l, inner[0]))
scroll_panels()
filled_columns()
LAYOUTS_DONE = {}
EXTRA_LAYOUTS = set()
MERGE_LAYOUTS = {b['layout'] for b in BINDINGS.values() if b['merge']}
missing_inflate = []
OLD_PKGS = re.compile(r'^com\.module\.unit\.(common|mine|manage)\b|^com\.module\.app\.integral\b|^com\.zenvevan\b')
PENDING = {}     # layout -> [root_tag, root_id, children, merge, [binding classes]]
for fq, b in sorted(BINDINGS.items(), key=lambda kv: (bool(OLD_PKGS.match(kv[0])), kv[0])):
    if not b['inflate']:
        missing_inflate.append(b['file'])
    root_tag = tag_for(b['root'], b['imps'], b['pkg'])
    file_ids = set(b['ids'])
    children, root_id = [], None
    def include_of(t):
        simple = t.split('.')[-1]
        fqn = t if t in BINDINGS else b['imps'].get(simple) or (b['pkg'] + '.' + simple)
        nb = BINDINGS.get(fqn) or (BINDINGS[BY_SIMPLE[simple][0]] if BY_SIMPLE.get(simple) else None)
        if nb:
            return nb['layout']
        name = LAYOUT_BY_PASCAL.get(simple[:-len('Binding')]) or \
            re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', simple[:-len('Binding')]).lower()
        EXTRA_LAYOUTS.add(name)
        ODD.append('layout %s: includes %s, whose binding class is not in the tree' % (b['layout'], name))
        return name
    if b['lookups']:
        for t, var, idn, is_inc in b['lookups']:
            inc = include_of(t) if is_inc else None
            if inc:
                children.append((None, None if inc in MERGE_LAYOUTS else idn, inc))
            else:
                children.append((tag_for(t, b['imps'], b['pkg']), idn, None))
        if b['root_var']:
            cands = IDS_BY_CAMEL.get(b['root_var'], [])
            root_id = sorted(cands)[0] if cands else None
    else:
        for t, n in b['fields']:
            cands = [i for i in IDS_BY_CAMEL.get(n, []) if i in file_ids] or IDS_BY_CAMEL.get(n, [])
            idn = sorted(cands, key=lambda x: (x not in file_ids, x != n, x))[0] if cands else None
            if t == b['root'] and root_id is None and not b['merge'] and (idn is None or idn not in file_ids) \
                    and n in ('root', 'rootLayout', 'layout'):
                root_id = idn
                continue
            if idn is None:
                idn = re.sub(r'(?<=[a-z0-9])(?=[A-Z])', '_', n).lower()
                ODD.append('layout %s: no id in any R class or call for %s.%s; used %s' % (b['layout'], b['cls'], n, idn))
            inc = include_of(t) if t.endswith('Binding') else None
            if inc:
                children.append((None, None if inc in MERGE_LAYOUTS else idn, inc))
                continue
            if idn not in file_ids and t == b['root'] and root_id is None and not b['merge']:
                root_id = idn      # the binding hands the root itself out under its id
                continue
            children.append((tag_for(t, b['imps'], b['pkg']), idn, None))
    if b['layout'] in PENDING:   # one layout, several bindings (versions): the views of all of them
        p = PENDING[b['layout']]
        p[4].append(fq)
        have = {c[1] for c in p[2]} | {c[2] for c in p[2] if c[2]} | {p[1]}
        p[2] += [c for c in children if (c[1] or c[2]) not in have and c[1] not in have]
        continue
    PENDING[b['layout']] = [root_tag, root_id, children, b['merge'], [fq]]
for name, (root_tag, root_id, children, merge, owners) in sorted(PENDING.items()):
    if len(owners) > 1:
        ODD.append('layout %s: bound by %s; holds the views of all, root from the first' % (name, ', '.join(owners)))
    have = {c[1] for c in children} | {root_id}
    lst, hh = DIRECT.get(name, ([], {}))
    children += [(hh[i], i, None) for i in lst if i not in have]   # ids that code inflating it directly looks up
    # a framework view that the inflating code reads as its own subclass (`findViewById<MyTextView>`) takes that class
    children = [(hh[c[1]] if c[0] and '.' not in c[0] and '.' in hh.get(c[1], '') and hh[c[1]].endswith(c[0]) else c[0],) + c[1:]
                for c in children]
    children = [(CONTENT_TYPES.get((name, c[1]), c[0]),) + c[1:] for c in children]
    emit_layout(name, root_tag, root_id, children, merge or name in MERGE_DIRECT)
    LAYOUTS_DONE[name] = owners[0]
COUNTS['layout (from bindings)'] = len(LAYOUTS_DONE)

for l in sorted(ALL_LAYOUTS | set(DIRECT) | EXTRA_LAYOUTS):
    if l in LAYOUTS_DONE:
        continue
    lst, hh = DIRECT.get(l, ([], {}))
    tags = [hh[i] for i in lst]
    root = 'LinearLayout' if lst else 'FrameLayout'
    emit_layout(l, root, None, [(hh[i], i, None) for i in lst], merge=l in MERGE_DIRECT)
    LAYOUTS_DONE[l] = 'direct'
    COUNTS['layout (inflated directly or only named)'] += 1

# ids that no layout defines
in_layouts = set()
for fn in os.listdir(os.path.join(RES, 'layout')):
    in_layouts |= set(re.findall(r'@\+id/(\w+)', open(os.path.join(RES, 'layout', fn)).read()))
rest = sorted(ALL_IDS - in_layouts)
values('ids.xml', ['  <item type="id" name="%s"/>\n' % i for i in rest])
COUNTS['id'] = len(ALL_IDS); COUNTS['id (values/ids.xml)'] = len(rest)

# ---------------------------------------------------------------- check: every (type, name) of the R classes is defined
defined = collections.defaultdict(set)
for d in os.listdir(RES):
    for fn in os.listdir(os.path.join(RES, d)):
        p = os.path.join(RES, d, fn)
        if d == 'values':
            txt = open(p).read()
            for tag, n in re.findall(r'<(string|color|dimen|integer|attr|style|item type="id"|string-array|declare-styleable) name="([^"]+)"', txt):
                t = {'item type="id"': 'id', 'string-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                defined[t].add(n.replace('.', '_'))
        else:
            defined[d].add(fn.split('.')[0])
            if d == 'layout':
                defined['id'] |= set(re.findall(r'@\+id/(\w+)', open(p).read()))
missing = [(t, n) for t in R if t != 'styleable' for n in R[t] if n not in defined[t]]
missing += [('styleable', n) for n in ARRAYS if n not in defined['styleable']]
if missing:
    ODD.append('R names without a resource: %s' % missing[:50])

if os.path.isdir(NOTES):
    with open(os.path.join(NOTES, 'bindings-missing.txt'), 'w') as fh:
        fh.write('# ViewBinding classes with no inflate()/bind(); gen-res.py still writes their layout (name from the\n'
                 '# class name, views and ids from the fields). One a line: source file -> layout\n')
        for f in missing_inflate:
            b = next(x for x in BINDINGS.values() if x['file'] == f)
            fh.write('%s -> %s\n' % (f, b['layout']))
json.dump({'counts': COUNTS, 'odd': ODD}, open('/tmp/gen-res.last.json', 'w'), indent=1)
for k, v in sorted(COUNTS.items()):
    print('%-45s %d' % (k, v))
print('%d notes (see /tmp/gen-res.last.json)' % len(ODD))
for o in ODD[:20]:
    print(' ', o)
sys.exit(1 if missing else 0)
