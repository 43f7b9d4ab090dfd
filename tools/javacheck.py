#!/usr/bin/env python3
"""Predict the Java errors of pending files once the pending Kotlin compiles.
usage: python3 tools/javacheck.py /work/wt/NAME [path-prefix ...]
Runs javac over all Java of src/pending/java + src/main/java (+ stubs, R) against target/classes (run
`mvn -q -B -ntp -o compile` first), drops errors caused by classes declared in pending Kotlin files, writes
/tmp/jc-NAME/errors.txt, prints error counts per file (only files under the given prefixes, if any)."""
import sys,os,re,glob,subprocess,collections,fcntl,time
repo=os.path.abspath(sys.argv[1]); pre=sys.argv[2:]
name=os.path.basename(repo); out=f'/tmp/jc-{name}'; os.makedirs(out,exist_ok=True)
os.chdir(repo)
if not os.path.exists('target/cp.txt'):
    subprocess.run(['mvn','-q','-B','-o','dependency:build-classpath','-Dmdep.outputFile=target/cp.txt','-Dmdep.includeScope=compile'])
cp=[p for p in open('target/cp.txt').read().strip().split(':') if p.endswith('.jar')]
M=os.path.expanduser('~/.m2/repository')
files=[]
for d in ['src/pending/java','src/main/java','stubs/sdk/java','target/generated-sources/r']:
    for f in glob.glob(d+'/**/*.java',recursive=True):
        if not f.endswith('.2.java'): files.append(f)
open(out+'/files','w').write('\n'.join(files))
lk=None
while lk is None:
    for i in range(3):
        fh=open(f'/tmp/fixpoint.lock.{i}','w')
        try: fcntl.flock(fh,fcntl.LOCK_EX|fcntl.LOCK_NB); lk=fh; break
        except OSError: fh.close()
    if lk is None: time.sleep(10)
r=subprocess.run(['javac','-J-Xmx3g','-nowarn','-Xmaxerrs','100000','-XDshould-stop.ifError=FLOW','-proc:none','--release','17',
  '-cp',':'.join(['target/classes','target/aar-classes']+cp+[M+'/org/jetbrains/kotlin/kotlin-stdlib/2.2.0/kotlin-stdlib-2.2.0.jar']),
  '-d',out+'/classes','@'+out+'/files'],capture_output=True,text=True)
lk.close()
names=set()
for f in glob.glob('src/pending/java/**/*.kt',recursive=True):
    names.add(os.path.basename(f)[:-3].replace('.2','')+'Kt')
    s=open(f,errors='ignore').read()
    for m in re.finditer(r'\b(?:class|object|interface|typealias)\s+([A-Za-z_][A-Za-z0-9_]*)',s): names.add(m.group(1))
    m=re.search(r'@file:JvmName\("([^"]+)"\)',s)
    if m: names.add(m.group(1))
log=(r.stdout+r.stderr).split('\n'); errs=[]; i=0
pat=re.compile(r'^(\S+\.java):(\d+): error: (.*)$')
while i<len(log):
    m=pat.match(log[i])
    if m:
        b=[log[i]]; j=i+1
        while j<len(log) and not pat.match(log[j]) and not re.match(r'^\d+ errors?',log[j]): b.append(log[j]); j+=1
        errs.append((m.group(1),m.group(3),'\n'.join(b))); i=j
    else: i+=1
keep=[]
for f,msg,txt in errs:
    drop=False
    s=re.search(r'symbol:\s+(?:class|variable|method)\s+([A-Za-z0-9_]+)',txt)
    if s and s.group(1) in names: drop=True
    imp=re.search(r'import (?:static )?([A-Za-z0-9_.]+);',txt)
    if imp:
        p=imp.group(1).split('.')
        if p[-1] in names or (len(p)>1 and p[-2] in names): drop=True
    pk=re.search(r'package ([A-Za-z0-9_.]+) does not exist',msg)
    if pk:
        d='src/pending/java/'+pk.group(1).replace('.','/')
        if (os.path.isdir(d) and glob.glob(d+'/*.kt')) or pk.group(1).split('.')[-1] in names: drop=True
    if not drop: keep.append((f,txt))
open(out+'/errors.txt','w').write('\n'.join(t for _,t in keep)+'\n')
c=collections.Counter(f.replace('src/pending/java/','').replace('src/main/java/','') for f,_ in keep)
sel=[(n,f) for f,n in c.items() if not pre or any(f.startswith(p) for p in pre)]
for n,f in sorted(sel,reverse=True): print(n,f)
print(f'TOTAL {sum(n for n,_ in sel)} errors in {len(sel)} files (all: {len(keep)}); details: {out}/errors.txt')
