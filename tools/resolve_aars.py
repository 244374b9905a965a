#!/usr/bin/env python3
"""Resolves the Android-runtime closure of AndroidX (and other Gradle-published) roots the way
Gradle would (Gradle .module metadata, highest version wins, dependency constraints honoured)
and prints one line per artifact: 'aar|jar group:artifact:version'.
Usage: resolve_aars.py g:a:v [g:a:v ...]   (files are fetched through `mvn dependency:get`)"""
import glob, json, os, subprocess, sys, xml.etree.ElementTree as ET
M2 = os.environ.get("M2_REPO", os.path.expanduser("~/.m2/repository"))
def mvn_get(coord):
    subprocess.run(["mvn", "-q", "-B", "dependency:get", "-Dtransitive=false", "-Dartifact=" + coord],
                   capture_output=True)
def get(g, a, v, ext):
    c = os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")
    if not os.path.exists(c):
        mvn_get(f"{g}:{a}:{v}:{ext}")
    return open(c, "rb").read() if os.path.exists(c) else None
def vkey(v):
    out = []
    for part in v.replace("-", ".").split("."):
        out.append((1, int(part), "") if part.isdigit() else (0, 0, part))
    return out
def exists(g, a, v):
    return get(g, a, v, "module") is not None or get(g, a, v, "pom") is not None
def bump(g, a, v):
    """the registry may lack a version: take the nearest higher stable one that it has"""
    if exists(g, a, v): return v
    mvn_get(f"{g}:{a}:RELEASE:pom")
    vs = set()
    for md in glob.glob(os.path.join(M2, g.replace(".", "/"), a, "maven-metadata-*.xml")):
        vs |= {x.split("<")[0] for x in open(md).read().split("<version>")[1:]}
    for c in sorted(vs, key=vkey):
        if vkey(c) > vkey(v) and not any(t in c for t in ("alpha", "beta", "rc", "dev")) and exists(g, a, c):
            print(f"# bumped {g}:{a} {v} -> {c}", file=sys.stderr); return c
    raise SystemExit(f"missing {g}:{a}:{v}")
def node(g, a, v):
    v = bump(g, a, v)
    """-> (g, a, v, ext, deps[(g,a,v)], constraints[(g,a,v)]) following available-at."""
    m = get(g, a, v, "module")
    if m:
        d = json.loads(m)
        cands = [x for x in d["variants"] if x.get("attributes", {}).get("org.gradle.usage") == "java-runtime"
                 and x["attributes"].get("org.gradle.category", "library") == "library"
                 and x["attributes"].get("org.gradle.docstype") is None]
        rank = {"androidJvm": 0, "jvm": 1, None: 2}
        cands = [x for x in cands if x["attributes"].get("org.jetbrains.kotlin.platform.type") in rank
                 and x["attributes"].get("org.gradle.jvm.environment") != "standard-jvm" or
                 x["attributes"].get("org.gradle.jvm.environment") == "standard-jvm" and False] or cands
        cands.sort(key=lambda x: rank.get(x["attributes"].get("org.jetbrains.kotlin.platform.type"), 3))
        if not cands:  # e.g. a -common metadata module with no JVM variant
            print(f'# no runtime variant {g}:{a}:{v}', file=sys.stderr); return g, a, v, 'pom', [], []
        var = cands[0]
        if "available-at" in var:
            t = var["available-at"]; return node(t["group"], t["module"], t["version"])
        files = var.get("files", [])
        ext = files[0]["name"].rsplit(".", 1)[1] if files else "pom"
        ver = lambda x: x.get("version", {}).get("strictly") or x.get("version", {}).get("requires") or x.get("version", {}).get("prefers")
        deps = [(x["group"], x["module"], ver(x)) for x in var.get("dependencies", []) if ver(x)]
        cons = [(x["group"], x["module"], ver(x)) for x in var.get("dependencyConstraints", []) if ver(x)]
        return g, a, v, ext, deps, cons
    p = get(g, a, v, "pom")
    if p is None: raise SystemExit(f"missing {g}:{a}:{v}")
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    r = ET.fromstring(p)
    pk = r.find("m:packaging", ns); ext = pk.text if pk is not None else "jar"
    if ext == "bundle": ext = "jar"
    deps = []
    for d in r.findall("m:dependencies/m:dependency", ns):
        sc = d.find("m:scope", ns); op = d.find("m:optional", ns)
        if (sc is not None and sc.text not in ("compile", "runtime")) or (op is not None and op.text == "true"): continue
        vv = d.find("m:version", ns)
        if vv is None: continue
        deps.append((d.find("m:groupId", ns).text, d.find("m:artifactId", ns).text, vv.text.strip("[]")))
    return g, a, v, ext, deps, []
want = {}   # (g,a) -> version requested (max)
for r in sys.argv[1:]:
    g, a, v = r.split(":"); want[(g, a)] = v
while True:
    resolved, cons, seen, stack = {}, {}, set(), list(want)
    while stack:
        ga = stack.pop()
        if ga in seen: continue
        seen.add(ga)
        n = node(ga[0], ga[1], want[ga])
        resolved[ga] = n
        for (g, a, v) in n[5]: cons[(g, a)] = max([v, cons.get((g, a), v)], key=vkey)
        for (g, a, v) in n[4]:
            if (g, a) not in want or vkey(v) > vkey(want[(g, a)]): want[(g, a)] = v
            stack.append((g, a))
    changed = False
    for ga, v in cons.items():
        if ga in resolved and vkey(v) > vkey(want[ga]): want[ga] = v; changed = True
    if not changed: break
final = {}
for ga, n in resolved.items():
    key = (n[0], n[1]); final[key] = n if key not in final or vkey(n[2]) > vkey(final[key][2]) else final[key]
for (g, a), n in sorted(final.items()):
    print(f"{n[3]} {g}:{a}:{n[2]}")
