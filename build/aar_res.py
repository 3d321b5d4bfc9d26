#!/usr/bin/env python3
"""Copies each AAR's res/ into target/aar-res/<name>/res in the form Debian's aapt 1 reads.

The AARs are written for aapt2; the few aapt2-only spellings are turned into their aapt 1 equivalents:
<id name=".."/> becomes <item type="id" name=".."/>, <macro> values are put in place of their @macro/ uses,
a fraction <dimen> is an <item> of format fraction, a declare-styleable lists each attribute once (with no format for android: attributes), and android:
attributes newer than the API 29 framework-res.apk are left out of styleables (build/r_android_attrs.py puts them
back into R with the framework ids of android-all) and styles, as are the folders
qualified for API 30 and above; an @id/ that aapt2 resolves later is written @+id/.
Usage: aar_res.py <aars dir> <out dir> <framework public attr names file>"""
import os
import re
import shutil
import sys

src_root, out_root, known_file = sys.argv[1:4]
known = set(open(known_file).read().split())
ID = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>[^<]*</id>)')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)
ITEM_ANDROID = re.compile(r'\s*<item name="android:([A-Za-z]+)"[^>]*>.*?</item>', re.S)
ATTR_ANDROID = re.compile(r'\s*<attr\s+name="android:([A-Za-z]+)"\s*/>')


dropped = set()


def fix_styleable(m):
    seen, out, pos = set(), [], 0
    styleable = re.search(r'name="([^"]+)"', m.group(1)).group(1)
    body = m.group(2)
    for a in ATTR.finditer(body):
        out.append(body[pos:a.start()])
        name, text = a.group(1), a.group(0)
        if name.startswith('android:'):
            text = re.sub(r'\sformat="[^"]*"', '', text)
            if name[8:] not in known:
                text = ''
                dropped.add('%s %s' % (styleable, name[8:]))
        if name in seen:
            text = ''
        seen.add(name)
        out.append(text)
        pos = a.end()
    out.append(body[pos:])
    return m.group(1) + ''.join(out) + m.group(3)


macros = {}
for aar in sorted(os.listdir(src_root)):
    res = os.path.join(src_root, aar, 'res')
    if os.path.isdir(res):
        for dirpath, _, files in os.walk(res):
            for f in files:
                if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                    for m in MACRO.finditer(open(os.path.join(dirpath, f), encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()


def inline(text):
    for _ in range(10):
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
        if new == text:
            break
        text = new
    return text


for aar in sorted(os.listdir(src_root)):
    res = os.path.join(src_root, aar, 'res')
    if not os.path.isdir(res) or not os.listdir(res):
        continue
    for dirpath, _, files in os.walk(res):
        if re.search(r'-v(3\d|[4-9]\d)\b', os.path.basename(dirpath)):
            continue  # qualifiers above API 29: aapt 1 has no framework for them
        rel = os.path.relpath(dirpath, os.path.join(src_root, aar))
        dest = os.path.join(out_root, aar, rel)
        os.makedirs(dest, exist_ok=True)
        for f in files:
            s, d = os.path.join(dirpath, f), os.path.join(dest, f)
            if not f.endswith('.xml'):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding='utf-8').read()
            text = inline(MACRO.sub('', text))
            if os.path.basename(dirpath).startswith('values'):
                text = ID.sub(r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = STYLEABLE.sub(fix_styleable, text)
                text = ITEM_ANDROID.sub(lambda m: m.group(0) if m.group(1) in known else '', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(d, 'w', encoding='utf-8').write(text)
with open(os.path.join(out_root, 'dropped-styleable-attrs.txt'), 'w') as f:
    f.write(''.join(d + '\n' for d in sorted(dropped)))
