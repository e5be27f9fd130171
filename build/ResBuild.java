/*
 * Runs one resource build pass from main in a fixed order. It unpacks the aars, reads the
 * committed R.java into a type → name → id map, and generates pinning files from that map and from
 * the names in every res folder. It then runs aapt over all the folders and loads aapt's R.txt
 * into a table keyed by "type name". That table feeds both the id check and the library R
 * generation, so both must come after aapt. The static base and target paths are set at the start
 * of main and read by later steps, and marker and stamp files let repeated runs skip finished
 * work.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build step run by Maven in generate-sources (no Gradle, no Android SDK here):
 * unpacks the aars (classes into target/classes, res aside), compiles the app's and the libraries'
 * resources with Debian's aapt into target/resources.ap_ (which Robolectric loads), pins each app
 * resource to the id the committed R.java gives it (a generated values/public.xml), fails when
 * R.java and the resource table disagree, and writes and compiles the libraries' R classes.
 * Usage: java build/ResBuild.java <project dir> <framework-res.apk>
 */
public class ResBuild {
    /**
     * Project root and its target folder; set once at the start of main and read by checkRJava and
     * writeLibraryR.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path framework = Paths.get(args[1]);
        // Only the main aars' folders are kept. Their res folders go to aapt and their R.txt files
        // drive writeLibraryR, while the test aars' folder list is dropped, so their resources
        // never reach aapt or any library R class.
        List<Path> libs = unpack(target.resolve("aars"), target.resolve("aar"), target.resolve("classes"));
        unpack(target.resolve("test-aars"), target.resolve("test-aar"), target.resolve("test-aar-classes"));

        // Read before aapt runs, because its ids are what the generated public.xml pins each
        // resource to.
        Map<String, Map<String, Integer>> rJava = parseRJava(base.resolve("src/main/java/com/weltevex/manqu/R.java"));
        Path appRes = target.resolve("res-app");
        // Rebuilt from scratch each run, so a file generated last time or a resource deleted from
        // src does not linger.
        deleteTree(appRes);
        copyTree(base.resolve("src/main/res"), appRes);
        // The app folder comes first because aapt lets the earliest -S folder win on duplicate
        // resources, so app resources override library ones.
        List<Path> resDirs = new ArrayList<>(List.of(appRes));
        for (Path lib : libs) if (Files.isDirectory(lib.resolve("res"))) resDirs.add(lib.resolve("res"));
        writePublic(appRes, rJava, resDirs);

        Path assets = target.resolve("assets");
        deleteTree(assets);
        copyTree(base.resolve("src/main/assets"), assets);
        // Test assets are copied over the main ones, so a file at the same relative path comes
        // from src/test/assets.
        copyTree(base.resolve("src/test/assets"), assets);
        // Ensures the -A folder exists even when neither source folder does, since copyTree then
        // creates nothing.
        Files.createDirectories(assets);

        Path gen = target.resolve("gen-r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        // --output-text-symbols makes aapt write the R.txt that the rest of main reads, and -I
        // supplies the framework resources that android: references resolve against.
        cmd.addAll(List.of("-A", assets.toString(), "-I", framework.toString(), "-J", gen.toString(),
                "--output-text-symbols", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's messages to this build's console; a nonzero exit ends the build
        // through fail.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) fail("aapt failed");

        List<String> merged = Files.readAllLines(gen.resolve("R.txt"));
        Map<String, String> table = new HashMap<>();
        for (String line : merged) {
            // R.txt lines look like "int drawable icon 0x7f080001" or "int[] styleable Foo {
            // 0x7f040001, 0x7f040002 }", and the limit of 4 keeps the whole brace list in the last
            // field. The key "drawable icon" maps to the full line, and a repeated key keeps the
            // later line.
            String[] f = line.split(" ", 4);
            table.put(f[1] + " " + f[2], line);
        }
        // The check runs before the library classes are written, and fail exits the process, so a
        // mismatch leaves no library R classes.
        checkRJava(rJava, table);
        writeLibraryR(libs, table, merged);
    }

    /**
     * Exits with status 1 instead of throwing, so callers need no handling and the calling build
     * step sees a failed process.
     */
    static void fail(String msg) {
        System.err.println("ResBuild: " + msg);
        System.exit(1);
    }

    /** Unzips each aar once: classes.jar and libs/*.jar into classesDir, the rest under outDir/name. */
    static List<Path> unpack(Path aarDir, Path outDir, Path classesDir) throws IOException {
        List<Path> libs = new ArrayList<>();
        // A missing aar folder gives an empty list, and later steps then see only the app's
        // resources.
        if (!Files.isDirectory(aarDir)) return libs;
        List<Path> aars;
        // Sorted so the library folders, and with them their -S order for aapt, are the same on
        // every run.
        try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : aars) {
            // The folder name is the file name without .aar, e.g. foo.aar → foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = outDir.resolve(name);
            // Added before the marker check, so libraries unpacked on an earlier run are still
            // returned.
            libs.add(dir);
            // The .done marker is written only after a full unpack. A run cut off before that
            // leaves no marker, so the folder is deleted and unpacked again.
            if (Files.exists(dir.resolve(".done"))) continue;
            deleteTree(dir);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    // Jar contents go straight into the shared classes folder; of the other
                    // entries only res/, the manifest and R.txt are kept, as the later steps read
                    // only those.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unzipClasses(in, classesDir); }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML under res/ is rewritten; images and other binaries are written
                        // byte for byte.
                        if (n.startsWith("res/") && n.endsWith(".xml")) data = fixForAapt(n, data);
                        Files.write(out, data);
                    }
                }
            }
            // Creates the folder even for an aar that has none of the kept entries, so the marker
            // file can still be written.
            Files.createDirectories(dir);
            Files.createFile(dir.resolve(".done"));
        }
        return libs;
    }

    /**
     * Copies every file of one jar except META-INF entries into classesDir; a same-named file from
     * a later jar replaces the earlier one.
     */
    static void unzipClasses(InputStream jar, Path classesDir) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path out = classesDir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Files.copy reads the ZipInputStream only to the end of the current entry, so each
            // loop step copies exactly one file.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites that aapt v1 needs in some library resources. */
    static byte[] fixForAapt(String name, byte[] data) {
        String s = new String(data, StandardCharsets.UTF_8);
        if (name.startsWith("res/values")) {
            // Example: <id name="foo"/> becomes <item type="id" name="foo"/>; only self-closing id
            // tags match.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // An attr tag naming an android: attribute loses its format, e.g. <attr
            // name="android:textColor" format="color"/> becomes <attr name="android:textColor"/>.
            // quoteReplacement stops any $ or \ in the tag text from being read as a group
            // reference.
            Matcher m = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
            s = m.appendTail(sb).toString();
        } else {
            // Outside values, each quoted "@id/foo" becomes "@+id/foo", so that file now creates
            // the id, and addIds later counts it as well.
            s = s.replace("\"@id/", "\"@+id/");
        }
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** type -> name -> id of every int field of the committed R.java. */
    static Map<String, Map<String, Integer>> parseRJava(Path rJava) throws IOException {
        // LinkedHashMap keeps R.java's order, which writePublic relies on when it takes a type's
        // first id.
        Map<String, Map<String, Integer>> res = new LinkedHashMap<>();
        String type = null;
        Pattern cls = Pattern.compile("public static final class (\\w+)");
        // Only int fields match, so int[] styleable arrays are left out; Integer.decode reads both
        // hex and decimal literals.
        Pattern field = Pattern.compile("public static final int (\\w+)=(0x[0-9a-fA-F]+|\\d+);");
        for (String line : Files.readAllLines(rJava)) {
            Matcher m = cls.matcher(line);
            // A class line starts a new type map, and each field goes under the last class seen. A
            // field line before any class line has no map to go into and throws.
            if (m.find()) { type = m.group(1); res.put(type, new LinkedHashMap<>()); continue; }
            m = field.matcher(line);
            if (m.find()) res.get(type).put(m.group(1), Integer.decode(m.group(2)));
        }
        return res;
    }

    /**
     * Pins the app's resources to R.java's ids, declares R.java's ids, and gives every other type
     * that occurs a free type id above attr's 0x04 (aapt v1 aborts unless attr is the lowest type).
     */
    static void writePublic(Path appRes, Map<String, Map<String, Integer>> rJava, List<Path> resDirs) throws IOException {
        // The sorted union of names per type across the app and all library folders, so the output
        // is the same from run to run.
        Map<String, Set<String>> all = new TreeMap<>();
        for (Path d : resDirs) resourcesIn(d).forEach((t, n) -> all.computeIfAbsent(t, k -> new TreeSet<>()).addAll(n));
        StringBuilder pub = new StringBuilder("<resources>\n");
        StringBuilder ids = new StringBuilder("<resources>\n");
        Set<Integer> usedTypes = new HashSet<>();
        Set<String> pinnedTypes = new HashSet<>();
        for (var e : rJava.entrySet()) {
            String type = e.getKey();
            // styleable and array fields are never pinned here.
            if (type.equals("styleable") || type.equals("array")) continue;
            for (var f : e.getValue().entrySet()) {
                // A field is pinned only if some res folder defines that name, so R.java entries
                // with no resource behind them stay out of public.xml.
                boolean declared = all.getOrDefault(type, Set.of()).contains(f.getKey());
                // Every R.java id name is written to ids_generated.xml, so each one counts as
                // declared and is always pinned.
                if (type.equals("id")) {
                    ids.append("  <item type=\"id\" name=\"").append(f.getKey()).append("\"/>\n");
                    declared = true;
                }
                if (!declared) continue;
                pinnedTypes.add(type);
                // Example: R.drawable.icon = 0x7f080001 gives <public type="drawable" name="icon"
                // id="0x7f080001"/>.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, f.getKey(), f.getValue()));
            }
        }
        // Collects the type byte of every R.java id, e.g. 0x7f080001 → 0x08, so fresh types avoid
        // type ids R.java already uses. Values of 0xffff or less, such as styleable indexes, are
        // ignored.
        for (Map<String, Integer> fields : rJava.values()) for (int id : fields.values()) if (id > 0xffff) usedTypes.add(id >> 16 & 0xff);
        int next = 0x05;
        // Type ids 1 to 4 are kept out as well, so the first fresh id is at least 5.
        usedTypes.addAll(List.of(1, 2, 3, 4));
        for (var e : all.entrySet()) {
            // Pinned types need no extra entry. Every other type gets a single entry for its first
            // name, which fixes the type id for all its resources.
            if (pinnedTypes.contains(e.getKey())) continue;
            Collection<Integer> known = rJava.getOrDefault(e.getKey(), Map.of()).values();
            int id;
            // A type R.java knows but none of whose names exist keeps R.java's type id. Example:
            // known ids 0x7f080000 and 0x7f080001 give 0x7f080002, the first entry R.java does not
            // use.
            if (!known.isEmpty() && !e.getKey().equals("array")) {
                id = known.iterator().next() & 0xffff0000;
                while (known.contains(id)) id++;
            } else {
                while (usedTypes.contains(next)) next++;
                // Otherwise the next unused type id is taken. Example: with 5 and 6 used, next
                // becomes 7 and the id is 0x7f070000; recording 7 keeps the following type from
                // reusing it.
                usedTypes.add(next);
                id = 0x7f000000 | next << 16;
            }
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", e.getKey(), e.getValue().iterator().next(), id));
        }
        Files.createDirectories(appRes.resolve("values"));
        Files.writeString(appRes.resolve("values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(appRes.resolve("values/ids_generated.xml"), ids.append("</resources>\n"));
    }

    /**
     * Matches the opening tag of each value element; group 1 is the tag and group 2 the rest of
     * the tag's text.
     */
    static final Pattern VALUE = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|plurals|fraction|array|string-array|integer-array|item|declare-styleable|public|eat-comment|skip)\\b([^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");

    /** type -> names defined in one res folder (files and values). */
    static Map<String, Set<String>> resourcesIn(Path res) throws IOException {
        Map<String, Set<String>> out = new TreeMap<>();
        // A missing res folder gives an empty map, not an error.
        if (!Files.isDirectory(res)) return out;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).toList(); }
        for (Path dir : dirs) {
            // The type is the folder name before the first dash, e.g. drawable-xhdpi → drawable
            // and mipmap-anydpi-v26 → mipmap.
            String type = dir.getFileName().toString().split("-")[0];
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.toList(); }
            for (Path f : files) {
                String fn = f.getFileName().toString();
                if (!type.equals("values")) {
                    // A file resource is named by its file name up to the first dot, e.g. bg.9.png
                    // → bg; its XML, if any, is also searched for @+id names.
                    out.computeIfAbsent(type, k -> new TreeSet<>()).add(fn.replaceAll("\\..*$", ""));
                    if (fn.endsWith(".xml")) addIds(Files.readString(f), out);
                    continue;
                }
                // public.xml files are not scanned for names.
                if (fn.equals("public.xml")) continue;
                String xml = Files.readString(f);
                int depth = 0;
                Matcher m = VALUE.matcher(xml);
                while (m.find()) {
                    String tag = m.group(1), attrs = m.group(2);
                    Matcher n = NAME.matcher(attrs);
                    // A tag without a name attribute defines nothing and is skipped.
                    if (!n.find()) continue;
                    String t = switch (tag) {
                        // An <item> counts only when it has a type attribute: <item type="id"
                        // name="x"/> adds id x, while a style's <item name="android:textColor"> is
                        // skipped.
                        case "item" -> { Matcher tm = TYPE.matcher(attrs); yield tm.find() ? tm.group(1) : null; }
                        case "string-array", "integer-array" -> "array";
                        case "declare-styleable", "public", "eat-comment", "skip" -> null;
                        default -> tag;
                    };
                    // Names in the android: namespace belong to the framework and are not
                    // recorded.
                    if (t == null || n.group(1).startsWith("android:")) continue;
                    out.computeIfAbsent(t, k -> new TreeSet<>()).add(n.group(1));
                }
                // An @+id inside a values file counts as an id too.
                addIds(xml, out);
            }
        }
        return out;
    }

    static void addIds(String xml, Map<String, Set<String>> out) {
        // Adds every quoted "@+id/name" in the text as an id; dots are allowed in the name.
        Matcher m = Pattern.compile("\"@\\+id/([\\w.]+)\"").matcher(xml);
        while (m.find()) out.computeIfAbsent("id", k -> new TreeSet<>()).add(m.group(1));
    }

    /** Every field of R.java that the table holds must carry the same id; a used name it lacks is reported. */
    static void checkRJava(Map<String, Map<String, Integer>> rJava, Map<String, String> table) throws IOException {
        List<String> bad = new ArrayList<>();
        for (var e : rJava.entrySet()) {
            // Styleable fields are indexes into attribute arrays, not resource ids, so they are
            // not compared.
            if (e.getKey().equals("styleable")) continue;
            for (var f : e.getValue().entrySet()) {
                String line = table.get(e.getKey() + " " + f.getKey());
                // A name the table lacks is not an error here; only a differing value is. Example:
                // R.java 0x7f080001 against the table line "int drawable icon 0x7f080002" is
                // reported.
                if (line != null && Integer.decode(line.split(" ")[3]) != f.getValue().intValue())
                    bad.add("R." + e.getKey() + "." + f.getKey() + ": R.java " + Integer.toHexString(f.getValue()) + ", table " + line);
            }
        }
        String styleable = table.get("styleable MaxHeightRecyclerView");
        // Fails unless the table's line for this styleable contains that literal id.
        if (styleable != null && !styleable.contains("0x7f040328")) bad.add("styleable MaxHeightRecyclerView: " + styleable);
        // All mismatches are gathered first, so one failing run lists every one of them.
        if (!bad.isEmpty()) fail("R.java and the resource table disagree:\n" + String.join("\n", bad));
        // Matches R.type.name only when R follows no word character or dot, so a qualified
        // android.R.id.home is ignored.
        Pattern use = Pattern.compile("(?<![\\w.])R\\.(\\w+)\\.(\\w+)");
        Set<String> missing = new TreeSet<>();
        for (String dir : List.of("src/main/java", "stubs")) {
            Path root = base.resolve(dir);
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // Path.endsWith compares whole name elements, so only files named exactly R.java
                // are skipped.
                for (Path f : s.filter(x -> x.toString().matches(".*\\.(kt|java)$") && !x.endsWith("R.java")).toList()) {
                    Matcher m = use.matcher(Files.readString(f));
                    // Only types that R.java has, apart from styleable, are checked; a used name
                    // the table lacks is collected.
                    while (m.find())
                        if (rJava.containsKey(m.group(1)) && !m.group(1).equals("styleable") && !table.containsKey(m.group(1) + " " + m.group(2)))
                            missing.add("R." + m.group(1) + "." + m.group(2));
                }
            }
        }
        // Missing names only produce a warning, and the build goes on.
        if (!missing.isEmpty()) System.err.println("ResBuild: WARNING resources the code uses but res/ lacks: " + missing);
    }

    /** Writes each library's R from its own R.txt with the merged table's ids, and compiles them. */
    static void writeLibraryR(List<Path> libs, Map<String, String> table, List<String> merged) throws IOException {
        // The stamp holds the merged R.txt text of the last successful run; an identical table
        // skips both generation and compilation.
        Path stamp = target.resolve("lib-r.stamp");
        String tableText = String.join("\n", merged);
        if (Files.exists(stamp) && Files.readString(stamp).equals(tableText)) return;
        Map<String, Set<String>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([\\w.]+)\"");
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), manifest = lib.resolve("AndroidManifest.xml");
            // A library without an R.txt or a manifest gets no R class.
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            Matcher m = pkg.matcher(Files.readString(manifest));
            // The package comes from the manifest's first package attribute; a library without one
            // is skipped.
            if (!m.find()) continue;
            // Libraries sharing a package share one key set, so they get a single R class with the
            // union of their names.
            Set<String> keys = byPackage.computeIfAbsent(m.group(1), k -> new TreeSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                // The length check skips blank or short lines. Only type and name are kept,
                // because the id comes from the merged table.
                if (f.length == 4) keys.add(f[1] + " " + f[2]);
            }
        }
        Path src = target.resolve("lib-r-src");
        deleteTree(src);
        List<File> files = new ArrayList<>();
        for (var e : byPackage.entrySet()) {
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String key : e.getValue()) {
                String line = table.get(key);
                // Names the merged table lacks are dropped, so every emitted value matches
                // resources.ap_.
                if (line == null) continue;
                // Example: "int[] styleable Foo { 0x7f040001, 0x7f040002 }" becomes "public static
                // final int[] Foo = { 0x7f040001, 0x7f040002 };", since the brace list is a valid
                // array initializer.
                String[] f = line.split(" ", 4);
                String decl = f[0].equals("int[]")
                        ? "public static final int[] " + f[2] + " = " + f[3] + ";"
                        : "public static final int " + f[2] + " = " + f[3] + ";";
                classes.computeIfAbsent(f[1], k -> new StringBuilder()).append("    ").append(decl).append('\n');
            }
            // A package none of whose names survive gets no file.
            if (classes.isEmpty()) continue;
            StringBuilder java = new StringBuilder("package " + e.getKey() + ";\npublic final class R {\n");
            // The TreeMap keeps the nested type classes in sorted order.
            classes.forEach((type, body) -> java.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            Path out = src.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java.append("}\n"));
            files.add(out.toFile());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // Classes are written straight into target/classes next to the unpacked library
            // classes, and --release 17 fixes the language level and platform API.
            List<String> opts = List.of("-d", target.resolve("classes").toString(), "--release", "17", "-nowarn");
            if (!javac.getTask(null, fm, null, opts, null, fm.getJavaFileObjectsFromFiles(files)).call())
                fail("compiling the libraries' R classes failed");
        }
        // Written only after compilation succeeds; fail exits first, so a failed run is redone
        // next time.
        Files.writeString(stamp, tableText);
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source copies nothing.
        if (!Files.isDirectory(from)) return;
        // walk lists each folder before its contents, so parent folders exist before files are
        // copied; existing files are overwritten.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.toList()) {
                // Relativizing and resolving through a string lets the relative path be rebuilt
                // under the target.
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(out);
                else Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts a/b before a, so each folder's contents are deleted before the
            // folder itself.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
