/*
 * Stand-in backend (test stub): what the app gateway checks before an API answers, in the
 * headers the app's BaseApiManager / CertificationHttpTask read (X-Smartp-Appgw-Status:
 * 2 = session not valid, 3 = app version too old, 4 = maintenance), and the lookups the API
 * handlers share (the member's car by X-Product-Own-Id).
 */
package standin.backend;

import java.util.Map;

public final class Gateway {

    public static final String STATUS = "X-Smartp-Appgw-Status";
    public static final String ERROR_CODE = "X-Smartp-Appgw-ErrorCode";

    final MemberData data;
    final SignIn signIn;

    Gateway(MemberData data, SignIn signIn) {
        this.data = data;
        this.signIn = signIn;
    }

    /** Maintenance and version checks; false when the call was answered with a gateway status. */
    public boolean pass(Call c) {
        if ("1".equals(data.get("app.maintenance"))) {
            c.header(STATUS, "4");
            return false;
        }
        String version = c.header("X-App-Version");
        String min = data.get("app.min_version");
        if (version != null && min != null && compareVersions(version, min) < 0) {
            c.header(STATUS, "3").text("text/plain", java.nio.charset.StandardCharsets.UTF_8,
                    data.get("app.out_of_version_message", "Please update the app."));
            return false;
        }
        return true;
    }

    /** pass() plus a session key from url_authenticate. */
    public boolean passWithSession(Call c) {
        if (!pass(c)) {
            return false;
        }
        String key = c.header("X-Session-Key");
        if (key == null || key.isEmpty()) {
            c.header(STATUS, "0").header(ERROR_CODE, "01");
            return false;
        }
        if (!data.isSession(key)) {
            c.header(STATUS, "2");
            return false;
        }
        return true;
    }

    /** The member's car named by X-Product-Own-Id, or null. */
    public Map<String, String> car(Call c) {
        return data.car(c.header("X-Product-Own-Id"));
    }

    /** The member whose id token (X-Id-Token) this stand-in signed: true if it is the member. */
    public boolean isMemberToken(Call c) {
        String sub = signIn.subjectOf(c.header("X-Id-Token"));
        return sub != null && sub.equals(data.get("member.auth0_sub"));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }
}
