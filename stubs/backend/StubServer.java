package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend (the api, www, music, img and fp hosts of the string resources,
 * all on 127.0.0.1:18080). It answers in the {code, message, data} envelope, computing each answer
 * from the seed data and from what earlier requests stored (Store), and serves generated
 * placeholder images, song files and lyrics (Media) for the URLs it hands out.
 * <p>
 * An endpoint is one line in an *Endpoints class: {@code server.get("/api/...", call -> ...)}; the
 * handler returns the envelope's data, or throws {@link Failure} for a non-zero code.
 * <p>
 * Start: {@code java -cp <classes and gson> backend.StubServer [seed.json]}. The app never starts it;
 * the start command and the tests do.
 */
public final class StubServer {

    public static final int PORT = 18080;

    /** Answers the request with the envelope's data. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Ends a request with a non-zero envelope code (RetCode: -4 bad arguments, 201 no such song, ...). */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer sent as it is instead of in the envelope: a page of the www host. */
    public static final class Page {
        final byte[] html;

        public Page(byte[] html) {
            this.html = html;
        }
    }

    /** One request: method, path, headers, parameters (query and form) and uploaded files. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> headers;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        final String host;

        Call(String method, String path, String host, Map<String, String> headers, Map<String, String> params,
                Map<String, byte[]> files) {
            this.method = method;
            this.path = path;
            this.host = host;
            this.headers = headers;
            this.params = params;
            this.files = files;
        }

        /** The parameter, or null. */
        public String param(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /** The parameter; its absence fails the request with code -4. */
        public String require(String name) {
            String value = param(name);
            if (value == null) {
                throw new Failure(-4, "missing parameter " + name);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = param(name);
            try {
                return value == null ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new Failure(-4, "bad parameter " + name);
            }
        }

        /** The server's own address as the client reached it, for the URLs it hands out. */
        public String baseUrl() {
            return "http://" + host;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
    private final Store store;
    private final Media media;
    private HttpServer server;

    public StubServer(Store store) {
        this.store = store;
        this.media = new Media(store);
        DiscoveryEndpoints.register(this, store);
        SearchEndpoints.register(this, store);
        LoginEndpoints.register(this, store);
        CommentEndpoints.register(this, store);
        BrowseEndpoints.register(this, store);
        PlayEndpoints.register(this, store);
        CoreEndpoints.register(this, store);
        MineEndpoints.register(this, store);
        LiveEndpoints.register(this, store);
        WwwEndpoints.register(this, store);
        SupportEndpoints.register(this, store);
        AccountEndpoints.register(this, store);
        CommunityEndpoints.register(this, store);
    }

    public Store store() {
        return store;
    }

    public void get(String path, Handler handler) {
        routes.put("GET " + path, handler);
    }

    public void post(String path, Handler handler) {
        routes.put("POST " + path, handler);
    }

    public synchronized StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static StubServer running;

    /**
     * Starts the server on PORT with the seed data unless it runs already: one per JVM, whichever
     * class loader asks (Robolectric gives each test sandbox its own copy of this class).
     */
    public static void ensureRunning() throws Exception {
        ClassLoader system = ClassLoader.getSystemClassLoader();
        if (StubServer.class.getClassLoader() != system) {
            system.loadClass(StubServer.class.getName()).getMethod("ensureRunning").invoke(null);
            return;
        }
        synchronized (StubServer.class) {
            if (running == null) {
                running = new StubServer(Store.load(Store.defaultSeed())).start(PORT);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        File seed = args.length > 0 ? new File(args[0]) : Store.defaultSeed();
        new StubServer(Store.load(seed)).start(PORT);
        System.out.println("stub server on http://127.0.0.1:" + PORT + " (seed " + seed + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] file = media.file(path);
            if (file != null) {
                send(exchange, 200, Media.contentType(path), file);
                return;
            }
            Handler handler = routes.get(exchange.getRequestMethod() + " " + path);
            if (handler == null) {
                send(exchange, 404, "text/plain; charset=utf-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = parse(exchange, path);
            JsonObject envelope = new JsonObject();
            try {
                Object data = handler.handle(call);
                if (data instanceof Page) {
                    send(exchange, 200, "text/html; charset=utf-8", ((Page) data).html);
                    return;
                }
                envelope.addProperty("code", 0);
                envelope.addProperty("message", "");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (Failure failure) {
                envelope.addProperty("code", failure.code);
                envelope.addProperty("message", failure.getMessage());
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static Call parse(HttpExchange exchange, String path) throws IOException {
        Map<String, String> headers = new LinkedHashMap<String, String>();
        for (Map.Entry<String, java.util.List<String>> header : exchange.getRequestHeaders().entrySet()) {
            headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = headers.get("content-type");
        if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, files);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String host = headers.containsKey("host") ? headers.get("host") : "127.0.0.1:" + PORT;
        return new Call(exchange.getRequestMethod(), path, host, Collections.unmodifiableMap(headers),
                params, files);
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
