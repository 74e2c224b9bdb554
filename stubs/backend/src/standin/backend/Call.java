/*
 * Stand-in backend (test stub): one HTTP call as the handlers see it. It reads the request
 * (query and form parameters in the charset the client declares, headers, JSON body) and collects
 * the answer (status, headers, body) that StandInBackend sends.
 */
package standin.backend;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Call {

    public final String method;
    public final String path;
    public final String urlName;
    public final boolean secure;
    private final Wire.Request request;
    private final int localPort;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private Map<String, Object> json;

    int status = 200;
    final List<String[]> answerHeaders = new ArrayList<>();
    byte[] answer = new byte[0];
    String contentType;

    Call(Wire.Request request, int localPort, String urlName, boolean secure) {
        this.request = request;
        this.localPort = localPort;
        this.method = request.method;
        this.path = request.rawPath;
        this.urlName = urlName;
        this.secure = secure;
        this.body = request.body;
        Charset cs = requestCharset();
        decodeForm(request.rawQuery, cs);
        String type = header("Content-Type");
        if (body.length > 0) {
            if (type != null && type.toLowerCase().contains("json")) {
                json = Json.parseObject(new String(body, cs));
            } else if (type == null || (type.toLowerCase().contains("form") && !type.toLowerCase().contains("multipart"))) {
                decodeForm(new String(body, StandardCharsets.ISO_8859_1), cs);
            }
        }
    }

    /** The charset the Content-Type names, or null. */
    private Charset declaredCharset;

    private Charset requestCharset() {
        declaredCharset = null;
        String type = header("Content-Type");
        if (type != null) {
            for (String part : type.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("charset=")) {
                    try {
                        declaredCharset = Charset.forName(p.substring(8).replace("\"", "").trim());
                        return declaredCharset;
                    } catch (RuntimeException ignore) {
                        // unknown charset: fall back to UTF-8
                    }
                }
            }
        }
        return StandardCharsets.UTF_8;
    }

    private void decodeForm(String raw, Charset cs) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k, cs), decode(v, cs));
        }
    }

    /**
     * URL-decodes; a value that is not URL-encoded (some clients post raw JSON) is kept as it is.
     * Without a declared charset, bytes that are not UTF-8 are read as EUC-JP (the app's LincApi
     * and several framework requests encode their forms in EUC-JP and declare no charset).
     */
    private String decode(String s, Charset cs) {
        try {
            if (declaredCharset == null) {
                java.nio.ByteBuffer bytes = java.nio.ByteBuffer.wrap(URLDecoder.decode(s, StandardCharsets.ISO_8859_1)
                        .getBytes(StandardCharsets.ISO_8859_1));
                try {
                    return StandardCharsets.UTF_8.newDecoder().decode(bytes).toString();
                } catch (java.nio.charset.CharacterCodingException notUtf8) {
                    return new String(bytes.array(), Formats.EUC_JP);
                }
            }
            return URLDecoder.decode(s, cs);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    // --- request ---------------------------------------------------------------------------------

    /** A query or form parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public Map<String, String> params() {
        return params;
    }

    /** A non-empty parameter, or null. */
    public String given(String name) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    public String header(String name) {
        return request.header(name);
    }

    /** The request body as a JSON object, or null. */
    public Map<String, Object> json() {
        return json;
    }

    public String jsonString(String key) {
        Object v = json == null ? null : json.get(key);
        return v == null ? null : v.toString();
    }

    public byte[] bodyBytes() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** host[:port] the client addressed. */
    public String host() {
        String h = header("Host");
        return h != null ? h : "127.0.0.1:" + localPort;
    }

    // --- answer ----------------------------------------------------------------------------------

    public Call status(int code) {
        this.status = code;
        return this;
    }

    public Call header(String name, String value) {
        answerHeaders.add(new String[] {name, value});
        return this;
    }

    public Call text(String type, Charset cs, String text) {
        this.contentType = type + "; charset=" + cs.name();
        this.answer = text.getBytes(cs);
        return this;
    }

    public Call bytes(String type, byte[] data) {
        this.contentType = type;
        this.answer = data;
        return this;
    }

    public Call json(Object value) {
        return text("application/json", StandardCharsets.UTF_8, Json.write(value));
    }

    public Call xml(String text) {
        return text("text/xml", StandardCharsets.UTF_8, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + text);
    }

    public Call html(String title, String bodyHtml) {
        return text("text/html", StandardCharsets.UTF_8, "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>"
                + Formats.esc(title) + "</title></head><body>" + bodyHtml + "</body></html>");
    }

    public Call redirect(String location) {
        status = 302;
        return header("Location", location);
    }
}
