/*
 * Turns Android library archives and resources into something a plain Java build can compile and
 * test against. main first copies the filtered sources. Unless the stored fingerprint still
 * matches, it then unpacks each AAR, patches the library resources, links everything with aapt,
 * and generates and compiles R classes. The static target path that main sets first is read by
 * copySources and unpack, so neither may run before it. Per-library results travel as Lib records
 * from unpack to rewriteRes, the aapt -S list and writeR. The stamp file is written only after
 * every step has succeeded.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step run by exec-maven-plugin in generate-sources (Maven puts no AAR on a class path):
 * 1. copies src/main/java, less the files listed in src/build/excluded.txt, to target/included-src;
 * 2. unpacks every AAR that target/aar/main.txt and all.txt list (classes into target/classes, test-only
 *    AARs into target/test-classes) and rewrites their res/ so that aapt v1 links it against Android 10;
 * 3. runs aapt once (target/resources.ap_ for Robolectric) and writes R for the app's packages and for each
 *    library package whose classes read their R, adding the fields that a library's R.txt lists but aapt
 *    did not emit; compiles those R classes into target/classes.
 * Usage: java src/build/AarTool.java TARGET_DIR APP_PACKAGE EXTRA_PACKAGES(colon separated)
 */
public class AarTool {
    /**
     * Root output directory, taken from the first argument. It stays null until main sets it, so
     * copySources and unpack must not be called first.
     */
    static Path target;
    /**
     * Framework resource APK that aapt links against through -I; android: references in app and
     * library resources resolve against it.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        String appPackage = args[1];
        List<String> appPackages = new ArrayList<>(List.of(appPackage));
        // A blank third argument adds nothing. For example "a.b:c.d" makes the list [APP_PACKAGE,
        // a.b, c.d], and each entry later gets a full R.
        if (args.length > 2 && !args[2].isBlank()) appPackages.addAll(List.of(args[2].split(":")));
        // Runs before the up-to-date check, so included-src is rebuilt on every run even when the
        // rest is skipped.
        copySources();

        List<Path> all = readList(target.resolve("aar/all.txt"));
        // Membership is Path equality on the strings as read, so an entry in main.txt counts as
        // main only if it is spelled exactly as in all.txt. Anything in all.txt but not in
        // main.txt is test-only.
        Set<Path> main = new HashSet<>(readList(target.resolve("aar/main.txt")));
        Path libsDir = target.resolve("aar/libs");
        // Computed before any output is touched, so an unchanged build can stop here.
        String stamp = fingerprint(all, main);
        Path stampFile = target.resolve("aar/stamp");
        // Skips only when the fingerprint matches and the app's R.class is still present, so
        // deleting target/classes forces a full run even with unchanged inputs.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("classes/" + appPackage.replace('.', '/') + "/R.class"))) {
            System.out.println("[AarTool] up to date");
            return;
        }
        // Wiped first so resources of an AAR dropped from all.txt cannot reach aapt.
        deleteTree(libsDir);
        Files.createDirectories(libsDir);
        List<Lib> libs = new ArrayList<>();
        Set<String> referenced = new TreeSet<>();
        // AARs are unpacked in all.txt order. A class file with the same name as an earlier one is
        // overwritten, so the later AAR wins, while service files are appended.
        for (Path aar : all) {
            Lib lib = unpack(aar, libsDir, main.contains(aar), referenced);
            libs.add(lib);
        }
        // Rewriting waits until every AAR is unpacked. Test-only libraries are rewritten too, even
        // though only main ones are linked.
        for (Lib lib : libs) if (lib.res != null) rewriteRes(lib.res);

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path symbolsDir = target.resolve("aar/symbols");
        // Recreated so the R.txt read after aapt is the one this run produced.
        deleteTree(symbolsDir);
        Files.createDirectories(symbolsDir);
        // -m puts Java output under package directories in -J, --output-text-symbols writes the
        // R.txt that readSymbols parses, and -F writes the linked resource package. The Java that
        // aapt writes to aapt-gen is not read again; R is rebuilt from R.txt instead.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--non-constant-id", "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
                "-J", target.resolve("aar/aapt-gen").toString(), "--output-text-symbols", symbolsDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Files.createDirectories(target.resolve("aar/aapt-gen"));
        // Resource directories go in -S order: app resources first, then main AARs in all.txt
        // order. aapt lets the first match win, so the app overrides libraries and earlier
        // libraries override later ones.
        if (Files.isDirectory(Paths.get("src/main/res"))) { cmd.add("-S"); cmd.add("src/main/res"); }
        // Test-only AARs are unpacked and rewritten but never linked, so their resources get no
        // ids.
        for (Lib lib : libs) if (lib.res != null && lib.main) { cmd.add("-S"); cmd.add(lib.res.toString()); }
        if (Files.isDirectory(Paths.get("src/main/assets"))) { cmd.add("-A"); cmd.add("src/main/assets"); }
        // Saved before running, so the exact aapt invocation is on disk even when aapt fails.
        Files.writeString(target.resolve("aar/aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero exit aborts before the stamp is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // aapt's R.txt holds the merged symbols of the app and every linked library, with the ids
        // this run assigned.
        Map<String, Map<String, String>> symbols = readSymbols(symbolsDir.resolve("R.txt"));
        List<Path> sources = new ArrayList<>();
        // Every app package gets the same complete table, with no padding from any library R.txt.
        for (String pkg : appPackages) sources.add(writeR(gen, pkg, symbols, null));
        for (Lib lib : libs) {
            // A library gets its own R only if all of these hold: its manifest gave a package, it
            // is a main AAR, some extracted class mentions that package's R, and no app package
            // already covers it.
            if (lib.pkg == null || !lib.main || !referenced.contains(lib.pkg) || appPackages.contains(lib.pkg)) continue;
            // lib.rTxt may be null, and then writeR adds no padding.
            sources.add(writeR(gen, lib.pkg, symbols, lib.rTxt));
        }
        // The R classes land in the same output directory as the unpacked main library classes
        // that read them.
        compile(sources, target.resolve("classes"));
        // Written only once every earlier step has succeeded.
        Files.writeString(stampFile, stamp);
        System.out.println("[AarTool] " + libs.size() + " AARs, R for " + sources.size() + " packages");
    }

    // ---------- sources ----------
    static void copySources() throws IOException {
        // Paths are relative to the working directory, so the tool must run from the project root.
        Path src = Paths.get("src/main/java"), out = target.resolve("included-src");
        List<String> excluded = new ArrayList<>();
        Path list = Paths.get("src/build/excluded.txt");
        if (Files.exists(list)) for (String line : Files.readAllLines(list)) {
            // Text after # is dropped and the rest trimmed. For example "src/main/java/app/old/  #
            // unused" ends up as "app/old" once the prefix and trailing slash are removed.
            String s = line.replaceAll("#.*", "").trim();
            if (!s.isEmpty()) excluded.add(s.replaceFirst("^src/main/java/", "").replaceAll("/$", ""));
        }
        // Removed before copying, which also lets Files.copy run without REPLACE_EXISTING.
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Backslashes become slashes so exclude entries written with '/' also match on
                // Windows.
                String rel = src.relativize(f).toString().replace('\\', '/');
                // An entry excludes that exact file or anything under it as a directory: "app/old"
                // skips app/old/A.java but keeps app/oldish/B.java.
                boolean skip = excluded.stream().anyMatch(e -> rel.equals(e) || rel.startsWith(e + "/"));
                if (skip) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                // COPY_ATTRIBUTES keeps each source file's modification time.
                Files.copy(f, dest, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
    }

    // ---------- AARs ----------
    static class Lib { String name, pkg; Path res, rTxt; boolean main; }

    /**
     * Reads the AAR once as a stream. Jars go straight into the class output, while res/, R.txt
     * and the manifest are written under libsDir/<name> for later steps. referenced collects the R
     * packages seen in class files.
     */
    static Lib unpack(Path aar, Path libsDir, boolean main, Set<String> referenced) throws IOException {
        Lib lib = new Lib();
        lib.main = main;
        lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = libsDir.resolve(lib.name);
        // Main AARs feed target/classes and test-only ones feed target/test-classes.
        Path classesOut = target.resolve(main ? "classes" : "test-classes");
        Files.createDirectories(classesOut);
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                String n = e.getName();
                // readAllBytes on a ZipInputStream reads only the current entry.
                byte[] data = zin.readAllBytes();
                // classes.jar and any jar under libs/ are treated alike.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    extractJar(data, classesOut, referenced);
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    Path f = dir.resolve(n);
                    Files.createDirectories(f.getParent());
                    Files.write(f, data);
                }
            }
        }
        // Each field stays null when the AAR has no res directory, R.txt or manifest, and callers
        // test for null before using it.
        if (Files.isDirectory(dir.resolve("res"))) lib.res = dir.resolve("res");
        if (Files.exists(dir.resolve("R.txt"))) lib.rTxt = dir.resolve("R.txt");
        Path manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(manifest)) {
            // Takes the first package="..." attribute in the manifest text, found by regex rather
            // than by XML parsing.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (m.find()) lib.pkg = m.group(1);
        }
        return lib;
    }

    /**
     * Captures the run of letters, digits, underscores and slashes before /R$ in raw class bytes.
     * For "androidx/core/R$id" the group is "androidx/core", which is recorded as "androidx.core".
     */
    static final Pattern R_REF = Pattern.compile("([A-Za-z0-9_/]+)/R\\$");

    static void extractJar(byte[] jar, Path out, Set<String> referenced) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                // Jar manifests and signature files (.SF, .RSA, .DSA) are not copied; every other
                // file entry is.
                if (e.isDirectory() || n.startsWith("META-INF/MANIFEST") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
                byte[] data = zin.readAllBytes();
                Path f = out.resolve(n);
                Files.createDirectories(f.getParent());
                // Service files shared by several jars are appended rather than replaced, so the
                // providers listed by each jar are kept.
                if (n.startsWith("META-INF/services/") && Files.exists(f)) {
                    Files.write(f, data, StandardOpenOption.APPEND);
                    continue;
                }
                // Any other file already at this path is overwritten.
                Files.write(f, data);
                if (n.endsWith(".class")) {
                    // ISO-8859-1 maps each byte to one char, so ASCII names in the constant pool
                    // appear unchanged and binary data decodes without errors.
                    Matcher m = R_REF.matcher(new String(data, StandardCharsets.ISO_8859_1));
                    while (m.find()) referenced.add(m.group(1).replace('/', '.'));
                }
            }
        }
    }

    // ---------- resource rewrites for aapt v1 ----------
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

    static void rewriteRes(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> dirs;
        // Only top-level folders are listed, since qualifiers are part of their names.
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
            // A -vNN qualifier above 29, the API level of Android 10, removes the whole folder.
            // "values-v31" and "layout-v30-land" go, while "values-v21" stays.
            if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
        }
        List<Path> files;
        // The XML list is taken after the deletions, so removed folders are not visited.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Matches one definition with a text value plus the whitespace after it, e.g. <macro
        // name="m">@dimen/x</macro>.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            // Definitions are read only from folders whose name starts with values.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String s = Files.readString(f);
            Matcher m = macro.matcher(s);
            boolean found = false;
            // A name defined twice keeps the value read last, in Files.walk order.
            while (m.find()) { macros.put(m.group(1), m.group(2).trim()); found = true; }
            // replaceAll resets the matcher and strips every definition from the file.
            if (found) Files.writeString(f, m.replaceAll(""));
        }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            String s = Files.readString(f), o = s;
            // Up to three passes let a macro that expands to another @macro resolve. With
            // a→"@macro/b" and b→"4dp", "@macro/a" becomes "@macro/b" and then "4dp". An unknown
            // name is left as written, so the loop still ends after three passes.
            for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                s = sb.toString();
            }
            if (dir.startsWith("values")) {
                // Both the self-closing and the empty-element form of <id> become an id <item>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops format from a declaration naming an android: attribute, whichever of name
                // or format comes first.
                s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                s = s.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // A dimen whose value ends in % becomes a fraction item: <dimen
                // name="w">50%</dimen> turns into <item name="w" type="dimen"
                // format="fraction">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                // android:lStar is not defined in the Android 10 framework, so bare references to
                // it are removed from values files.
                s = s.replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "");
            } else {
                // In layout, menu and xml folders, an attribute value "@id/x" becomes "@+id/x", so
                // aapt creates the id instead of requiring a declaration.
                if (dir.startsWith("layout") || dir.startsWith("menu") || dir.startsWith("xml")) s = s.replace("\"@id/", "\"@+id/");
                // Color state lists get app:lStar instead. The app namespace is added to the first
                // <selector when the file has no xmlns:app.
                if (dir.startsWith("color") && s.contains("android:lStar")) {
                    s = s.replace("android:lStar", "app:lStar");
                    if (!s.contains("xmlns:app=")) s = s.replaceFirst("<selector", "<selector xmlns:app=\"http://schemas.android.com/apk/res-auto\"");
                }
            }
            // Only changed files are rewritten.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    // ---------- R ----------
    /** type -> (name -> "int value" or "int[] {..}") in aapt's R.txt form */
    static Map<String, Map<String, String>> readSymbols(Path rTxt) throws IOException {
        // The TreeMap sorts resource types by name. The inner LinkedHashMaps keep first-seen field
        // order, and a repeated name replaces its value in place.
        Map<String, Map<String, String>> map = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // Splits into at most four parts so an array value keeps its spaces. "int[] styleable
            // Foo { 0x1, 0x2 }" is stored under styleable/Foo as "int[] { 0x1, 0x2 }".
            String[] p = line.split(" ", 4);
            // Blank or short lines are skipped.
            if (p.length < 4) continue;
            map.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], p[0] + " " + p[3]);
        }
        return map;
    }

    static Path writeR(Path gen, String pkg, Map<String, Map<String, String>> symbols, Path libRTxt) throws IOException {
        Map<String, Map<String, String>> all = new TreeMap<>();
        // Copies each inner map so padding added for one library never leaks into the shared
        // symbols or into another package's R.
        symbols.forEach((t, m) -> all.put(t, new LinkedHashMap<>(m)));
        if (libRTxt != null) {
            Map<String, Map<String, String>> lib = readSymbols(libRTxt);
            lib.forEach((type, fields) -> fields.forEach((name, v) -> {
                Map<String, String> have = all.computeIfAbsent(type, k -> new LinkedHashMap<>());
                // A missing name gets a placeholder: 0 for an int or an empty array for int[].
                // Names aapt emitted keep aapt's value.
                if (!have.containsKey(name)) have.put(name, v.startsWith("int[]") ? "int[] { }" : "int 0");
            }));
            Map<String, String> st = all.get("styleable");
            // Copies the lStar value to the android_ name, so code reading
            // ColorStateListItem_android_lStar gets the same value as ColorStateListItem_lStar.
            if (st != null && st.containsKey("ColorStateListItem_lStar"))
                st.put("ColorStateListItem_android_lStar", st.get("ColorStateListItem_lStar"));
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : all.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> f : t.getValue().entrySet()) {
                String v = f.getValue();
                // Values carry their Java type as a prefix. substring(6) drops "int[] " and
                // substring(4) drops "int ", so "int 0x1" yields 0x1. Fields are final, so each
                // int becomes a compile-time constant.
                if (v.startsWith("int[]")) sb.append("    public static final int[] ").append(f.getKey()).append(" = ").append(v.substring(6)).append(";\n");
                else sb.append("    public static final int ").append(f.getKey()).append(" = ").append(v.substring(4)).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Written at gen/<package path>/R.java; the returned path is passed on to compile.
        Path out = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
        return out;
    }

    static void compile(List<Path> sources, Path out) throws IOException {
        // javac runs in process. The null writer sends diagnostics to System.err, and the R
        // sources need nothing but each other.
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // --release 17 fixes the class file version and the platform API compiled against.
        List<String> opts = List.of("-d", out.toString(), "-nowarn", "-encoding", "UTF-8", "--release", "17");
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            boolean ok = javac.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromPaths(sources)).call();
            if (!ok) throw new IllegalStateException("javac of R failed");
        }
    }

    // ---------- helpers ----------
    static List<Path> readList(Path f) throws IOException {
        // A missing or blank file gives an empty list.
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        // Entries are split on the platform path separator, which is ':' on Unix and ';' on
        // Windows.
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String fingerprint(List<Path> all, Set<Path> main) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Each AAR path is hashed with an m or t flag in list order, so reordering all.txt or
        // moving an AAR between main and test changes the stamp.
        for (Path p : all) md.update((p + (main.contains(p) ? "m" : "t") + "\n").getBytes());
        // Also hashes the path and bytes of every file under these roots. Java sources and
        // excluded.txt are not hashed, which is why copySources runs before the check.
        for (String root : List.of("src/main/res", "src/main/assets", "src/main/AndroidManifest.xml", "src/build/AarTool.java")) {
            Path r = Paths.get(root);
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                // Sorted so the hash does not depend on directory listing order.
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
                    md.update(f.toString().getBytes());
                    md.update(Files.readAllBytes(f));
                }
            }
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static void deleteTree(Path p) throws IOException {
        // A missing path is a no-op, and a plain file is simply deleted.
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order lists children before their parents, so each directory is empty when
            // it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
