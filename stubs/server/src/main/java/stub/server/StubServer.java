// Stand-in for the app's HTTP API (content host and operate host), not the real backend.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * One loopback HTTP server for both of the app's hosts. Paths starting with api/ are the content
 * host (JSON data/sign bodies); pay/ homework/ login/ user/ active/ ad/ diandu/ other/ third/ tool/
 * are the operate host (RSA params forms). /static/... serves generated images, audio, video
 * placeholders, pages and uploads; /stub/... holds stand-in-only routes.
 */
public final class StubServer {
    private final Data data;
    private final State state;
    private final Codec codec;
    private final Router router;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService pool;
    private int port;

    /** Loads the data set from the classpath resources /stub/data/*.json and makes a fresh RSA-1024 key pair. */
    public StubServer() {
        data = Data.load();
        state = new State();
        codec = new Codec();
        router = new Router(data, state);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public StubServer start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        this.port = server.getAddress().getPort();
        return this;
    }

    public int getPort() {
        return port;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Base64 X.509 public key; the app encrypts the operate host's params with it. */
    public String publicKey() {
        return codec.publicKey();
    }

    /** In-memory state (users, SMS codes, tokens, orders, records, ...), for test code. */
    public State state() {
        return state;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
    }

    public static void main(String[] a) {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 8089;
        StubServer s = new StubServer().start(port);
        System.out.println("Stand-in API server: " + s.baseUrl());
        System.out.println("RSA public key: " + s.publicKey());
    }

    // ---- dispatch ------------------------------------------------------------------------------

    private void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("static/")) {
                serveStatic(ex, path.substring(7));
            } else if (path.equals("app/page-content")) { // a click-to-read book's page (ContentUrls.buildPageUrl)
                String q = ex.getRequestURI().getRawQuery();
                serveStatic(ex, "page/book_" + Codec.parseForm(q == null ? "" : q).getOrDefault("id", "") + ".html");
            } else if (path.startsWith("stub/")) {
                serveStub(ex, path.substring(5));
            } else {
                byte[] body = readAll(ex.getRequestBody());
                Object reply;
                try {
                    Codec.Decoded d = codec.decode(ex.getRequestHeaders().getFirst("Content-Type"), body, ex.getRequestURI().getRawQuery());
                    reply = router.handle(new Req(path, d, ex.getRequestHeaders().getFirst("X-token")));
                    if (Boolean.getBoolean("stub.log")) System.out.println("stand-in: " + path + " " + d.params);
                } catch (Codec.BadRequest e) {
                    reply = Router.envelope(400, e.getMessage(), null);
                }
                sendJson(ex, reply);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                sendJson(ex, Router.envelope(500, "服务器异常", null));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private void sendJson(HttpExchange ex, Object reply) throws IOException {
        JsonElement tree = absolutize(gson.toJsonTree(reply));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(tree).getBytes(StandardCharsets.UTF_8));
    }

    /** Makes every /static/... and /stub/... string an absolute URL on this server. */
    private JsonElement absolutize(JsonElement e) {
        if (e == null || e.isJsonNull()) return e;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isString() && (p.getAsString().startsWith("/static/") || p.getAsString().startsWith("/stub/")))
                return new JsonPrimitive(baseUrl() + p.getAsString().substring(1));
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(absolutize(x));
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), absolutize(x.getValue()));
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    // ---- stand-in-only routes -------------------------------------------------------------------

    private void serveStub(HttpExchange ex, String path) throws IOException {
        Map<String, String> q = Codec.parseForm(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        if (body.length > 0) Codec.parseForm(new String(body, StandardCharsets.UTF_8)).forEach(q::putIfAbsent);
        Object reply;
        synchronized (state) {
            if (path.equals("qrlogin/scan")) {
                reply = scan(q);
            } else if (path.equals("pay/order")) {
                State.Order o = state.orders.get(q.getOrDefault("out_trade_no", ""));
                reply = o == null ? Router.envelope(10024, "订单不存在", null)
                        : Router.envelope(200, "success", Beans.m("out_trade_no", o.outTradeNo, "title", o.title,
                        "price", o.price, "type", o.type, "status", o.paid ? 2 : 1,
                        "note", "stand-in payment page: the stand-in never marks orders paid; only test code sets an order's paid field"));
            } else {
                reply = Router.envelope(404, "not found", null);
            }
        }
        sendJson(ex, reply);
    }

    /** Confirms a QR login key as the phone app would. Optional uid= or phone= picks the account (default phone 13800138000). */
    private Object scan(Map<String, String> q) {
        State.QrLogin k = state.qrLogins.get(q.getOrDefault("key", ""));
        if (k == null || k.disabled || State.now() - k.createdAt > 600) return Router.envelope(10011, "二维码已失效，请刷新", null);
        State.User u = q.containsKey("uid") ? state.users.get(q.get("uid")) : null;
        if (u == null) {
            String phone = q.getOrDefault("phone", "13800138000");
            u = state.userByPhone(phone);
            if (u == null) {
                u = new State.User();
                u.id = state.nextId();
                u.uid = String.valueOf(100000 + u.id);
                u.phone = phone;
                u.createdAt = State.now();
                u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                state.users.put(u.uid, u);
            }
        }
        k.confirmed = true;
        k.uid = u.uid;
        return Router.envelope(200, "已确认登录", Beans.m("uid", u.uid, "key", k.key));
    }

    // ---- static files ---------------------------------------------------------------------------

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("img/")) {
            // Each image path gets a solid 64x36 block whose colour comes only from the name's
            // hash, in place of the picture the app's host would return for that name.
            send(ex, 200, "image/png", png(name));
        } else if (path.startsWith("qr/")) {
            send(ex, 200, "image/png", qrPng(baseUrl() + "stub/pay/order?out_trade_no=" + name.replaceAll("\\.png$", "")));
        } else if (path.startsWith("qrlogin/")) {
            send(ex, 200, "image/png", qrPng(baseUrl() + "stub/qrlogin/scan?key=" + name.replaceAll("\\.png$", "")));
        } else if (path.startsWith("audio/")) {
            // Every audio/ path gets the same one-second silent clip, whatever file name is asked
            // for; the app's real host would return the recording that the URL names.
            send(ex, 200, "audio/wav", wav());
        } else if (path.startsWith("video/")) {
            // The body is a short text line sent as video/mp4, not playable video data, so a
            // player that opens it gets no frames, unlike a real video file from the app's host.
            send(ex, 200, "video/mp4", ("stand-in video placeholder " + name).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("apk/")) {
            send(ex, 200, "application/vnd.android.package-archive", apk(name));
        } else if (path.startsWith("page/")) {
            String key = name.replaceAll("\\.html$", "");
            String text = Data.s(data.app().getAsJsonObject("pages_html"), key);
            for (JsonObject bk : data.books) if (key.equals("book_" + Data.s(bk, "id"))) text = Data.s(bk, "title") + "：" + Data.s(bk, "description");
            if (text.isEmpty()) text = "示例页面：" + key;
            String html = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + key + "</title></head><body><p>"
                    + text.replace("<", "&lt;") + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("uploads/")) {
            State.Upload up;
            synchronized (state) {
                up = state.uploads.get(name);
            }
            if (up == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, up.contentType, up.bytes);
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A stand-in apk: a zip holding one entry named after the file (no installable package). */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/" + name + ".txt"));
            zip.write(("stand-in update " + name).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A small solid PNG whose colour follows the file name. */
    static byte[] png(String name) throws IOException {
        int w = 64, h = 36, c = name.hashCode();
        int r = 60 + ((c >> 16) & 0x7f), g = 60 + ((c >> 8) & 0x7f), b = 60 + (c & 0x7f);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(r);
                raw.write(g);
                raw.write(b);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = {0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A grey-scale PNG of the QR code (zxing) of the given text: the pay window's and the phone login's QR image. */
    static byte[] qrPng(String text) throws IOException {
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240, Map.of(EncodeHintType.CHARACTER_SET, "utf-8"));
        } catch (WriterException e) {
            throw new IOException(e);
        }
        int w = m.getWidth(), h = m.getHeight();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) raw.write(m.get(x, y) ? 0 : 255);
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{(byte) (w >>> 24), (byte) (w >>> 16), (byte) (w >>> 8), (byte) w,
                (byte) (h >>> 24), (byte) (h >>> 16), (byte) (h >>> 8), (byte) h, 8, 0, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long v = crc.getValue();
        out.write(new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v});
    }

    /** One second of 8 kHz 8-bit mono silence. */
    static byte[] wav() {
        int n = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, 8000, 4);
        le(out, 8000, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write(0x80);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >>> (8 * i)) & 0xff);
    }
}
