#!/usr/bin/env python3
"""Maintains the build's one exclude list (pom.xml, the select-sources execution).
  scripts/exclude.py add FILE...     put files on the list
  scripts/exclude.py remove FILE...  take files off the list (paths relative to src/main/java)
  scripts/exclude.py list            print the list
  scripts/exclude.py converge        build, add every file javac/kotlinc names, repeat until it compiles"""
import re, subprocess, sys
POM = 'pom.xml'
BLOCK = re.compile(r'(<excludes>\n)(.*?)(\s*<!--EXCLUDES-->)', re.S)

def read():
    s = open(POM).read()
    m = BLOCK.search(s)
    return s, m, re.findall(r'<exclude>([^<]+)</exclude>', m.group(2))

def norm(path):
    return path.replace('$', '?')  # Maven would read "$$" in the pom; Ant's "?" matches the one character

def write(items):
    items = [norm(i) for i in items]
    s, m, _ = read()
    body = ''.join(f'                    <exclude>{i}</exclude>\n' for i in sorted(set(items)))
    open(POM, 'w').write(s[:m.start(2)] + body + '                    <!--EXCLUDES-->' + s[m.end(3):])

def converge():
    while True:
        r = subprocess.run(['mvn', '-q', '-B', 'compile'], capture_output=True, text=True)
        out = r.stdout + r.stderr
        open('/tmp/converge.log', 'w').write(out)
        bad = set(re.findall(r'selected-src/([^:\s]+\.(?:kt|java))', out))
        if r.returncode == 0:
            print('compiles'); return
        if not bad:
            print(out[-3000:]); return
        _, _, items = read()
        print(f'excluding {len(bad)}: ' + ' '.join(sorted(bad))[:400], flush=True)
        write(items + list(bad))

if __name__ == '__main__':
    cmd = sys.argv[1]
    _, _, items = read()
    if cmd == 'add': write(items + sys.argv[2:])
    elif cmd == 'remove': write([i for i in items if i not in map(norm, sys.argv[2:])])
    elif cmd == 'list': print('\n'.join(items))
    elif cmd == 'converge': converge()
