# Rewrites the README's list of files still in src/pending/java. usage: python3 tools/readme_pending.py REPO
import os,sys,collections
repo=sys.argv[1]; pend=os.path.join(repo,'src/pending/java')
reasons={}
rf=os.path.join(repo,'tools/pending-reasons.txt')
if os.path.exists(rf):
    for l in open(rf):
        if '\t' in l: k,v=l.rstrip('\n').split('\t',1); reasons[k]=v
groups=collections.OrderedDict()
for r,_,fs in sorted(os.walk(pend)):
    for f in sorted(fs):
        p=os.path.relpath(os.path.join(r,f),pend)
        reason=reasons.get(p,'not compiled yet')
        groups.setdefault((reason,os.path.dirname(p)),[]).append(f)
out=[]
for (reason,d),fs in sorted(groups.items(), key=lambda x:(x[0][0]!='not compiled yet',x[0][1])):
    out.append(f"- `{d}/` ({reason}): "+", ".join(fs))
s=open(os.path.join(repo,'README.md')).read()
a=s.index('<!-- pending -->'); b=s.index('<!-- /pending -->')
s=s[:a]+'<!-- pending -->\n'+"\n".join(out)+'\n'+s[b:]
open(os.path.join(repo,'README.md'),'w').write(s)
