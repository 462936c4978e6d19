/*
 * Rebuilds the resource outputs only when the inputs change. main compares a fingerprint of the
 * AAR list, the manifest and every file under src/main/res with the one saved in target/aar/stamp.
 * It returns early when they match and both outputs exist. Otherwise each AAR is unpacked afresh
 * and patched, and its res path and manifest package are gathered for one aapt call. The stamp is
 * written only after aapt exits with status zero, so a failed run is retried on the next build.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources: unpacks each AAR of the build (its classes into
 * target/classes, its res/ under target/aar), patches the AAR resources that Debian's aapt v1
 * cannot read, then runs aapt once to make R and target/resources.ap_.
 * Arguments: the AAR paths (joined by the path separator) and framework-res.apk.
 */
public class PrepareAndroid {

    static final Path TARGET = Paths.get("target");
    static final Path AAR_DIR = TARGET.resolve("aar");
    static final Path CLASSES = TARGET.resolve("classes");
    static final Path R_DIR = TARGET.resolve("generated-sources/r");
    static final Path APK = TARGET.resolve("resources.ap_");
    static final Path MANIFEST = Paths.get("src/main/AndroidManifest.xml");
    static final Path RES = Paths.get("src/main/res");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        List<Path> aars = new ArrayList<>();
        // Blank segments from a leading, trailing or doubled separator are dropped, so an empty
        // first argument gives no AARs.
        for (String p : args[0].split(File.pathSeparator)) {
            if (!p.isBlank()) aars.add(Paths.get(p));
        }
        String frameworkRes = args[1];

        Path stamp = AAR_DIR.resolve("stamp");
        String fingerprint = fingerprint(aars);
        // A matching stamp alone is not enough: deleting resources.ap_ or the generated R sources
        // forces a rebuild.
        if (Files.exists(stamp) && Files.exists(APK) && Files.exists(R_DIR)
                && Files.readString(stamp).equals(fingerprint)) {
            return;
        }

        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = AAR_DIR.resolve(name);
            // Clearing first removes files from an earlier extraction, including resources
            // rewritten before, so patchResources always starts from the AAR's own contents.
            deleteTree(dir);
            unzip(Files.newInputStream(aar), dir);
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unzip(Files.newInputStream(jar), CLASSES);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path lib : (Iterable<Path>) s::iterator) {
                        if (lib.toString().endsWith(".jar")) unzip(Files.newInputStream(lib), CLASSES);
                    }
                }
            }
            Path res = dir.resolve("res");
            // A res tree holding only empty directories is left out, and so is its package, so
            // aapt gets no empty -S and no extra R class for it.
            if (Files.isDirectory(res) && hasFiles(res)) {
                patchResources(res);
                resDirs.add(res.toString());
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }

        deleteTree(R_DIR);
        Files.createDirectories(R_DIR);
        // The app's own res comes first. --auto-add-overlay lets each later -S directory add
        // resources that the earlier ones lack, and -m writes R.java into package directories
        // under -J.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", MANIFEST.toString(), "-I", frameworkRes, "-S", RES.toString()));
        for (String r : resDirs) {
            cmd.add("-S");
            cmd.add(r);
        }
        // Packages are joined by colons, so aapt also writes an R class for each AAR package. For
        // example, a.b and c.d give a.b:c.d.
        cmd.addAll(List.of("-J", R_DIR.toString(), "-F", APK.toString(),
                "--extra-packages", String.join(":", packages)));
        Process process = new ProcessBuilder(cmd).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Files.writeString(stamp, fingerprint);
    }

    /** The AAR list plus the size and time of every app resource and the manifest. */
    static String fingerprint(List<Path> aars) throws IOException {
        // An AAR counts only through its path in the list. The manifest and each res file add a
        // line with the path, size in bytes and modification time in milliseconds.
        StringBuilder sb = new StringBuilder(aars.toString());
        List<Path> files = new ArrayList<>(List.of(MANIFEST));
        try (Stream<Path> s = Files.walk(RES)) {
            s.filter(Files::isRegularFile).sorted().forEach(files::add);
        }
        for (Path f : files) {
            sb.append('\n').append(f).append(' ').append(Files.size(f)).append(' ')
                    .append(Files.getLastModifiedTime(f).toMillis());
        }
        return sb.toString();
    }

    /** The three rewrites aapt v1 needs on these AARs' resources. */
    static void patchResources(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String patched;
                // Files in any values directory, qualified ones such as values-v21 included, get
                // two rewrites. <id name="x"/> becomes <item type="id" name="x"/>. A format
                // attribute placed before the name of an android: attr is dropped, so <attr
                // format="string" name="android:text" becomes <attr name="android:text".
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    patched = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
                } else {
                    // In other folders, such as layouts, each reference ="@id/x" becomes
                    // ="@+id/x", so the id is declared where it is used.
                    patched = text.replace("=\"@id/", "=\"@+id/");
                }
                if (!patched.equals(text)) Files.writeString(f, patched, StandardCharsets.UTF_8);
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void unzip(InputStream in, Path to) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                if (e.getName().endsWith("module-info.class")) continue;
                // Names are normalized first, and an entry that would land outside the target,
                // such as ../x, is skipped.
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order puts children before their parents, so each directory is already
            // empty when it is deleted.
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
