#!/usr/bin/env python3
"""Links the app's and the libraries' Android resources with Debian's aapt2 for the JVM build.

Usage: android_res.py <project dir> <aars dir> <target dir> <classes dir>
Unpacks each AAR: its classes.jar and libs/*.jar into <classes dir> (so that they are on the compile and test class path) and
<target>/aar-classes, its res into <target>/res-work.
Makes <target>/app.ap_ (the resource APK Robolectric reads), R.java for the app and every library package in
<target>/generated-sources/r, and Robolectric's test_config.properties. Debian's framework-res.apk is API 29, so the
libraries' res is adjusted first: folders for API 30 and up are dropped, material's macros are inlined, a
declare-styleable defined in two libraries is merged into one, and android:lStar (API 31) is left out.
"""
import io, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

project, aars, target, classes = sys.argv[1:5]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
work = os.path.join(target, "res-work")
gen = os.path.join(target, "generated-sources", "r")
shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(work)
os.makedirs(gen)
for prefix in ("android", "app", "tools", "xliff"):
    ET.register_namespace(prefix, {"android": "http://schemas.android.com/apk/res/android",
                                   "app": "http://schemas.android.com/apk/res-auto",
                                   "tools": "http://schemas.android.com/tools",
                                   "xliff": "urn:oasis:names:tc:xliff:document:1.2"}[prefix])

libs = []  # (name, package, res dir copy)
for aar in sorted(os.listdir(aars)):
    if not aar.endswith(".aar"):
        continue
    name = aar[:-4]
    copy = os.path.join(work, name)
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        for inner in [e for e in z.namelist() if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar"))]:
            with zipfile.ZipFile(io.BytesIO(z.read(inner))) as jar:
                for entry in jar.namelist():
                    # Kotlin finds a library's top-level functions (lifecycleScope, repeatOnLifecycle, ...)
                    # through its META-INF/*.kotlin_module, so those files are kept.
                    if (not entry.startswith("META-INF/") or entry.endswith(".kotlin_module")) and not entry.endswith("/"):
                        for out in (os.path.join(classes, entry), os.path.join(target, "aar-classes", entry)):
                            os.makedirs(os.path.dirname(out), exist_ok=True)
                            with open(out, "wb") as f:
                                f.write(jar.read(entry))
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode("utf-8")).group(1)
        entries = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
        if not entries:
            continue
        for entry in entries:
            out = os.path.join(copy, entry[4:])
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(entry))
    for folder in os.listdir(copy):
        api = re.search(r"-v(\d+)", folder)
        if api and int(api.group(1)) >= 30:
            shutil.rmtree(os.path.join(copy, folder))
    libs.append((name, package, copy))

def xml_files(root):
    for dirpath, _, files in os.walk(root):
        for f in files:
            if f.endswith(".xml"):
                yield os.path.join(dirpath, f)

# material's <macro> elements are unknown to this aapt2: inline them
for _, _, copy in libs:
    macros = {}
    for path in xml_files(copy):
        text = open(path, encoding="utf-8").read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2)
    if not macros:
        continue
    for path in xml_files(copy):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)

# declare-styleables defined in more than one library become one, the union of their attrs
owners = {}
for _, _, copy in libs:
    for path in xml_files(copy):
        if "/values" not in path:
            continue
        text = open(path, encoding="utf-8").read()
        if "<declare-styleable" in text or "android:lStar" in text:
            for m in re.finditer(r'<declare-styleable name="([^"]+)"', text):
                owners.setdefault(m.group(1), []).append(path)
            owners.setdefault("#lstar", []).append(path) if "android:lStar" in text else None
shared = {n: p for n, p in owners.items() if n != "#lstar" and len(set(p)) > 1}
trees = {}
def tree(path):
    if path not in trees:
        trees[path] = ET.parse(path)
    return trees[path]
for name, paths in shared.items():
    keep, merged, order = None, {}, []
    for path in paths:
        for ds in tree(path).getroot().iter("declare-styleable"):
            if ds.get("name") != name:
                continue
            keep = keep if keep is not None else ds
            for attr in ds.findall("attr"):
                n = attr.get("name")
                if n not in merged:
                    order.append(n)
                if n not in merged or (len(attr.attrib) > 1 or len(attr)):
                    if n not in merged or not (len(merged[n].attrib) > 1 or len(merged[n])):
                        merged[n] = attr
    for path in paths:
        root = tree(path).getroot()
        for ds in list(root.iter("declare-styleable")):
            if ds.get("name") == name and ds is not keep:
                root.remove(ds)
    for attr in list(keep):
        keep.remove(attr)
    for n in order:
        keep.append(merged[n])
for path in set(owners.get("#lstar", [])):
    root = tree(path).getroot()
    for ds in root.iter("declare-styleable"):
        for attr in list(ds.findall("attr")):
            if attr.get("name") == "android:lStar":
                ds.remove(attr)
for path, t in trees.items():
    t.write(path, encoding="utf-8", xml_declaration=True)

def aapt2(*args):
    r = subprocess.run(["aapt2", *args], capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("aapt2 %s failed" % args[0])

zips = []
for name, _, copy in libs:
    z = os.path.join(work, name + ".zip")
    aapt2("compile", "--dir", copy, "-o", z)
    zips.append(z)
app_res = os.path.join(project, "src", "main", "res")
app_zip = os.path.join(work, "app.zip")
aapt2("compile", "--dir", app_res, "-o", app_zip)
packages = sorted({p for _, p, _ in libs})
apk = os.path.join(target, "app.ap_")
link = ["link", "-o", apk, "-I", FRAMEWORK, "--manifest", os.path.join(project, "src", "main", "AndroidManifest.xml"),
        "--auto-add-overlay", "--java", gen, "--extra-packages", ":".join(packages)]
for z in zips:
    link += ["-R", z]
link += ["-R", app_zip]
aapt2(*link)

# androidx.core reads ColorStateListItem_android_lStar, which the API 29 framework lacks
for dirpath, _, files in os.walk(gen):
    for f in files:
        path = os.path.join(dirpath, f)
        text = open(path, encoding="utf-8").read()
        m = re.search(r"public static final int ColorStateListItem_lStar=(\d+);", text)
        if m and "ColorStateListItem_android_lStar" not in text:
            text = text.replace(m.group(0), m.group(0) + "\n    public static final int ColorStateListItem_android_lStar=%s;" % m.group(1))
            open(path, "w", encoding="utf-8").write(text)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(project, "src", "main", "AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % os.path.abspath(apk))
    f.write("android_custom_package=com.cyrorio.cyravia\n")
    assets = os.path.join(project, "src", "main", "assets")
    if os.path.isdir(assets):
        f.write("android_merged_assets=%s\n" % assets)
