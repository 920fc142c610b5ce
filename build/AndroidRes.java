/*
 * Turns library archives and the app's res folder into one compiled resource package, library R
 * classes and a test properties file. main runs every step in a fixed order. It fills the shared
 * arg map that p() reads and unpacks the archives. It rewrites library XML in place with toAapt1
 * and then toApi29, writes a pinning public.xml from the committed R.java, and only then starts
 * aapt. Afterwards it compares aapt's ids with the pinned ones, so any drift stops the build
 * before the test config is written.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin, "java AndroidRes.java key=value ...").
 * 1. unzips every AAR that maven-dependency-plugin copied, puts classes.jar (+ libs/*.jar) classes into target/classes
 * 2. rewrites AAR res written for aapt2 into aapt1 syntax (macro, <id>, % dimen, format on android: attrs, @id refs)
 * 3. writes values/public.xml pinning every app resource that exists in res/ to its id in the committed R.java
 * 4. runs Debian's aapt: resource apk + R.java of every AAR package with an R.txt (app R.java is dropped)
 * 5. checks the pinned ids and writes com/android/tools/test_config.properties for Robolectric
 */
public class AndroidRes {
  /**
   * Filled once at the start of main; p() and the aapt lookup read it, so no path may be resolved
   * before the arguments are parsed.
   */
  static Map<String, String> arg = new HashMap<>();
  static Path p(String k) { return Paths.get(arg.get(k)).toAbsolutePath(); }

  public static void main(String[] a) throws Exception {
    // Splits at the first '=', so "x=a=b" stores "a=b" under x; an argument with no '=' makes
    // substring(0, -1) throw and stops the build.
    for (String s : a) { int i = s.indexOf('='); arg.put(s.substring(0, i), s.substring(i + 1)); }
    Path work = p("work"), aarDir = work.resolve("aar"), gen = p("gen"), classes = p("classes");
    // work and gen are emptied on every run so archives or R files from an earlier run cannot leak
    // in; classes is only added to.
    deleteTree(work); deleteTree(gen);
    Files.createDirectories(aarDir); Files.createDirectories(gen); Files.createDirectories(classes);

    List<Path> aars;
    // Sorting fixes the unpack order, the -S order and which jar wins a name clash, so repeated
    // runs give the same result.
    try (Stream<Path> s = Files.list(p("aarFiles"))) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    List<Path> libRes = new ArrayList<>();
    Set<String> extraPackages = new TreeSet<>();
    for (Path aar : aars) {
      Path d = aarDir.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      unzip(aar, d, n -> true);
      // && binds tighter than ||: this keeps .class files that are neither module-info nor under
      // META-INF/versions, or any .kotlin_module under META-INF. A same-named class from a later
      // jar overwrites an earlier one.
      for (Path jar : jarsOf(d)) unzip(jar, classes, n -> n.endsWith(".class") && !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/")
          || n.startsWith("META-INF/") && n.endsWith(".kotlin_module"));
      if (Files.isDirectory(d.resolve("res"))) libRes.add(d.resolve("res"));
      Path rtxt = d.resolve("R.txt");
      // Only archives with a non-empty R.txt get an R class for their package; the TreeSet drops
      // duplicate packages and keeps them sorted, so --extra-packages is stable.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0) extraPackages.add(manifestPackage(d.resolve("AndroidManifest.xml")));
    }
    toAapt1(libRes);
    if (p("framework").toString().endsWith(".apk")) toApi29(libRes);

    String appPackage = manifestPackage(p("manifest"));
    Path publicRes = work.resolve("public-res");
    // public.xml lives in its own res dir, work/public-res, which reaches aapt as the first -S,
    // ahead of the app's res.
    Map<String, String> pinned = writePublicXml(p("rJava"), p("res"), publicRes.resolve("values/public.xml"));

    Path apk = work.resolve("resources.ap_"), symbols = work.resolve("symbols");
    Files.createDirectories(symbols);
    // The binary comes from the aapt argument, or plain "aapt" on the PATH when none is given; -m
    // makes package folders for the R.java files written under -J.
    List<String> cmd = new ArrayList<>(List.of(arg.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--non-constant-id",
        "-M", p("manifest").toString(), "-I", p("framework").toString(),
        "-S", publicRes.toString(), "-S", p("res").toString()));
    for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
    Path assets = p("assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    // The app package is dropped so --extra-packages never names it twice; aapt writes that R.java
    // anyway and main deletes it below.
    extraPackages.remove(appPackage);
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(), "-F", apk.toString()));
    Files.write(work.resolve("aapt-command.txt"), List.of(String.join(" ", cmd)));
    Process proc = new ProcessBuilder(cmd).inheritIO().start();
    if (proc.waitFor() != 0) throw new RuntimeException("aapt failed, command in " + work.resolve("aapt-command.txt"));

    // the committed R.java is the app's R class: drop the one aapt wrote, check the pinned ids survived
    Files.delete(gen.resolve(appPackage.replace('.', '/')).resolve("R.java"));
    // R.txt lines look like "int id title 0x7f0a0001" and become "id/title" -> "0x7f0a0001";
    // "int[] styleable ..." lines fail the t[0] test and are skipped.
    Map<String, String> got = new HashMap<>();
    for (String l : Files.readAllLines(symbols.resolve("R.txt"))) {
      String[] t = l.split(" ");
      if (t.length == 4 && t[0].equals("int")) got.put(t[1] + "/" + t[2], t[3]);
    }
    // Case is ignored because hex digits may appear in either case; a pinned name absent from
    // R.txt compares against null and throws with "is null".
    for (Map.Entry<String, String> e : pinned.entrySet())
      if (!e.getValue().equalsIgnoreCase(got.get(e.getKey())))
        throw new RuntimeException("id of " + e.getKey() + " is " + got.get(e.getKey()) + ", R.java says " + e.getValue());
    System.out.println("[AndroidRes] " + aars.size() + " AARs, " + extraPackages.size() + " library R classes, " + pinned.size() + " app ids pinned");

    Path cfg = p("testConfig");
    Files.createDirectories(cfg.getParent());
    // Backslashes become slashes because java.util.Properties reads a backslash as an escape,
    // which would mangle Windows paths.
    Files.write(cfg, List.of(
        "android_resource_apk=" + apk.toString().replace('\\', '/'),
        "android_merged_manifest=" + p("manifest").toString().replace('\\', '/'),
        "android_merged_assets=" + assets.toString().replace('\\', '/'),
        "android_custom_package=" + appPackage));
  }

  /**
   * classes.jar comes first and the libs jars follow sorted, so on a name clash a libs jar class
   * replaces the one from classes.jar.
   */
  static List<Path> jarsOf(Path d) throws IOException {
    List<Path> r = new ArrayList<>();
    if (Files.exists(d.resolve("classes.jar"))) r.add(d.resolve("classes.jar"));
    if (Files.isDirectory(d.resolve("libs")))
      try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(r::add); }
    return r;
  }

  /**
   * Debian's framework-res.apk is API 29: it has no android:lStar and no system_* colours. Res dirs
   * qualified above v29 go, and androidx.core's ColorStateListItem_android_lStar styleable field
   * stays alive through a local attr of the same field name.
   */
  static void toApi29(List<Path> resDirs) throws IOException {
    // The first "-v" followed by digits gives the API level: values-v31 and drawable-night-v30 are
    // deleted, values-v29 and mipmap-hdpi-v4 stay.
    Pattern v = Pattern.compile("-v(\\d+)");
    for (Path r : resDirs) try (Stream<Path> s = Files.list(r)) {
      for (Path d : s.collect(Collectors.toList())) {
        Matcher m = v.matcher(d.getFileName().toString());
        if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
      }
    }
    for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) {
      for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        // Only the exact self-closing form, with optional whitespace before "/>", is rewritten; a
        // declaration with other attributes or a body is left alone.
        String t = read(f), o = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
        if (!o.equals(t)) Files.write(f, o.getBytes(StandardCharsets.UTF_8));
      }
    }
  }

  /** aapt2-only syntax in AAR res -> aapt1 syntax. */
  static void toAapt1(List<Path> resDirs) throws IOException {
    // All XML files of every library res dir are gathered first, so a macro defined in one archive
    // can be expanded in another.
    List<Path> xml = new ArrayList<>();
    for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xml::add); }
    Map<String, String> macros = new HashMap<>();
    // DOTALL lets a macro body span lines, the lazy .*? keeps neighbouring macros apart, and the
    // leading \s* lets removal take the indentation with it.
    Pattern macroDef = Pattern.compile("\\s*<macro name=\"([^\"]+)\">(.*?)</macro>", Pattern.DOTALL);
    // Macros come only from values folders; a later definition of the same name overwrites an
    // earlier one.
    for (Path f : xml) if (isValues(f)) { Matcher m = macroDef.matcher(read(f)); while (m.find()) macros.put(m.group(1), m.group(2).trim()); }
    Pattern macroRef = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    Pattern styleable = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    Pattern attr = Pattern.compile("\\s*<attr name=\"([^\"]+)\"[^>]*?/>");
    for (Path f : xml) {
      String t = read(f), o = t;
      if (isValues(f)) {
        t = macroDef.matcher(t).replaceAll("");
        // Both <id name="a"/> and <id name="a"></id> become <item type="id" name="a"/>.
        t = t.replaceAll("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)", "<item type=\"id\" name=\"$1\"/>");
        // Only dimens whose text ends in %, e.g. <dimen name="w">50%</dimen> becomes <item
        // name="w" type="dimen">50%</item>.
        t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        StringBuilder sb = new StringBuilder(); Matcher m = styleable.matcher(t);
        while (m.find()) {
          // Strips format from android: attrs inside a styleable, whether format comes before or
          // after name, e.g. <attr name="android:text" format="string"/> becomes <attr
          // name="android:text"/>.
          String body = m.group(2).replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
              .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
          // Within one styleable the first self-closing attr of a name is kept and later ones are
          // removed; the set starts empty for every styleable, and attrs with children never
          // match.
          Set<String> seen = new HashSet<>(); StringBuilder b = new StringBuilder(); Matcher am = attr.matcher(body);
          while (am.find()) am.appendReplacement(b, Matcher.quoteReplacement(seen.add(am.group(1)) ? am.group() : ""));
          am.appendTail(b);
          m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + b + m.group(3)));
        }
        m.appendTail(sb); t = sb.toString();
      } else {
        // In layouts and other non-values XML every quoted @id/ reference becomes a declaration,
        // e.g. "@id/title" becomes "@+id/title".
        t = t.replace("\"@id/", "\"@+id/");
      }
      // Up to 10 passes, so a macro whose value names another macro is expanded too; a name
      // missing from the map stays as written, so such text ends the loop only after the tenth
      // pass.
      for (int i = 0; i < 10 && t.contains("@macro/"); i++) {
        StringBuilder sb = new StringBuilder(); Matcher m = macroRef.matcher(t);
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
        m.appendTail(sb); t = sb.toString();
      }
      if (!t.equals(o)) Files.write(f, t.getBytes(StandardCharsets.UTF_8));
    }
  }

  /** public.xml for every R.java entry whose resource is defined in res/ (so a partly restored res/ still builds). */
  static Map<String, String> writePublicXml(Path rJava, Path res, Path out) throws IOException {
    // Keys use R field spelling, with '.', ':' and '-' turned into '_', e.g. "style/Theme_App" for
    // Theme.App; the value keeps the spelling public.xml needs.
    Map<String, String> defined = new HashMap<>(); // "type/Name_with_underscores" -> name as written in res
    Pattern ids = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    Pattern values = Pattern.compile("<(string|color|dimen|style|array|string-array|integer-array|bool|integer|plurals|fraction|drawable|attr|item)\\b([^>]*)>");
    if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // The type is the folder name before its first '-', e.g. drawable-hdpi gives drawable and
        // values-night gives values; non-XML files such as images still count by name.
        String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0], file = f.getFileName().toString();
        String text = file.endsWith(".xml") ? read(f) : "";
        if (type.equals("values")) {
          // Styleable blocks and the items inside styles are cut out first, so their children are
          // not counted as resources; a style keeps only its opening tag and so still counts.
          Matcher m = values.matcher(text.replaceAll("(?s)<declare-styleable.*?</declare-styleable>", "").replaceAll("(?s)<style\\b([^>]*)>.*?</style>", "<style$1>"));
          while (m.find()) {
            String tag = m.group(1), attrs = m.group(2), name = attrOf(attrs, "name"), t = tag;
            if (name == null) continue;
            if (tag.equals("item")) { t = attrOf(attrs, "type"); if (t == null) continue; }
            if (tag.endsWith("-array")) t = "array";
            defined.put(t + "/" + name.replaceAll("[.:-]", "_"), name);
          }
        } else {
          String name = file.substring(0, file.indexOf('.'));
          defined.put(type + "/" + name, name);
        }
        Matcher m = ids.matcher(text);
        while (m.find()) defined.put("id/" + m.group(1), m.group(1));
      }
    }
    Map<String, String> pinned = new TreeMap<>();
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    String type = null; int missing = 0;
    Pattern cls = Pattern.compile("class (\\w+)"), field = Pattern.compile("int (\\w+) = (0x[0-9a-fA-F]+);");
    for (String l : Files.readAllLines(rJava)) {
      Matcher c = cls.matcher(l), f = field.matcher(l);
      if (c.find()) type = c.group(1);
      else if (f.find() && type != null) {
        String name = defined.get(type + "/" + f.group(1));
        // Entries with no definition in res are counted and left unpinned.
        if (name == null) { missing++; continue; }
        // aapt1 checks public ids before it collects @+id from layouts, so ids are also declared here
        if (type.equals("id")) xml.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
        xml.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"").append(f.group(2)).append("\"/>\n");
        pinned.put(type + "/" + f.group(1), f.group(2));
      }
    }
    Files.createDirectories(out.getParent());
    Files.write(out, (xml + "</resources>\n").getBytes(StandardCharsets.UTF_8));
    if (missing > 0) System.out.println("[AndroidRes] " + missing + " entries of " + rJava.getFileName() + " have no resource in res/ yet (not pinned)");
    return pinned;
  }

  static String attrOf(String attrs, String k) { Matcher m = Pattern.compile("\\b" + k + "=\"([^\"]+)\"").matcher(attrs); return m.find() ? m.group(1) : null; }
  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }
  static String read(Path f) throws IOException { return new String(Files.readAllBytes(f), StandardCharsets.UTF_8); }
  static String manifestPackage(Path m) throws IOException {
    Matcher x = Pattern.compile("package=\"([^\"]+)\"").matcher(read(m));
    if (!x.find()) throw new RuntimeException("no package in " + m);
    return x.group(1);
  }
  static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        Path t = to.resolve(e.getName()).normalize();
        if (!t.startsWith(to)) continue;
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order puts children before their parent, so each folder is already empty when it is
    // deleted.
    try (Stream<Path> s = Files.walk(d)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
  }
}
