#!/usr/bin/env python3
"""Build step: makes unpacked AAR resources written for aapt2 acceptable to Debian's aapt v1
(framework-res API 29): inlines <macro> values where @macro/NAME is used and drops the macros,
drops resource folders for API 30 and up, writes percent dimens as fractions, and lets layouts name an id before it is declared."""
import glob, os, re, shutil, sys

root = sys.argv[1]
for d in glob.glob(root + '/*/*/res/*'):
    m = re.search(r'-v(\d+)$', d)
    if m and int(m.group(1)) >= 30:
        shutil.rmtree(d)
files = glob.glob(root + '/*/*/res/**/*.xml', recursive=True)
macro = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>\s*')
values = {}
for f in files:
    for name, value in macro.findall(open(f, encoding='utf-8').read()):
        values[name] = value.strip()
use = re.compile(r'@macro/([A-Za-z0-9_.]+)')
for f in files:
    text = open(f, encoding='utf-8').read()
    new = macro.sub('', text)
    for _ in range(5):
        new = use.sub(lambda m: values[m.group(1)], new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
    if os.sep + 'layout' in f:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
