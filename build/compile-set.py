#!/usr/bin/env python3
"""Finds the first-commit files that compile with what the tree holds now, and writes the rest
into the pom's exclude list and the README's "Not in the build" list.

Run from the checkout's root after `mvn -q generate-sources` (it reads target/aars and the R
sources that aapt wrote); BUILD_DIR and POM name another build directory and pom copy: python3 build/compile-set.py [--report FILE...]
It compiles every source with javac, drops the files with errors, and repeats until the rest
compiles. With --report it prints the errors of the named files from the first round instead.
"""
import collections, os, re, subprocess, sys

BUILD = os.environ.get('BUILD_DIR', 'target')
POM = os.environ.get('POM', 'pom.xml')
T = BUILD + '/compile-set'


def java_files(d):
    return [os.path.join(p, f) for p, _, fs in os.walk(d) for f in fs if f.endswith('.java')]


def classpath():
    subprocess.run(['mvn', '-q', '-f', POM, '-Droot=' + os.getcwd(), '-DbuildDir=' + os.path.abspath(BUILD), 'dependency:build-classpath', '-Dmdep.outputFile=%s/cp.txt' % T],
                   check=True, stdout=subprocess.DEVNULL)
    jars = [p for p in open(T + '/cp.txt').read().strip().split(':') if p.endswith('.jar')]
    jars += [os.path.join(p, 'classes.jar') for p in [os.path.join(BUILD + '/aars', d) for d in os.listdir(BUILD + '/aars')]
             if os.path.isfile(os.path.join(p, 'classes.jar')) and not re.search(r'/(monitor|espresso)', p)]
    subprocess.run(['javac', '-nowarn', '-d', T + '/r', '-source', '8', '-target', '8']
                   + java_files(BUILD + '/generated-sources/r'), check=True, stderr=subprocess.DEVNULL)
    return ':'.join(jars + [T + '/r'])


def compile_round(cp, files):
    open(T + '/files.txt', 'w').write('\n'.join(sorted(files)))
    r = subprocess.run(['javac', '-d', T + '/out', '-cp', cp, '-sourcepath', T + '/none', '-encoding', 'UTF-8',
                        '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-source', '8', '-target', '8',
                        '@' + T + '/files.txt'], capture_output=True, text=True)
    return r.stderr


def main():
    os.makedirs(T + '/none', exist_ok=True)
    cp = classpath()
    first = [f for f in java_files('src/main/java')
             if not os.path.basename(f).startswith('R$') and f != 'src/main/java/com/fenbenor/android/R.java']
    stubs = java_files('stubs') if os.path.isdir('stubs') else []
    files = set(first + stubs)
    if len(sys.argv) > 2 and sys.argv[1] == '--report':
        err = compile_round(cp, files)
        wanted = set(sys.argv[2:])
        for block in re.split(r'\n(?=\S+\.java:\d+: error:)', err):
            if any(block.startswith(w) for w in wanted):
                print(block)
        return
    while True:
        err = compile_round(cp, files)
        bad = set(re.findall(r'^(\S+\.java):\d+: error:', err, re.M))
        if bad - files:
            sys.exit(err)
        print('%d files, %d with errors' % (len(files), len(bad)), file=sys.stderr)
        if not bad:
            break
        if bad & set(stubs):
            print('stubs/ does not compile:\n' + '\n'.join(sorted(bad & set(stubs))), file=sys.stderr)
        files -= bad
    out = sorted(f[len('src/main/java/'):] for f in set(first) - files)
    pom = open(POM).read()
    block = ''.join('            <exclude>%s</exclude>\n' % f for f in out)
    pom = re.sub(r'(<!-- OUT-OF-BUILD[^\n]*\n).*?(            <!-- END-OUT-OF-BUILD -->)',
                 lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
    open(POM, 'w').write(pom)
    if POM != 'pom.xml':
        return
    count = collections.Counter(os.path.dirname(f).replace('/', '.') for f in out)
    lines = ''.join('- `%s`: %d file%s\n' % (k, v, 's' if v > 1 else '') for k, v in sorted(count.items()))
    readme = open('README.md').read()
    readme = re.sub(r'(<!-- NIB -->\n).*?(<!-- /NIB -->)', lambda m: m.group(1) + lines + m.group(2), readme, flags=re.S)
    open('README.md', 'w').write(readme)
    print('in the build: %d of %d first-commit files; stubs: %d' % (len(set(first) & files), len(first), len(stubs)))


if __name__ == '__main__':
    main()
