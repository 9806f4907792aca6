/*
 * Build helper, run by the pom (exec-maven-plugin, generate-sources) on every build.
 * Maven puts no AAR on a class path; this tool:
 *  1. orders the AARs that the dependency plugin listed (dependencies first, from their poms),
 *  2. unpacks their classes into target/classes (test-only AARs into target/test-classes) and their
 *     res/, assets/, manifest and R.txt into target/android/aar/,
 *  3. rewrites aapt2-only resource syntax into what Debian's aapt (aapt1) reads,
 *  4. builds a small stub package for the framework names that framework-res.apk (API 29) lacks,
 *  5. merges the AAR manifests into the app's,
 *  6. runs aapt (R.java, R.txt, resources.ap_),
 *  7. writes R classes for the library packages and BuildConfig, compiles them into target/classes,
 *  8. writes Robolectric's test_config.properties.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Every helper reads the static fields that main sets (arg, base, target, android), so the helpers
 * work only after main has parsed its arguments. The steps run in a fixed order: unpack, rewrite,
 * stub, manifest, aapt, R classes, configuration. Later steps read files the earlier ones wrote,
 * such as R.txt, the res1 directories and the merged manifest.
 */
public class AarPrep {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Holds the key=value arguments. The keys read are basedir, aarsMain, aarsTest, repo, aapt,
     * framework, androidAll and package, and a key that was not passed reads as null.
     */
    static Map<String, String> arg = new HashMap<>();
    /**
     * base is the project root. target is its target directory, and android is target/android,
     * where every generated intermediate goes.
     */
    static Path base, target, android;

    public static void main(String[] a) throws Exception {
        // Each argument is split at its first '=', so a value may itself contain '='. For example,
        // "package=a.b=c" gives the key "package" and the value "a.b=c". An argument without '='
        // makes indexOf return -1, and substring then throws.
        for (String s : a) { int i = s.indexOf('='); arg.put(s.substring(0, i), s.substring(i + 1)); }
        base = Paths.get(arg.get("basedir")).toAbsolutePath();
        target = base.resolve("target");
        android = target.resolve("android");
        Files.createDirectories(android);

        // The test list loses every AAR that is also on the main list, so a library used by both
        // is unpacked once, into target/classes.
        List<Path> mainAars = order(readList(arg.get("aarsMain")));
        List<Path> testAars = new ArrayList<>(order(readList(arg.get("aarsTest"))));
        testAars.removeAll(mainAars);

        // The stamp is a SHA-256 over both ordered lists and this tool's modification time.
        // Changing either list, reordering it or editing the tool therefore forces a fresh unpack.
        String stamp = digest(mainAars + "|" + testAars + "|" + Files.getLastModifiedTime(base.resolve("tools/AarPrep.java")));
        Path stampFile = android.resolve("unpacked.stamp");
        // An unpack is also forced when target/classes/androidx is missing, for example after the
        // classes were cleaned while target/android survived.
        boolean fresh = !Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)
                || !Files.isDirectory(target.resolve("classes/androidx"));
        // Lib objects are built even when nothing is unpacked, because the constructor takes each
        // package from the manifest that an earlier unpack left behind.
        List<Lib> libs = new ArrayList<>();
        for (Path p : mainAars) libs.add(new Lib(p));
        if (fresh) {
            // Removing the whole aar tree first drops the leftovers of libraries that are no
            // longer listed.
            delete(android.resolve("aar"));
            // Service files from several jars are merged before anything is written, so writing
            // waits until every jar has been read. The TreeMap writes them in sorted name order.
            Map<String, byte[]> services = new TreeMap<>();
            for (Lib l : libs) l.unpack(target.resolve("classes"), services);
            Map<String, byte[]> testServices = new TreeMap<>();
            for (Path p : testAars) new Lib(p).unpack(target.resolve("test-classes"), testServices);
            writeServices(target.resolve("classes"), services);
            writeServices(target.resolve("test-classes"), testServices);
            // The stamp is written last, so it only ever records an unpack that finished.
            Files.writeString(stampFile, stamp);
        }

        // 3. aapt2 -> aapt1 syntax, for the app's res and each library's
        Map<String, String> macros = new HashMap<>();
        // Library macros are collected first and the app's last, so an app macro replaces a
        // library macro of the same name.
        for (Lib l : libs) collectMacros(l.dir.resolve("res"), macros);
        collectMacros(base.resolve("src/main/res"), macros);
        Path appRes = android.resolve("app-res");
        delete(appRes);
        // The app's resources are rewritten on every run. Library copies are rewritten only when
        // needed, see below.
        if (Files.isDirectory(base.resolve("src/main/res"))) copyRewrite(base.resolve("src/main/res"), appRes, macros);
        List<Path> resDirs = new ArrayList<>();
        resDirs.add(appRes);
        // Reversing the dependencies-first order puts dependents first, and resDirs starts with
        // the app. aapt prefers the leftmost -S directory on a clash, so the app overrides
        // libraries and a library overrides what it depends on.
        List<Lib> dependentsFirst = new ArrayList<>(libs);
        Collections.reverse(dependentsFirst);
        for (Lib l : dependentsFirst) {
            Path src = l.dir.resolve("res"), out = l.dir.resolve("res1");
            if (!Files.isDirectory(src)) continue;
            // A library's rewritten res1 copy is rebuilt only after a fresh unpack or when the
            // copy is missing.
            if (fresh || !Files.isDirectory(out)) { delete(out); copyRewrite(src, out, macros); }
            resDirs.add(out);
        }

        // 4. framework stub
        Path stubApk = frameworkStub();

        // 5. manifest
        Path manifest = mergeManifest(libs);

        // 6. aapt
        Path rsrc = android.resolve("r-src");
        delete(rsrc);
        Files.createDirectories(rsrc);
        // -I loads the real framework and also the stub APK from step 4, so references to
        // framework names the real APK lacks still resolve. --auto-add-overlay lets later -S
        // directories add resources that earlier ones lack. --output-text-symbols writes the R.txt
        // that step 7 reads.
        List<String> cmd = new ArrayList<>(List.of(arg.get("aapt"), "package", "-f", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", arg.get("framework"), "-I", stubApk.toString(),
                "-F", android.resolve("resources.ap_").toString(), "-J", rsrc.toString(),
                "--output-text-symbols", android.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        for (Lib l : dependentsFirst) if (Files.isDirectory(l.dir.resolve("assets"))) { cmd.add("-A"); cmd.add(l.dir.resolve("assets").toString()); }
        // The full command is saved to aapt-command.txt, so the same aapt call can be repeated by
        // hand.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd, true);

        // 7. R classes for the library packages, BuildConfig, compile
        Map<String, String> values = new HashMap<>();
        // A line reads "kind type name value". For example, "int string app_name 0x7f0c0001" maps
        // "string app_name" to "int\t0x7f0c0001". The limit of 4 keeps a styleable value such as
        // "{ 0x1, 0x2 }" in one piece.
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) values.put(f[1] + " " + f[2], f[0] + "\t" + f[3]);
        }
        String pkg = arg.get("package");
        // The set starts with the app package, whose R.java aapt already wrote. Libraries that
        // share a package get one R class, and libraries without a package or an R.txt are
        // skipped.
        Set<String> done = new HashSet<>(Set.of(pkg));
        for (Lib l : libs) {
            if (l.pkg == null || !done.add(l.pkg) || !Files.exists(l.dir.resolve("R.txt"))) continue;
            writeLibraryR(l.pkg, l.dir.resolve("R.txt"), values, rsrc);
        }
        // BuildConfig is written with fixed debug values, and its application id is the package
        // argument.
        Path bc = rsrc.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
        Files.createDirectories(bc.getParent());
        Files.writeString(bc, "package " + pkg + ";\n\npublic final class BuildConfig {\n"
                + "    public static final boolean DEBUG = true;\n"
                + "    public static final String APPLICATION_ID = \"" + pkg + "\";\n"
                + "    public static final String BUILD_TYPE = \"debug\";\n"
                + "    public static final int VERSION_CODE = 1;\n"
                + "    public static final String VERSION_NAME = \"1.0\";\n}\n");
        // This compiles everything under r-src: aapt's R.java, the library R classes and
        // BuildConfig.
        compile(rsrc, target.resolve("classes"));

        // 8. Robolectric's configuration
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + android.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + pkg + "\n");
    }

    // ---------------------------------------------------------------- AARs
    static class Lib {
        /**
         * aar is the archive in the local repository. dir is its unpack directory under
         * target/android/aar.
         */
        final Path aar, dir;
        /**
         * Builds the library name from the group path relative to repo, with '/' turned into '.',
         * plus the file name without .aar. With repo /r and the file /r/org/x/lib/v/lib-v.aar, the
         * name is "org.x_lib-v". This relies on the group/artifact/version layout of a Maven
         * repository.
         */
        final String name;
        String pkg;

        Lib(Path aar) throws IOException {
            this.aar = aar;
            String file = aar.getFileName().toString().replaceAll("\\.aar$", "");
            this.name = aar.getParent().getParent().getParent().toString()
                    .substring(Paths.get(arg.get("repo")).toString().length() + 1).replace('/', '.') + "_" + file;
            this.dir = android.resolve("aar").resolve(name);
            Path m = dir.resolve("AndroidManifest.xml");
            // When an earlier unpack left a manifest, the package is known before any unpacking
            // happens.
            if (Files.exists(m)) readPkg(m);
        }

        void readPkg(Path m) throws IOException {
            // A regular expression is used, not an XML parse, and the first package attribute in
            // the text wins.
            Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
            if (x.find()) pkg = x.group(1);
        }

        /**
         * Class jars are extracted into the given classes tree. res, assets, the manifest and
         * R.txt go under dir, and all other entries are ignored.
         */
        void unpack(Path classes, Map<String, byte[]> services) throws IOException {
            Files.createDirectories(dir);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = z.getInputStream(e)) { unjar(in, classes, services); }
                    } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            // The package is read again here because, on a first unpack, the constructor ran
            // before the manifest existed.
            if (Files.exists(dir.resolve("AndroidManifest.xml"))) readPkg(dir.resolve("AndroidManifest.xml"));
        }

        /**
         * readAllBytes on a ZipInputStream reads only the current entry. Service files are
         * collected instead of written, and every other file is written straight to the classes
         * tree.
         */
        void unjar(InputStream jar, Path classes, Map<String, byte[]> services) throws IOException {
            ZipInputStream z = new ZipInputStream(jar);
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                byte[] data = z.readAllBytes();
                if (n.startsWith("META-INF/services/")) {
                    byte[] old = services.get(n);
                    services.put(n, old == null ? data : concat(old, data));
                    continue;
                }
                Path out = classes.resolve(n);
                // Kotlin module files from different libraries can share a path. A second one gets
                // the library name as a prefix, so the file already there is not overwritten.
                if (n.endsWith(".kotlin_module") && Files.exists(out))
                    out = out.resolveSibling(name + "_" + out.getFileName());
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
    }

    /**
     * Joins the two arrays with a newline between them, so a file without a final newline does not
     * run into the next one. For example, 3 bytes and 2 bytes give 6 bytes, with '\n' at index 3.
     */
    static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length + 1);
        r[a.length] = '\n';
        System.arraycopy(b, 0, r, a.length + 1, b.length);
        return r;
    }

    /**
     * Writes each merged service file under its META-INF/services path in the given classes tree.
     */
    static void writeServices(Path classes, Map<String, byte[]> services) throws IOException {
        for (Map.Entry<String, byte[]> e : services.entrySet()) {
            Path out = classes.resolve(e.getKey());
            Files.createDirectories(out.getParent());
            Files.write(out, e.getValue());
        }
    }

    /**
     * A missing list file gives an empty list. Entries are split on the platform path separator,
     * and blank entries are skipped.
     */
    static List<Path> readList(String file) throws IOException {
        String s = Files.exists(Paths.get(file)) ? Files.readString(Paths.get(file)).trim() : "";
        List<Path> r = new ArrayList<>();
        for (String p : s.split(File.pathSeparator)) if (!p.isBlank()) r.add(Paths.get(p));
        return r;
    }

    /** Orders AARs so that each comes after the AARs its pom depends on. */
    static List<Path> order(List<Path> aars) throws IOException {
        // Keys have the form "groupDir:artifact". The TreeMap makes the visiting order, and so the
        // output order, the same on every build.
        Map<String, Path> byKey = new TreeMap<>();
        Map<String, List<String>> deps = new HashMap<>();
        // Only a dependency whose groupId is directly followed by its artifactId is matched, and
        // its scope and optional flag are ignored.
        Pattern dep = Pattern.compile("<dependency>\\s*<groupId>([^<]+)</groupId>\\s*<artifactId>([^<]+)</artifactId>", Pattern.DOTALL);
        for (Path p : aars) {
            Path pom = p.resolveSibling(p.getFileName().toString().replaceAll("\\.aar$", ".pom"));
            // For /r/org/x/lib/v/lib-v.aar the key is "/r/org/x:lib".
            String ga = p.getParent().getParent().getParent().toString() + ":" + p.getParent().getParent().getFileName();
            byKey.put(ga, p);
            List<String> d = new ArrayList<>();
            if (Files.exists(pom)) {
                Matcher m = dep.matcher(Files.readString(pom));
                String repo = Paths.get(arg.get("repo")).toString();
                while (m.find()) d.add(repo + "/" + m.group(1).trim().replace('.', '/') + ":" + m.group(2).trim());
            }
            deps.put(ga, d);
        }
        List<Path> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (String k : byKey.keySet()) visit(k, byKey, deps, seen, out);
        return out;
    }

    /**
     * A depth-first walk adds each AAR after its dependencies. Keys not on the list are skipped. A
     * key is marked seen before its dependencies are visited, so a cycle ends, but in a cycle one
     * member comes before its dependency.
     */
    static void visit(String k, Map<String, Path> byKey, Map<String, List<String>> deps, Set<String> seen, List<Path> out) {
        if (!byKey.containsKey(k) || !seen.add(k)) return;
        for (String d : deps.getOrDefault(k, List.of())) visit(d, byKey, deps, seen, out);
        out.add(byKey.get(k));
    }

    // ---------------------------------------------------------------- resources
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Scans only XML files in values* directories. A macro name defined again overwrites the
     * earlier value.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".xml") && f.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    /**
     * Copies the tree file by file. Only XML files change.
     */
    static void copyRewrite(Path from, Path to, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p).toString());
                Files.createDirectories(out.getParent());
                if (!p.toString().endsWith(".xml")) { Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(p);
                boolean values = p.getParent().getFileName().toString().startsWith("values");
                // Up to five passes let macros that refer to other macros expand five levels deep.
                // An unknown macro is left as it is.
                for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
                    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
                    StringBuilder sb = new StringBuilder();
                    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                    m.appendTail(sb);
                    x = sb.toString();
                }
                if (values) {
                    // Macro definitions are dropped and id declarations become <item type="id">.
                    // Format is removed from android: attrs, percent dimens become items, and
                    // overlayable and staging blocks are removed.
                    x = MACRO.matcher(x).replaceAll("");
                    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                    // For example, <attr name="android:gravity" format="integer"/> becomes <attr
                    // name="android:gravity"/>, whichever order the two attributes appear in.
                    x = x.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                            .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                    // For example, <dimen name="x">50%</dimen> becomes <item name="x"
                    // type="dimen">50%</item>.
                    x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                    x = x.replaceAll("(?s)<overlayable.*?</overlayable>", "");
                    x = x.replaceAll("(?s)<staging-public-group.*?</staging-public-group>", "");
                    x = x.replaceAll("(?s)<staging-public-group-final.*?</staging-public-group-final>", "");
                } else {
                    // Outside values, every @id/ reference becomes @+id/, so the reference also
                    // declares the id.
                    x = x.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(out, x);
            }
        }
    }

    // ---------------------------------------------------------------- framework stub
    static Path frameworkStub() throws Exception {
        // The stub APK is reused across builds, and it is rebuilt only after the file is deleted.
        Path apk = android.resolve("framework-stub.apk");
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // Matches lines of aapt's resource dump. For example, "spec resource 0x01010000
        // android:attr/theme:" gives "attr/theme".
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/(\\S+?):");
        Process pr = new ProcessBuilder(arg.get("aapt"), "dump", "resources", arg.get("framework")).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l); if (m.find()) known.add(m.group(1) + "/" + m.group(2)); }
        }
        pr.waitFor();
        Path stub = android.resolve("stub");
        delete(stub);
        Files.createDirectories(stub.resolve("res/values"));
        StringBuilder pub = new StringBuilder("<resources>\n"), vals = new StringBuilder("<resources>\n");
        int count = 0;
        // The loader has a null parent, so only the androidAll jar is searched. Class.forName with
        // false does not initialize the R classes.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{Paths.get(arg.get("androidAll")).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "id", "integer", "bool", "string")) {
                Class<?> c;
                try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    // Bits 16–23 of a resource id hold its type byte. 0x01b10000 masks to
                    // 0x00b10000 and is skipped, while 0x01010000 gives 0x00010000 and is kept.
                    if ((id & 0x00ff0000) >= 0x00b00000) continue; // staged ids
                    if (known.contains(type + "/" + f.getName())) continue;
                    String n = f.getName();
                    // Each public entry pins a stub resource to the id in android.R, so references
                    // compiled against the stub carry the framework's ids.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, id));
                    switch (type) {
                        // The values are placeholders, and the broad attr format accepts any use
                        // of the attribute.
                        case "attr": vals.append("  <attr name=\"" + n + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                        case "color": vals.append("  <color name=\"" + n + "\">#ff000000</color>\n"); break;
                        case "dimen": vals.append("  <dimen name=\"" + n + "\">0dp</dimen>\n"); break;
                        case "id": vals.append("  <item type=\"id\" name=\"" + n + "\"/>\n"); break;
                        case "integer": vals.append("  <integer name=\"" + n + "\">0</integer>\n"); break;
                        case "bool": vals.append("  <bool name=\"" + n + "\">false</bool>\n"); break;
                        default: vals.append("  <string name=\"" + n + "\"></string>\n");
                    }
                    count++;
                }
            }
        }
        Files.writeString(stub.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(stub.resolve("res/values/values.xml"), vals + "</resources>\n");
        Files.writeString(stub.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"" + ANDROID_NS + "\" package=\"android\"/>\n");
        // This run is unfiltered, so all of aapt's output is shown.
        run(List.of(arg.get("aapt"), "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(),
                "-S", stub.resolve("res").toString(), "-F", apk.toString()), false);
        System.out.println("[AarPrep] framework stub: " + count + " resources");
        return apk;
    }

    // ---------------------------------------------------------------- manifest
    static Path mergeManifest(List<Lib> libs) throws Exception {
        // Namespace awareness is needed for the getAttributeNS and hasAttributeNS calls below.
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        DocumentBuilder b = f.newDocumentBuilder();
        Document app = b.parse(base.resolve("src/main/AndroidManifest.xml").toFile());
        Element root = app.getDocumentElement();
        String pkg = arg.get("package");
        if (!root.hasAttribute("package")) root.setAttribute("package", pkg);
        // Throws if the app manifest has no <application>. Library permissions are inserted before
        // that element.
        Element application = first(root, "application");
        for (Lib l : libs) {
            Path m = l.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            Element lr = b.parse(m.toFile()).getDocumentElement();
            for (Element e : children(lr)) {
                String tag = e.getTagName();
                // A permission is added only when the manifest has no element of that tag with the
                // same android:name.
                if ((tag.equals("uses-permission") || tag.equals("permission")) && !hasNamed(root, tag, name(e)))
                    root.insertBefore(app.importNode(e, true), application);
                if (tag.equals("application")) {
                    NamedNodeMap at = e.getAttributes();
                    // A library's android: attributes on <application> are copied only where the
                    // app has none, so the app wins, then earlier libraries over later ones.
                    for (int i = 0; i < at.getLength(); i++) {
                        Attr x = (Attr) at.item(i);
                        if (ANDROID_NS.equals(x.getNamespaceURI()) && !application.hasAttributeNS(ANDROID_NS, x.getLocalName()))
                            application.setAttributeNS(ANDROID_NS, "android:" + x.getLocalName(), x.getValue());
                    }
                    // A component with a new tag and name is appended. An existing one only gains
                    // children whose tag and name it lacks, and that merge goes one level deep.
                    for (Element c : children(e)) {
                        Element same = named(application, c.getTagName(), name(c));
                        if (same == null) application.appendChild(app.importNode(c, true));
                        else for (Element cc : children(c))
                            if (named(same, cc.getTagName(), name(cc)) == null) same.appendChild(app.importNode(cc, true));
                    }
                }
            }
        }
        Path out = android.resolve("AndroidManifest.xml");
        StringWriter w = new StringWriter();
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(app), new StreamResult(w));
        // ${applicationId} is replaced as plain text after serialization, so every occurrence in
        // any attribute becomes the package.
        Files.writeString(out, w.toString().replace("${applicationId}", pkg));
        return out;
    }

    static String name(Element e) { return e.getAttributeNS(ANDROID_NS, "name"); }

    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
        return r;
    }

    static Element first(Element e, String tag) {
        for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
        throw new IllegalStateException("no <" + tag + "> in the manifest");
    }

    /**
     * An empty name never matches, so unnamed elements, such as intent filters without
     * android:name, are always treated as new.
     */
    static Element named(Element parent, String tag, String name) {
        for (Element c : children(parent)) if (c.getTagName().equals(tag) && name(c).equals(name) && !name.isEmpty()) return c;
        return null;
    }

    static boolean hasNamed(Element parent, String tag, String name) { return named(parent, tag, name) != null; }

    // ---------------------------------------------------------------- R classes
    static void writeLibraryR(String pkg, Path libRtxt, Map<String, String> values, Path srcRoot) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(libRtxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 3) continue;
            String v = values.get(f[1] + " " + f[2]);
            if (v == null) continue;
            String[] tv = v.split("\t", 2);
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("        public static final ").append(tv[0].equals("int[]") ? "int[]" : "int").append(' ').append(f[2])
                    .append(" = ").append(tv[1]).append(";\n");
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : types.entrySet())
            sb.append("    public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("    }\n");
        sb.append("}\n");
        Path out = srcRoot.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    /**
     * Needs a JDK, because the system compiler is absent on a plain runtime. Diagnostics go to
     * standard error, and a failed compile throws.
     */
    static void compile(Path srcRoot, Path out) throws IOException {
        List<File> files;
        try (Stream<Path> s = Files.walk(srcRoot)) { files = s.filter(p -> p.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = jc.getTask(null, fm, null, List.of("-d", out.toString(), "-nowarn", "-encoding", "UTF-8", "--release", "17", "-implicit:none"),
                    null, fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("R classes did not compile");
        }
    }

    // ---------------------------------------------------------------- util
    static final Pattern NOISE = Pattern.compile("ResourceType W|Package not found for resource #01|entry index beyond|^\\s*$");

    /**
     * Merges the process's error stream into its output and prints the buffered output after exit.
     * A filtered run drops lines matching NOISE, and a nonzero exit code throws with the program
     * name and code.
     */
    static void run(List<String> cmd, boolean filter) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) if (!filter || !NOISE.matcher(l).find()) out.append(l).append('\n');
        }
        int rc = p.waitFor();
        if (out.length() > 0) System.out.print(out);
        if (rc != 0) throw new IllegalStateException(cmd.get(0) + " failed (" + rc + ")");
    }

    /**
     * The reverse-sorted walk deletes children before their parent directory.
     */
    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
    }

    /**
     * Returns the digest as 64 lowercase hex characters.
     */
    static String digest(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte x : d) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
