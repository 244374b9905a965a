#!/usr/bin/env python3
"""Rewrites AAR value resources that aapt v1 does not read into forms that it does (same meaning):
<id name="x"/> shorthand -> <item type="id" name="x"/>; aapt2 <macro> definitions are inlined at
their @macro/ references (in every res file); an attr named twice in one <declare-styleable> is
kept once; a <dimen> fraction becomes an <item type="dimen">; a framework attr is not given a
format again; a layout's forward @id/x reference declares the id (@+id/x), as aapt2 allows.
Usage: fix-aar-res.py RES_DIR..."""
import glob, os, re, sys

ID = re.compile(r'<id name=("[^"]*")\s*/>')
MACRO = re.compile(r'<macro name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', re.S)
FWFORMAT = re.compile(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)|(<attr\b[^>]*\bname="android:[^"]+")\s+format="[^"]*"')

def dedupe(m):
    seen, out, pos = set(), [], 0
    body = m.group(2)
    for a in ATTR.finditer(body):
        out.append(body[pos:a.start()])
        if a.group(1) not in seen:
            seen.add(a.group(1)); out.append(a.group(0))
        pos = a.end()
    out.append(body[pos:])
    return m.group(1) + "".join(out) + m.group(3)

MACRO_REF = re.compile(r'@macro/([A-Za-z0-9_.]+)')

def inline_macros(t, macros):
    for _ in range(5):  # a macro's value may name another macro
        t = MACRO_REF.sub(lambda m: macros.get(m.group(1), m.group(0)).strip(), t)
    return t

for res in sys.argv[1:]:
    values = set(glob.glob(os.path.join(res, "values*", "*.xml")))
    macros = {}
    for f in values:
        macros.update(dict(MACRO.findall(open(f, encoding="utf-8").read())))
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        if f in values:
            t = ID.sub(r'<item type="id" name=\1/>', s)
            t = inline_macros(MACRO.sub("", t), macros)
            t = STYLEABLE.sub(dedupe, t)
            t = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t)
            t = FWFORMAT.sub(lambda m: (m.group(1) + m.group(2)) if m.group(1) else m.group(3), t)
        else:
            t = re.sub(r'"@id/', '"@+id/', inline_macros(s, macros))
        if t != s:
            open(f, "w", encoding="utf-8").write(t)
