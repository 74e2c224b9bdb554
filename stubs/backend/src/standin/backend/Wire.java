/*
 * Stand-in backend (test stub): HTTP/1.1 on a socket - reads one request, writes one answer.
 * Written out here rather than with com.sun.net.httpserver because that server rewrites header
 * names to "X-smartp-auth-status" style, and the app's Kotlin APIs compare header names
 * case-sensitively ("X-Smartp-Auth-Status", "X-Api-HttpStatus", "X-Api-Status").
 */
package standin.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads one HTTP/1.1 request from a socket stream and writes one answer. read skips blank lines,
 * splits the target into path and query, collects headers and then takes the body by chunked
 * encoding or Content-Length. write sends the handler's headers in the case the handler gave them.
 */
final class Wire {

    private static final Map<Integer, String> REASONS = Map.of(200, "OK", 204, "No Content", 302, "Found",
            400, "Bad Request", 401, "Unauthorized", 403, "Forbidden", 404, "Not Found", 405, "Method Not Allowed",
            500, "Internal Server Error");

    /** One request as read from the socket. */
    static final class Request {
        String method;
        String rawPath;
        String rawQuery;
        final List<String[]> headers = new ArrayList<>();
        byte[] body = new byte[0];

        String header(String name) {
            for (String[] h : headers) {
                if (h[0].equalsIgnoreCase(name)) {
                    return h[1];
                }
            }
            return null;
        }
    }

    private Wire() {
    }

    /** The next request on the connection, or null when the client has closed it. */
    static Request read(InputStream in, OutputStream out) throws IOException {
        String line = line(in);
        while (line != null && line.isEmpty()) {
            line = line(in);
        }
        if (line == null) {
            return null;
        }
        String[] parts = line.split(" ");
        if (parts.length < 2) {
            throw new IOException("bad request line: " + line);
        }
        Request r = new Request();
        r.method = parts[0].toUpperCase();
        String target = parts[1];
        int q = target.indexOf('?');
        r.rawPath = q < 0 ? target : target.substring(0, q);
        r.rawQuery = q < 0 ? null : target.substring(q + 1);
        if (r.rawPath.startsWith("http://") || r.rawPath.startsWith("https://")) {
            int slash = r.rawPath.indexOf('/', r.rawPath.indexOf("//") + 2);
            r.rawPath = slash < 0 ? "/" : r.rawPath.substring(slash);
        }
        for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
            int colon = h.indexOf(':');
            if (colon > 0) {
                r.headers.add(new String[] {h.substring(0, colon).trim(), h.substring(colon + 1).trim()});
            }
        }
        if ("100-continue".equalsIgnoreCase(r.header("Expect"))) {
            // the client waits for this before it sends the body
            out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }
        String length = r.header("Content-Length");
        if ("chunked".equalsIgnoreCase(r.header("Transfer-Encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Chunk sizes are hex with any extension after ';' dropped; trailers are read and
            // discarded, where a full server could expose them.
            for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0;
                    size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                body.write(in.readNBytes(size));
                line(in);
            }
            for (String t = line(in); t != null && !t.isEmpty(); t = line(in)) {
                // trailers are not used
            }
            r.body = body.toByteArray();
        } else if (length != null) {
            r.body = in.readNBytes(Integer.parseInt(length.trim()));
        }
        return r;
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        if (c < 0 && b.size() == 0) {
            return null;
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    /** Writes the answer of a call; header names go out exactly as the handler wrote them. */
    static void write(OutputStream out, Call call, boolean close) throws IOException {
        boolean noBody = call.status == 204 || call.status == 304 || "HEAD".equals(call.method);
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(call.status).append(' ')
                .append(REASONS.getOrDefault(call.status, "Status")).append("\r\n");
        for (String[] h : call.answerHeaders) {
            head.append(h[0]).append(": ").append(h[1]).append("\r\n");
        }
        if (call.contentType != null) {
            head.append("Content-Type: ").append(call.contentType).append("\r\n");
        }
        if (!noBody) {
            head.append("Content-Length: ").append(call.answer.length).append("\r\n");
        }
        if (close) {
            head.append("Connection: close\r\n");
        }
        head.append("\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        if (!noBody) {
            out.write(call.answer);
        }
        out.flush();
    }
}
