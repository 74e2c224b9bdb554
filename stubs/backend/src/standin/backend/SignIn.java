/*
 * Stand-in sign-in service (test stub, not the real one): the endpoints the Auth0 Android SDK
 * 2.8.1 calls for a browser login with PKCE, token refresh and revocation, key download and
 * logout. The member's login id and password come from MemberData (member.login_id,
 * member.password); the id token is an RS256 JWT signed with a key made at start, with
 * iss = "https://<host the SDK addressed>/" (the SDK turns a scheme-less domain into https and
 * expects that issuer), aud = client id, sub = member.auth0_sub, the nonce of the authorize call.
 */
package standin.backend;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Authorization codes, refresh tokens and access tokens live only in in-memory maps, and the
 * signing key pair is made in the constructor. In this stub, every code, every token and the key
 * are lost when the process restarts, unlike Auth0, which keeps them across server restarts.
 */
public final class SignIn {

    private static final long ID_TOKEN_SECONDS = 10 * 3600;
    private static final long ACCESS_TOKEN_SECONDS = 24 * 3600;

    private final MemberData data;
    private final KeyPair keys;
    private final String keyId;
    /** authorization code -> the authorize request it answers (plus "sub") */
    private final Map<String, Map<String, String>> codes = new HashMap<>();
    /** refresh token -> client id, sub, scope */
    private final Map<String, Map<String, String>> refreshTokens = new HashMap<>();
    /** access token -> sub */
    private final Map<String, String> accessTokens = new HashMap<>();

    public SignIn(MemberData data) throws Exception {
        this.data = data;
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        this.keys = g.generateKeyPair();
        this.keyId = data.randomToken(8);
    }

    /** Answers the sign-in paths; returns false for any other path. */
    public boolean handle(Call c) throws Exception {
        switch (c.path) {
            case "/authorize":
                if ("POST".equals(c.method)) {
                    loginPost(c);
                } else {
                    loginPage(c, null);
                }
                return true;
            case "/oauth/token":
                token(c);
                return true;
            case "/.well-known/jwks.json":
                jwks(c);
                return true;
            case "/v2/logout":
                logout(c);
                return true;
            case "/oauth/revoke":
                revoke(c);
                return true;
            case "/userinfo":
                userinfo(c);
                return true;
            default:
                return false;
        }
    }

    // --- browser steps ---------------------------------------------------------------------------

    private static final List<String> AUTHORIZE_PARAMS = List.of("response_type", "client_id", "redirect_uri",
            "state", "nonce", "scope", "code_challenge", "code_challenge_method", "prompt", "auth0Client");

    private void loginPage(Call c, String error) {
        String missing = missingAuthorizeParam(c);
        if (missing != null) {
            c.status(400).html("Sign-in error", "<p>Missing or bad parameter: " + Formats.esc(missing) + "</p>");
            return;
        }
        StringBuilder form = new StringBuilder("<h1>Sign in (stand-in)</h1>");
        if (error != null) {
            form.append("<p id=\"error\">").append(Formats.esc(error)).append("</p>");
        }
        form.append("<form method=\"post\" action=\"/authorize\">");
        for (String p : AUTHORIZE_PARAMS) {
            if (c.param(p) != null) {
                form.append("<input type=\"hidden\" name=\"").append(p).append("\" value=\"")
                        .append(Formats.esc(c.param(p))).append("\">");
            }
        }
        String hint = c.param("username") != null ? c.param("username") : c.param("login_hint");
        form.append("<label>Login ID <input type=\"email\" name=\"username\" value=\"")
                .append(Formats.esc(hint == null ? "" : hint)).append("\"></label>")
                .append("<label>Password <input type=\"password\" name=\"password\"></label>")
                .append("<button type=\"submit\">Sign in</button></form>");
        c.html("Sign in", form.toString());
    }

    private static String missingAuthorizeParam(Call c) {
        if (!"code".equals(c.param("response_type"))) {
            return "response_type";
        }
        for (String p : new String[] {"client_id", "redirect_uri", "state", "code_challenge"}) {
            if (c.given(p) == null) {
                return p;
            }
        }
        if (!"S256".equals(c.param("code_challenge_method"))) {
            return "code_challenge_method";
        }
        return null;
    }

    private void loginPost(Call c) {
        if (missingAuthorizeParam(c) != null) {
            loginPage(c, null);
            return;
        }
        String clientId = data.get("signin.client_id", "");
        // An empty signin.client_id lets any client_id through here. The token endpoint only
        // compares the client_id with the one stored for the code or refresh token, unlike Auth0,
        // which rejects a client it does not know.
        if (!clientId.isEmpty() && !clientId.equals(c.param("client_id"))) {
            c.status(400).html("Sign-in error", "<p>Unknown client</p>");
            return;
        }
        String id = c.param("username");
        String pw = c.param("password");
        if (id == null || pw == null || !id.equalsIgnoreCase(data.get("member.login_id", ""))
                || !pw.equals(data.get("member.password"))) {
            loginPage(c, "Wrong login ID or password.");
            return;
        }
        String code = data.randomToken(18);
        Map<String, String> grant = new HashMap<>();
        for (String p : AUTHORIZE_PARAMS) {
            if (c.param(p) != null) {
                grant.put(p, c.param(p));
            }
        }
        grant.put("sub", data.get("member.auth0_sub"));
        grant.put("auth_time", Long.toString(now()));
        synchronized (codes) {
            // A stored code has no expiry in this stub and stays redeemable until it is used,
            // unlike Auth0, whose authorization codes expire after a short time.
            codes.put(code, grant);
        }
        String redirect = c.param("redirect_uri");
        // The redirect_uri is used as sent, with no list of allowed callback URLs, unlike Auth0,
        // which refuses a redirect_uri that is not registered for the application.
        c.redirect(redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + "&state=" + enc(c.param("state")));
    }

    private void logout(Call c) {
        String back = c.given("returnTo");
        if (back == null) {
            c.html("Signed out", "<p>Signed out.</p>");
        } else {
            // The returnTo value is followed as given, unlike Auth0, which only redirects to
            // logout URLs allowed for the tenant or the application.
            c.redirect(back);
        }
    }

    // --- calls of the SDK's AuthenticationAPIClient ----------------------------------------------

    private String bodyParam(Call c, String name) {
        String v = c.jsonString(name);
        return v != null ? v : c.given(name);
    }

    private void token(Call c) throws Exception {
        if (!"POST".equals(c.method)) {
            c.status(405).json(Json.obj("error", "method_not_allowed"));
            return;
        }
        String grantType = bodyParam(c, "grant_type");
        String clientId = bodyParam(c, "client_id");
        if (grantType == null || clientId == null) {
            tokenError(c, 400, "invalid_request", "Missing grant_type or client_id");
        } else if ("authorization_code".equals(grantType)) {
            Map<String, String> grant;
            synchronized (codes) {
                grant = codes.remove(String.valueOf(bodyParam(c, "code")));
            }
            String verifier = bodyParam(c, "code_verifier");
            if (grant == null || !clientId.equals(grant.get("client_id"))) {
                tokenError(c, 403, "invalid_grant", "Invalid authorization code");
            } else if (!grant.get("redirect_uri").equals(bodyParam(c, "redirect_uri"))) {
                tokenError(c, 403, "invalid_grant", "Redirect URI mismatch");
            } else if (verifier == null || !grant.get("code_challenge").equals(s256(verifier))) {
                tokenError(c, 403, "invalid_grant", "Failed to verify code verifier");
            } else {
                issue(c, clientId, grant.get("sub"), grant.get("scope"), grant.get("nonce"), grant.get("auth_time"), true);
            }
        } else if ("refresh_token".equals(grantType)) {
            Map<String, String> rt;
            synchronized (refreshTokens) {
                rt = refreshTokens.get(String.valueOf(bodyParam(c, "refresh_token")));
            }
            if (rt == null || !clientId.equals(rt.get("client_id"))) {
                tokenError(c, 403, "invalid_grant", "Unknown or invalid refresh token.");
            } else {
                issue(c, clientId, rt.get("sub"), rt.get("scope"), null, null, false);
            }
        } else {
            tokenError(c, 403, "unsupported_grant_type", "Grant type not allowed");
        }
    }

    private void tokenError(Call c, int status, String error, String description) {
        c.status(status).json(Json.obj("error", error, "error_description", description));
    }

    private void issue(Call c, String clientId, String sub, String scope, String nonce, String authTime,
                       boolean newRefreshToken) throws Exception {
        String access = data.randomToken(32);
        synchronized (accessTokens) {
            accessTokens.put(access, sub);
        }
        Map<String, Object> answer = Json.obj("access_token", access,
                "id_token", idToken(c.host(), clientId, sub, nonce, authTime),
                "scope", scope == null ? "openid profile email" : scope,
                "expires_in", ACCESS_TOKEN_SECONDS, "token_type", "Bearer");
        if (newRefreshToken && scope != null && scope.contains("offline_access")) {
            String refresh = data.randomToken(32);
            synchronized (refreshTokens) {
                refreshTokens.put(refresh, Map.of("client_id", clientId, "sub", sub, "scope", scope));
            }
            answer.put("refresh_token", refresh);
        }
        c.json(answer);
    }

    private void revoke(Call c) {
        String token = bodyParam(c, "token");
        String clientId = bodyParam(c, "client_id");
        if (token == null || clientId == null) {
            tokenError(c, 400, "invalid_request", "Missing token or client_id");
            return;
        }
        synchronized (refreshTokens) {
            Map<String, String> rt = refreshTokens.get(token);
            if (rt != null && clientId.equals(rt.get("client_id"))) {
                refreshTokens.remove(token);
            }
        }
        c.status(200);
    }

    private void jwks(Call c) {
        RSAPublicKey pub = (RSAPublicKey) keys.getPublic();
        c.json(Json.obj("keys", List.of(Json.obj("kty", "RSA", "use", "sig", "alg", "RS256", "kid", keyId,
                "n", b64(unsigned(pub.getModulus())), "e", b64(unsigned(pub.getPublicExponent()))))));
    }

    private void userinfo(Call c) {
        String auth = c.header("Authorization");
        String sub = null;
        if (auth != null && auth.startsWith("Bearer ")) {
            synchronized (accessTokens) {
                // Access tokens are looked up with no expiry check, so a token keeps working after
                // its expires_in has passed, unlike Auth0, which answers 401 for an expired access
                // token.
                sub = accessTokens.get(auth.substring(7).trim());
            }
        }
        if (sub == null) {
            c.status(401).json(Json.obj("error", "invalid_token"));
            return;
        }
        // The same claims come back whatever scope was granted, unlike Auth0, which returns only
        // the claims that the granted scopes allow.
        c.json(Json.obj("sub", sub, "email", data.get("member.login_id"), "email_verified", true,
                "name", data.get("member.name", "")));
    }

    // --- tokens --------------------------------------------------------------------------------

    private String idToken(String host, String clientId, String sub, String nonce, String authTime) throws Exception {
        long iat = now();
        Map<String, Object> claims = Json.obj("iss", data.get("signin.issuer", "https://" + host + "/"),
                "sub", sub, "aud", clientId, "iat", iat, "exp", iat + ID_TOKEN_SECONDS,
                "email", data.get("member.login_id"), "email_verified", true, "name", data.get("member.name", ""));
        if (nonce != null) {
            claims.put("nonce", nonce);
        }
        if (authTime != null) {
            claims.put("auth_time", Long.parseLong(authTime));
        }
        String head = b64(Json.write(Json.obj("alg", "RS256", "typ", "JWT", "kid", keyId)).getBytes(StandardCharsets.UTF_8));
        String body = b64(Json.write(claims).getBytes(StandardCharsets.UTF_8));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(keys.getPrivate());
        s.update((head + "." + body).getBytes(StandardCharsets.US_ASCII));
        return head + "." + body + "." + b64(s.sign());
    }

    /**
     * The sub of an id token this service signed and that has not expired, or null. The app sends
     * the token encrypted (X-Id-Token, id_token cookie): Base64 of a 16-byte IV and the
     * AES/CBC/PKCS5Padding ciphertext of the JWT, keyed with the SHA-256 of the shared key password.
     */
    public String subjectOf(String token) {
        String jwt = decryptIdToken(token);
        if (jwt == null) {
            return null;
        }
        String[] parts = jwt.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(keys.getPublic());
            s.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!s.verify(Base64.getUrlDecoder().decode(parts[2]))) {
                return null;
            }
            Map<String, Object> claims = Json.parseObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            if (claims == null || !(claims.get("exp") instanceof Number)
                    || ((Number) claims.get("exp")).longValue() < now()) {
                return null;
            }
            Object sub = claims.get("sub");
            return sub == null ? null : sub.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** The key password the app's CryptCIAM shares with the backend. */
    private static final String ID_TOKEN_KEY_PASSWORD = "YOUR_CIAM_KEY_PASSWORD";

    /** The JWT inside an encrypted id token, or null when it is not one. */
    static String decryptIdToken(String token) {
        if (token == null) {
            return null;
        }
        try {
            byte[] all = Base64.getDecoder().decode(token.trim());
            if (all.length <= 16 || (all.length - 16) % 16 != 0) {
                return null;
            }
            byte[] key = MessageDigest.getInstance("SHA-256").digest(ID_TOKEN_KEY_PASSWORD.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(all, 0, 16));
            return new String(cipher.doFinal(all, 16, all.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String s256(String verifier) throws Exception {
        return b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
    }

    private static byte[] unsigned(BigInteger i) {
        byte[] b = i.toByteArray();
        return b.length > 1 && b[0] == 0 ? java.util.Arrays.copyOfRange(b, 1, b.length) : b;
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
