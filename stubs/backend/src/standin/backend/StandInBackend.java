/*
 * Stand-in backend (test stub, not the real service): the app's backend APIs, its member web
 * pages and its sign-in service in one small JDK-only HTTP server on 127.0.0.1.
 *
 * Start on its own:
 *   javac -d target/standin $(find stubs/backend/src -name '*.java')
 *   java -cp target/standin standin.backend.StandInBackend --port 18080 \
 *        --res src/main/res --data stubs/backend/member.properties
 * or in-process: int port = StandInBackend.start(18080, new File("src/main/res"),
 *        Paths.get("stubs/backend/member.properties")); ... StandInBackend.stop();
 * Port 0 picks a free port (printed, and returned by start). Settings may also come from the
 * system properties standin.port, standin.res, standin.data.
 *
 * Routing: the url_* strings of the res folder map a path to a url name; each endpoint group
 * (AccountApis, CarApis, MessageApis, ...) registers one handler per url name in its
 * register(Registry). Other paths go to SignIn, then to WebPages.
 *
 * One port speaks both plain HTTP (the app's url_* strings) and HTTPS (the sign-in SDK turns a
 * scheme-less domain into https://): the first byte of each connection (0x16 = TLS handshake)
 * decides. The HTTPS certificate is self-signed, made with the JDK's keytool at start;
 * installTrust() makes this JVM trust it. HTTP itself is in Wire.
 */
package standin.backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

public final class StandInBackend {

    public static final int DEFAULT_PORT = 18080;
    private static final String STORE_PASS = "standin";

    /** A handler answers the url names it is registered for. */
    public interface Handler {
        void handle(Call call) throws Exception;
    }

    /** Handlers keyed by url name (e.g. "url_authenticate"). */
    public static final class Registry {
        private final Map<String, Handler> handlers = new HashMap<>();

        public void on(String urlName, Handler handler) {
            handlers.put(urlName, handler);
        }

        Handler get(String urlName) {
            return handlers.get(urlName);
        }
    }

    private static StandInBackend running;

    private final MemberData data;
    private final UrlTable urls;
    private final SignIn signIn;
    private final Registry registry = new Registry();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "standin-backend");
        t.setDaemon(true);
        return t;
    });
    private SSLContext tls;
    private ServerSocket front;
    private Path trustStore;

    private StandInBackend(File resDir, Path dataFile) throws Exception {
        this.data = new MemberData(dataFile);
        this.urls = new UrlTable(resDir);
        this.signIn = new SignIn(data);
        Gateway gw = new Gateway(data, signIn);
        new AccountApis(gw).register(registry);
        new CarApis(gw).register(registry);
        new MessageApis(gw).register(registry);
        new SpotApis(gw).register(registry);
        new DealerApis(gw).register(registry);
        new EvApis(gw).register(registry);
        new MaintenanceApis(gw).register(registry);
        new FuelApis(gw).register(registry);
        new WallApis(gw).register(registry);
        new MyPageApis(gw, urls).register(registry);
        new ConnectedApis(gw).register(registry);
        new InsuranceApis(gw).register(registry);
    }

    // --- start / stop ----------------------------------------------------------------------------

    /** Starts the stand-in and returns the bound port (a free one when port is 0). */
    public static synchronized int start(int port, File resDir, Path dataFile) throws Exception {
        if (running != null) {
            throw new IllegalStateException("stand-in backend already running on port " + running.front.getLocalPort());
        }
        StandInBackend b = new StandInBackend(resDir, dataFile);
        b.listen(port);
        running = b;
        return b.front.getLocalPort();
    }

    public static synchronized void stop() {
        if (running == null) {
            return;
        }
        try {
            running.front.close();
        } catch (IOException ignore) {
            // already closed
        }
        running.pool.shutdownNow();
        running = null;
    }

    private static final java.util.concurrent.atomic.AtomicInteger serving = new java.util.concurrent.atomic.AtomicInteger();
    private static volatile long lastServed;

    /** Whether a request is being served now or was answered less than ms ago (a test waits for the app's calls to end). */
    public static boolean busy(long ms) {
        return serving.get() > 0 || System.currentTimeMillis() - lastServed < ms;
    }

    /** The member data of the running stand-in (for tests that check what a write changed). */
    public static synchronized MemberData data() {
        return running == null ? null : running.data;
    }

    /** Makes this JVM's default TLS trust the stand-in's self-signed certificate. */
    public static synchronized void installTrust() throws Exception {
        if (running == null || running.trustStore == null) {
            throw new IllegalStateException("stand-in backend has no TLS listener");
        }
        System.setProperty("javax.net.ssl.trustStore", running.trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore ts = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(running.trustStore.toFile())) {
            ts.load(in, STORE_PASS.toCharArray());
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(null, tmf.getTrustManagers(), null);
        SSLContext.setDefault(ctx);
    }

    private void listen(int port) throws Exception {
        tls = makeTls();
        front = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "standin-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** A self-signed key for 127.0.0.1, made with keytool; null (no HTTPS) if that fails. */
    private SSLContext makeTls() {
        try {
            Path dir = Files.createTempDirectory("standin-tls");
            File ks = dir.resolve("server.p12").toFile();
            String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1",
                    "-ext", "SAN=IP:127.0.0.1,DNS:localhost", "-storetype", "PKCS12",
                    "-keystore", ks.toString(), "-storepass", STORE_PASS, "-keypass", STORE_PASS)
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) {
                System.err.println("stand-in backend: keytool failed, no HTTPS");
                return null;
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                store.load(in, STORE_PASS.toCharArray());
            }
            Certificate cert = store.getCertificate("standin");
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("standin", cert);
            trustStore = dir.resolve("trust.p12");
            try (OutputStream out = new FileOutputStream(trustStore.toFile())) {
                trust.store(out, STORE_PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, STORE_PASS.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (Exception e) {
            System.err.println("stand-in backend: no HTTPS (" + e + ")");
            return null;
        }
    }

    private void acceptLoop() {
        while (!front.isClosed()) {
            try {
                Socket s = front.accept();
                pool.execute(() -> connection(s));
            } catch (IOException e) {
                if (!front.isClosed()) {
                    System.err.println("stand-in backend: accept failed: " + e);
                }
            }
        }
    }

    /** Serves the requests of one connection, plain or (first byte 0x16) TLS. */
    private void connection(Socket client) {
        try (Socket raw = client) {
            raw.setSoTimeout(60_000);
            PushbackInputStream peek = new PushbackInputStream(raw.getInputStream(), 1);
            int first = peek.read();
            if (first < 0) {
                return;
            }
            Socket s = raw;
            InputStream in = peek;
            boolean secure = first == 0x16 && tls != null;
            if (secure) {
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(raw,
                        new java.io.ByteArrayInputStream(new byte[] {(byte) first}), true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                s = ssl;
                in = ssl.getInputStream();
            } else {
                peek.unread(first);
            }
            OutputStream out = s.getOutputStream();
            for (Wire.Request r = Wire.read(in, out); r != null; r = Wire.read(in, out)) {
                boolean close = "close".equalsIgnoreCase(r.header("Connection"));
                serving.incrementAndGet();
                try {
                    Wire.write(out, serve(r, secure), close);
                } finally {
                    lastServed = System.currentTimeMillis();
                    serving.decrementAndGet();
                }
                if (close) {
                    break;
                }
            }
            s.close();
        } catch (Exception ignore) {
            // the client closed the connection or sent something that is not HTTP
        }
    }

    // --- dispatch --------------------------------------------------------------------------------

    private Call serve(Wire.Request r, boolean secure) {
        List<String> names = urls.namesFor(r.rawPath);
        Handler handler = null;
        String name = names.isEmpty() ? null : names.get(0);
        for (String n : names) {
            if (registry.get(n) != null) {
                handler = registry.get(n);
                name = n;
                break;
            }
        }
        Call call = new Call(r, front.getLocalPort(), name, secure);
        try {
            if (handler != null) {
                handler.handle(call);
            } else if (!signIn.handle(call) && !CarApis.carPicture(call, data)) {
                WebPages.page(call, urls);
            }
            return call;
        } catch (Exception e) {
            e.printStackTrace();
            Call error = new Call(r, front.getLocalPort(), name, secure);
            return error.status(500).text("text/plain", java.nio.charset.StandardCharsets.UTF_8,
                    "stand-in backend error: " + e);
        }
    }

    // --- command line ----------------------------------------------------------------------------

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("standin.port", DEFAULT_PORT);
        String res = System.getProperty("standin.res", "src/main/res");
        String dataFile = System.getProperty("standin.data", "stubs/backend/member.properties");
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                case "--res": res = args[i + 1]; break;
                case "--data": dataFile = args[i + 1]; break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        int bound = start(port, new File(res), Paths.get(dataFile));
        System.out.println("stand-in backend listening on 127.0.0.1:" + bound + " (" + running.urls.size()
                + " url strings from " + res + ", data " + dataFile + ")");
        Thread.currentThread().join();
    }
}
