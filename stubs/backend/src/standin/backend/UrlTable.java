/*
 * Stand-in backend (test stub): the app's url_* string resources, read from the res folder at
 * start (values*&#47;*.xml, &lt;string name="url_..."&gt;), so that a request path is routed to the
 * handler registered for that url name. No path is written into the stand-in itself.
 */
package standin.backend;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

public final class UrlTable {

    /** url name -> url text */
    private final Map<String, String> urls = new TreeMap<>();
    /** path -> url names with that path, in name order */
    private final Map<String, List<String>> byPath = new LinkedHashMap<>();

    public UrlTable(File resDir) throws Exception {
        File values = new File(resDir, "values");
        File[] files = values.listFiles((d, n) -> n.endsWith(".xml"));
        if (files != null) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            for (File file : files) {
                Document doc = f.newDocumentBuilder().parse(file);
                NodeList list = doc.getElementsByTagName("string");
                for (int i = 0; i < list.getLength(); i++) {
                    Element e = (Element) list.item(i);
                    String name = e.getAttribute("name");
                    if (name.startsWith("url_")) {
                        urls.put(name, unescape(e.getTextContent().trim()));
                    }
                }
            }
        }
        for (Map.Entry<String, String> e : urls.entrySet()) {
            String path = pathOf(e.getValue());
            if (path != null) {
                byPath.computeIfAbsent(path, k -> new ArrayList<>()).add(e.getKey());
            }
        }
    }

    private static String unescape(String s) {
        return s.replace("\\'", "'").replace("\\\"", "\"");
    }

    /** The path of an absolute http(s) url, or null for other strings (schemes, fragments). */
    static String pathOf(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return null;
        }
        try {
            String p = new URI(url).getRawPath();
            return p == null || p.isEmpty() ? "/" : p;
        } catch (Exception e) {
            return null;
        }
    }

    /** Url names whose path is the given one (empty if none). */
    public List<String> namesFor(String path) {
        List<String> names = byPath.get(path);
        if (names == null && path.endsWith("/")) {
            names = byPath.get(path.substring(0, path.length() - 1));
        } else if (names == null) {
            names = byPath.get(path + "/");
        }
        return names == null ? List.of() : names;
    }

    public String url(String name) {
        return urls.get(name);
    }

    public int size() {
        return urls.size();
    }
}
