// Stand-in for the app's REST backend: a small HTTP server on this machine (JDK httpserver) that
// routes the paths the app's Retrofit services call to plain handlers over in-memory data.
// Areas under the base URL: api/ (main API, Bearer token), oauth/, selsium-oauth/, selsium/,
// appupdater/ and media/ (photos and shared documents the app downloads from the URLs it is given).
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    /** One request: path parameters, query (repeated keys kept), parsed body, caller. */
    static final class Req {
        String method, path;
        String[] p;
        Map<String, List<String>> query = new LinkedHashMap<>();
        Map<String, List<String>> form = new LinkedHashMap<>();
        Object body;
        Headers headers;
        Map<String, Object> user;

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String key) {
            return query.getOrDefault(key, Collections.emptyList());
        }

        String f(String key) {
            List<String> v = form.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> b() {
            if (!(body instanceof Map)) throw new Fail(400, "a JSON object body is expected");
            return (Map<String, Object>) body;
        }
    }

    /** An answer other than 200 with a JSON body. */
    static final class Reply {
        final int status;
        final Object body;
        final Map<String, List<String>> headers = new LinkedHashMap<>();
        String type;

        Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    /** A refused request: its status and an OAuth-style error body. */
    static final class Fail extends RuntimeException {
        final int status;
        final String error;

        Fail(int status, String message) {
            this(status, status == 401 ? "invalid_token" : status == 403 ? "access_denied" : status == 404 ? "not_found" : "invalid_request", message);
        }

        Fail(int status, String error, String message) {
            super(message);
            this.status = status;
            this.error = error;
        }
    }

    interface Handler {
        Object on(Req q) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replace("{}", "([^/]+)"));
            this.handler = handler;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();
    private static final String STOP = "backend.stand-in.stop";
    private static HttpServer server;
    private static ExecutorService executor;
    private static boolean log;
    /** Base URL of the running server as the app reaches it, for the links the answers carry. */
    static volatile String base = "http://127.0.0.1:8089/";

    static void on(String method, String path, Handler handler) {
        ROUTES.add(new Route(method, path, handler));
    }

    /**
     * Starts the server on 127.0.0.1:port; later calls return the running one. Each Robolectric sandbox
     * of a JVM loads its own copy of this class: the copy that starts stops the one serving before it,
     * so that a test's reset and reads reach the data its app is served from.
     */
    public static synchronized BackendStandIn start(int port) {
        if (server == null) {
            try {
                Object serving = System.getProperties().get(STOP);
                if (serving instanceof Runnable) ((Runnable) serving).run();
                if (ROUTES.isEmpty()) {
                    Accounts.register();
                    Catalogue.register();
                    Vehicles.register();
                    Offers.register();
                    Extras.register();
                }
                Store.load();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                executor = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "backend-stand-in");
                    t.setDaemon(true);
                    return t;
                });
                server.setExecutor(executor);
                server.createContext("/", BackendStandIn::exchange);
                // started from a daemon thread, the dispatcher is a daemon too: the JVM may end without stop()
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
                System.getProperties().put(STOP, (Runnable) () -> new BackendStandIn().stop());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            } catch (java.io.IOException e) {
                server = null;
                // already served on that port, e.g. by the copy of another Robolectric sandbox of this JVM
                if (e instanceof java.net.BindException && answers(port)) return new BackendStandIn();
                throw new IllegalStateException("backend stand-in cannot listen on port " + port, e);
            }
        }
        return new BackendStandIn();
    }

    private static boolean answers(int port) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:" + port + "/appupdater/mobile").openConnection();
            c.setConnectTimeout(2000);
            return c.getResponseCode() == 200;
        } catch (java.io.IOException e) {
            return false;
        }
    }

    public void stop() {
        synchronized (BackendStandIn.class) {
            if (server != null) {
                server.stop(0);
                executor.shutdownNow();
                server = null;
                System.getProperties().remove(STOP);
            }
        }
    }

    /** The requests being answered now (tests wait for none before they end). */
    public static int requestsInFlight() {
        return executor == null ? 0 : ((java.util.concurrent.ThreadPoolExecutor) executor).getActiveCount();
    }

    /** Puts the data back as the seed file has it and forgets every token. */
    public static void reset() {
        synchronized (Store.class) {
            Store.load();
        }
    }

    /** Makes every access token stale, so the next call answers 401 and the app refreshes. */
    public static void expireAccessTokens() {
        synchronized (Store.class) {
            Accounts.ACCESS.clear();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        log = true;
        int port = Integer.getInteger("backend.port", 8089);
        start(port);
        System.out.println("backend stand-in listening on " + base);
        Thread.currentThread().join();
    }

    private static void exchange(HttpExchange ex) {
        int status = 500;
        try {
            Req q = request(ex);
            Object result = dispatch(q);
            status = send(ex, result);
        } catch (Fail f) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("error", f.error);
            body.put("error_description", f.getMessage());
            status = send(ex, new Reply(f.status, body));
        } catch (Throwable t) {
            t.printStackTrace();
            status = send(ex, new Reply(500, Collections.singletonMap("error", String.valueOf(t))));
        } finally {
            if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            ex.close();
        }
    }

    private static Object dispatch(Req q) throws Exception {
        for (Route r : ROUTES) {
            Matcher m = r.pattern.matcher(q.path);
            if (!r.method.equals(q.method) || !m.matches()) continue;
            q.p = new String[m.groupCount()];
            for (int i = 0; i < q.p.length; i++) q.p[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            if (q.path.equals("api/ocr")) {
                synchronized (Store.class) {
                    q.user = Accounts.caller(q);
                }
                return r.handler.on(q);
            }
            synchronized (Store.class) {
                if (q.path.startsWith("api/")) q.user = Accounts.caller(q);
                return r.handler.on(q);
            }
        }
        throw new Fail(404, "no endpoint " + q.method + " /" + q.path);
    }

    private static Req request(HttpExchange ex) throws java.io.IOException {
        Req q = new Req();
        q.method = ex.getRequestMethod();
        q.headers = ex.getRequestHeaders();
        String path = ex.getRequestURI().getRawPath();
        q.path = path.replaceAll("^/+|/+$", "");
        parse(ex.getRequestURI().getRawQuery(), q.query);
        byte[] raw = read(ex.getRequestBody());
        String type = String.valueOf(q.headers.getFirst("Content-Type"));
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(raw, StandardCharsets.UTF_8), q.form);
        } else if (raw.length > 0) {
            q.body = Store.parse(new String(raw, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void parse(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static int send(HttpExchange ex, Object result) {
        Reply r = result instanceof Reply ? (Reply) result : new Reply(result == null ? 204 : 200, result);
        try {
            byte[] bytes = null;
            if (r.body instanceof byte[]) {
                bytes = (byte[]) r.body;
            } else if (r.body instanceof String && r.type != null) {
                bytes = ((String) r.body).getBytes(StandardCharsets.UTF_8);
            } else if (r.body != null) {
                bytes = Store.json(r.body).getBytes(StandardCharsets.UTF_8);
                r.type = "application/json; charset=utf-8";
            }
            r.headers.forEach((k, v) -> ex.getResponseHeaders().put(k, v));
            if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, bytes == null ? -1 : bytes.length);
            if (bytes != null) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (java.io.IOException e) {
            // the app hung up; nothing left to answer
        }
        return r.status;
    }
}
