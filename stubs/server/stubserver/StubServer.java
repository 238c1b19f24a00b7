// Stand-in for the app's backend: HTTP on 127.0.0.1:80 (the address stubs/hosts gives) and HTTPS (self-signed key made at start) on :443.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Start with {@link #start()} (once per JVM; later calls return the running backend) or run main.
 * The data file is stubs/server/data.json relative to the working directory, or -Dstubserver.data=path.
 * Host names reach it through the hosts file stubs/hosts (-Djdk.net.hosts.file=stubs/hosts).
 */
public final class StubServer {

    static final byte[] PNG = png();
    private static final String RUNNING = "stubserver.running";
    private static Backend backend;

    private StubServer() {
    }

    public static Backend start() {
        synchronized (System.getProperties()) {
            if (backend != null) {
                return backend;
            }
            if (System.getProperty(RUNNING) != null) {
                // Started by another class loader of this JVM (e.g. another Robolectric sandbox): the ports are taken.
                Backend.log("already running in this JVM (" + System.getProperty(RUNNING) + ")");
                return null;
            }
            try {
                String data = System.getProperty("stubserver.data", "stubs/server/data.json");
                JsonObject state;
                try (Reader in = new InputStreamReader(Files.newInputStream(new File(data).toPath()), StandardCharsets.UTF_8)) {
                    state = JsonParser.parseReader(in).getAsJsonObject();
                }
                Backend b = new Backend(state);
                // the address the hosts file gives the app's hosts (127.0.0.1 in stubs/hosts)
                String ip = address();
                HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls()));
                for (HttpServer s : new HttpServer[]{http, https}) {
                    s.createContext("/", ex -> serve(b, ex));
                    s.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "stub-server");
                        t.setDaemon(true);
                        return t;
                    }));
                    s.start();
                }
                System.setProperty(RUNNING, "http://" + ip + ":80, https://" + ip + ":443, data " + data);
                Backend.log("listening on " + System.getProperty(RUNNING));
                backend = b;
                return b;
            } catch (Exception e) {
                throw new IllegalStateException("stub server could not start", e);
            }
        }
    }

    private static String address() {
        try {
            return java.net.InetAddress.getByName("sh.platform.example").getHostAddress();
        } catch (java.net.UnknownHostException e) {
            return "127.0.0.1";
        }
    }

    /** The running backend started by this class loader, or null. */
    public static Backend backend() {
        return backend;
    }

    public static void main(String[] args) {
        start();
    }

    private static void serve(Backend b, HttpExchange ex) throws IOException {
        try {
            Map<String, String> params = new LinkedHashMap<>();
            List<Backend.Part> parts = new ArrayList<>();
            form(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
            if (type != null && type.startsWith("multipart/") && m.find()) {
                multipart(body, m.group(1), params, parts);
            } else if (body.length > 0) {
                form(new String(body, StandardCharsets.UTF_8), params);
            }
            Backend.Reply reply = b.handle(ex.getRequestMethod(), ex.getRequestURI().getPath(), params, parts);
            Backend.log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath()
                    + " " + params.keySet() + (parts.isEmpty() ? "" : " +" + parts.size() + " files") + " -> " + reply.status);
            ex.getResponseHeaders().set("Content-Type", reply.type);
            boolean head = "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.status, head ? -1 : reply.body.length);
            if (!head) {
                ex.getResponseBody().write(reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void form(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) {
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void multipart(byte[] body, String boundary, Map<String, String> params, List<Backend.Part> parts) {
        byte[] all = concat("\r\n".getBytes(StandardCharsets.ISO_8859_1), body);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(all, delim, 0);
        while (pos >= 0 && pos + delim.length + 2 <= all.length && all[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(all, delim, headEnd + 4);
            if (headEnd < 0 || next < 0) {
                return;
            }
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(all, headEnd + 4, next);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                parts.add(new Backend.Part(name, fileName, content));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A 48x48 solid PNG, the placeholder for every image. */
    private static byte[] png() {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                image.setRGB(x, y, 0x1E88E5);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- TLS: an RSA key and a self-signed X.509 certificate written in DER ----

    private static SSLContext tls() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        byte[] alg = der(0x30, der(0x06, 0x2A, 0x86, 0x48, 0x86, 0xF7, 0x0D, 0x01, 0x01, 0x0B), der(0x05, new byte[0]));
        byte[] name = der(0x30, der(0x31, der(0x30, der(0x06, 0x55, 0x04, 0x03), der(0x0C, "stub backend".getBytes(StandardCharsets.UTF_8)))));
        long now = System.currentTimeMillis();
        byte[] dns = new byte[0];
        for (String host : new String[]{"localhost", "sh.platform.example", "auth-gateway.example", "crm.example", "customer.example", "www.vendor.example"}) {
            dns = concat(dns, der(0x82, host.getBytes(StandardCharsets.US_ASCII)));
        }
        byte[] san = der(0xA3, der(0x30, der(0x30, der(0x06, 0x55, 0x1D, 0x11), der(0x04, der(0x30, dns)))));
        byte[] tbs = der(0x30, der(0xA0, der(0x02, 2)), der(0x02, BigInteger.valueOf(now).toByteArray()), alg, name,
                der(0x30, time(now - 86400000L), time(now + 3650L * 86400000L)), name, pair.getPublic().getEncoded(), san);
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(pair.getPrivate());
        signature.update(tbs);
        byte[] cert = der(0x30, tbs, alg, der(0x03, concat(new byte[1], signature.sign())));
        Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cert));
        char[] password = "stub".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("stub", pair.getPrivate(), password, new Certificate[]{certificate});
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
        context.init(keys.getKeyManagers(), null, null);
        // Robolectric puts Conscrypt first among the providers; the JDK's TLS classes must initialise
        // with the JDK's own EC parameters, so make the first engine while Conscrypt is set aside.
        Provider first = Security.getProviders()[0];
        boolean foreign = !first.getClass().getName().startsWith("sun.");
        if (foreign) {
            Security.removeProvider(first.getName());
        }
        try {
            context.createSSLEngine();
        } finally {
            if (foreign) {
                Security.insertProviderAt(first, 1);
            }
        }
        return context;
    }

    private static byte[] time(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return der(0x17, format.format(new Date(millis)).getBytes(StandardCharsets.US_ASCII));
    }

    private static byte[] der(int tag, int... content) {
        byte[] b = new byte[content.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) content[i];
        }
        return der(tag, b);
    }

    private static byte[] der(int tag, byte[]... content) {
        byte[] body = new byte[0];
        for (byte[] c : content) {
            body = concat(body, c);
        }
        int n = body.length;
        byte[] len = n < 128 ? new byte[]{(byte) n} : n < 256 ? new byte[]{(byte) 0x81, (byte) n} : new byte[]{(byte) 0x82, (byte) (n >> 8), (byte) n};
        return concat(concat(new byte[]{(byte) tag}, len), body);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] c = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
