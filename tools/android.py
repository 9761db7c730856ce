#!/usr/bin/env python3
"""The Android build steps Maven lacks (run by exec-maven-plugin in generate-sources).

1. Unpacks the AARs listed by dependency:build-classpath (target/aars-*.txt): their classes go to
   target/classes (test-only AARs to target/test-classes), their res to a rewritten copy aapt v1 reads.
2. Pins every resource of src/main/res that the committed R classes name (a generated public.xml),
   links res with Debian's aapt against Debian's framework-res.apk into target/resources.ap_ and
   fails when a committed R constant differs from the linked id.
3. Writes one R.java per library package (its own symbols, linked ids) and Robolectric's
   com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
COMMITTED_R = ["src/main/java/com/aldalio/android/R.java", "src/main/java/com/aldalio/core/R.java",
               "src/main/java/com/aldalio/resources/R.java"]
MAX_API = 29  # Debian's framework-res.apk


def aar_list(name):
    with open(os.path.join(TARGET, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar):
    dest = os.path.join(TARGET, "aar", os.path.basename(aar)[:-4])
    if not os.path.exists(os.path.join(dest, ".done")):
        shutil.rmtree(dest, ignore_errors=True)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        open(os.path.join(dest, ".done"), "w").close()
    return dest


def copy_classes(dest, out):
    stamp = os.path.join(out, ".aar-" + os.path.basename(dest))
    if os.path.exists(stamp):
        return
    for jar in [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for n in z.namelist():
                    if not n.endswith("/") and n != "module-info.class" and not re.search(r"META-INF/.*\.(SF|RSA|DSA)$", n):
                        z.extract(n, out)
    open(stamp, "w").close()


def rewrite_res(src, dest):
    """A copy of a library's res that aapt v1 can read."""
    shutil.rmtree(dest, ignore_errors=True)
    for d in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) > MAX_API:
            continue
        os.makedirs(os.path.join(dest, d))
        for f in os.listdir(os.path.join(src, d)):
            path = os.path.join(src, d, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dest, d, f))
                continue
            text = open(path, encoding="utf-8").read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr format="[^"]*" name="(android:translation[XYZ])"', r'<attr name="\1"', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            if d.startswith("layout"):
                text = text.replace('"@id/', '"@+id/')  # forward references
            if "android:lStar=" in text:
                text = text.replace("android:lStar=", "app:lStar=")
                if "xmlns:app=" not in text:
                    text = re.sub(r"(<\w+)", r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, 1)
            open(os.path.join(dest, d, f), "w", encoding="utf-8").write(text)


def committed_ids():
    ids = {}
    for path in COMMITTED_R:
        cls = None
        for line in open(os.path.join(ROOT, path), encoding="utf-8"):
            m = re.search(r"class (\w+)", line)
            if m:
                cls = m.group(1)
            m = re.search(r"int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m:
                ids[(cls, m.group(1))] = int(m.group(2), 0)
    return ids


def app_resources(res):
    """(type, R field name) -> resource name of every resource src/main/res defines."""
    found = {}
    for d in os.listdir(res):
        kind = d.split("-")[0]
        for f in os.listdir(os.path.join(res, d)):
            if kind != "values":
                found[(kind, f.split(".")[0])] = f.split(".")[0]
                continue
            for tag, attrs in re.findall(r"<(\w[\w-]*)\s+([^>]*?)/?>", open(os.path.join(res, d, f), encoding="utf-8").read()):
                name = re.search(r'\bname="([^"]+)"', attrs)
                kind2 = re.search(r'\btype="([^"]+)"', attrs).group(1) if tag == "item" and 'type="' in attrs else tag
                if name and kind2 not in ("attr", "declare-styleable", "public", "item", "resources"):
                    kind2 = {"string-array": "array", "integer-array": "array"}.get(kind2, kind2)
                    found[(kind2, name.group(1).replace(".", "_"))] = name.group(1)
    return found


def symbols(path):
    """R.txt -> {(type, name): value text}"""
    out = {}
    for line in open(path, encoding="utf-8"):
        m = re.match(r"(int(?:\[\])?) (\w+) (\w+) (.*)$", line.strip())
        if m:
            out[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return out


def main():
    all_aars, main_aars = aar_list("aars-all.txt"), set(aar_list("aars-main.txt"))
    classes, test_classes = os.path.join(TARGET, "classes"), os.path.join(TARGET, "test-classes")
    lib_res, libs = [], []
    for aar in all_aars:
        dest = unpack(aar)
        copy_classes(dest, classes if aar in main_aars else test_classes)
        if aar in main_aars:
            libs.append(dest)
            if os.path.isdir(os.path.join(dest, "res")):
                out = os.path.join(TARGET, "aar-res", os.path.basename(dest))
                rewrite_res(os.path.join(dest, "res"), out)
                lib_res.append(out)

    # The app's res with the committed ids pinned
    app_res = os.path.join(TARGET, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(ROOT, "src/main/res"), app_res)
    ids = committed_ids()
    defined = app_resources(app_res)
    pins = ['<resources>']
    for (kind, name), value in sorted(ids.items(), key=lambda kv: kv[1]):
        if kind == "id":
            pins.append(f'<item type="id" name="{name}"/><public type="id" name="{name}" id="0x{value:08x}"/>')
        elif (kind, name) in defined:
            pins.append(f'<public type="{kind}" name="{defined[(kind, name)]}" id="0x{value:08x}"/>')
    pins.append("</resources>")
    open(os.path.join(app_res, "values", "public.xml"), "w").write("\n".join(pins))

    gen = os.path.join(TARGET, "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-S", app_res] + sum((["-S", r] for r in lib_res), []) + \
          ["-F", os.path.join(TARGET, "resources.ap_"), "-J", gen, "--output-text-symbols", gen]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    linked = symbols(os.path.join(gen, "R.txt"))

    wrong = [f"R.{k[0]}.{k[1]}: committed 0x{v:08x}, linked {linked[k][1]}" for k, v in ids.items()
             if k in linked and int(linked[k][1], 16) != v]
    if wrong:
        sys.exit("committed R constants differ from the linked ids:\n" + "\n".join(wrong))

    # One R per library package, with that AAR's own symbols and the linked ids
    r_src = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_src, ignore_errors=True)
    for lib in libs:
        txt = os.path.join(lib, "R.txt")
        if not os.path.exists(txt):
            continue
        package = re.search(r'package="([^"]+)"', open(os.path.join(lib, "AndroidManifest.xml")).read()).group(1)
        own = symbols(txt)
        if not own:
            continue
        by_type = {}
        for (kind, name), (jtype, _) in own.items():
            value = linked.get((kind, name), (jtype, "{ }" if jtype == "int[]" else "0"))[1]
            by_type.setdefault(kind, []).append(f"    public static final {jtype} {name} = {value};")
        path = os.path.join(r_src, *package.split("."), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, "w") as f:
            f.write(f"package {package};\n\npublic final class R {{\n")
            for kind in sorted(by_type):
                f.write(f"  public static final class {kind} {{\n" + "\n".join(by_type[kind]) + "\n  }\n")
            f.write("}\n")

    config = os.path.join(TARGET, "generated-test-resources", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
                f"android_merged_manifest={MANIFEST}\nandroid_custom_package=com.aldalio.android\n")


if __name__ == "__main__":
    main()
