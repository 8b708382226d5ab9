/* Stand-in for the shop's servers, which are not named here and can't be had: see README. */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * One small server on this machine for what the app asks of the shop's servers:
 * <ul>
 * <li>GET /api/service/orders and /api/service/goods: the user's orders and browsed goods from
 * data.json, a page of "size" (20 by default) from "offset", with the next offset and "more";</li>
 * <li>PUT /BUCKET/KEY: an OSS PutObject as AliyunFileUpload sends it; the bytes are stored under
 * the files folder and GET /BUCKET/KEY serves them back;</li>
 * <li>GET /files/NAME: a file of the files folder, such as an apk for the app update.</li>
 * </ul>
 * Start: mvn -B -q compile exec:java -Dexec.mainClass=shopserver.ShopServer [-Dexec.args="PORT FILES"]
 */
public class ShopServer {
    private final JsonObject data;
    private final Path files;

    public ShopServer(JsonObject data, Path files) {
        this.data = data;
        this.files = files;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
        Path files = Paths.get(args.length > 1 ? args[1] : "target/shop-files");
        Files.createDirectories(files);
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/shopserver/data.json"))) {
            new ShopServer(new Gson().fromJson(reader, JsonObject.class), files).start(port);
        }
        System.out.println("Shop server on http://127.0.0.1:" + port + "/, files in " + files.toAbsolutePath());
    }

    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Map<String, String> query = query(uri.getRawQuery());
            if (path.equals("/api/service/orders")) {
                json(exchange, page("order_m", data.getAsJsonArray("orders"), query));
            } else if (path.equals("/api/service/goods")) {
                json(exchange, page("shop_goods_visit", data.getAsJsonArray("goods"), query));
            } else if (exchange.getRequestMethod().equals("PUT")) {
                Path target = stored(path);
                Files.createDirectories(target.getParent());
                try (InputStream in = exchange.getRequestBody()) {
                    Files.copy(in, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
                exchange.getResponseHeaders().add("ETag", "\"" + Files.size(target) + "-" + target.getFileName() + "\"");
                exchange.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(exchange, 200, new byte[0], null);
            } else {
                Path target = path.startsWith("/files/") ? files.resolve(path.substring(7)).normalize() : stored(path);
                if (!target.startsWith(files) || !Files.isRegularFile(target)) {
                    send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                } else {
                    send(exchange, 200, Files.readAllBytes(target), "application/octet-stream");
                }
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * The envelope the app reads: code 0 and data {offset of the next page, more, LIST}.
     */
    static JsonObject page(String listName, JsonArray all, Map<String, String> query) {
        int offset = Math.max(0, parse(query.get("offset"), 0));
        int size = Math.max(1, parse(query.get("size"), 20));
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + size); i++) {
            items.add(all.get(i));
        }
        int next = offset + items.size();
        JsonObject page = new JsonObject();
        page.addProperty("offset", String.valueOf(next));
        page.addProperty("more", next < all.size());
        page.add(listName, items);
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("msg", "ok");
        result.add("data", page);
        return result;
    }

    private Path stored(String path) {
        return files.resolve("oss" + path).normalize();
    }

    private static int parse(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void json(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().add("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
