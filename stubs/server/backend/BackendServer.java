// Backend stand-in: the app's own server can't be had here. A JDK HttpServer on this machine answers
// the requests the app sends (NewUrls "api/<Name>" and the OperationType posts to MyUrls.XYK_SERVER /
// X_CREDITCARD_MAIN) from the state it keeps. Start alone: see README.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class BackendServer {
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    final Map<String, Handler> api = new HashMap<>();
    final Map<String, Handler> ops = new HashMap<>();
    public final Store store = new Store();
    private HttpServer server;

    public BackendServer() {
        new AccountApi(this);
        new CardApi(this);
        new InfoApi(this);
        new WalletApi(this);
        new RepayApi(this);
        new ProfileApi(this);
        new PayApi(this);
        new TeamApi(this);
        new MerchantApi(this);
    }

    public void api(String name, Handler h) {
        api.put(name, h);
    }

    public void op(String operationType, Handler h) {
        ops.put(operationType, h);
    }

    /** A plain HTML page (the web links, registered as api "web/<Name>.html"): the title, then a paragraph a line. */
    public static String html(String title, Object... lines) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>");
        for (Object l : lines) {
            b.append("<p>").append(l).append("</p>");
        }
        return b.append("</body></html>").toString();
    }

    /** The page of an order's web link: its number and amount (yuan) under the given keys, or that there is no such order. */
    public static String orderPage(String title, Map<String, Object> o, String id, String money) {
        return o == null ? html(title, "订单不存在") : html(title, "订单号：" + o.get(id), String.format("金额：%.2f元", (Double) o.get(money)));
    }

    /** Port from server.properties (or -Dserver.port), host 127.0.0.1. */
    public static int port() throws Exception {
        Properties p = new Properties();
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("server.properties")) {
            p.load(in);
        }
        return Integer.parseInt(System.getProperty("server.port", p.getProperty("port")));
    }

    public BackendServer start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) {
        try {
            if (ProfileApi.file(ex)) return; // the image upload route and the uploaded files (ProfileApi)
            Req r = new Req(this, ex);
            String path = ex.getRequestURI().getPath();
            Handler h = path.startsWith("/api/") ? api.get(path.substring(5)) : path.startsWith("/web/") ? api.get(path.substring(1)) : ops.get(r.p("OperationType"));
            Object out = h == null ? Req.fail("未知接口 " + path + " " + r.p("OperationType")) : h.handle(r);
            String body = out instanceof String ? (String) out : GSON.toJson(out);
            String log = "[backend] " + path + " " + r.params + " -> " + body;
            System.out.println(log.length() > 400 ? log.substring(0, 400) + "..." : log);
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (body.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** One request: query, form and JSON body parameters, with the calling user. */
    public static class Req {
        public final BackendServer s;
        public final Map<String, String> params = new LinkedHashMap<>();

        Req(BackendServer s, HttpExchange ex) throws Exception {
            this.s = s;
            parse(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(bo);
            String body = bo.toString(StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            } else {
                parse(body);
            }
        }

        private void parse(String q) throws Exception {
            if (q == null || q.isEmpty()) {
                return;
            }
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) {
                    params.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
        }

        /** A parameter by any of its names, case-insensitive; "" when absent. */
        public String p(String... names) {
            for (String n : names) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey().equalsIgnoreCase(n)) {
                        return e.getValue();
                    }
                }
            }
            return "";
        }

        public double d(String... names) {
            String v = p(names);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }

        /** One page of all: PageIndex counted from first, PageSize (10 when not given). */
        public <X> List<X> page(List<X> all, int first) {
            return page(all, (int) d("PageIndex") - first, p("PageSize").isEmpty() ? 10 : (int) d("PageSize"));
        }

        /** Page index (from 0; below 0 is the first) of size rows. */
        public static <X> List<X> page(List<X> all, int index, int size) {
            int from = Math.max(0, index) * size;
            return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        }

        /** The logged-in user from the Token (or, on OperationType posts, the uid); null if none. */
        public Store.User user() {
            Store.User u = s.store.tokens.get(p("Token"));
            return u != null ? u : s.store.byId(p("UId", "uid", "UserId"));
        }

        public static Map<String, Object> ok(Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Code", 1000);
            m.put("Msg", "成功");
            m.put("Data", data);
            return m;
        }

        /** {"Code":1000,"Data":{"m_values":{k: v, ...}}} */
        public static Map<String, Object> okValues(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i + 1 < kv.length; i += 2) {
                m.put(kv[i].toString(), kv[i + 1]);
            }
            return ok(Collections.singletonMap("m_values", m));
        }

        public static Map<String, Object> fail(String msg) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Code", 1001);
            m.put("Msg", msg);
            m.put("Data", msg);
            return m;
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer b = new BackendServer().start();
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--user")) {
                String[] up = args[i + 1].split(":", 2);
                b.store.addUser(up[0], up[1]);
            }
        }
        System.out.println("backend stand-in on 127.0.0.1:" + port());
    }
}
