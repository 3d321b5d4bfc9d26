#!/usr/bin/env python3
"""Writes build/excluded.txt (the files of src/main/java that don't compile yet) and build/kotlin-included.txt
(the .kt files that do), found by compiling the rest, Kotlin with kotlinc 1.9.24 and Java with javac, against
the libraries, stubs/ and the generated R, until no file has an error.

Run after `mvn -q generate-sources` (it needs target/cp.txt, target/aar-classes and target/generated-sources/r):
  python3 build/find_excluded.py"""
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
extra = [os.path.join(d, f) for base in ('stubs', 'target/generated-sources/r') for d, _, fs in os.walk(base)
         for f in fs if f.endswith('.java') or f.endswith('.kt')]
out = tempfile.mkdtemp()


def errors_by_file(text, pattern):
    bad = set()
    for path in re.findall(pattern, text, re.M):
        p = os.path.relpath(os.path.abspath(path), SRC)
        if p.startswith('..'):
            print('error outside src/main/java:', path, file=sys.stderr)
            print('\n'.join(l for l in text.splitlines() if path in l)[:3000], file=sys.stderr)
            sys.exit(1)
        bad.add(p)
    return bad


kc = 'target/kotlinc/*'
excluded = set()
while True:
    kt = [os.path.join(SRC, f) for f in all_files if f.endswith('.kt') and f not in excluded]
    java = [os.path.join(SRC, f) for f in all_files if f.endswith('.java') and f not in excluded]
    bad_kt = set()
    subprocess.run(['rm', '-rf', os.path.join(out, 'k')])  # only this round's Kotlin classes are seen by javac
    if kt:
        with open(os.path.join(out, 'kargs'), 'w') as a:
            a.write('\n'.join(kt + java + extra))
        r = subprocess.run(['java', '-Xmx6g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-nowarn',
                            '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                            '-Xnullability-annotations=@android.annotation:ignore', '-d', os.path.join(out, 'k'),
                            '-cp', cp, '@' + os.path.join(out, 'kargs')],
                           stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
        bad_kt = errors_by_file(r.stdout, r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+: error')
        if not bad_kt and r.returncode:
            print(r.stdout[-3000:], file=sys.stderr)
            sys.exit(1)
        print('kotlin: %d files, %d with errors' % (len(kt), len(bad_kt)), file=sys.stderr)
        excluded |= bad_kt
        if bad_kt:
            continue
    with open(os.path.join(out, 'args'), 'w') as a:
        a.write('\n'.join('"%s"' % f for f in java + [e for e in extra if e.endswith('.java')]))
    r = subprocess.run(['javac', '-J-Xmx8g', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-encoding', 'UTF-8',
                        '--release', '17', '-d', os.path.join(out, 'c'), '-cp', cp + ':' + os.path.join(out, 'k'),
                        '@' + os.path.join(out, 'args')],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    bad = errors_by_file(r.stdout, r'^(\S+?\.java):\d+: error:')
    print('java: %d files, %d with errors' % (len(java), len(bad)), file=sys.stderr)
    if not bad:
        if r.returncode != 0:
            print(r.stdout[-3000:], file=sys.stderr)
            sys.exit(1)
        break
    excluded |= bad
with open('build/excluded.txt', 'w') as f:
    f.write(''.join(x + '\n' for x in sorted(excluded)))
print('%d of %d files excluded' % (len(excluded), len(all_files)), file=sys.stderr)
