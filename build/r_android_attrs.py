#!/usr/bin/env python3
"""Puts back into the generated R classes the android: attributes of styleables that aapt 1 can't know (newer than
its API 29 framework, e.g. ColorStateListItem's android:lStar), with their ids from android-all (API 35), so that
library code reading R.styleable.X_android_Y finds its index and Robolectric resolves the attribute.
Usage: r_android_attrs.py <dropped list from aar_res.py> <R source folder> <android-all jar>"""
import os
import re
import subprocess
import sys

dropped_file, r_dir, android_all = sys.argv[1:4]
dropped = [l.split() for l in open(dropped_file).read().splitlines() if l.strip()]
if not dropped:
    sys.exit(0)
javap = subprocess.run(['javap', '-cp', android_all, '-constants', 'android.R$attr'], stdout=subprocess.PIPE,
                       text=True, check=True).stdout
ids = {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (\d+);', javap)}
for d, _, files in os.walk(r_dir):
    for f in files:
        if f != 'R.java':
            continue
        path = os.path.join(d, f)
        text = open(path).read()
        for styleable, attr in dropped:
            m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % re.escape(styleable), text)
            if not m or ('%s_android_%s ' % (styleable, attr)) in text:
                continue
            values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            new_id = ids[attr]
            pos = sum(1 for v in values if v < new_id)
            values.insert(pos, new_id)
            text = text[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % v for v in values) \
                + '\n        ' + m.group(3) + '\n        public static final int %s_android_%s = %d;' % (
                    styleable, attr, pos) + text[m.end():]
            text = re.sub(r'(public static final int %s_(?!android_%s )\w+ = )(\d+);' % (re.escape(styleable), attr),
                          lambda n: n.group(1) + str(int(n.group(2)) + (1 if int(n.group(2)) >= pos else 0)) + ';',
                          text)
        open(path, 'w').write(text)
