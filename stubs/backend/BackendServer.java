package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend: a small HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 at a free
 * port, holding its own in-memory store and the seed content of /backend/seed.json. Tests and the start command
 * call {@link #start()}, point RestDataSource.END_POINT, END_POINT_DEV, END_POINT_MEDIA and END_POINT_TOOL at
 * {@link #url()} before the app builds its REST clients, and read verify codes with {@link #lastCode(String)} as a
 * person reads the SMS or mail. Answers follow the app's entities: business errors come back as 200 with
 * {"success":false,"error":"..."}, a missing or unknown access_token as HTTP 401 Unauthorized.
 */
public final class BackendServer {

    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();

    /** Who may call a route: anyone, anyone (the user is read when a token comes), only a signed-in user. */
    enum Auth { NONE, OPTIONAL, USER }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Auth auth;
        final Handler handler;

        Route(String method, String path, Auth auth, Handler handler) {
            this.method = method;
            this.auth = auth;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(sb, "([^/]+)");
            }
            m.appendTail(sb);
            this.pattern = Pattern.compile(sb.toString().replace(".", "\\."));
        }
    }

    /** One request: path parameters, query, form fields (urlencoded or multipart), the signed-in user. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject user;
        Store store;
        String base;

        /** A value from the path, then the form, then the query; null when absent. */
        String arg(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (form.containsKey(name)) return form.get(name);
            return query.get(name);
        }

        String arg(String name, String def) {
            String v = arg(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int num(String name, int def) {
            String v = arg(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String name, double def) {
            String v = arg(name);
            try {
                return v == null || v.isEmpty() ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long uid() {
            return user == null ? 0 : user.get("id").getAsLong();
        }
    }

    /** Thrown by a handler to answer with an HTTP error status. */
    static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    final Store store;

    private BackendServer() throws IOException {
        store = new Store(loadSeed());
        Accounts.register(this);
        Social.register(this);
        Running.register(this);
        Training.register(this);
        Content.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on 127.0.0.1 at a free port. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Base URL with a trailing slash, e.g. http://127.0.0.1:PORT/. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last verify code sent to this phone number or email address, or null. */
    public String lastCode(String account) {
        synchronized (store) {
            return store.codes.get(account);
        }
    }

    /** Runs the server until the process ends; prints its URL. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer s = start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    void on(String method, String path, Auth auth, Handler h) {
        routes.add(new Route(method, path, auth, h));
    }

    private static JsonObject loadSeed() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object body;
        try {
            Req r = parse(ex);
            body = dispatch(r);
        } catch (HttpError e) {
            code = e.code;
            body = fail(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = fail(String.valueOf(e));
        }
        byte[] out = (body instanceof byte[]) ? (byte[]) body
                : absolute(GSON.toJson(body instanceof JsonElement ? (JsonElement) body : GSON.toJsonTree(body)))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", !(body instanceof byte[]) ? "application/json; charset=utf-8"
                : PICTURE.matcher(ex.getRequestURI().getPath()).find() ? "image/png"
                : out.length > 0 && out[0] == '<' ? "text/html; charset=utf-8" : "application/octet-stream");
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object dispatch(Req r) throws Exception {
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(r.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            synchronized (store) {
                String token = r.query.get("access_token");
                if (token == null) token = r.form.get("access_token");
                if (token != null && !token.isEmpty() && route.auth != Auth.NONE) {
                    r.user = store.userByToken(token);
                    if (r.user == null) throw new HttpError(401, "Unauthorized");
                }
                if (route.auth == Auth.USER && r.user == null) throw new HttpError(401, "Unauthorized");
                return route.handler.handle(r);
            }
        }
        // The web pages and pictures the answers link to (photos on the fixed photo host come here through the proxy).
        if (!pathKnown && "GET".equals(r.method) && !r.path.startsWith("/api/")) {
            synchronized (store) {
                return Content.webPage(r);
            }
        }
        throw new HttpError(pathKnown ? 405 : 404, "no route " + r.method + " " + r.path);
    }

    static final Pattern PICTURE = Pattern.compile("\\.(png|jpe?g|gif)$");
    private static final Pattern LINK = Pattern.compile("(\"\\w*(?:url|link|img|image|cover|large|icon|avatar|normal|small)\":\")/");

    /** Makes the relative links and file addresses of an answer absolute on this server. */
    private String absolute(String json) {
        String base = Matcher.quoteReplacement(url());
        return LINK.matcher(json).replaceAll("$1" + base);
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.store = store;
        r.base = url();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getRawPath();
        if (r.path.length() > 1 && r.path.endsWith("/")) r.path = r.path.substring(0, r.path.length() - 1);
        decodeForm(ex.getRequestURI().getRawQuery(), r.query);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (type != null && type.startsWith("application/json") && body.length > 0) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    r.form.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.form);
        }
        return r;
    }

    static void decodeForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) {
                r.files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                r.form.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- JSON helpers shared by the route files ----

    /** A JSON object from key/value pairs; values may be JSON, strings, numbers, booleans, lists or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** {"success":true, ...more}. Gson reads true into both the String and the boolean success fields. */
    static JsonObject ok(Object... kv) {
        JsonObject o = o(kv);
        o.addProperty("success", true);
        return o;
    }

    static JsonObject fail(String error) {
        return o("success", false, "error", error);
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    static <T> List<T> filter(Collection<T> in, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : in) if (p.test(t)) out.add(t);
        return out;
    }

    /** page/per_page paging (pages start at 1). */
    static <T> List<T> page(List<T> list, Req r, int perPage) {
        int per = r.num("per_page", r.num("limit", perPage));
        int page = Math.max(1, r.num("page", 1));
        int from = Math.min(list.size(), (page - 1) * per);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + per)));
    }

    /**
     * Cursor paging over a list ordered newest first by id: since_id keeps ids above it, max_id ids at or below it,
     * next_id (or prev_id, the other way) ids below it; ids= keeps only the listed ids; limit caps the size.
     */
    static List<JsonObject> cursor(List<JsonObject> list, Req r, int limit) {
        List<JsonObject> out = new ArrayList<>();
        String ids = r.arg("ids");
        List<String> wanted = ids == null ? null : java.util.Arrays.asList(ids.split(","));
        long next = r.num("next_id", 0), max = r.num("max_id", 0), since = r.num("since_id", 0), prev = r.num("prev_id", 0);
        for (JsonObject x : list) {
            long id = l(x, "id");
            if (wanted != null && !wanted.contains(String.valueOf(id))) continue;
            if (next > 0 && id >= next) continue;
            if (max > 0 && id > max) continue;
            if (since > 0 && id <= since) continue;
            if (prev > 0 && id <= prev) continue;
            out.add(x);
        }
        int n = r.num("limit", limit);
        if (prev > 0 && out.size() > n) return new ArrayList<>(out.subList(out.size() - n, out.size()));
        return out.size() > n ? new ArrayList<>(out.subList(0, n)) : out;
    }

    /** Newest first by id. */
    static List<JsonObject> newest(Collection<JsonObject> in) {
        List<JsonObject> list = new ArrayList<>(in);
        Collections.sort(list, (a, b) -> Long.compare(l(b, "id"), l(a, "id")));
        return list;
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) j(items);
    }
}
