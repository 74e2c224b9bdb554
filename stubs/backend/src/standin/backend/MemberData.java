/*
 * Stand-in backend (test stub, not the real service): the one sample member's data, held in
 * memory. It is seeded from a plain .properties file (UTF-8) whose keys are
 *   section.field            e.g. member.login_id, app.latest_version
 *   table.rowId.field        e.g. car.1.product_own_id, message.2.title
 * Reads come from here, writes change it; nothing is written back to the file. Every sibling file
 * named member-*.properties (in name order) is loaded after it, for the data of other endpoint groups.
 */
package standin.backend;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public final class MemberData {

    private final Map<String, String> values = new TreeMap<>();
    /** session key -> product own id the session was opened with ("" if none) */
    private final Map<String, String> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public MemberData(Path file) throws IOException {
        load(file);
        Path dir = file.toAbsolutePath().getParent();
        List<Path> more = new ArrayList<>();
        if (dir != null) {
            try (java.util.stream.Stream<Path> s = Files.list(dir)) {
                s.filter(f -> f.getFileName().toString().matches("member-.*\\.properties")).sorted().forEach(more::add);
            }
        }
        for (Path f : more) {
            load(f);
        }
    }

    private void load(Path file) throws IOException {
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            p.load(r);
        }
        for (String k : p.stringPropertyNames()) {
            values.put(k, p.getProperty(k).trim());
        }
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized String get(String key, String fallback) {
        String v = values.get(key);
        return v == null ? fallback : v;
    }

    public synchronized void set(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** Rows of a table, ordered by numeric row id; each row holds its fields plus "_id". */
    public synchronized List<Map<String, String>> rows(String table) {
        Map<String, Map<String, String>> byId = new TreeMap<>((a, b) -> {
            try {
                return Long.compare(Long.parseLong(a), Long.parseLong(b));
            } catch (NumberFormatException e) {
                return a.compareTo(b);
            }
        });
        String prefix = table + ".";
        for (Map.Entry<String, String> e : values.entrySet()) {
            if (!e.getKey().startsWith(prefix)) {
                continue;
            }
            String rest = e.getKey().substring(prefix.length());
            int dot = rest.indexOf('.');
            if (dot <= 0) {
                continue;
            }
            String id = rest.substring(0, dot);
            byId.computeIfAbsent(id, k -> {
                Map<String, String> row = new LinkedHashMap<>();
                row.put("_id", k);
                return row;
            }).put(rest.substring(dot + 1), e.getValue());
        }
        return new ArrayList<>(byId.values());
    }

    /** First row of a table whose field equals value, or null. */
    public synchronized Map<String, String> find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (Map<String, String> row : rows(table)) {
            if (value.equals(row.get(field))) {
                return row;
            }
        }
        return null;
    }

    public synchronized void setField(String table, String rowId, String field, String value) {
        set(table + "." + rowId + "." + field, value);
    }

    /** Next free numeric row id of a table. */
    public synchronized String nextId(String table) {
        long max = 0;
        for (Map<String, String> row : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(row.get("_id")));
            } catch (NumberFormatException ignore) {
                // non-numeric ids do not take part
            }
        }
        return Long.toString(max + 1);
    }

    public synchronized void deleteRow(String table, String rowId) {
        values.keySet().removeIf(k -> k.startsWith(table + "." + rowId + "."));
    }

    // --- sessions ---------------------------------------------------------------------------

    public synchronized String openSession() {
        String key = randomToken(24);
        sessions.put(key, "");
        return key;
    }

    public synchronized boolean isSession(String key) {
        return key != null && sessions.containsKey(key);
    }

    public synchronized void closeAllSessions() {
        sessions.clear();
    }

    public String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // --- the member's cars ---------------------------------------------------------------------

    public List<Map<String, String>> cars() {
        return rows("car");
    }

    public Map<String, String> car(String productOwnId) {
        return find("car", "product_own_id", productOwnId);
    }
}
