package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the mall's HTTP server (the /lrds_cms backend and its image hosts).
 * It routes on the path only, so pointed at by the JVM's proxy settings it answers for every host name in the app:
 * paths under /lrds_cms get the JSON reply of Mall, any other path (and any .png/.jpg) one plain grey PNG.
 * Its port is a ProxyFront, which also ends the TLS of https://shop.example (CONNECT) and hands the requests on.
 */
public class MallServer {

    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    /** Self-signed shop.example certificate, made once with: keytool -genkeypair -alias shop.example -keyalg RSA -keysize 2048
     *  -validity 36500 -dname CN=shop.example -ext san=dns:shop.example -storetype PKCS12 -keystore shop.example.p12 -storepass mallserver
     *  The test JVM trusts it from its start (javax.net.ssl.trustStore* in the pom's surefire settings): the app builds its
     *  TLS client in MainApplication.onCreate, before a test can start the server. */
    private static final File KEYSTORE = new File("stubs/server/mallserver/shop.example.p12");
    private static final String KEYSTORE_PASSWORD = "mallserver";

    private final HttpServer server;
    private final ProxyFront front;
    private final Mall mall = new Mall();
    private final byte[] png;

    private MallServer(int port) throws IOException, GeneralSecurityException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 64 * 64; i++) {
            image.setRGB(i % 64, i / 64, 0xE0E0E0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        png = out.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        front = new ProxyFront(port, server.getAddress().getPort(), tls);
    }

    public static MallServer start(int port) {
        try {
            return new MallServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts on a free port and makes it the JVM's HTTP and HTTPS proxy, so every host name in the app reaches it.
     */
    public static MallServer startAsProxy() {
        MallServer mallServer = start(0);
        String port = String.valueOf(mallServer.port());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        return mallServer;
    }

    public int port() {
        return front.port();
    }

    /** The SMS code last sent to the phone, as its owner reads it (null if none). */
    public String smsCode(String phone) {
        return mall.smsCode(phone);
    }

    public void stop() {
        front.stop();
        server.stop(0);
    }

    public static void main(String[] args) {
        MallServer mallServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("mall server on port " + mallServer.port());
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type;
        // Every image path gets the same 64×64 grey PNG, whatever image it names, and every reply
        // has status 200, where a real image host sends the file that was asked for.
        if (!path.startsWith("/lrds_cms") || path.endsWith(".png") || path.endsWith(".jpg")) {
            body = png;
            type = "image/png";
        } else {
            Map<String, String> params = params(exchange);
            JSONObject reply = mall.call(path.substring("/lrds_cms".length()), params);
            body = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * Query, urlencoded or multipart body, and the keys of a "json" field, merged into one map.
     */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        form(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(buffer.toByteArray(), StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
                int end = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(end < 0 ? "" : part.substring(0, end));
                if (name.find()) {
                    String value = part.substring(end + 4, Math.max(end + 4, part.length() - 2));
                    params.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            form(new String(buffer.toByteArray(), StandardCharsets.UTF_8), params);
        }
        if (params.containsKey("json")) {
            merge(params.get("json"), params);
        }
        return params;
    }

    private static void form(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void merge(String json, Map<String, String> params) {
        JSONObject object = JSON.parseObject(json);
        if (object != null) {
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
