#!/usr/bin/env python3
"""Takes the given files (paths under src/main/java, or folders) off build/excluded.txt.
Run it under the build lock: flock /tmp/vvic-build.lock python3 build/include.py src/main/java/app/cache"""
import os
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
names = [os.path.relpath(os.path.abspath(a), SRC) for a in sys.argv[1:]]
path = os.path.join(ROOT, 'build/excluded.txt')
lines = open(path).read().split()
keep = [l for l in lines if not any(l == n or l.startswith(n.rstrip('/') + '/') for n in names)]
open(path, 'w').write(''.join(l + '\n' for l in keep))
print('%d files taken off the list' % (len(lines) - len(keep)))
