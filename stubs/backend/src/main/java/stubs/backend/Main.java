// Stands in for the app's backend (CyraViaApi): a small local server on 127.0.0.1 built on the JDK's HTTP server and
// Gson. It answers the app's api/v1 calls in the {code, message, data} envelope, serves uploaded images under
// /images/, and takes a few admin calls that only tests make (redeem codes, entitlement, paid orders, ad rewards,
// feedback replies, contribution approval).
package stubs.backend;

import static stubs.backend.State.*;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Main {
    private Main() {}

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Handler { Object handle(Req r) throws Exception; }

    private record Route(String method, Pattern path, Handler handler) {}

    private static final List<Route> ROUTES = new ArrayList<>();

    static void on(String method, String path, Handler h) { ROUTES.add(new Route(method, Pattern.compile(path), h)); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        Accounts.register();
        Data.register();
        Extras.register();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", Main::serve);
        server.start();
        System.out.println("backend listening on http://127.0.0.1:" + port + "/");
    }

    /** One request at a time: the state is plain collections. */
    private static synchronized void serve(HttpExchange x) throws IOException {
        try (x) {
            String method = x.getRequestMethod(), path = x.getRequestURI().getRawPath().replaceFirst("^/+", "");
            if (method.equals("GET") && path.startsWith("images/")) {
                byte[] img = Extras.image(path.substring(7));
                send(x, img == null ? 404 : 200, img == null ? "text/plain" : "image/jpeg", img == null ? new byte[0] : img);
                return;
            }
            boolean pathKnown = false;
            for (Route route : ROUTES) {
                Matcher m = route.path.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(method)) continue;
                Req r = new Req(x, m);
                JsonObject env = new JsonObject();
                try {
                    Object data = route.handler.handle(r);
                    env.addProperty("code", 0);
                    env.addProperty("message", "ok");
                    env.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
                } catch (Biz b) {
                    env.addProperty("code", b.code);
                    env.addProperty("message", b.getMessage());
                    env.add("data", JsonNull.INSTANCE);
                } catch (RuntimeException e) {
                    // Malformed JSON or a value of the wrong type in a request.
                    System.err.println(method + " /" + path + " failed: " + e);
                    env.addProperty("code", 1000);
                    env.addProperty("message", "参数错误: " + e.getMessage());
                    env.add("data", JsonNull.INSTANCE);
                }
                send(x, 200, "application/json; charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(x, pathKnown ? 405 : 404, "text/plain", new byte[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = x.getResponseBody()) { out.write(body); }
    }

    /** Builds a JSON object from alternating keys and values; null values are kept as JSON null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isBlank()) throw fail(1000, key + " 不能为空");
        return v.trim();
    }

    static Integer integer(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** One request: path groups, query, body and the caller's session. */
    static final class Req {
        final HttpExchange x;
        final Matcher m;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        private JsonObject body;

        Req(HttpExchange x, Matcher m) throws IOException {
            this.x = x;
            this.m = m;
            this.raw = x.getRequestBody().readAllBytes();
            String q = x.getRequestURI().getRawQuery();
            if (q != null) for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(dec(pair.substring(0, eq)), dec(pair.substring(eq + 1)));
            }
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        String p(int group) { return m.group(group); }

        long pLong(int group) { return Long.parseLong(m.group(group)); }

        String q(String name) {
            String v = query.get(name);
            return v == null || v.isBlank() ? null : v;
        }

        Long qLong(String name) { return q(name) == null ? null : Long.valueOf(q(name)); }

        JsonObject body() {
            if (body == null) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (!e.isJsonObject()) throw fail(1000, "请求体须为 JSON 对象");
                body = e.getAsJsonObject();
            }
            return body;
        }

        /** The session of the bearer token, or null when none or unknown. */
        Session session() {
            String h = x.getRequestHeaders().getFirst("Authorization");
            if (h == null || !h.startsWith("Bearer ")) return null;
            Session s = byAccess.get(h.substring(7).trim());
            if (s != null && (s.accessExp < now() || !users.containsKey(s.userId))) return null;
            return s;
        }

        Session auth() {
            Session s = session();
            if (s == null) throw fail(1001, "登录已失效");
            return s;
        }

        User user() { return users.get(auth().userId); }

        /** The token's store, checked against the caller's membership. */
        Store store() {
            Session s = auth();
            Store st = stores.get(s.storeId);
            if (s.storeId == 0 || st == null) throw fail(3000, NO_STORE);
            if (membership(st.id, s.userId) == null) throw fail(4000, "无权访问该门店");
            return st;
        }
    }

    // Admin calls for tests only: nothing in the app calls them.
    static {
        on("POST", "admin/redeem-codes", r -> {
            String plan = required(r.body(), "plan");
            if (!PRICES.containsKey(plan)) throw fail(1000, "未知套餐: " + plan);
            Integer count = integer(r.body(), "count");
            List<String> made = new ArrayList<>();
            for (int i = 0; i < (count == null ? 1 : Math.min(count, 100)); i++) {
                String code = random("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 12);
                redeemCodes.put(code, plan);
                made.add(code);
            }
            return obj("plan", plan, "codes", made);
        });
        on("POST", "admin/entitlement", r -> {
            User u = users.get(r.body().get("userId").getAsLong());
            if (u == null) throw fail(1003, "用户不存在");
            String plan = str(r.body(), "plan");
            if (plan != null && !PRICES.containsKey(plan)) throw fail(1000, "未知套餐: " + plan);
            Integer days = integer(r.body(), "days");
            u.plan = plan;
            u.proUntil = plan == null || plan.equals("LIFETIME") ? 0 : now() + 86400_000L * (days != null ? days : PLAN_DAYS.get(plan));
            return Extras.entitlement(u, today());
        });
        on("POST", "admin/orders/([^/]+)/paid", r -> Extras.markPaid(r.p(1)));
        on("POST", "admin/ad-reward", r -> {
            long userId = r.body().get("userId").getAsLong();
            if (!users.containsKey(userId)) throw fail(1003, "用户不存在");
            String transId = required(r.body(), "transId");
            adCredits.computeIfAbsent(userId, k -> new ArrayList<>()).add(transId);
            return obj("userId", userId, "transId", transId);
        });
        on("POST", "admin/feedback/(\\d+)/reply", r -> Extras.reply(r.pLong(1), required(r.body(), "reply")));
        on("POST", "admin/contributions/approve", r -> Extras.approve(r.q("barcode")));
    }
}
