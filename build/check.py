#!/usr/bin/env python3
"""Checks files before they come off build/excluded.txt, without touching the shared build:
makes R in a private folder with aapt (src/main/res must pass it), then compiles the given files or folders of
src/main/java together with every file not on the list, stubs/ and R (Kotlin with kotlinc first, then Java), and
prints the errors of the given files (and of stubs/ and of the files already in, which must stay clean).
At most five checks compile at once; the others wait.

  python3 build/check.py src/main/java/com/foo/Bar.java src/main/java/app/cache
Needs `mvn -q generate-sources` to have run once (target/cp.txt, target/aars, target/aar-res)."""
import os
import re
import subprocess
import sys
import tempfile
import time
import fcntl

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
SRC = 'src/main/java'
tmp = tempfile.mkdtemp(prefix='check-')
r = subprocess.run(['bash', 'build/prepare.sh', '--r-only', os.path.join(tmp, 'r')], stdout=subprocess.PIPE,
                   stderr=subprocess.STDOUT, text=True)
if r.returncode:
    print('aapt failed:\n' + r.stdout[-5000:])
    sys.exit(1)
excluded = set(open('build/excluded.txt').read().split())
given = set()
for arg in sys.argv[1:]:
    arg = os.path.relpath(os.path.abspath(arg), os.path.join(ROOT, SRC))
    base = os.path.join(SRC, arg)
    if os.path.isdir(base):
        given |= {os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(base) for f in fs
                  if f.endswith('.java') or f.endswith('.kt')}
    else:
        given.add(arg)
lock = None
while lock is None:
    for i in range(5):
        f = open('/tmp/vvic-check.%d.lock' % i, 'w')
        try:
            fcntl.flock(f, fcntl.LOCK_EX | fcntl.LOCK_NB)
            lock = f
            break
        except OSError:
            f.close()
    else:
        time.sleep(3)
files = {os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs
         if f.endswith('.java') or f.endswith('.kt')}
chosen = sorted(f for f in files if (f not in excluded or f in given) and f.endswith('.java'))
extra = [os.path.join(d, f) for base in ('stubs', os.path.join(tmp, 'r')) for d, _, fs in os.walk(base)
         for f in fs if f.endswith('.java')]
kt = sorted(f for f in files if (f not in excluded or f in given) and f.endswith('.kt'))
cp = open('target/cp.txt').read().strip() + ':target/aar-classes'
kotlin_errors = ''
while True:  # a given .kt file with errors is left out of the next run, so that the Java files still see the rest
    with open(os.path.join(tmp, 'kargs'), 'w') as a:
        a.write('\n'.join([os.path.join(SRC, f) for f in kt + chosen] + extra +
                          [os.path.join(d, f) for d, _, fs in os.walk('stubs') for f in fs if f.endswith('.kt')]))
    r = subprocess.run(['java', '-Xmx3g', '-cp', 'target/kotlinc/*', 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
                        '-nowarn', '-jvm-target', '17', '-no-stdlib', '-no-reflect',
                        '-Xnullability-annotations=@android.annotation:ignore', '-d', os.path.join(tmp, 'k'),
                        '-cp', cp, '@' + os.path.join(tmp, 'kargs')],
                       stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    kotlin_errors += r.stdout
    bad_kt = {os.path.relpath(os.path.abspath(p), SRC) for p in re.findall(r'(?m)^(\S+\.kt):\d+:\d+: error', r.stdout)}
    if not (bad_kt & set(kt) & given):
        break
    kt = [f for f in kt if f not in bad_kt]
cp += ':' + os.path.join(tmp, 'k')
with open(os.path.join(tmp, 'args'), 'w') as a:
    a.write('\n'.join('"%s"' % p for p in [os.path.join(SRC, f) for f in chosen] + extra))
r = subprocess.run(['javac', '-J-Xmx3g', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8',
                    '--release', '17', '-d', os.path.join(tmp, 'c'), '-cp', cp, '@' + os.path.join(tmp, 'args')],
                   stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
blocks = re.split(r'(?m)^(?=\S+\.(?:java:\d+|kt:\d+:\d+): error:)', kotlin_errors + '\n' + r.stdout)
bad = {}
for b in blocks:
    m = re.match(r'(\S+\.(?:java|kt)):\d+:(?:\d+:)? error:', b)
    if m:
        p = os.path.relpath(os.path.abspath(m.group(1)), os.path.join(ROOT, SRC))
        key = p if p in given else ('OTHER ' + m.group(1))
        bad.setdefault(key, []).append(b.rstrip())
ok = sorted(given - set(bad))
print('%d of %d given files compile' % (len(ok), len(given)))
for k in sorted(bad):
    print("\n".join(bad[k][:int(os.environ.get("MAXERR","6"))]))
    if len(bad[k]) > 6:
        print('  ... %d more errors in %s' % (len(bad[k]) - 6, k))
subprocess.run(['rm', '-rf', tmp])
