/*
 * Prepares what a test needs before it calls the backend APIs, and also acts as the listener that
 * catches one manager's reply. Tests call appStarted first: it points the XML parser lookup at
 * AndroidSaxParserFactory, starts the backend, and sets BaseApiManager's app id, user agent and
 * version. signIn then runs a PKCE authorization-code flow over plain HTTP and hands the resulting
 * tokens to store. A fresh instance is added as a manager listener, and await pumps the main
 * looper through waitUntil until receiveEvent has recorded the manager.
 */
package jp.ne.taldevo.framework.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import com.auth0.android.Auth0;
import com.auth0.android.authentication.AuthenticationAPIClient;
import com.auth0.android.authentication.storage.CredentialsManager;
import com.auth0.android.authentication.storage.SharedPreferencesStorage;
import com.auth0.android.result.Credentials;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Base64;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import jp.co.ralvivia.htc.hondatotalcare.AppDriver;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

/**
 * Test support: what the app's start-up and its browser sign-in leave behind, against the stand-in backend.
 * appStarted() sets the API headers as the app's Application does (and installs AndroidSaxParserFactory, as the
 * device's runtime parses XML); signIn() goes through the stand-in's sign-in
 * page and code exchange (plain HTTP on the same port) and stores the credentials where CIAMAuthenticate keeps them.
 */
public final class StandInSession implements ManagerListenerIF {
    /**
     * Set by receiveEvent and null until a manager reports, which is the condition await polls
     * for. Only the latest report is kept.
     */
    private ManagerIF answered;

    public static void appStarted(Context context) throws Exception {
        // Set as a system property, so it applies to every later SAXParserFactory.newInstance()
        // call in this JVM, not only the app's.
        System.setProperty("javax.xml.parsers.SAXParserFactory", AndroidSaxParserFactory.class.getName());
        AppDriver.startBackend();
        BaseApiManager.setAppId(context.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.app_settings_appid));
        BaseApiManager.setUserAgent(context.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.app_settings_user_agent));
        BaseApiManager.setAppVer(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
    }

    /** Signs the sample member in; returns the credentials stored for the app. */
    public static Credentials signIn(Context context) throws Exception {
        String clientId = context.getString(R.string.com_auth0_token);
        String domain = context.getString(R.string.com_auth0_domain);
        String redirect = context.getString(R.string.url_ciam_redirect);
        // A fixed verifier keeps the exchange repeatable. The challenge is its SHA-256 digest in
        // URL-safe Base64 without padding, which is what code_challenge_method=S256 declares.
        String verifier = "stand-in-test-verifier-0123456789abcdefghijklmnop";
        String challenge = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)));
        // The sample member's login id and password travel in the same form as the authorize
        // parameters, so a single POST covers the sign-in step.
        String form = "response_type=code&client_id=" + enc(clientId) + "&redirect_uri=" + enc(redirect) + "&state=s&nonce=n"
                + "&scope=" + enc(context.getString(R.string.com_auth0_scope)) + "&code_challenge=" + challenge
                + "&code_challenge_method=S256&username=" + enc(AppDriver.LOGIN_ID) + "&password=" + enc(AppDriver.PASSWORD);
        // Redirects are not followed, so the code is read from the Location header of the
        // authorize reply, taken from that URI's code query parameter.
        String code = Uri.parse(post("http://" + domain + "/authorize", form).getHeaderField("Location")).getQueryParameter("code");
        // The plain verifier is sent back with the code so that the token endpoint can hash it and
        // compare it with the challenge. It is sent without URL encoding, which works only while
        // it contains no reserved characters.
        HttpURLConnection token = post("http://" + domain + "/oauth/token", "grant_type=authorization_code&client_id=" + enc(clientId)
                + "&code=" + enc(code) + "&code_verifier=" + verifier + "&redirect_uri=" + enc(redirect));
        JSONObject json;
        try (InputStream in = token.getInputStream()) {
            json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // expires_in counts seconds from now and is turned into an absolute Date. For example,
        // 86400 gives the current time plus 86,400,000 ms.
        Credentials credentials = new Credentials(json.getString("id_token"), json.getString("access_token"), json.getString("token_type"),
                json.getString("refresh_token"), new Date(System.currentTimeMillis() + json.getLong("expires_in") * 1000), json.getString("scope"));
        // Saved before returning, so that code reading the credential store finds the new tokens.
        store(context, credentials);
        return credentials;
    }

    public static void store(Context context, Credentials credentials) {
        // Uses the same client id and domain resources as signIn. TaldevoAuthenticateTest also
        // calls store directly to swap in altered credentials.
        Auth0 account = new Auth0(context.getString(R.string.com_auth0_token), context.getString(R.string.com_auth0_domain));
        new CredentialsManager(new AuthenticationAPIClient(account), new SharedPreferencesStorage(context)).saveCredentials(credentials);
    }

    /** Runs the main looper until a manager started with this listener reported (at most 20 s); returns it. */
    @SuppressWarnings("unchecked")
    public <T extends ManagerIF> T await() throws InterruptedException {
        // Shares waitUntil's 20 s limit and fails the test through its assertion if no report
        // arrives. The cast is to whatever type the caller names, as in
        // registered.<TaldevoPushDeviceReg>await().
        waitUntil(() -> answered != null);
        return (T) answered;
    }

    /** Runs the main looper and lets background work go on until done holds (at most 20 s). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each pass advances the main looper's clock by 100 ms, running posted and delayed tasks,
        // then sleeps 20 ms of real time so that background threads can progress. The deadline
        // uses wall-clock time, so there are at most about 1000 passes.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Evaluates done once more after the loop, so a condition met right at the deadline still
        // passes.
        assertTrue("the app never reported back", done.getAsBoolean());
    }

    @Override
    public void receiveEvent(ManagerIF manager) {
        answered = manager;
    }

    private static HttpURLConnection post(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Left off so that a redirect reply is returned as it is, and signIn can read its Location
        // header.
        http.setInstanceFollowRedirects(false);
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The body is written and closed here. The reply is fetched only when the caller reads a
        // header or the input stream.
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return http;
    }

    private static String enc(String s) throws Exception {
        // Form encoding turns spaces into '+', so a value such as "a b" is sent as "a+b".
        return URLEncoder.encode(s, "UTF-8");
    }
}
