/*
 * Stand-in for the app's server, which can't be had here: a small working replacement on
 * 127.0.0.1 (plain Java 17, the JDK's com.sun.net.httpserver). It answers what the app posts
 * through utils/ApiController: POST /api/applications/<url-encoded endpoint> with a form-encoded
 * body, for the endpoints "install", "config", "update" and "pages/privacy-policy"; anything else
 * gets 404. Its answers are built from the files in stubs/server/data (system property
 * "grid.server.data" names another folder): update.json is the "data" object of "update",
 * config.json holds the "config" answer's fields, privacy-policy.html the privacy page. In them,
 * "{server}/" stands for this server's own address. GET /promo/<name>.png serves <name>.png from
 * that folder (the promo banner's icon).
 *
 * Token rule: when a token is set (setToken, else the system property "grid.token") and is not
 * empty, only requests whose "token" parameter equals it are answered; the others get
 * {"status":false}.
 *
 * Run alone: java stubserver.StubServer <port>  (prints the domain to give the app as
 * -Dgrid.domain=...).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StubServer {
    private static final String PREFIX = "/api/applications/";

    private final HttpServer server;
    private final Path dataDir;
    private final Map<String, Object> updateData;
    private final Map<String, Object> config;
    private final String privacyPolicy;
    private final Map<String, List<Map<String, String>>> requests = new HashMap<>();
    private String token;

    private StubServer(HttpServer server, Path dataDir) throws IOException {
        this.server = server;
        this.dataDir = dataDir;
        updateData = readObject(dataDir.resolve("update.json"));
        config = readObject(dataDir.resolve("config.json"));
        privacyPolicy = Files.readString(dataDir.resolve("privacy-policy.html"));
    }

    /** Starts a server on 127.0.0.1 at the given port; 0 takes a free one. */
    public static StubServer start(int port) {
        try {
            HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer stub = new StubServer(httpServer, Path.of(System.getProperty("grid.server.data", "stubs/server/data")));
            httpServer.createContext("/", stub::handle);
            httpServer.start();
            return stub;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static StubServer shared;

    /** One server for the whole JVM, on a free port; the "grid.domain" setting points the app at it. */
    public static synchronized StubServer shared() {
        if (shared == null) {
            shared = start(0);
            System.setProperty("grid.domain", shared.domain());
        }
        return shared;
    }

    public static void main(String[] args) {
        StubServer stub = start(Integer.parseInt(args[0]));
        System.out.println(stub.domain());
    }

    /** The value for the app's "grid.domain" setting, e.g. "http://127.0.0.1:8080/". */
    public String domain() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Sets the token requests must carry; it replaces the "grid.token" property, "" accepts all. */
    public synchronized void setToken(String token) {
        this.token = token;
    }

    /**
     * Changes the "update" answer: path names a field inside its "data" object, dots between
     * levels, e.g. setUpdateField("lock.template_id", "null"). The value is a String, Boolean,
     * Number, List, Map or null.
     */
    @SuppressWarnings("unchecked")
    public synchronized void setUpdateField(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = updateData;
        for (int i = 0; i < keys.length - 1; i++) {
            map = (Map<String, Object>) map.computeIfAbsent(keys[i], k -> new LinkedHashMap<String, Object>());
        }
        map.put(keys[keys.length - 1], value);
    }

    /** The parameters of every request received for the endpoint, in order (token or not). */
    public synchronized List<Map<String, String>> requests(String endpoint) {
        return new ArrayList<>(requests.getOrDefault(endpoint, List.of()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String rawPath = exchange.getRequestURI().getRawPath();
            Path icon = dataDir.resolve(rawPath.substring(rawPath.lastIndexOf('/') + 1));
            if (rawPath.matches("/promo/[\\w-]+\\.png") && Files.isRegularFile(icon)) {
                byte[] png = Files.readAllBytes(icon);
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
                return;
            }
            if (!rawPath.startsWith(PREFIX)) {
                send(exchange, 404, "{\"status\":false,\"message\":\"not found\"}");
                return;
            }
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, "{\"status\":false,\"message\":\"POST only\"}");
                return;
            }
            String endpoint = URLDecoder.decode(rawPath.substring(PREFIX.length()), StandardCharsets.UTF_8);
            Map<String, String> params;
            try (InputStream in = exchange.getRequestBody()) {
                params = parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            synchronized (this) {
                if (!List.of("install", "config", "update", "pages/privacy-policy").contains(endpoint)) {
                    send(exchange, 404, "{\"status\":false,\"message\":\"not found\"}");
                    return;
                }
                requests.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(params);
                send(exchange, 200, Json.write(answer(endpoint, params)));
            }
        }
    }

    private Map<String, Object> answer(String endpoint, Map<String, String> params) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String required = token != null ? token : System.getProperty("grid.token", "");
        if (!required.isEmpty() && !required.equals(params.get("token"))) {
            answer.put("status", false);
            return answer;
        }
        switch (endpoint) {
            case "install" -> {
                String uniqueToken = params.get("unique_token");
                boolean ok = uniqueToken != null && !uniqueToken.isEmpty();
                answer.put("status", ok);
            }
            case "config" -> {
                answer.put("status", true);
                answer.putAll(config);
            }
            case "update" -> {
                answer.put("status", true);
                answer.put("data", updateData);
            }
            default -> {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("content", privacyPolicy);
                answer.put("status", true);
                answer.put("data", data);
            }
        }
        return answer;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> readObject(Path file) throws IOException {
        return (Map<String, Object>) Json.parse(Files.readString(file).replace("{server}/", domain()));
    }
}
