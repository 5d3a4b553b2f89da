package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's own server, which can't be had here: answers the app's POSTs on
 * 127.0.0.1:8090 from data.json; any .png path gets placeholder.png.
 */
public class ServerStub {
    public static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());
    private static final String DIR = "stubs/server/";
    private static HttpServer server;
    private static JsonObject data;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        String text = new String(Files.readAllBytes(Paths.get(DIR + "data.json")), StandardCharsets.UTF_8);
        // Image paths in data.json ("/c.png") are on this server.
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
        List<JsonElement> users = filter("users", u -> u.get("token").getAsString().equals(params.get("token")));
        JsonObject user = users.isEmpty() ? null : users.get(0).getAsJsonObject();
        if (path.matches("(user|wallet)/.*") && user == null) {
            reply(exchange, 0, "请先登录", null);
            return;
        }
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        Object result;
        switch (path) {
            case "banner/get_list":
                result = filter("banners", b -> b.get("type").getAsString().equals(params.get("type"))
                        && b.get("area").getAsString().equals(params.get("area")));
                break;
            case "room/room_list":
                result = page(filter("rooms", r -> r.get("channel_id").getAsString().equals(params.get("channel_id"))), page);
                break;
            case "room/hot_room":
                List<JsonElement> hot = filter("rooms", r -> true);
                hot.sort(Comparator.comparingInt(r -> -r.getAsJsonObject().get("heat").getAsInt()));
                result = page(hot, page);
                break;
            case "room/nomal_room":
                result = page(filter("rooms", r -> true), page);
                break;
            case "user/my_collect":
                result = page(filter("rooms", r -> user.getAsJsonArray("collect").contains(r.get("room_id"))), page);
                break;
            case "user/info":
                result = user;
                break;
            case "wallet/my_wallet":
                result = Map.of("coin", user.get("coin"), "profit", user.get("profit"));
                break;
            default:
                exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
                exchange.close();
                return;
        }
        reply(exchange, 1, "ok", result);
    }

    private static List<JsonElement> filter(String table, Predicate<JsonObject> keep) {
        return data.getAsJsonArray(table).asList().stream().filter(e -> keep.test(e.getAsJsonObject())).collect(Collectors.toList());
    }

    /** The 10 rooms of that page, and the last page. */
    private static Map<String, Object> page(List<JsonElement> all, int page) {
        int from = Math.min(all.size(), Math.max(0, page - 1) * 10);
        return Map.of("list", all.subList(from, Math.min(all.size(), from + 10)),
                "pageinfo", Map.of("last", Math.max(1, (all.size() + 9) / 10)));
    }

    private static void reply(HttpExchange exchange, int code, String msg, Object result) throws IOException {
        Map<String, Object> reply = new HashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", result);
        send(exchange, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
