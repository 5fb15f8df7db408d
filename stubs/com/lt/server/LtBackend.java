package com.lt.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the game's LT backend (the real server is not rebuilt here): a small HTTP server on
 * loopback for every path the SDK calls. It checks appID and the sign (parameters other than sign
 * sorted by name, joined as k=v&...&key=appKey, MD5 in lower-case hex), keeps users, orders,
 * archives and used gift codes in memory, and answers {"code":0,"msg":..,"data":..}. The app's
 * key, the remote config, the privacy-float config, the gift codes and the privacy pages (plain
 * HTML, served without the check) come from lt_backend.json
 * beside this file. Orders are paid only when markPaid is called (by a test) or a purchase passes
 * the pay verify.
 */
public class LtBackend {
    public static final String DATA_FILE = "stubs/com/lt/server/lt_backend.json";

    public final HttpServer server;
    public final JSONObject data;
    public final HashMap<String, String> users = new HashMap<>();
    public final LinkedHashMap<String, JSONObject> orders = new LinkedHashMap<>();
    public final HashMap<String, JSONObject> archives = new HashMap<>();
    public final HashSet<String> usedGifts = new HashSet<>();
    public int nextId = 1000;
    /**
     * Paths answered, in order, so a run can show what the SDK asked.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * A slow network: each answer waits this long.
     */
    public volatile long answerDelayMillis = 0;

    /**
     * Port 0 takes a free port.
     */
    public LtBackend(int port) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws Exception {
        LtBackend backend = new LtBackend(args.length > 0 ? Integer.parseInt(args[0]) : 18088);
        System.out.println("LT backend stand-in at " + backend.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void markPaid(String orderId) throws Exception {
        orders.get(orderId).put("status", 3);
    }

    public final void handle(HttpExchange exchange) throws IOException {
        // The privacy pages that the settings link to: plain HTML, before the appID and sign check.
        String page = data.optJSONObject("pages").optString(exchange.getRequestURI().getPath(), null);
        if (page != null) {
            requests.add(exchange.getRequestURI().getPath());
            send(exchange, "text/html; charset=utf-8", page);
            return;
        }
        JSONObject reply;
        try {
            String body = readAll(exchange.getRequestBody());
            Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
            boolean json = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")).startsWith("application/json");
            if (!json) {
                params.putAll(parseQuery(body));
            }
            reply = answer(exchange.getRequestURI().getPath(), params, json ? new JSONObject(body) : null);
        } catch (Exception e) {
            reply = error(500, "server error: " + e.getMessage());
        }
        System.out.println("[backend] " + exchange.getRequestURI().getPath() + " -> " + reply);
        requests.add(exchange.getRequestURI().getPath());
        try {
            Thread.sleep(answerDelayMillis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        send(exchange, "application/json; charset=utf-8", reply.toString());
    }

    public static void send(HttpExchange exchange, String contentType, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    public synchronized JSONObject answer(String path, Map<String, String> p, JSONObject body) throws Exception {
        JSONObject app = data.getJSONObject("app");
        if (!app.getString("appId").equals(p.get("appID"))) {
            return error(1001, "unknown appID");
        }
        if (!sign(p, app.getString("appKey")).equals(p.get("sign"))) {
            return error(1002, "sign error");
        }
        String uid = p.getOrDefault("uid", "");
        switch (path) {
            case "/inner/app/remote_config":
                return ok(data.getJSONObject("remoteConfig"));
            case "/inner/app/privacy_float":
                return ok(data.getJSONObject("privacyFloat"));
            case "/inner/user/login": {
                String playerId = p.containsKey("playerId") ? p.get("playerId") : p.getOrDefault("uid", "");
                if (playerId.isEmpty()) {
                    return error(1003, "no player id");
                }
                String key = p.get("channelID") + ":" + playerId;
                if (!users.containsKey(key)) {
                    users.put(key, "u" + nextId++);
                }
                return ok(new JSONObject().put("uid", users.get(key)).put("playerId", playerId));
            }
            case "/inner/user/archive/upload":
                if (!users.containsValue(uid) || body == null) {
                    return error(1004, "unknown user");
                }
                archives.put(uid, new JSONObject().put("archive", body.optString("archive")).put("version", body.optLong("version")));
                return ok(new JSONObject());
            case "/inner/user/archive/fetch":
                if (!users.containsValue(uid)) {
                    return error(1004, "unknown user");
                }
                return ok(archives.containsKey(uid) ? archives.get(uid) : new JSONObject());
            case "/inner/user/online/get_gift_cdkey": {
                JSONObject gift = data.getJSONObject("gifts").optJSONObject(p.getOrDefault("cdKey", ""));
                if (gift == null) {
                    return error(1005, "unknown gift code");
                }
                if (!usedGifts.add(uid + ":" + p.get("cdKey"))) {
                    return error(1006, "gift code already used");
                }
                return ok(gift);
            }
            case "/inner/order/create": {
                if (!users.containsValue(uid) || p.getOrDefault("productID", "").isEmpty()) {
                    return error(1007, "bad order");
                }
                String orderId = "o" + nextId++;
                orders.put(orderId, new JSONObject().put("orderID", orderId).put("uid", uid)
                        .put("productID", p.get("productID")).put("price", p.getOrDefault("price", "0"))
                        .put("status", 0).put("consumed", false));
                return ok(new JSONObject().put("orderID", orderId).put("extension", "").put("productID", p.get("productID")));
            }
            case "/inner/order/query": {
                JSONObject order = orders.get(p.get("orderID"));
                return order == null ? error(1008, "unknown order") : ok(new JSONObject().put("status", order.getInt("status")));
            }
            case "/inner/order/consume": {
                JSONObject order = orders.get(p.get("orderID"));
                if (order == null || order.getInt("status") != 3 || order.getBoolean("consumed")) {
                    return error(1009, "order not paid or already consumed");
                }
                order.put("consumed", true);
                return ok(new JSONObject());
            }
            case "/inner/order/huawei_verify": {
                // The rule the HMS IAP stand-in signs with: Base64 of the SHA-256 of the purchase data.
                String purchaseData = p.getOrDefault("purchaseData", "");
                String signature = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(purchaseData.getBytes(StandardCharsets.UTF_8)));
                if (!signature.equals(p.get("signature"))) {
                    return error(1010, "purchase signature error");
                }
                JSONObject order = orders.get(new JSONObject(purchaseData).optString("developerPayload"));
                if (order == null || !order.getString("uid").equals(uid)) {
                    return error(1008, "unknown order");
                }
                order.put("status", 3);
                return new JSONObject().put("code", 1).put("msg", "verified");
            }
            case "/inner/order/not_consume_list": {
                JSONArray list = new JSONArray();
                for (JSONObject order : orders.values()) {
                    if (order.getString("uid").equals(uid) && order.getInt("status") == 3 && !order.getBoolean("consumed")) {
                        list.put(new JSONObject().put("orderID", order.getString("orderID")).put("productID", order.getString("productID")));
                    }
                }
                return new JSONObject().put("code", 0).put("msg", "ok").put("data", list);
            }
            default:
                return error(404, "not found: " + path);
        }
    }

    public static String sign(Map<String, String> params, String appKey) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!"sign".equals(entry.getKey())) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("key=").append(appKey);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static JSONObject ok(Object data) throws Exception {
        return new JSONObject().put("code", 0).put("msg", "ok").put("data", data);
    }

    public static JSONObject error(int code, String msg) {
        try {
            return new JSONObject().put("code", code).put("msg", msg);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> parseQuery(String query) throws Exception {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    public static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
