/*
 * Stand-in member web pages (test stub): any GET path that no API handler or sign-in step takes
 * gets a small HTML page naming the path (and the url name, when it is one of the app's url
 * strings), with links to the hooks the app's WebView screens watch for: the member top, the
 * sign-out hook, the 3-D Secure return address and the url strings that end a web flow.
 */
package standin.backend;

import java.util.ArrayList;
import java.util.List;

final class WebPages {

    /** Hooks the WebView screens watch, besides the url strings listed by name below. */
    private static final String[][] FIXED_HOOKS = {
            {"/member/", "member top"},
            {"/member/login/", "member login"},
            {"/ciam-request/logout", "sign out"},
            {"https://challenge_authentication_complete/", "3-D Secure done"},
    };
    private static final String[] HOOK_NAMES = {"url_login", "url_withdrawal", "url_deletecar_finish",
            "url_nzev_finish", "url_nzev_error_finish", "url_roadhints_close", "url_roadhints_back",
            "url_change_newid_end", "url_webview_err"};

    private WebPages() {
    }

    static void page(Call c, UrlTable urls) {
        if (!"GET".equals(c.method) && !"POST".equals(c.method)) {
            c.status(405).html("Not allowed", "<p>" + Formats.esc(c.method) + " not allowed</p>");
            return;
        }
        if (c.urlName == null && !"GET".equals(c.method)) {
            c.status(404).html("Not found", "<p>No page or API at " + Formats.esc(c.path) + "</p>");
            return;
        }
        String title = c.urlName != null ? c.urlName + " (" + c.path + ")" : c.path;
        StringBuilder b = new StringBuilder("<h1>Member page (stand-in): ").append(Formats.esc(title)).append("</h1>");
        if (!c.params().isEmpty()) {
            b.append("<ul id=\"params\">");
            c.params().forEach((k, v) -> b.append("<li>").append(Formats.esc(k)).append(" = ")
                    .append(Formats.esc(v)).append("</li>"));
            b.append("</ul>");
        }
        List<String[]> links = new ArrayList<>(List.of(FIXED_HOOKS));
        for (String name : HOOK_NAMES) {
            if (urls.url(name) != null) {
                links.add(new String[] {urls.url(name), name});
            }
        }
        b.append("<ul id=\"hooks\">");
        for (String[] l : links) {
            b.append("<li><a href=\"").append(Formats.esc(l[0])).append("\">").append(Formats.esc(l[1]))
                    .append("</a></li>");
        }
        c.html(title, b.append("</ul>").toString());
    }
}
