// Stand-in for the store's web site (WordPress + WooCommerce REST API): a small JDK HTTP server that
// answers the few endpoints the app reads, from the JSON data files beside it (stubs/store/*.json), and
// serves the images they name under /wp-content/uploads/ (stubs/store/uploads/*.png). The data files write
// the site's own address as {site}; each answer puts http://127.0.0.1:PORT, the port it runs on, there.
package store;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The store stand-in: posts, product categories, the main page and uploaded images. Run: java stubs/store/StoreServer.java PORT */
public class StoreServer {

    static final String DATA_DIR = "stubs/store";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Store stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StoreServer::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Path upload = Paths.get(DATA_DIR, "uploads", path.substring(path.lastIndexOf('/') + 1));
        // Any upload is found by its last path segment alone, so folders in the path are ignored,
        // and every file is sent as image/png. A real site serves the file at its full path with
        // its own content type.
        if (path.startsWith("/wp-content/uploads/") && Files.isRegularFile(upload)) {
            send(ex, 200, "image/png", Files.readAllBytes(upload));
            return;
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String site = "http://127.0.0.1:" + ex.getLocalAddress().getPort();
        Object body;
        if (path.equals("/wp-json/wp/v2/posts")) {
            List<Map<String, Object>> posts = list(read("posts.json", site));
            posts.sort((a, b) -> ((String) b.get("date")).compareTo((String) a.get("date")));
            List<Map<String, Object>> hits = new ArrayList<>();
            List<String> cats = q.containsKey("categories") ? Arrays.asList(q.get("categories").split(",")) : null;
            for (Map<String, Object> p : posts) {
                if (cats == null || anyOf((List<?>) p.get("categories"), cats)) hits.add(p);
            }
            // Only offset and per_page page the results. WordPress also accepts a page parameter,
            // which is ignored here, and WordPress rejects a per_page above 100, which this stub
            // allows.
            int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
            int perPage = Integer.parseInt(q.getOrDefault("per_page", "10"));
            // Only X-WP-Total is set; WordPress also sends X-WP-TotalPages.
            ex.getResponseHeaders().set("X-WP-Total", String.valueOf(hits.size()));
            body = hits.subList(Math.min(offset, hits.size()), Math.min(offset + perPage, hits.size()));
        } else if (path.equals("/wp-json/wc/store/v1/products/categories")) {
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> c : list(read("categories.json", site))) {
                if (!q.containsKey("parent") || ((Number) c.get("parent")).longValue() == Long.parseLong(q.get("parent"))) hits.add(c);
            }
            body = hits;
        } else if (path.equals("/wp-json/app/v1/main-page")) {
            body = read("main-page.json", site);
        } else {
            // The 404 body carries only the code, while WordPress also returns a message and a
            // data object holding the status.
            send(ex, 404, "{\"code\":\"rest_no_route\"}");
            return;
        }
        send(ex, 200, Json.write(body));
    }

    private static boolean anyOf(List<?> ids, List<String> wanted) {
        for (Object id : ids) {
            if (wanted.contains(String.valueOf(id))) return true;
        }
        return false;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = i < 0 ? part : part.substring(0, i);
            q.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object o) {
        return (List<Map<String, Object>>) o;
    }

    private static Object read(String file, String site) throws IOException {
        return new Json(new String(Files.readAllBytes(Paths.get(DATA_DIR, file)), StandardCharsets.UTF_8).replace("{site}", site)).parse();
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** A small JSON reader (into Map/List/String/Number/Boolean/null) and writer. */
    static class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object parse() {
            Object v = value();
            ws();
            if (i != s.length()) throw error();
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                if (peek('}')) return m;
                do {
                    String k = string();
                    expect(':');
                    m.put(k, value());
                } while (peek(','));
                expect('}');
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (peek(']')) return l;
                do l.add(value()); while (peek(','));
                expect(']');
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"}) {
                if (s.startsWith(w, i)) {
                    i += w.length();
                    return w.equals("null") ? null : Boolean.valueOf(w);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error();
            return n.matches("-?\\d+") ? (Number) Long.valueOf(n) : (Number) Double.valueOf(n);
        }

        private String string() {
            if (!peek('"')) throw error();
            StringBuilder b = new StringBuilder();
            char c;
            while ((c = s.charAt(i++)) != '"') {
                if (c == '\\') {
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if ("bfnrt".indexOf(c) >= 0) {
                        c = "\b\f\n\r\t".charAt("bfnrt".indexOf(c));
                    }
                }
                b.append(c);
            }
            return b.toString();
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private boolean peek(char c) {
            ws();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!peek(c)) throw error();
        }

        private IllegalStateException error() {
            return new IllegalStateException("bad JSON at " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    b.append(sep);
                    write(e.getKey(), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<?>) v) {
                    b.append(sep);
                    write(o, b);
                    sep = ",";
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v);
            }
        }
    }
}
