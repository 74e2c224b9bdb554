// The Android part of the Maven build, run by exec-maven-plugin in generate-sources (see pom.xml):
//  1. copies src/main/java, less the files named in tools/kept-out.txt, into target/generated-sources/app;
//  2. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into target/classes,
//     their res/ is compiled by aapt2 into target/aar-res;
//  3. writes target/aapt/stable-ids.txt, which gives every resource the number that the app's R
//     (jp.co.ralvivia.htc.hondatotalcare.R) or the framework's R (jp.ne.taldevo.framework.R) holds
//     (aapt v1 can't: it wants attr as type 0x01, where R has anim);
//  4. links with aapt2 into target/resources.ap_ (the resource table Robolectric loads);
//  5. writes each library's R class from its R.txt with the numbers aapt gave, into target/generated-sources/library-r;
//  6. lists in target/r-missing.txt each name of the two R classes that has no resource yet.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each step reads files that earlier steps wrote, so the steps must run in the order main calls
 * them.
 */
public class AndroidBuild {
    /**
     * Set once at the start of main; every path the steps read or write is resolved against these
     * two.
     */
    static Path base, target;

    /**
     * args[0] is the project root. writeStableIds must run before runAapt because the link reads
     * stable-ids.txt, and runAapt must run before writeLibraryR and checkR because both read
     * aapt/R.txt. The library list from unpackAars feeds both runAapt and writeLibraryR.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        copySources();
        List<String[]> libraries = unpackAars();
        writeStableIds();
        runAapt(libraries);
        writeLibraryR(libraries);
        checkR();
    }

    // 1. src/main/java less the kept-out list
    static void copySources() throws IOException {
        Set<String> out = new HashSet<>();
        // A "#" starts a comment that runs to the end of the line, and blank lines are skipped. An
        // entry ending in "/" keeps out every file under that directory, so "a/b/" drops
        // "a/b/C.java". Any other entry must match the relative path exactly.
        for (String line : Files.readAllLines(base.resolve("tools/kept-out.txt"))) {
            String path = line.replaceAll("#.*", "").trim();
            if (!path.isEmpty()) out.add(path);
        }
        Path src = base.resolve("src/main/java"), dst = target.resolve("generated-sources/app");
        // The copy is rebuilt from empty, so a file that was removed from the source, or newly
        // kept out, does not linger.
        deleteTree(dst);
        // the classes of files that are out now must not stay behind from an earlier build
        deleteTree(target.resolve("classes/jp"));
        deleteTree(target.resolve("classes/com/quavavio"));
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Separators become "/" so the path compares equal to kept-out entries on any
                // platform.
                String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
                if (out.contains(rel) || out.stream().anyMatch(p -> p.endsWith("/") && rel.startsWith(p))) continue;
                Path d = dst.resolve(rel);
                Files.createDirectories(d.getParent());
                // The copy has no REPLACE_EXISTING, which works only because dst was deleted just
                // before.
                Files.copy(f, d);
            }
        }
    }

    // 2. AARs: classes on the class path, res compiled by aapt2; returns {package, compiled res or null, R.txt}
    static List<String[]> unpackAars() throws Exception {
        List<String[]> libs = new ArrayList<>();
        Path aars = target.resolve("aars"), classes = target.resolve("classes"), resRoot = target.resolve("aar-res");
        Files.createDirectories(classes);
        // With no aars directory the result is an empty list, but target/classes still exists for
        // the later class path.
        if (!Files.isDirectory(aars)) return libs;
        List<Path> list;
        // The sort fixes the order of the -R overlays in runAapt from run to run; a later overlay
        // overrides an earlier one.
        try (Stream<Path> s = Files.list(aars)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : list) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resRoot.resolve(name), compiled = resRoot.resolve(name + ".zip"), stamp = resRoot.resolve(name + ".done");
            // the stamp names the AAR it was made from: another version copied in (with its own older time) is unpacked anew
            String made = Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
            // When fresh, extraction, class unpacking and aapt2 compile are skipped. The entries
            // are still scanned so that pkg, hasRes and hasRtxt come out as before.
            boolean fresh = Files.exists(stamp) && Files.readString(stamp).equals(made);
            String pkg = null;
            boolean hasRes = false, hasRtxt = false;
            // A stale res tree is cleared so files from an earlier version of the AAR are not
            // compiled with the new ones.
            if (!fresh) deleteTree(res);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        // The package is taken with a regex from the manifest's text, using the
                        // first package="…" attribute found.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
                        if (m.find()) pkg = m.group(1);
                    } else if (n.equals("R.txt")) {
                        hasRtxt = true;
                        if (!fresh) Files.write(createParent(resRoot.resolve(name + ".R.txt")), zip.getInputStream(e).readAllBytes());
                    } else if (n.startsWith("res/") && !e.isDirectory()) {
                        hasRes = true;
                        // Stripping "res/" leaves the directory layout that aapt2 compile --dir
                        // expects under res.
                        if (!fresh) Files.write(createParent(res.resolve(n.substring(4))), zip.getInputStream(e).readAllBytes());
                    } else if (!fresh && (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) {
                        // unjar replaces existing files, so when two AARs hold the same class
                        // file, the one later in sorted order wins.
                        unjar(zip.getInputStream(e), classes);
                    }
                }
            }
            if (!fresh && hasRes) run("aapt2", "compile", "--dir", res.toString(), "-o", compiled.toString());
            // The stamp is written only after the compile succeeds; if run throws, the next build
            // unpacks this AAR again.
            if (!fresh) Files.writeString(createParent(stamp), made);
            // Entries are {package, compiled res zip or null, R.txt path}. An AAR without a
            // manifest package or an R.txt is left out of both linking and R generation, its res
            // included.
            if (pkg != null && hasRtxt) libs.add(new String[] {pkg, hasRes ? compiled.toString() : null, resRoot.resolve(name + ".R.txt").toString()});
        }
        return libs;
    }

    // 3. the numbers of the two R classes
    static Map<String, Map<String, Integer>> readR(Path file) throws IOException {
        // TreeMaps keep types and names sorted, so stable-ids.txt comes out in the same order each
        // time.
        Map<String, Map<String, Integer>> r = new TreeMap<>();
        String text = Files.readString(file);
        // Each match is one nested class, from its header to the first closing brace on its own
        // line, with an optional empty private constructor before that brace.
        Matcher cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n\\s*(?:private \\w+\\(\\) \\{\\s*\\}\\s*)?\\}", Pattern.DOTALL).matcher(text);
        while (cls.find()) {
            // styleable is skipped because its members are arrays and attribute indexes rather
            // than resource numbers.
            if (cls.group(1).equals("styleable")) continue;
            Map<String, Integer> m = r.computeIfAbsent(cls.group(1), k -> new TreeMap<>());
            // Values may be hex or decimal, and Integer.decode reads both, e.g. "0x7f010000" gives
            // 2130771968.
            Matcher f = Pattern.compile("(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)").matcher(cls.group(2));
            while (f.find()) m.put(f.group(1), Integer.decode(f.group(2)));
        }
        return r;
    }

    static Map<String, Map<String, Integer>> ownR() throws IOException {
        Map<String, Map<String, Integer>> r = readR(base.resolve("src/main/java/jp/co/ralvivia/htc/hondatotalcare/R.java"));
        Map<String, Map<String, Integer>> fw = readR(base.resolve("src/main/java/jp/ne/taldevo/framework/R.java"));
        for (var t : fw.entrySet())
            for (var e : t.getValue().entrySet()) {
                // The app's number wins. A framework entry is added only when the app has no such
                // name, and a clash is reported but not fatal.
                Integer old = r.computeIfAbsent(t.getKey(), k -> new TreeMap<>()).putIfAbsent(e.getKey(), e.getValue());
                if (old != null && !old.equals(e.getValue()))
                    System.err.println("AndroidBuild: R." + t.getKey() + "." + e.getKey() + " differs between the app's and the framework's R");
            }
        return r;
    }

    static void writeStableIds() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (var t : ownR().entrySet())
            for (var e : t.getValue().entrySet())
                sb.append(String.format("jp.co.ralvivia.htc.hondatotalcare:%s/%s = 0x%08x%n", t.getKey(), e.getKey(), e.getValue()));
        Files.writeString(createParent(target.resolve("aapt/stable-ids.txt")), sb);
    }

    // 4. aapt2: the libraries' res as overlays in turn, the app's last, so that the app's own values win
    static void runAapt(List<String[]> libs) throws Exception {
        Path gen = target.resolve("aapt"), app = gen.resolve("app-res.zip");
        // The directory is created so that aapt2 compile --dir has something to read even when the
        // app has no resources.
        Files.createDirectories(base.resolve("src/main/res"));
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", app.toString());
        // --auto-add-overlay lets an overlay add names that no earlier input defines, and -I
        // resolves references to the platform's own resources.
        List<String> cmd = new ArrayList<>(List.of("aapt2", "link", "--auto-add-overlay",
            "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
            "-I", "/usr/share/android-framework-res/framework-res.apk",
            "--stable-ids", gen.resolve("stable-ids.txt").toString()));
        // Libraries with no compiled res add nothing to the link.
        for (String[] lib : libs) if (lib[1] != null) { cmd.add("-R"); cmd.add(lib[1]); }
        cmd.add("-R");
        cmd.add(app.toString());
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // The text symbols file is the table that writeLibraryR and checkR read.
        cmd.addAll(List.of("--output-text-symbols", gen.resolve("R.txt").toString(), "-o", target.resolve("resources.ap_").toString()));
        run(cmd.toArray(new String[0]));
    }

    static void run(String... cmd) throws Exception {
        // inheritIO shows aapt2's output in the build log, and a nonzero exit aborts the build
        // through the exception.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed");
    }

    // 5. library R classes: the library's names, the numbers of the app's table
    static void writeLibraryR(List<String[]> libs) throws IOException {
        Map<String, String> table = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("aapt/R.txt"))) {
            // Lines look like "int anim fade 0x7f010000" or "int[] styleable Foo { 0x1, 0x2 }".
            // The limit of 4 keeps an array's spaces inside w[3].
            String[] w = line.split(" ", 4);
            if (w.length == 4) table.put(w[1] + " " + w[2], line);
        }
        Path out = target.resolve("generated-sources/library-r");
        deleteTree(out);
        Map<String, Set<String>> byPackage = new TreeMap<>();
        for (String[] lib : libs)
            for (String line : Files.readAllLines(Paths.get(lib[2]))) {
                String[] w = line.split(" ", 4);
                // A library's own numbers are ignored; each of its names takes the linked table's
                // line, and a name the link lacks is dropped. The TreeSet merges duplicates when
                // two libraries share a package.
                if (w.length == 4 && table.containsKey(w[1] + " " + w[2])) byPackage.computeIfAbsent(lib[0], k -> new TreeSet<>()).add(table.get(w[1] + " " + w[2]));
            }
        for (var e : byPackage.entrySet()) {
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String line : e.getValue()) {
                String[] w = line.split(" ", 4);
                // Array braces are stripped and added back as a Java initializer, e.g. "{ 0x1, 0x2
                // }".
                String value = w[0].equals("int[]") ? "{ " + w[3].replaceAll("[{}]", "").trim() + " }" : w[3];
                classes.computeIfAbsent(w[1], k -> new StringBuilder())
                    .append("        public static ").append(w[0]).append(' ').append(w[2]).append(" = ").append(value).append(";\n");
            }
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var c : classes.entrySet()) sb.append("    public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("    }\n");
            Files.writeString(createParent(out.resolve(e.getKey().replace('.', '/') + "/R.java")), sb.append("}\n"));
        }
    }

    // 6. the names of the two R classes that have no resource, or another number
    static void checkR() throws IOException {
        Map<String, Integer> table = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("aapt/R.txt"))) {
            String[] w = line.split(" ", 4);
            // Only int entries outside styleable are compared, keyed as "type.name".
            if (w.length == 4 && w[0].equals("int") && !w[1].equals("styleable")) table.put(w[1] + "." + w[2], Integer.decode(w[3]));
        }
        List<String> missing = new ArrayList<>();
        for (var t : ownR().entrySet())
            for (var e : t.getValue().entrySet()) {
                Integer got = table.get(t.getKey() + "." + e.getKey());
                if (got == null) missing.add(t.getKey() + "." + e.getKey());
                else if (!got.equals(e.getValue())) throw new IllegalStateException("R." + t.getKey() + "." + e.getKey() + " is " + got + " in aapt's table, not " + e.getValue());
            }
        // The file is written even when empty, so a list from an earlier build does not remain.
        Files.write(target.resolve("r-missing.txt"), missing);
        if (!missing.isEmpty()) System.out.println("AndroidBuild: " + missing.size() + " R names have no resource yet (target/r-missing.txt)");
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (e.isDirectory()) continue;
            // Normalising, then checking the prefix, drops entries whose names point outside dir,
            // such as "../x.class".
            Path d = dir.resolve(e.getName()).normalize();
            if (!d.startsWith(dir)) continue;
            // Files.copy reads z only to the end of the current entry, so the loop can go on to
            // the next one.
            Files.copy(z, createParent(d), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static Path createParent(Path p) throws IOException {
        Files.createDirectories(p.getParent());
        // Returning p lets callers write to the path in the same expression.
        return p;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order puts every path after its own children, so each directory is already
            // empty when it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
