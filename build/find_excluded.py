#!/usr/bin/env python3
"""Writes build/excluded.txt: the files of src/main/java that don't compile yet, found by compiling the rest
with javac (against the libraries, stubs/ and the generated R) until no file has an error.

Run after `mvn -q generate-sources` (it needs target/cp.txt, target/aar-classes and target/generated-sources/r):
  python3 build/find_excluded.py            # start from every file
  python3 build/find_excluded.py --keep     # start from the current list's complement (faster)
Kotlin files stay on the list until build/kotlin-included.txt names them."""
import os
import re
import subprocess
import sys
import tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
os.chdir(ROOT)
cp = open('target/cp.txt').read().strip() + ':target/aar-classes'
all_files = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs
                   if f.endswith('.java') or f.endswith('.kt'))
kt_ok = set(open('build/kotlin-included.txt').read().split()) if os.path.exists('build/kotlin-included.txt') else set()
excluded = set(f for f in all_files if f.endswith('.kt') and f not in kt_ok)
if '--keep' in sys.argv and os.path.exists('build/excluded.txt'):
    excluded |= set(open('build/excluded.txt').read().split()) & set(all_files)
extra = [os.path.join(d, f) for base in ('stubs', 'target/generated-sources/r') for d, _, fs in os.walk(base)
         for f in fs if f.endswith('.java')]
ERR = re.compile(r'^(\S+?\.java):\d+: error:', re.M)
out = tempfile.mkdtemp()
while True:
    files = [os.path.join(SRC, f) for f in all_files if f not in excluded and f.endswith('.java')]
    with open(os.path.join(out, 'args'), 'w') as a:
        a.write('\n'.join('"%s"' % f for f in files + extra))
    r = subprocess.run(['javac', '-J-Xmx8g', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8',
                        '--release', '17', '-d', os.path.join(out, 'c'), '-cp', cp, '@' + os.path.join(out, 'args')],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    bad = set()
    for path in ERR.findall(r.stdout):
        p = os.path.relpath(os.path.abspath(path), SRC)
        if p.startswith('..'):
            print('error outside src/main/java:', path, file=sys.stderr)
            print('\n'.join(l for l in r.stdout.splitlines() if path in l)[:3000], file=sys.stderr)
            sys.exit(1)
        bad.add(p)
    print('%d files compiled, %d with errors' % (len(files), len(bad)), file=sys.stderr)
    if not bad:
        if r.returncode != 0:
            print(r.stdout[-3000:], file=sys.stderr)
            sys.exit(1)
        break
    excluded |= bad
with open('build/excluded.txt', 'w') as f:
    f.write(''.join(x + '\n' for x in sorted(excluded)))
print('%d of %d files excluded' % (len(excluded), len(all_files)), file=sys.stderr)
