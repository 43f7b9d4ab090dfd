#!/usr/bin/env python3
"""Finds the pending files (src/pending/java) that compile together with src/main/java, and with --apply moves them
back with git mv. Kotlin (K2) then javac; a failing file is dropped with every file that references it, until the
rest compiles. usage: python3 tools/fixpoint.py REPO [--apply]   (after `mvn compile` once in REPO)
Working notes (owners, requests, news) are read from $NOTES (default: REPO/tools)."""
import os, re, subprocess, sys, shutil, glob, time
repo=os.path.abspath(sys.argv[1]); apply='--apply' in sys.argv
M=os.path.expanduser('~/.m2/repository/org/jetbrains')
KC=":".join([f"{M}/kotlin/kotlin-compiler-embeddable/2.2.0/kotlin-compiler-embeddable-2.2.0.jar",
 f"{M}/kotlin/kotlin-stdlib/2.2.0/kotlin-stdlib-2.2.0.jar", f"{M}/kotlin/kotlin-script-runtime/2.2.0/kotlin-script-runtime-2.2.0.jar",
 f"{M}/kotlin/kotlin-daemon-embeddable/2.2.0/kotlin-daemon-embeddable-2.2.0.jar",
 f"{M}/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar",
 f"{M}/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/kotlinx-coroutines-core-jvm-1.8.0.jar"]
 + glob.glob(os.path.expanduser("~/.m2/repository/org/jetbrains/annotations/13.0/*.jar"))
 + glob.glob(os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-reflect/*/kotlin-reflect-*.jar'))[:1])
NOTES=os.environ.get('NOTES',repo+'/tools')
if not os.path.exists(repo+'/target/cp.txt'):
    subprocess.run(['mvn','-q','-B','-o','dependency:build-classpath','-Dmdep.outputFile=target/cp.txt','-Dmdep.includeScope=compile'],cwd=repo)
cp=[p for p in open(repo+'/target/cp.txt').read().strip().split(':') if p.endswith('.jar')]
libcp=":".join([repo+'/target/aar-classes']+cp)
pend=repo+'/src/pending/java'; main=repo+'/src/main/java'
extra=[repo+'/target/generated-sources/r']+([repo+'/stubs/sdk/java'] if os.path.isdir(repo+'/stubs/sdk/java') else [])
def files(d): return sorted(os.path.relpath(os.path.join(r,f),d) for r,_,fs in os.walk(d) for f in fs if f.endswith(('.java','.kt')))
cand=set(files(pend)); mainf=files(main)
exclude=set()
cand-=exclude
# reference graph: class simple names defined per file
def pkg_of(text):
    m=re.search(r'^\s*package\s+([\w.]+)',text,re.M); return m.group(1) if m else ''
info={}
for f in cand:
    t=open(os.path.join(pend,f),encoding='utf-8',errors='replace').read()
    info[f]=(pkg_of(t),t)
defs={}  # fqcn -> file
for f,(p,t) in info.items():
    for m in re.finditer(r'\b(?:class|interface|enum|object|@interface|typealias)\s+(\w+)',t):
        defs.setdefault(p+'.'+m.group(1),f)
    b=os.path.splitext(os.path.basename(f))[0]
    # a Kotlin file without a class of its name compiles to <name>Kt
    defs.setdefault(p+'.'+b+('Kt' if f.endswith('.kt') and not re.search(r'\b(?:class|interface|object)\s+'+re.escape(b)+r'\b',t) else ''),f)
bysimple={}
for fq,f in defs.items(): bysimple.setdefault(fq.rsplit('.',1)[1],set()).add((fq.rsplit('.',1)[0],f))
refs={}
for f,(p,t) in info.items():
    t=re.sub(r'/\*.*?\*/|//[^\n]*','',t,flags=re.S)
    words=set(re.findall(r'\b[A-Za-z_]\w*\b',t))
    r=set()
    for w in words:
        for (pp,ff) in bysimple.get(w,()):
            if ff!=f and (pp==p or re.search(r'\b'+re.escape(pp+'.'+w)+r'\b',t)): r.add(ff)
    refs[f]=r
rdeps={}
for f,r in refs.items():
    for g in r: rdeps.setdefault(g,set()).add(f)
def propagate(bad):
    stack=list(bad); out=set(bad)
    while stack:
        g=stack.pop()
        for f in rdeps.get(g,()):
            if f not in out: out.add(f); stack.append(f)
    return out
scr=repo+'/target/fixpoint'
def run(cset):
    shutil.rmtree(scr,ignore_errors=True); os.makedirs(scr+'/src'); os.makedirs(scr+'/kout'); os.makedirs(scr+'/jout')
    for f in cset:
        d=os.path.join(scr,'src',f); os.makedirs(os.path.dirname(d),exist_ok=True); shutil.copy(os.path.join(pend,f),d)
    srcs=[scr+'/src',main]+extra
    kt=[f for f in cset if f.endswith('.kt')]+[f for f in mainf if f.endswith('.kt')]
    bad=set()
    if kt:
        r=subprocess.run(['java','-Xmx4g','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-nowarn','-jvm-target','17',
            '-cp',libcp+':'+M+'/kotlin/kotlin-stdlib/2.2.0/kotlin-stdlib-2.2.0.jar','-d',scr+'/kout']+srcs,capture_output=True,text=True,cwd=repo)
        errs=re.findall(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+:\d+:? error|^e: (?:file://)?(\S+?\.(?:kt|java)):\d+',r.stdout+r.stderr,re.M)
        for a,b in errs:
            p=os.path.normpath(os.path.join(repo,a or b))
            if p.startswith(scr+'/src/'): bad.add(os.path.relpath(p,scr+'/src'))
            elif p.startswith(main): bad.add('MAIN:'+os.path.relpath(p,main))
        if r.returncode!=0 and not bad:
            print(r.stdout[-3000:],r.stderr[-3000:]); sys.exit('kotlinc failed without file errors')
        if bad: return bad,'kotlin',r.stdout+r.stderr
    js=[os.path.join(scr,'src',f) for f in cset if f.endswith('.java')]+[os.path.join(main,f) for f in mainf if f.endswith('.java')]
    js+=[os.path.join(r,f) for d in extra for r,_,fs in os.walk(d) for f in fs if f.endswith('.java')]
    open(scr+'/jfiles','w').write("\n".join(js))
    r=subprocess.run(['javac','-J-Xmx3g','-nowarn','-Xmaxerrs','100000','-XDshould-stop.ifError=FLOW','-proc:none','--release','17','-cp',scr+'/kout:'+libcp+':'+M+'/kotlin/kotlin-stdlib/2.2.0/kotlin-stdlib-2.2.0.jar','-d',scr+'/jout','@'+scr+'/jfiles'],capture_output=True,text=True,cwd=repo)
    for p in re.findall(r'^(\S+?\.java):\d+: error',r.stdout+r.stderr,re.M):
        p=os.path.normpath(os.path.join(repo,p))
        if p.startswith(scr+'/src/'): bad.add(os.path.relpath(p,scr+'/src'))
        elif p.startswith(main): bad.add('MAIN:'+os.path.relpath(p,main))
        else: bad.add('OTHER:'+p)
    if r.returncode!=0 and not bad:
        print(r.stdout[-3000:],r.stderr[-3000:]); sys.exit('javac failed without file errors')
    return bad,'java',r.stdout+r.stderr
import fcntl
_lk=None
while _lk is None:
    for i in range(3):
        fh=open(f'/tmp/fixpoint.lock.{i}','w')
        try: fcntl.flock(fh,fcntl.LOCK_EX|fcntl.LOCK_NB); _lk=fh; break
        except OSError: fh.close()
    if _lk is None: print('waiting for a compile slot (3 at once on this machine)...',flush=True); time.sleep(15)
cur=set(cand); rnd=0
while True:
    rnd+=1; t=time.time()
    bad,phase,log=run(cur)
    open(f'{repo}/target/fixpoint-round{rnd}.log','w').write(log)
    mb=[b for b in bad if b.startswith(('MAIN:','OTHER:'))]
    if mb: print('errors outside pending:',mb[:20]); 
    pb=set(b for b in bad if not b.startswith(('MAIN:','OTHER:')))
    if not pb:
        if mb: sys.exit('main does not compile')
        break
    removed=propagate(pb)&cur
    cur-=removed
    print(f'round {rnd} {phase}: {len(pb)} failing, {len(removed)} removed, {len(cur)} left ({time.time()-t:.0f}s)',flush=True)
print('COMPILES:',len(cur))
open(repo+'/target/compiles.txt','w').write("\n".join(sorted(cur))+"\n")
def _news():
    part={'core':'4','sharedui':'5','p8':'8','p9':'9','p10':'10','p11':'11','start':'12'}.get(os.path.basename(repo))
    print('\n==== NEWS from the lead  ====')
    if os.path.exists(NOTES+'/news.txt'): print(open(NOTES+'/news.txt').read())
    if not part: return
    owners={}
    for l in open(NOTES+'/owners.txt'):
        p=l.split()
        for d in p[1:]: owners[d.replace('/','.')]=p[0]
    print(f'==== Requests for classes in part {part} folders ====')
    for l in open(NOTES+'/requests.txt'):
        for tok in re.findall(r'[A-Za-z_][\w]*(?:\.[A-Za-z_][\w]*)+',l.split('\t')[0]):
            pk=tok.rsplit('.',1)[0]
            if owners.get(pk)==part or owners.get(tok)==part:
                print('-',l.rstrip()[:400]); break
try: _news()
except Exception as e: print('news failed',e)
if apply:
    for f in sorted(cur):
        d=os.path.join('src/main/java',f); os.makedirs(os.path.join(repo,os.path.dirname(d)),exist_ok=True)
        subprocess.run(['git','mv',os.path.join('src/pending/java',f),d],cwd=repo,check=True)
