/*
 * Stand-in backend (test stub): request bodies that Call does not decode itself - the XML
 * "<input>" documents the framework's XmlSerializer requests post, and multipart/form-data.
 */
package standin.backend;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

final class Bodies {

    private Bodies() {
    }

    /** The root element of an XML body, or null when the body is not XML. */
    static Element xml(Call c) {
        return xml(c.bodyText());
    }

    static Element xml(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            Document d = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(text.trim().getBytes(StandardCharsets.UTF_8)));
            return d.getDocumentElement();
        } catch (Exception e) {
            return null;
        }
    }

    /** Text of the first descendant element with this name (null if none). */
    static String text(Element parent, String name) {
        if (parent == null) {
            return null;
        }
        NodeList l = parent.getElementsByTagName(name);
        return l.getLength() == 0 ? null : l.item(0).getTextContent();
    }

    /** A non-empty text of a descendant element, or null. */
    static String given(Element parent, String name) {
        String v = text(parent, name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    /** Child elements (direct or not) with this name. */
    static List<Element> all(Element parent, String name) {
        List<Element> out = new ArrayList<>();
        if (parent != null) {
            NodeList l = parent.getElementsByTagName(name);
            for (int i = 0; i < l.getLength(); i++) {
                out.add((Element) l.item(i));
            }
        }
        return out;
    }

    /** The simple child elements of an element as name -> text. */
    static Map<String, String> fields(Element e) {
        Map<String, String> m = new LinkedHashMap<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && ((Element) n).getElementsByTagName("*").getLength() == 0) {
                m.put(n.getNodeName(), n.getTextContent());
            }
        }
        return m;
    }

    /** Parts of a multipart/form-data body: name -> content as UTF-8 text. */
    static Map<String, String> multipartText(Call c) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, byte[]> e : multipart(c).entrySet()) {
            out.put(e.getKey(), new String(e.getValue(), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** Parts of a multipart/form-data body: name -> content bytes. */
    static Map<String, byte[]> multipart(Call c) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = c.header("Content-Type");
        if (type == null || !type.toLowerCase().contains("boundary=")) {
            return parts;
        }
        String boundary = type.substring(type.toLowerCase().indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        String body = new String(c.bodyBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int skip = 4;
            if (split < 0) {
                split = part.indexOf("\n\n");
                skip = 2;
            }
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            String content = part.substring(split + skip);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            } else if (content.endsWith("\n")) {
                content = content.substring(0, content.length() - 1);
            }
            parts.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
