// Stand-in for the merchant server behind domain/Api.java, which can't be had here. It runs on a loopback
// port in the test JVM, keeps its state in memory (State, started from seed.json), and computes every
// answer from that state and the request. Answers are {code, msg, data} with code "0" for success; a
// call without a valid token gets HTTP 401. Each area registers its calls in its own *Routes class.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class MerchantServer {

    /** One call: computes the answer's data from the state and the request, or throws Fail. */
    public interface Route {
        Object handle(Req req) throws Fail;
    }

    /** A refusal with the server's message (answered with code "1"). */
    public static class Fail extends Exception {
        public Fail(String msg) {
            super(msg);
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String HTTP_KEY = "stubserver.http";
    private static MerchantServer sInstance;

    public final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final HttpServer http;
    private final String base;

    private MerchantServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        UserRoutes.register(this);
        CouponRoutes.register(this);
        AccountRoutes.register(this);
        MemberRoutes.register(this);
        PayRoutes.register(this);
        FeeRoutes.register(this);
        OrderRoutes.register(this);
        DeliveryRoutes.register(this);
        GoodsRoutes.register(this);
        MarketRoutes.register(this);
        IncomeRoutes.register(this);
        WithdrawRoutes.register(this);
        reset();
    }

    /**
     * Starts the server on the port of the app's base URL; later calls return it. Robolectric loads
     * test classes of another configuration in another class loader, with its own copy of this class:
     * the HttpServer holding the port is kept in the JVM's properties, and a copy that finds another
     * copy's server there stops it and takes the port.
     */
    public static synchronized MerchantServer start(String baseUrl) throws IOException {
        Object holder = System.getProperties().get(HTTP_KEY);
        if (sInstance == null || holder != sInstance.http) {
            if (holder instanceof HttpServer) {
                ((HttpServer) holder).stop(0);
            }
            sInstance = new MerchantServer(java.net.URI.create(baseUrl).getPort());
            System.getProperties().put(HTTP_KEY, sInstance.http);
        }
        return sInstance;
    }

    /** Back to the seed state (for each test). */
    public synchronized void reset() {
        state.load();
        files.clear();
        // the update package that version/check offers
        putFile("update.apk", "stand-in update package".getBytes(StandardCharsets.UTF_8));
    }

    public String baseUrl() {
        return base;
    }

    /** A call that needs a token. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A call that needs no token (login, version check and the like). */
    public void openRoute(String path, Route route) {
        routes.put(path, route);
        open.add(path);
    }

    /** Stores bytes the server then serves under files/NAME; returns their URL. */
    public String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return base + "files/" + name;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /** A picture's URL; the seed's own pictures ("files/NAME") are drawn with the caption on first use. */
    public String picture(String path, String caption) {
        if (!path.startsWith("files/")) return path;
        if (file(path.substring(6)) == null) putFile(path.substring(6), poster(caption));
        return base + path;
    }

    /** A poster image (PNG) with the given caption. */
    public static byte[] poster(String caption) {
        BufferedImage img = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xFC432A));
        g.fillRect(0, 0, 360, 480);
        g.setColor(Color.WHITE);
        g.fillRect(20, 20, 320, 320);
        g.drawString(caption, 24, 380);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Calls being answered right now (tests wait for 0). */
    public int inFlight() {
        return inFlight.get();
    }

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("files/")) {
                byte[] bytes = files.get(path.substring(6));
                send(ex, bytes == null ? 404 : 200, bytes == null ? new byte[0] : bytes, contentType(path));
                return;
            }
            Req req = new Req(state, parseQuery(ex.getRequestURI().getRawQuery()), ex.getRequestHeaders(), body,
                    ex.getRequestHeaders().getFirst("Content-Type"));
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, json("404", "no such call: " + path, null), "application/json");
                return;
            }
            synchronized (state) {
                if (!open.contains(path)) {
                    req.account = state.accountByToken(req.header("token"));
                    if (req.account == null) {
                        send(ex, 401, json("401", "登录已失效，请重新登录", null), "application/json");
                        return;
                    }
                }
                Object data;
                try {
                    data = route.handle(req);
                } catch (Fail f) {
                    send(ex, 200, json("1", f.getMessage(), null), "application/json");
                    return;
                }
                for (Map.Entry<String, String> h : req.answerHeaders.entrySet()) {
                    ex.getResponseHeaders().set(h.getKey(), h.getValue());
                }
                send(ex, 200, json("0", "操作成功", data), "application/json");
            }
        } catch (RuntimeException e) {
            send(ex, 500, json("500", String.valueOf(e), null), "application/json");
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static byte[] json(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(String path) {
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    static JsonObject parseJson(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }
}
