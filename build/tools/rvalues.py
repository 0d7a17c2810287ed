"""read_r(path) -> {(type, name): int} for the int fields of an R.java (nested classes R.type),
whether set where declared or in a static block of the nested class."""
import re

# types whose ids are not pinned: styleables are arrays, and aapt v1 always puts attr at type 0x01,
# where the hand-written R has anim
UNPINNED = ('styleable', 'attr', 'anim')

def read_r(path):
    src = re.sub(r'/\*.*?\*/', '', open(path).read(), flags=re.S)
    src = re.sub(r'//[^\n]*', '', src)
    out, depth, stack = {}, 0, []
    for tok in re.finditer(r'\{|\}|class\s+(\w+)|(?:int\s+)?(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', src):
        t = tok.group(0)
        if t == '{':
            depth += 1
        elif t == '}':
            depth -= 1
            if stack and stack[-1][1] > depth:
                stack.pop()
        elif tok.group(1):
            stack.append((tok.group(1), depth + 1))
        elif stack and len(stack) >= 2 and stack[-1][1] <= depth:
            out[(stack[-1][0], tok.group(2))] = int(tok.group(3), 0)
    return out
