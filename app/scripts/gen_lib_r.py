#!/usr/bin/env python3
"""Writes R.java for each AAR package with the symbols of its own R.txt and the values aapt gave them in the app's R.txt."""
import os, re, sys

app_txt, packages_txt, out = sys.argv[1:4]
values = {}
for line in open(app_txt):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    values[(typ, name)] = (kind, value)

for line in open(packages_txt):
    pkg, lib_txt = line.split()
    by_type = {}
    for row in open(lib_txt):
        parts = row.split(' ', 3)
        if len(parts) < 4 or (parts[1], parts[2]) not in values:
            continue
        by_type.setdefault(parts[1], {})[parts[2]] = values[(parts[1], parts[2])]
    if pkg == 'androidx.core' and ('styleable', 'ColorStateListItem_lStar') in values:
        by_type['styleable']['ColorStateListItem_android_lStar'] = values[('styleable', 'ColorStateListItem_lStar')]
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ in sorted(by_type):
            f.write('  public static final class %s {\n' % typ)
            for name, (kind, value) in sorted(by_type[typ].items()):
                if kind == 'int[]':
                    f.write('    public static final int[] %s = %s;\n' % (name, value))
                else:
                    f.write('    public static final int %s = %s;\n' % (name, value))
            f.write('  }\n')
        f.write('}\n')
