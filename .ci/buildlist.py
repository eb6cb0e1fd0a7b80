#!/usr/bin/env python3
"""Find the files of src/main/java that compile with the stand-ins, and write them into pom.xml's build list.

Compiles every file under src/main/java with stubs/ (empty source path), drops the files that javac
reports errors in, and repeats until the rest compiles. A folder whose files all compile is listed as
one pattern. Run from the project's root: python3 .ci/buildlist.py [--dry]
"""
import os, re, shutil, subprocess, sys, tempfile

def javac(files, cp):
    out = tempfile.mkdtemp(prefix='bl-')
    with open(os.path.join(out, 'args'), 'w') as f:
        f.write('\n'.join('"%s"' % p for p in files))
    r = subprocess.run(['javac', '-d', out, '-cp', cp, '-sourcepath', 'build-empty-sourcepath', '-nowarn',
                        '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-proc:none', '@' + os.path.join(out, 'args')],
                       capture_output=True, text=True)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M))
    shutil.rmtree(out, ignore_errors=True)
    return r.returncode, bad

def main():
    subprocess.run(['mvn', '-B', '-q', '-ntp', 'dependency:build-classpath', '-Dmdep.outputFile=target/cp.txt'],
                   check=True, stdout=subprocess.DEVNULL)
    cp = open('target/cp.txt').read().strip()
    stubs = [os.path.join(d, f) for d, _, fs in os.walk('stubs') for f in fs if f.endswith('.java')]
    example = [] if '--no-example' in sys.argv else [os.path.join(d, f) for d, _, fs in os.walk('example') for f in fs if f.endswith('.java')]
    src = sorted(os.path.join(d, f) for d, _, fs in os.walk('src/main/java') for f in fs
                 if f.endswith('.java') and f.count('.') == 1)
    cand = set(src)
    while True:
        rc, bad = javac(stubs + sorted(cand) + example, cp)
        bad = set(os.path.normpath(b) for b in bad)
        if rc == 0:
            break
        if bad & set(map(os.path.normpath, stubs)) or not bad & set(map(os.path.normpath, cand)):
            sys.exit('stand-ins or example do not compile: %s' % sorted(bad)[:20])
        cand -= bad
        print('dropped %d, %d left' % (len(bad), len(cand)), file=sys.stderr)
    alljava = {}
    for d, _, fs in os.walk('src/main/java'):
        for f in fs:
            if f.endswith('.java'):
                alljava.setdefault(d, []).append(os.path.join(d, f))
    inc = []
    for d in sorted(alljava):
        rel = os.path.relpath(d, 'src/main/java')
        if all(f in cand for f in alljava[d]):
            inc.append(rel + '/*.java')
        else:
            inc += [os.path.relpath(f, 'src/main/java') for f in alljava[d] if f in cand]
    print('%d of %d files compile' % (len(cand), len(src)), file=sys.stderr)
    if '--dry' in sys.argv:
        return
    pom = open('pom.xml').read()
    body = ''.join('            <include>%s</include>\n' % i for i in inc)
    pom = re.sub(r'(<!-- BUILD-LIST-BEGIN -->\n).*?(\s*<!-- BUILD-LIST-END -->)', lambda m: m.group(1) + body.rstrip('\n') + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)

main()
