#!/usr/bin/env python3
"""Copies an AAR's res/ so that Debian's aapt (Android 10, framework API 29) reads it:
<id name=x/> becomes <item type="id" name=x/>, android: attrs inside a declare-styleable become plain references
(duplicates dropped), attributes newer than API 29 are dropped, @id references are
made declarations (aapt2 accepts forward references, aapt does not), and folders qualified for API 30 and up are left out."""
import os, re, shutil, sys

NEW_ATTRS = set(os.environ.get('DROP_ATTRS', 'lStar').split(','))
src, dst = sys.argv[1], sys.argv[2]


def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) > 29


def fix_values(text):
    text = re.sub(r'<id\s+name=', '<item type="id" name=', text)
    text = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r'\1/>', text)

    def styleable(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr\b)', m.group(0)):
            a = re.match(r'<attr\b[^>]*?\bname="android:([^"]+)"', line)
            if a:
                name = a.group(1)
                rest = re.sub(r'^<attr\b[^>]*?(/>|>.*?</attr>)', '', line, flags=re.S)
                if name in seen or name in NEW_ATTRS:
                    out.append(rest)
                    continue
                seen.add(name)
                line = '<attr name="android:%s"/>' % name + rest
            out.append(line)
        return ''.join(out)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
    for attr in NEW_ATTRS:
        text = re.sub(r'<item name="android:%s">[^<]*</item>' % attr, '', text)
    return text


def fix_xml(text):
    text = re.sub(r'="@id/', '="@+id/', text)
    for attr in NEW_ATTRS:
        text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
    return text


for folder in sorted(os.listdir(src)):
    if too_new(folder):
        continue
    os.makedirs(os.path.join(dst, folder), exist_ok=True)
    for name in os.listdir(os.path.join(src, folder)):
        s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
        if not name.endswith('.xml'):
            shutil.copyfile(s, d)
            continue
        with open(s, encoding='utf-8') as f:
            text = f.read()
        text = fix_values(text) if folder.startswith('values') else fix_xml(text)
        with open(d, 'w', encoding='utf-8') as f:
            f.write(text)
