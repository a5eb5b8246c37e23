#!/usr/bin/env python3
"""The resources step of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unzips the AARs that maven-dependency-plugin copied to target/aars: their classes (SmartRefreshLayout's
   jetified with jarjar first) go to target/classes, their res dirs are rewritten for aapt v1.
2. Pins every id of the committed R.java through values/public.xml (and declares every id in ids.xml).
3. Runs aapt v1: resources and assets into target/resources.ap_ (read by Robolectric), library R classes
   into target/generated-sources/r. aapt's own copy of the app R is not compiled; the build fails when
   a committed (type, name, id) differs from what aapt assigned.

Usage: android_resources.py <framework-res.apk>. ALLOW_MISSING=1 skips committed resources not yet written.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.mb.bot.app"
COMMITTED_R = os.path.join(ROOT, "src/main/java/com/mb/bot/app/R.java")
RES_DIRS = [os.path.join(ROOT, "src/main/res"), os.path.join(ROOT, "stubs/res")]
ASSETS = os.path.join(ROOT, "src/main/assets")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
# Packages of this tree (and its stand-ins) that read resources through an R of their own.
OWN_PACKAGES = ["com.wc.bot.lib_base", "com.ruffian.library.widget", "com.lxj.xpopup", "com.zhy.view.flowlayout",
                "com.youth.banner", "com.github.lzyzsd.jsbridge"]
JETIFY_RULES = """rule android.support.annotation.** androidx.annotation.@1
rule android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1
rule android.support.design.widget.CoordinatorLayout** androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.v4.app.Fragment** androidx.fragment.app.Fragment@1
rule android.support.v4.content.ContextCompat** androidx.core.content.ContextCompat@1
rule android.support.v4.view.NestedScrolling** androidx.core.view.NestedScrolling@1
rule android.support.v4.view.ScrollingView** androidx.core.view.ScrollingView@1
rule android.support.v4.view.ViewCompat** androidx.core.view.ViewCompat@1
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.widget.NestedScrollView** androidx.core.widget.NestedScrollView@1
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
"""
FILE_TYPES = {"layout", "drawable", "mipmap", "menu", "xml", "anim", "raw", "color", "font"}
VALUE_TAGS = {"color": "color", "string": "string", "dimen": "dimen", "style": "style", "array": "array",
              "string-array": "array", "integer-array": "array", "integer": "integer", "bool": "bool"}


def unzip_aars():
    """Unzips each AAR once; returns [(res dir or None, manifest package)]."""
    out = []
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars", "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(TARGET, "aar", name)
        stamp = os.path.join(dest, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
            for jar in jars:
                if not os.path.exists(jar):
                    continue
                if "scwang90" in name:
                    jar = jetify(jar)
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if entry.endswith(".kotlin_module") or entry.endswith(".class") and not entry.startswith("META-INF/"):
                            z.extract(entry, classes)
            rewrite_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        res = os.path.join(dest, "res")
        out.append((res if os.path.isdir(res) and os.listdir(res) else None, package))
    return out


def jetify(jar):
    """Renames SmartRefreshLayout's android.support references to the androidx classes."""
    rules = os.path.join(TARGET, "tools", "jetify.rules")
    with open(rules, "w") as f:
        f.write(JETIFY_RULES)
    cp = ":".join(glob.glob(os.path.join(TARGET, "tools", "*.jar")))
    out = jar[:-4] + "-jetified.jar"
    subprocess.run(["java", "-cp", cp, "org.pantsbuild.jarjar.Main", "process", rules, jar, out], check=True)
    return out


def rewrite_res(res):
    """The three rewrites aapt v1 needs in aapt2-era library resources."""
    for path in glob.glob(os.path.join(res, "*", "*.xml")):
        folder = os.path.basename(os.path.dirname(path))
        text = original = open(path, encoding="utf-8").read()
        if folder.startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
            text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def defined_resources(res_dirs):
    """{(type, R field name): resource name} of what the given res dirs define, plus the @+id names."""
    found, ids = {}, set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, "*", "*")):
            folder = os.path.basename(os.path.dirname(path))
            kind = folder.split("-")[0]
            base = os.path.basename(path).split(".")[0]
            if kind in FILE_TYPES:
                found[(kind, base)] = base
            if path.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                ids.update(re.findall(r'"@\+id/([\w.]+)"', text))
                if kind == "values":
                    for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                        if tag in VALUE_TAGS:
                            found[(VALUE_TAGS[tag], name.replace(".", "_"))] = name
                        elif tag == "item":
                            m = re.search(r'<item\s+name="%s"\s+type="(\w+)"|<item\s+type="(\w+)"\s+name="%s"'
                                          % (re.escape(name), re.escape(name)), text)
                            if m:
                                found[(m.group(1) or m.group(2), name)] = name
    return found, ids


def write_pins(pinned, fields, found, ids, allow_missing):
    values = os.path.join(pinned, "values")
    shutil.rmtree(pinned, ignore_errors=True)
    os.makedirs(values)
    missing, publics = [], []
    for (kind, field), number in sorted(fields.items(), key=lambda kv: kv[1]):
        if kind == "id":
            name = field
        elif (kind, field) in found:
            name = found[(kind, field)]
        else:
            missing.append(f"{kind}/{field}")
            continue
        publics.append(f'  <public type="{kind}" name="{name}" id="0x{number:08x}"/>')
    if missing:
        print("Committed R.java names resources that no res dir defines:\n  " + "\n  ".join(missing))
        if not allow_missing:
            sys.exit(1)
    with open(os.path.join(values, "public.xml"), "w") as f:
        f.write("<resources>\n" + "\n".join(publics) + "\n</resources>\n")
    all_ids = sorted(ids | {field for kind, field in fields if kind == "id"})
    with open(os.path.join(values, "ids.xml"), "w") as f:
        f.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in all_ids) + "</resources>\n")
    return missing


def r_fields(path):
    """{(type, name): id} of an R.java (styleable left out)."""
    fields, kind = {}, None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", line)
        if m and kind != "styleable":
            fields[(kind, m.group(1))] = int(m.group(2), 0)
    return fields


def main():
    framework = sys.argv[1]
    allow_missing = os.environ.get("ALLOW_MISSING") == "1"
    libs = unzip_aars()
    own_res = [d for d in RES_DIRS if os.path.isdir(d) and os.environ.get("NO_OWN_RES") != "1"]
    fields = r_fields(COMMITTED_R)
    found, ids = defined_resources(own_res)
    lib_ids = defined_resources([r for r, _ in libs if r])[1]
    pinned = os.path.join(TARGET, "res-pinned")
    missing = write_pins(pinned, fields, found, ids | lib_ids, allow_missing)
    gen = os.path.join(TARGET, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    packages = sorted({p for _, p in libs if p != APP_PACKAGE} | set(OWN_PACKAGES))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
           "-I", framework, "-S", pinned]
    for res in own_res + [r for r, _ in libs if r]:
        cmd += ["-S", res]
    cmd += ["--extra-packages", ":".join(packages), "-J", gen, "-F", os.path.join(TARGET, "resources.ap_")]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    subprocess.run(cmd, check=True)
    app_r = os.path.join(gen, *APP_PACKAGE.split("."), "R.java")
    assigned = r_fields(app_r)
    wrong = [f"{k}/{n}: committed 0x{v:08x}, aapt 0x{assigned.get((k, n), 0):08x}"
             for (k, n), v in fields.items() if assigned.get((k, n)) != v and f"{k}/{n}" not in missing]
    if wrong:
        print("aapt assigned ids that differ from the committed R.java:\n  " + "\n  ".join(wrong))
        sys.exit(1)
    # The committed R.java is the app's R; aapt's copy stays out of the source roots.
    os.replace(app_r, os.path.join(TARGET, "aapt-app-R.java"))
    r_dir = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_dir, ignore_errors=True)
    shutil.copytree(gen, r_dir)


if __name__ == "__main__":
    main()
