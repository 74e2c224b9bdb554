/*
 * Stand-in member web pages (test stub): any GET path that no API handler or sign-in step takes
 * gets a small HTML page naming the path (and the url name, when it is one of the app's url
 * strings), with links to the hooks the app's WebView screens watch for: the member top, the
 * sign-out hook, the 3-D Secure return address and the url strings that end a web flow.
 * Member pages that change the member's data: the redirect entry (redirect.php?go=, checked
 * against the web key of the sign-in), deleting a car (url_deletecar, ends at
 * url_deletecar_finish) and agreeing to re-issued terms (/member/terms/confirm/, id_token cookie,
 * ends at /member/?agree=1, or 0 for "later").
 */
package standin.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
        MemberData data = StandInBackend.data();
        if (data != null && memberPage(c, urls, data)) {
            return;
        }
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

    /** The member pages that act on the member's data; false for any other path. */
    private static boolean memberPage(Call c, UrlTable urls, MemberData data) {
        String path = c.path;
        if (path.endsWith("/member/redirect.php") && c.given("go") != null) {
            String key = data.get("member.web_app_auth_key");
            if (key == null || !key.equals(c.given("authKey"))) {
                c.status(403).html("Session expired", "<p id=\"error\">Please sign in to the app again.</p>");
            } else {
                c.redirect(c.given("go"));
            }
            return true;
        }
        String delete = urls.url("url_deletecar");
        if (delete != null && path.equals(delete.replaceFirst("\\?.*", ""))) {
            deleteCar(c, urls, data);
            return true;
        }
        if (path.equals("/member/terms/confirm/")) {
            termsConfirm(c, data);
            return true;
        }
        return false;
    }

    /** url_deletecar: GET shows the car and a confirm form; POST removes the car and goes to url_deletecar_finish. */
    private static void deleteCar(Call c, UrlTable urls, MemberData data) {
        Map<String, String> car = data.car(c.given("product_own_id"));
        if (car == null || "0".equals(car.get("validity"))) {
            c.status(404).html("Delete a car", "<p id=\"error\">This car cannot be deleted.</p>");
            return;
        }
        if ("POST".equals(c.method) && "1".equals(c.param("confirm"))) {
            data.deleteRow("car", car.get("_id"));
            c.redirect(urls.url("url_deletecar_finish"));
            return;
        }
        c.html("Delete a car", "<p id=\"car\">" + Formats.esc(car.get("car_name")) + " "
                + Formats.esc(car.getOrDefault("registration_number", "")) + "</p><form method=\"post\">"
                + "<input type=\"hidden\" name=\"product_own_id\" value=\"" + Formats.esc(car.get("product_own_id")) + "\">"
                + "<input type=\"hidden\" name=\"confirm\" value=\"1\"><button type=\"submit\">Delete</button></form>");
    }

    /**
     * Re-issued terms: the member named by the id_token cookie agrees (POST agree=1: each listed
     * document's agreed version becomes its current one) or puts it off (agree=0); both end at
     * /member/?agree=.
     */
    private static void termsConfirm(Call c, MemberData data) {
        String jwt = SignIn.decryptIdToken(cookie(c, "id_token"));
        String sub = jwt == null || jwt.split("\\.").length != 3 ? null
                : String.valueOf(Json.parseObject(new String(java.util.Base64.getUrlDecoder().decode(jwt.split("\\.")[1]),
                        StandardCharsets.UTF_8)).get("sub"));
        if (sub == null || !sub.equals(data.get("member.auth0_sub"))) {
            c.status(401).html("Terms", "<p id=\"error\">Please sign in to the app again.</p>");
            return;
        }
        String ids = c.given("documentIds") == null ? "" : c.given("documentIds");
        if ("POST".equals(c.method) && c.given("agree") != null) {
            if ("1".equals(c.given("agree"))) {
                for (String id : ids.split(",")) {
                    Map<String, String> t = data.find("terms", "docId", id);
                    if (t != null) {
                        data.setField("terms", t.get("_id"), "consDocVer", t.get("applyDocVer"));
                        data.setField("terms", t.get("_id"), "reConsCls", "");
                    }
                }
            }
            c.redirect("/member/?agree=" + ("1".equals(c.given("agree")) ? "1" : "0"));
            return;
        }
        StringBuilder b = new StringBuilder("<ul id=\"documents\">");
        for (String id : ids.split(",")) {
            Map<String, String> t = data.find("terms", "docId", id);
            if (t != null) {
                b.append("<li>").append(Formats.esc(id)).append(" version ").append(Formats.esc(t.get("applyDocVer"))).append("</li>");
            }
        }
        String hidden = "<input type=\"hidden\" name=\"documentIds\" value=\"" + Formats.esc(ids) + "\">";
        c.html("Terms", b.append("</ul><form method=\"post\">").append(hidden)
                .append("<button name=\"agree\" value=\"1\">Agree</button>")
                .append("<button name=\"agree\" value=\"0\">Later</button></form>").toString());
    }

    private static String cookie(Call c, String name) {
        String all = c.header("Cookie");
        if (all == null) {
            return null;
        }
        for (String part : all.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return kv[1];
            }
        }
        return null;
    }
}
