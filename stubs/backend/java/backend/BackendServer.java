// Stand-in for the app's server, which can't be had here: the HTTP front, the
// header checks, the routing, request parsing, paging and error answers. State lives in State,
// the endpoints in AccountRoutes, CatalogRoutes and MembershipRoutes.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The backend stand-in. {@code main} serves on a port (default 8484); tests call {@link #start(int)}
 * and read or change {@link #state()} (synchronize on it while the server runs).
 */
public final class BackendServer {
    /** PUBLIC: key checked, user optional. USER: key and a known session. PAGE: links opened outside the app (mail, web views, uploads). */
    public enum Auth { PUBLIC, USER, PAGE }

    public interface Handler { Object handle(Req r) throws Exception; }

    /** A non-JSON answer. */
    public record Raw(int status, String contentType, byte[] body) {
        static Raw html(String html) { return new Raw(200, "text/html; charset=utf-8", html.getBytes(UTF_8)); }
    }

    /** A posted form's answer: 303 See Other, on to {@code location}. */
    public record Redirect(String location) {}

    private record Route(String method, String[] segs, Auth auth, Handler handler) {
        int literals() { return (int) Arrays.stream(segs).filter(s -> !s.startsWith("{")).count(); }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final String accessKey;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port, State state, String accessKey) throws IOException {
        this.state = state;
        this.accessKey = accessKey;
        AccountRoutes.register(this);
        CatalogRoutes.register(this);
        MembershipRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8484);
        System.out.println("[backend] stand-in listening on http://localhost:" + server.port() + "/ (key " + server.accessKey + ")");
    }

    /** Starts a server seeded from /backend/seed.json; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, State.fromClasspath(), System.getProperty("backend.accessKey", "local-access-key"));
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public String accessKey() { return accessKey; }

    public State state() { return state; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    State st() { return state; }

    void on(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path.split("/"), auth, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            Object result;
            synchronized (state) {
                String host = ex.getRequestHeaders().getFirst("Host");
                state.base = "http://" + (host != null ? host : "localhost:" + port()) + "/";
                result = dispatch(r);
                out = result instanceof Raw raw ? raw.body() : result instanceof Redirect ? new byte[0]
                        : state.json(result == null ? Map.of() : result).getBytes(UTF_8);
            }
            if (result instanceof Redirect go) {
                status = 303;
                ex.getResponseHeaders().set("Location", go.location());
            }
            if (result instanceof Raw raw) {
                status = raw.status();
                type = raw.contentType();
            }
        } catch (ApiError e) {
            status = e.status;
            out = state.json(e.body).getBytes(UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = state.json(State.rec("errors", State.rec("server", List.of(String.valueOf(e))), "error_code", "unknown")).getBytes(UTF_8);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Object dispatch(Req r) throws Exception {
        Route best = null;
        Map<String, String> params = null;
        boolean pathKnown = false;
        for (Route rt : routes) {
            Map<String, String> p = match(rt.segs, r.segs);
            if (p == null) continue;
            pathKnown = true;
            if (rt.method.equals(r.method) && (best == null || rt.literals() > best.literals())) {
                best = rt;
                params = p;
            }
        }
        if (best == null) {
            throw pathKnown ? new ApiError(405, "unknown", "method", r.method + " is not served on /" + r.path) : ApiError.notFound("path");
        }
        r.params = params;
        if (best.auth != Auth.PAGE) {
            if (State.bool(state.settings, "_maintenance")) throw new ApiError(503, "503", "server", "The server is down for maintenance");
            if (!accessKey.equals(r.header("API-ACCESS-KEY"))) {
                throw new ApiError(401, "invalid_api_access_key", "api_access_key", "Invalid API access key");
            }
            String accept = r.header("ACCEPT");
            if (accept != null && accept.startsWith("application/timp.") && !accept.equals("application/timp.v4")) {
                throw new ApiError(406, "api_version_mismatch", "accept", "This server speaks application/timp.v4");
            }
            String serial = r.header("ACCESS_TOKEN_SERIAL");
            r.user = serial == null ? null : state.userByToken(serial);
            if (best.auth == Auth.USER && r.user == null) {
                throw new ApiError(401, "login_required", "access_token", serial == null ? "Sign in first" : "Unknown or ended session");
            }
        }
        return best.handler.handle(r);
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) params.put(pattern[i].substring(1, pattern[i].length() - 1), segs[i]);
            else if (!pattern[i].equals(segs[i])) return null;
        }
        return params;
    }

    /** A page of already rendered items: {collection, page_data}, honouring page and per_page. */
    static Map<String, Object> page(Req r, List<?> items, int defaultPerPage) {
        int per = Math.max(1, r.qInt("per_page", defaultPerPage));
        int page = Math.max(1, r.qInt("page", 1));
        int total = items.size();
        List<?> slice = items.subList(Math.min(total, (page - 1) * per), Math.min(total, page * per));
        return State.rec("collection", new ArrayList<>(slice),
                "page_data", State.rec("total_pages", (total + per - 1) / per, "total_count", total, "current_page", page));
    }

    /** An error answer: {"errors": {field: [message]}, "error_code": code}, or a given body. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Map<String, Object> body;

        ApiError(int status, String code, String field, String message) {
            this(status, State.rec("errors", State.rec(field, List.of(message)), "error_code", code));
        }

        ApiError(int status, Map<String, Object> body) {
            super(status + " " + body);
            this.status = status;
            this.body = body;
        }

        static ApiError notFound(String what) { return new ApiError(404, "404", what, "Not found"); }

        static ApiError invalid(String code, String field, String message) { return new ApiError(422, code, field, message); }

        /** A 400 the booking screens read (TicketUnableResponse / PaymentUnableResponse): errors is a list. */
        static ApiError unable(String message, Object... keyValues) {
            Map<String, Object> body = State.rec("errors", List.of(message));
            body.putAll(State.rec(keyValues));
            return new ApiError(400, body);
        }
    }

    /** One request: path parameters, query, form or JSON body fields, multipart parts, headers and the signed-in user. */
    public static final class Req {
        public final String method;
        public final String path;
        final String[] segs;
        final Map<String, String> query;
        final Map<String, String> form = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;
        final Object json;
        final Headers headers;
        Map<String, String> params = Map.of();
        public Map<String, Object> user;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            String raw = ex.getRequestURI().getRawPath();
            segs = Arrays.stream(raw.split("/")).filter(s -> !s.isEmpty()).map(s -> URLDecoder.decode(s, UTF_8)).toArray(String[]::new);
            path = String.join("/", segs);
            query = parseForm(ex.getRequestURI().getRawQuery());
            headers = ex.getRequestHeaders();
            body = ex.getRequestBody().readAllBytes();
            contentType = Objects.toString(headers.getFirst("Content-Type"), "");
            if (contentType.startsWith("application/x-www-form-urlencoded")) form.putAll(parseForm(new String(body, UTF_8)));
            try {
                json = contentType.startsWith("application/json") && body.length > 0 ? State.JSON.fromJson(new String(body, UTF_8)) : null;
            } catch (IOException e) {
                throw ApiError.invalid("unknown", "body", "is not valid JSON");
            }
        }

        static Map<String, String> parseForm(String s) {
            Map<String, String> m = new LinkedHashMap<>();
            if (s == null || s.isEmpty()) return m;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
                m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
            return m;
        }

        public String header(String name) { return headers.getFirst(name); }

        public String p(String name) { return params.get(name); }

        public String q(String name) { return query.get(name); }

        int qInt(String name, int def) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A field from the form ("user[name]") or the same path in a JSON body ({"user": {"name": …}}). */
        public String f(String name) {
            if (form.containsKey(name)) return form.get(name);
            Object v = json;
            for (String part : name.replace("]", "").split("\\[")) v = v instanceof Map<?, ?> m ? m.get(part) : null;
            return v == null ? null : v instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : String.valueOf(v);
        }

        /** A JSON object under a key of the body, if any. */
        @SuppressWarnings("unchecked")
        Map<String, Object> jsonObject(String key) {
            return json instanceof Map<?, ?> m && m.get(key) instanceof Map<?, ?> o ? (Map<String, Object>) o : Map.of();
        }

        public record Part(String name, String filename, String contentType, byte[] data) {}

        /** The parts of a multipart/form-data body, in order. */
        List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) return parts;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, ISO_8859_1);
            for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = chunk.substring(0, split);
                String data = chunk.substring(split + 4);
                if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
                String name = attr(head, "name"), type = null;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                parts.add(new Part(name, attr(head, "filename"), type, data.getBytes(ISO_8859_1)));
            }
            return parts;
        }

        private static String attr(String head, String attr) {
            var m = java.util.regex.Pattern.compile("[; ]" + attr + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? new String(m.group(1).getBytes(ISO_8859_1), UTF_8) : null;
        }
    }
}
