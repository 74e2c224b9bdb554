/*
 * Stand-in backend (test stub): the answer formats the app's parsers read.
 * TSV (framework TsvParser and the Kotlin LincApiTsvParser): line 1 status, line 2 row count,
 * line 3 column names, then one line per row, tab separated. The framework readers decode UTF-8
 * (or the charset named in Content-Type); the Kotlin LincApi reader always decodes EUC-JP.
 * XML (framework SAX parsers): plain elements, no namespaces.
 */
package standin.backend;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Formats {

    /** TsvParser status codes. */
    public static final int TSV_OK = 0;
    public static final int TSV_PARAM_REQUIRED = 2;
    public static final int TSV_OTHER_ERROR = 9;
    public static final int TSV_EMPTY = 10;

    public static final Charset EUC_JP = Charset.forName("EUC-JP");

    private Formats() {
    }

    /** A TSV answer with the given columns (null: every field of the rows except "_id"). */
    public static Call tsv(Call call, int status, List<String> columns, List<Map<String, String>> rows) {
        return tsv(call, StandardCharsets.UTF_8, status, columns, rows);
    }

    public static Call tsv(Call call, Charset cs, int status, List<String> columns, List<Map<String, String>> rows) {
        List<String> cols = columns;
        if (cols == null) {
            Set<String> all = new LinkedHashSet<>();
            for (Map<String, String> r : rows) {
                all.addAll(r.keySet());
            }
            all.remove("_id");
            cols = new ArrayList<>(all);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(status).append('\n').append(rows.size()).append('\n');
        sb.append(String.join("\t", cols)).append('\n');
        for (Map<String, String> r : rows) {
            List<String> vals = new ArrayList<>();
            for (String c : cols) {
                String v = r.get(c);
                vals.add(v == null ? "" : v.replace('\t', ' ').replace('\n', ' '));
            }
            sb.append(String.join("\t", vals)).append('\n');
        }
        return call.text("text/plain", cs, sb.toString());
    }

    /** A TSV error answer: status line, zero rows, no columns. */
    public static Call tsvError(Call call, int status) {
        return call.text("text/plain", StandardCharsets.UTF_8, status + "\n0\n\n");
    }

    /** &lt;name&gt;text&lt;/name&gt; */
    public static String el(String name, String text) {
        return "<" + name + ">" + esc(text == null ? "" : text) + "</" + name + ">";
    }

    public static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
