/*
 * Rewrites the library resource trees in one run and patches the generated R sources in a later
 * run. main first reads every values folder for macro definitions. It then copies or rewrites each
 * resource file into the output tree. While doing so it gathers the quoted @id/ references of each
 * library and the styleable/attribute pairs it removes. The pairs go to dropped-attributes.txt in
 * the output folder, and the ids go to one referenced_ids.xml per res folder. patchR reads that
 * list back, so the resource run must finish with the same output path before --patch-r runs.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: copies the resources of the unpacked AARs into a form that Debian's aapt (v1, linked
 * against the framework resources of API 29) accepts. Run with the source launcher:
 * {@code java build/LibraryResources.java <unpacked aars> <output>}.
 * It drops folders that only newer platforms read (-v30 and above, navigation), writes
 * {@code <id>} as {@code <item type="id">}, puts each {@code <macro>}'s value where it is used,
 * drops attributes named twice in one styleable and attributes that API 29 lacks.
 * {@code java build/LibraryResources.java --patch-r <output> <R sources>} then puts those attributes back into
 * the styleables of the generated R classes, since the libraries' code reads their indexes.
 */
public class LibraryResources {
    /**
     * Group 1 is the macro name and group 2 its raw text. The match includes leading whitespace,
     * so removing a definition also removes its indentation.
     */
    private static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    /**
     * Matches both the self-closing form and the form with an empty body.
     */
    private static final Pattern ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    /**
     * (?s) lets a styleable span lines, and the reluctant .*? ends each match at the first closing
     * tag, so every match is one styleable.
     */
    private static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    /**
     * The name is in group 1 when it comes first, or in group 3 when format comes before it. An
     * attr with a body ends at its first </attr>.
     */
    private static final Pattern ATTR = Pattern.compile("(?s)\\s*<attr name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)|\\s*<attr format=\"[^\"]*\" name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)");
    /**
     * Needs the whole folder name to match. For example, values-night-v31 gives 31 and values-v21
     * gives 21.
     */
    private static final Pattern NEW_API = Pattern.compile(".*-v(\\d+)(-.*)?");
    private static final Pattern ID_REFERENCE = Pattern.compile("\"@id/([A-Za-z0-9_.]+)\"");
    /**
     * Parallel arrays: patchR takes the id at the attribute's index, so both arrays must keep the
     * same length and order.
     */
    private static final String[] NEW_ATTRIBUTES = {"android:lStar"};
    private static final int[] NEW_ATTRIBUTE_IDS = {0x01010647};
    private static final Pattern STYLEABLE_NAME = Pattern.compile("<declare-styleable name=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        if (args[0].equals("--patch-r")) {
            patchR(Path.of(args[1]), Path.of(args[2]));
            return;
        }
        Path in = Path.of(args[0]);
        Path out = Path.of(args[1]);
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(in)) {
            // Keeps files at least four levels below the input whose second level is res, such as
            // lib/res/values/a.xml. Files placed directly in res are ignored.
            walk.filter(Files::isRegularFile).filter(p -> in.relativize(p).getNameCount() >= 4)
                    .filter(p -> in.relativize(p).getName(1).toString().equals("res"))
                    .forEach(files::add);
        }
        // All macros are collected before any file is written, so a use can be replaced even when
        // its definition comes from another library. If a name is defined twice, the one read last
        // wins.
        Map<String, String> macros = new HashMap<>();
        for (Path file : files) {
            if (file.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(read(file));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        Map<Path, Set<String>> referencedIds = new HashMap<>();
        Set<String> dropped = new LinkedHashSet<>();
        for (Path file : files) {
            String folder = file.getParent().getFileName().toString();
            Matcher api = NEW_API.matcher(folder);
            // values-v30 is skipped because 30 > 29; values-v29 and folders without -vN are kept.
            if (folder.startsWith("navigation") || (api.matches() && Integer.parseInt(api.group(1)) > 29)) continue;
            Path target = out.resolve(in.relativize(file));
            Files.createDirectories(target.getParent());
            // Non-XML files are copied unchanged and overwrite earlier output.
            if (!file.toString().endsWith(".xml")) {
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String text = read(file);
            if (folder.startsWith("values")) {
                // Definitions are dropped here because the macro loop below inlines their values
                // at each use.
                text = MACRO.matcher(text).replaceAll("");
                text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
                text = ID.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // Runs after the id rewrite. The replace then strips format="dimension" only from
                // platform attrs written with format first.
                text = dedupeStyleables(text).replace("<attr format=\"dimension\" name=\"android:", "<attr name=\"android:");
            }
            // Collects ids from every kept XML file, not only from values folders.
            Matcher ids = ID_REFERENCE.matcher(text);
            while (ids.find()) {
                // The key is the output res folder, for example out/lib/res for
                // lib/res/layout/a.xml.
                referencedIds.computeIfAbsent(out.resolve(in.relativize(file)).getParent().getParent(), k -> new LinkedHashSet<>()).add(ids.group(1));
            }
            // A use is replaced only when followed by '<' or enclosed in quotes, so @macro/foo
            // leaves @macro/foobar alone.
            for (Map.Entry<String, String> macro : macros.entrySet()) {
                text = text.replace("@macro/" + macro.getKey() + "<", macro.getValue() + "<")
                        .replace("\"@macro/" + macro.getKey() + "\"", "\"" + macro.getValue() + "\"");
            }
            for (String attribute : NEW_ATTRIBUTES) {
                Matcher styleable = STYLEABLE.matcher(text);
                while (styleable.find()) {
                    Matcher name = STYLEABLE_NAME.matcher(styleable.group());
                    // Records the pair before removal so patchR can restore it. Only the
                    // name-first form is recorded, and only when the styleable tag has a name.
                    if (styleable.group().contains("<attr name=\"" + attribute + "\"") && name.find()) dropped.add(name.group(1) + " " + attribute);
                }
                // The first replaceAll removes uses as an XML attribute; the second removes the
                // self-closing declaration.
                text = text.replaceAll("\\s+" + attribute + "=\"[^\"]*\"", "").replaceAll("\\s*<attr name=\"" + attribute + "\"\\s*/>", "");
            }
            Files.writeString(target, text, StandardCharsets.UTF_8);
        }
        // Creates out even when no file was kept, so the list can always be written.
        Files.createDirectories(out);
        // One "styleable attribute" line per pair, in first-seen order without duplicates. An
        // empty list makes patchR change nothing.
        Files.write(out.resolve("dropped-attributes.txt"), dropped);
        // aapt2 makes an id on its first use; aapt v1 wants it declared.
        for (Map.Entry<Path, Set<String>> entry : referencedIds.entrySet()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : entry.getValue()) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            // Overwrites any referenced_ids.xml already in that res folder.
            Path values = entry.getKey().resolve("values");
            Files.createDirectories(values);
            Files.writeString(values.resolve("referenced_ids.xml"), sb.append("</resources>\n").toString(), StandardCharsets.UTF_8);
        }
    }

    /** Inserts each dropped attribute into its styleable's (sorted) id array and shifts the indexes behind it. */
    private static void patchR(Path out, Path sources) throws IOException {
        // Throws when the resource run has not written this file to the same output folder.
        List<String> dropped = Files.readAllLines(out.resolve("dropped-attributes.txt"));
        List<Path> rFiles;
        try (Stream<Path> walk = Files.walk(sources)) {
            rFiles = walk.filter(p -> p.getFileName().toString().equals("R.java")).toList();
        }
        for (Path file : rFiles) {
            String text = read(file);
            for (String line : dropped) {
                // Splits the line on the single space that main put between the two parts.
                String styleable = line.split(" ")[0];
                String attribute = line.split(" ")[1];
                int id = NEW_ATTRIBUTE_IDS[List.of(NEW_ATTRIBUTES).indexOf(attribute)];
                // Group 1 keeps the declaration up to the brace and group 2 holds the
                // comma-separated ids.
                Matcher array = Pattern.compile("(int\\[\\] " + styleable + " = \\{)([^}]*)\\}").matcher(text);
                // An R file without this styleable is left as it is for this pair.
                if (!array.find()) continue;
                List<String> values = new ArrayList<>(List.of(array.group(2).trim().split(",\\s*")));
                int position = 0;
                while (position < values.size() && Long.decode(values.get(position).trim()) < id) position++;
                values.add(position, String.format("0x%08x", id));
                text = text.substring(0, array.start()) + array.group(1) + "\n            " + String.join(", ", values) + "\n        }" + text.substring(array.end());
                int inserted = position;
                // Every index constant of this styleable at or after the insertion point moves up
                // by one. In the example above, 1 becomes 2 while 0 stays.
                Matcher index = Pattern.compile("(int " + styleable + "_[A-Za-z0-9_]+ = )(\\d+);").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (index.find()) {
                    int old = Integer.parseInt(index.group(2));
                    index.appendReplacement(sb, index.group(1) + (old >= inserted ? old + 1 : old) + ";");
                }
                index.appendTail(sb);
                // Adds a constant such as X_android_lStar holding the new index just before the
                // array, and removes final from the index constants of this styleable.
                text = sb.toString().replace("int[] " + styleable + " = {", "int " + styleable + "_" + attribute.replace(':', '_') + " = " + inserted + ";\n        public static final int[] " + styleable + " = {").replace("final int " + styleable + "_", "int " + styleable + "_");
            }
            // Each R.java is written back even when no pair applied.
            Files.writeString(file, text, StandardCharsets.UTF_8);
        }
    }

    /**
     * Within each styleable, keeps the first attr of every name and deletes later ones together
     * with their leading whitespace. Text outside styleables is kept as it is. quoteReplacement
     * keeps any $ or \ in the XML literal.
     */
    private static String dedupeStyleables(String text) {
        Matcher m = STYLEABLE.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> names = new LinkedHashSet<>();
            Matcher a = ATTR.matcher(m.group());
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String name = a.group(1) != null ? a.group(1) : a.group(3);
                a.appendReplacement(body, names.add(name) ? Matcher.quoteReplacement(a.group()) : "");
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Reads the file as UTF-8 and throws on malformed input.
     */
    private static String read(Path file) throws IOException {
        return Files.readString(file, StandardCharsets.UTF_8);
    }
}
