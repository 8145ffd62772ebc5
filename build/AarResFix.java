/*
 * Prepares copied resource folders for an older aapt in passes that must run in this order.
 * Folders versioned above v29 are deleted first, so their values never reach later passes.
 * Non-values XML is then patched as text, while every values file is parsed into a DOM and its
 * macros are collected. Across all parsed documents, attr names with a real definition are
 * gathered before any document is rewritten, because removing a bare reference depends on
 * definitions in any file. Documents are written back only after all are rewritten, and macros are
 * inlined last as text in every XML file.
 */
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites copies of the AARs' res/ folders (args: the res folders, in aapt's -S order) so that Debian's aapt v1 with
 * the API 29 framework accepts them: aapt2-era forms (&lt;id&gt; tags, macros, fraction dimens, forward @id references),
 * attributes defined twice with different formats, and resources of API levels above 29.
 */
public class AarResFix {
    /**
     * Group 1 is the API level of a -vN qualifier, whether it comes last or is followed by more
     * qualifiers. values-v31 and values-night-v30 give 31 and 30 and are deleted; drawable-v21
     * gives 21 and stays.
     */
    static final Pattern VERSIONED = Pattern.compile(".*-v(\\d+)(-.*)?");
    /** attr name -> the element kept as its one definition (formats merged into it). */
    static final Map<String, Element> attrs = new HashMap<>();
    /**
     * Maps a macro name to its trimmed text, taken from the top level of every values file; a
     * later macro with the same name replaces an earlier one. Only the final inline pass reads it.
     */
    static final Map<String, String> macros = new HashMap<>();
    /** Names of the attrs that have a definition with a format or values somewhere. */
    static final Set<String> formatted = new java.util.HashSet<>();
    /**
     * Parallel to docFiles: entry i was parsed from docFiles entry i, and the write loop relies on
     * that pairing.
     */
    static final List<Document> docs = new ArrayList<>();
    static final List<File> docFiles = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        List<File> resDirs = new ArrayList<>();
        for (String a : args) resDirs.add(new File(a));
        // Every res folder is pruned before any file is read, so no deleted folder contributes
        // macros or attr definitions.
        for (File res : resDirs) {
            File[] dirs = res.listFiles(File::isDirectory);
            if (dirs == null) continue;
            for (File dir : dirs) {
                Matcher m = VERSIONED.matcher(dir.getName());
                if (m.matches() && Integer.parseInt(m.group(1)) > 29) {
                    deleteTree(dir);
                }
            }
        }
        for (File res : resDirs) {
            File[] dirs = res.listFiles(File::isDirectory);
            if (dirs == null) continue;
            for (File dir : dirs) {
                // Only XML directly inside each type folder is read here; images and other files
                // are left as they are.
                File[] files = dir.listFiles((d, n) -> n.endsWith(".xml"));
                if (files == null) continue;
                for (File f : files) {
                    // startsWith also catches qualified folders such as values-night or
                    // values-v21.
                    if (dir.getName().startsWith("values")) {
                        readValues(f);
                    } else {
                        String s = Files.readString(f.toPath(), StandardCharsets.UTF_8);
                        // A double-quoted "@id/title" becomes "@+id/title", which declares the id
                        // where it is used, so a reference that comes before the declaring view is
                        // accepted. Each android:lStar attribute is dropped together with the
                        // whitespace before it.
                        String t = s.replace("\"@id/", "\"@+id/").replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                        // Files that come out unchanged are not rewritten.
                        if (!t.equals(s)) Files.writeString(f.toPath(), t, StandardCharsets.UTF_8);
                    }
                }
            }
        }
        // This pass must finish over all documents first: fixValues drops a bare attr reference
        // when a definition of that name exists in any file, including files not yet rewritten.
        for (Document doc : docs) collectFormatted(doc.getDocumentElement());
        for (Document doc : docs) fixValues(doc);
        // Writing waits until every document is rewritten, because keep can merge formats into an
        // element of an earlier document.
        for (int i = 0; i < docs.size(); i++) write(docs.get(i), docFiles.get(i));
        // Inline macros in every file (values and others).
        if (!macros.isEmpty()) {
            // This pass reads the files again after they are written, recursing through every
            // subfolder via listXml. The macro definitions themselves are already gone from the
            // values files.
            for (File res : resDirs) {
                for (File f : listXml(res)) {
                    String s = Files.readString(f.toPath(), StandardCharsets.UTF_8);
                    String t = s;
                    for (Map.Entry<String, String> e : macros.entrySet()) {
                        // Only exact uses are replaced. For a macro m whose value is @string/x,
                        // "@macro/m" ending in a quote and >@macro/m< as element text both become
                        // @string/x. The required quote or < keeps m from matching inside a longer
                        // name such as m_big.
                        t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                                .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
                    }
                    if (!t.equals(s)) Files.writeString(f.toPath(), t, StandardCharsets.UTF_8);
                }
            }
        }
    }

    /**
     * Collects .xml files at any depth; a folder that cannot be listed contributes nothing.
     */
    static List<File> listXml(File dir) {
        List<File> out = new ArrayList<>();
        File[] fs = dir.listFiles();
        if (fs == null) return out;
        for (File f : fs) {
            if (f.isDirectory()) out.addAll(listXml(f));
            else if (f.getName().endsWith(".xml")) out.add(f);
        }
        return out;
    }

    /**
     * Children are deleted first, so each folder is already empty when it is deleted itself; a
     * failed delete is not reported.
     */
    static void deleteTree(File f) {
        File[] fs = f.listFiles();
        if (fs != null) for (File c : fs) deleteTree(c);
        f.delete();
    }

    /**
     * Registers the document and its file together, which keeps docs and docFiles aligned; macros
     * are taken only from direct children of the root.
     */
    static void readValues(File f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        Document doc = dbf.newDocumentBuilder().parse(f);
        docs.add(doc);
        docFiles.add(f);
        for (Element e : children(doc.getDocumentElement())) {
            if (e.getTagName().equals("macro")) macros.put(e.getAttribute("name"), e.getTextContent().trim());
        }
    }

    /**
     * Returns a new list holding only the element children, so callers can remove or replace those
     * nodes while looping over it.
     */
    static List<Element> children(Node n) {
        List<Element> out = new ArrayList<>();
        NodeList nl = n.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++) if (nl.item(i) instanceof Element) out.add((Element) nl.item(i));
        return out;
    }

    /**
     * An attr that has a format or any child element counts as a definition; a bare <attr
     * name="x"/> only refers to one.
     */
    static boolean isDefinition(Element attr) {
        return attr.hasAttribute("format") || !children(attr).isEmpty();
    }

    static void collectFormatted(Element root) {
        for (Element e : children(root)) {
            if (e.getTagName().equals("attr")) {
                // A type attribute becomes the format unless a format is already present, and type
                // is removed in both cases. For example, type="dimension" alone becomes
                // format="dimension".
                if (e.hasAttribute("type") && !e.hasAttribute("format")) e.setAttribute("format", e.getAttribute("type"));
                e.removeAttribute("type");
                if (isDefinition(e)) formatted.add(e.getAttribute("name"));
            } else if (e.getTagName().equals("declare-styleable")) {
                // Attrs inside a styleable sit one level down, so only that nesting is followed.
                collectFormatted(e);
            }
        }
    }

    static void fixValues(Document doc) {
        Element root = doc.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("macro")) {
                // The macro element is dropped here; its value reaches its uses in the inline pass
                // that runs after writing.
                root.removeChild(e);
            } else if (tag.equals("id")) {
                // <id name="x"/> is replaced by the equivalent <item type="id" name="x"/>.
                Element item = doc.createElement("item");
                item.setAttribute("type", "id");
                item.setAttribute("name", e.getAttribute("name"));
                root.replaceChild(item, e);
            } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = doc.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("format", "fraction");
                item.setAttribute("name", e.getAttribute("name"));
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
            } else if (tag.equals("attr")) {
                // A definition is dropped when keep finds an earlier one of the same name, and its
                // formats are merged into that one. A bare reference is dropped whenever any file
                // defines that name. Example: color in one library and reference in a later one
                // leave a single attr with format color|reference.
                if (isDefinition(e) ? !keep(e) : formatted.contains(e.getAttribute("name"))) root.removeChild(e);
            } else if (tag.equals("declare-styleable")) {
                for (Element a : children(e)) {
                    if (!a.getTagName().equals("attr")) continue;
                    String name = a.getAttribute("name");
                    // The attr loses its android: prefix and gets a float format if it had none,
                    // so it becomes a local attr and goes through keep like any other.
                    if (name.equals("android:lStar")) {
                        a.setAttribute("name", "android_lStar");
                        if (!a.hasAttribute("format")) a.setAttribute("format", "float");
                        if (!keep(a)) strip(a);
                    } else if (name.startsWith("android:")) {
                        strip(a);
                    } else if (isDefinition(a) && !keep(a)) {
                        strip(a);
                    }
                }
            } else if (tag.equals("style")) {
                // Style items that set android:lStar are removed.
                for (Element item : children(e)) {
                    if (item.getAttribute("name").equals("android:lStar")) e.removeChild(item);
                }
            }
        }
    }

    /** Records the first definition of an attr; a later one merges its formats into it and returns false. */
    static boolean keep(Element a) {
        String name = a.getAttribute("name");
        Element first = attrs.get(name);
        if (first == null) {
            attrs.put(name, a);
            return true;
        }
        // Asking again about the element already kept still returns true.
        if (first == a) return true;
        Set<String> formats = new LinkedHashSet<>();
        // Both format lists are merged in order without duplicates: a first color plus a later
        // reference|color gives color|reference.
        for (String s : first.getAttribute("format").split("\\|")) if (!s.isBlank()) formats.add(s.trim());
        for (String s : a.getAttribute("format").split("\\|")) if (!s.isBlank()) formats.add(s.trim());
        // If the first definition has child elements, such as enum values, its format is left
        // untouched.
        boolean enumLike = !children(first).isEmpty();
        if (!formats.isEmpty() && !enumLike) first.setAttribute("format", String.join("|", formats));
        return false;
    }

    /**
     * Turns a definition into a bare reference by removing its format and every child element.
     */
    static void strip(Element a) {
        a.removeAttribute("format");
        for (Element c : children(a)) a.removeChild(c);
    }

    /**
     * Serializes the whole document back over its source file in UTF-8; no indentation is
     * requested.
     */
    static void write(Document doc, File f) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        t.transform(new DOMSource(doc), new StreamResult(f));
    }
}
