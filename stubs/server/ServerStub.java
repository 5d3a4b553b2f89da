package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;

/**
 * Stand-in for the app's own server, which can't be had here: answers the app's form POSTs on
 * 127.0.0.1:8090 with {"code", "msg", "data"} (code 1 is success), computed from the request and
 * data.json beside this file; any .png path gets placeholder.png. REQUESTS logs each request as
 * "path {params} App-Api-Version".
 */
public class ServerStub {
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static final String DIR = "stubs/server/";
    private static HttpServer server;
    private static JsonObject data;

    public static void main(String[] args) throws IOException {
        start();
    }

    public static synchronized void start() throws IOException {
        if (server != null) return;
        String text = new String(Files.readAllBytes(Paths.get(DIR + "data.json")), StandardCharsets.UTF_8);
        // Image paths in data.json ("/c1.png") are on this server.
        data = JsonParser.parseString(text.replace("\"/", "\"http://127.0.0.1:8090/")).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
        server.createContext("/", ServerStub::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.endsWith(".png")) {
            send(exchange, Files.readAllBytes(Paths.get(DIR + "placeholder.png")));
            return;
        }
        Map<String, String> params = new TreeMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        REQUESTS.add(path + " " + params + " " + exchange.getRequestHeaders().getFirst("App-Api-Version"));
        JsonArray users = filter("users", u -> u.get("token").getAsString().equals(params.get("token")));
        JsonObject user = users.isEmpty() ? null : users.get(0).getAsJsonObject();
        if (path.matches("(user|wallet)/.*") && user == null) {
            reply(exchange, 0, "请先登录", null);
            return;
        }
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        JsonElement result;
        switch (path) {
            case "banner/get_list":
                result = filter("banners", b -> b.get("type").getAsString().equals(params.get("type"))
                        && b.get("area").getAsString().equals(params.get("area")));
                break;
            case "room/room_list":
                result = page(filter("rooms", r -> r.get("channel_id").getAsString().equals(params.get("channel_id"))), page);
                break;
            case "room/hot_room":
                JsonArray hot = data.getAsJsonArray("rooms").deepCopy();
                hot.asList().sort(Comparator.comparingInt(r -> -r.getAsJsonObject().get("heat").getAsInt()));
                result = page(hot, page);
                break;
            case "room/nomal_room":
                result = page(data.getAsJsonArray("rooms"), page);
                break;
            case "user/my_collect":
                result = page(filter("rooms", r -> user.getAsJsonArray("collect").contains(r.get("room_id"))), page);
                break;
            case "user/info":
                result = user;
                break;
            case "wallet/my_wallet":
                JsonObject wallet = new JsonObject();
                wallet.add("coin", user.get("coin"));
                wallet.add("profit", user.get("profit"));
                result = wallet;
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        reply(exchange, 1, "ok", result);
    }

    private static JsonArray filter(String table, Predicate<JsonObject> keep) {
        JsonArray list = new JsonArray();
        data.getAsJsonArray(table).forEach(e -> {
            if (keep.test(e.getAsJsonObject())) list.add(e);
        });
        return list;
    }

    /** The 10 rooms of that page, and the last page. */
    private static JsonObject page(JsonArray all, int page) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, page - 1) * 10; i < Math.min(all.size(), page * 10); i++) list.add(all.get(i));
        JsonObject pageinfo = new JsonObject();
        pageinfo.addProperty("last", Math.max(1, (all.size() + 9) / 10));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.add("pageinfo", pageinfo);
        return result;
    }

    private static void reply(HttpExchange exchange, int code, String msg, JsonElement result) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", result);
        send(exchange, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
