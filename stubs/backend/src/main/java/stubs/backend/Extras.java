// Stands in for the app's backend (CyraViaApi): feedback, image upload and serving, the shared product archive with
// contributions, and commerce (plan and ad config, entitlements, ad state and rewards, quotas, redeem codes,
// orders). No payment ever completes here: entitlement changes only through a redeem code or an admin call.
package stubs.backend;

import static stubs.backend.Main.*;
import static stubs.backend.State.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

final class Extras {
    private Extras() {}

    static final Set<String> CATEGORIES = Set.of("FEATURE", "ACCOUNT", "DATA", "PAYMENT", "OTHER");
    static final String[] ARCHIVE_FIELDS = {"name", "brand", "spec", "category", "manufacturer", "shelfLifeValue", "shelfLifeUnit", "imageUrl"};
    /** Ad placements: enabled, dailyCap, unlockDays, minIntervalHours. */
    static final Map<String, int[]> PLACEMENTS = new LinkedHashMap<>();
    static final String SCAN = "scan_inbound";
    static final int AD_WINDOW = 10, LOOKUPS_PER_DAY = 100;

    static {
        PLACEMENTS.put("quota_boost", new int[]{1, 8, 0, 0});
        PLACEMENTS.put("rewarded_history_window", new int[]{1, 1, 90, 0});
        PLACEMENTS.put("rewarded_data_export", new int[]{1, 3, 1, 0});
        PLACEMENTS.put("rewarded_shelf_batch", new int[]{1, 5, 1, 0});
        PLACEMENTS.put("interstitial_after_submit", new int[]{1, 3, 0, 1});
        PLACEMENTS.put("banner_home_feed", new int[]{1, 0, 0, 0});
        PLACEMENTS.put("banner_records_bottom", new int[]{1, 0, 0, 0});
    }

    static void register() {
        on("POST", "api/v1/feedback", r -> {
            User u = r.user();
            String category = required(r.body(), "category"), content = required(r.body(), "content");
            if (!CATEGORIES.contains(category)) throw fail(1000, "未知反馈类型: " + category);
            if (content.length() > 1500) throw fail(1000, "内容不能超过 1500 字");
            JsonArray images = r.body().has("images") && r.body().get("images").isJsonArray() ? r.body().getAsJsonArray("images") : new JsonArray();
            if (images.size() > 5) throw fail(1000, "最多 5 张图片");
            for (Row f : feedback)
                if (f.userId == u.id && content.equals(str(f.o, "content")) && now() - f.t < 600_000L) throw fail(2006, "请勿重复提交");
            Row f = Data.newRow(feedback, 0, u.id, obj("category", category, "content", content, "images", images,
                    "status", "PENDING", "reply", null, "repliedAt", null, "createdAt", ts(now())));
            return obj("id", f.id);
        });
        on("GET", "api/v1/feedback", r -> {
            User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (Row f : feedback) if (f.userId == u.id) out.add(0, f.o);
            return out;
        });
        on("GET", "api/v1/feedback/(\\d+)", r -> {
            User u = r.user();
            for (Row f : feedback) if (f.id == r.pLong(1) && f.userId == u.id) return f.o;
            throw fail(1003, "反馈不存在");
        });
        on("POST", "api/v1/files/image", Extras::upload);

        on("GET", "api/v1/archive/lookup", r -> {
            User u = r.user();
            String barcode = barcode(r.q("barcode"));
            if (!selfPro(u) && ++counter("lookup|" + u.id + "|" + today())[0] > LOOKUPS_PER_DAY) throw fail(5011, "今日查询次数已用完");
            Row a = archives.get(barcode);
            JsonObject out = obj("found", a != null, "barcode", barcode);
            for (String k : ARCHIVE_FIELDS) out.add(k, a == null ? com.google.gson.JsonNull.INSTANCE : a.o.get(k));
            out.addProperty("incomplete", a != null && incomplete(a));
            return out;
        });
        on("GET", "api/v1/archive/image", r -> {
            r.auth();
            String barcode = barcode(r.q("barcode"));
            Row a = archives.get(barcode);
            String url = a == null ? null : str(a.o, "imageUrl");
            return obj("found", url != null, "barcode", barcode, "imageUrl", url);
        });
        on("GET", "api/v1/archive/contribution/status", r -> {
            User u = r.user();
            String barcode = barcode(r.q("barcode"));
            Row a = archives.get(barcode), own = pending(barcode, u.id), any = pending(barcode, -1);
            JsonObject existing = null;
            if (a != null) {
                existing = obj("name", str(a.o, "name") == null ? "" : str(a.o, "name"));
                for (String k : ARCHIVE_FIELDS) if (!k.equals("name") && !k.equals("category")) existing.add(k, a.o.get(k));
            }
            return obj("barcode", barcode, "archiveExists", a != null, "hasPending", any != null,
                    "canSubmit", any == null || own != null, "existing", existing,
                    "editable", own != null || a == null || incomplete(a), "pendingOwn", own != null);
        });
        on("POST", "api/v1/archive/contribution", Extras::contribute);

        on("GET", "api/v1/commerce/plan-config", r -> obj("prices", PRICES, "free", limits(FREE), "pro", limits(PRO),
                "comingSoon", List.of("role_permission", "expiry_alert_tiers", "data_export")));
        on("GET", "api/v1/commerce/ad-config", r -> {
            Map<String, JsonObject> placements = new LinkedHashMap<>();
            PLACEMENTS.forEach((k, v) -> placements.put(k, obj("enabled", v[0] == 1, "dailyCap", v[1], "unlockDays", v[2], "minIntervalHours", v[3])));
            return obj("placements", placements, "version", 1);
        });
        on("GET", "api/v1/commerce/ad-state", r -> adState(r.user()));
        on("POST", "api/v1/commerce/rewards/([a-z_]+)/claim", r -> {
            User u = r.user();
            String reward = r.p(1), transId = r.q("transId");
            int[] placement = PLACEMENTS.get("rewarded_" + reward);
            if (placement == null || transId == null || selfPro(u) || !usedTransIds.add(transId)) throw fail(5015, "不符合领取条件");
            int[] used = counter("reward|" + u.id + "|" + reward + "|" + today());
            if (used[0] >= placement[1]) throw fail(5016, "今日领取次数已达上限");
            used[0]++;
            return adState(u);
        });
        on("GET", "api/v1/commerce/entitlements", r -> entitlement(r.user(), day(r)));
        on("POST", "api/v1/commerce/orders", Extras::createOrder);
        on("POST", "api/v1/commerce/quotas/([a-z_]+)/boost", r -> {
            User u = r.user();
            int[] q = quotaCounter(u, r.p(1), day(r));
            boostable(u, q);
            // Credit arrives only through the ad network's reward callback (here: admin/ad-reward).
            List<String> credits = adCredits.get(u.id);
            if (credits == null || credits.isEmpty()) throw fail(5012, "奖励到账中，请稍候");
            usedTransIds.add(credits.remove(0));
            q[1]++;
            return quota(u, r.p(1), day(r));
        });
        on("POST", "api/v1/commerce/quotas/([a-z_]+)/boost-fallback", r -> {
            User u = r.user();
            int[] q = quotaCounter(u, r.p(1), day(r));
            boostable(u, q);
            String transId = r.q("transId");
            if (transId == null) throw fail(1000, "transId 不能为空");
            if (!usedTransIds.add(transId)) throw fail(1005, "该奖励已使用");
            List<String> credits = adCredits.get(u.id);
            if (credits != null) credits.remove(transId);
            q[1]++;
            return quota(u, r.p(1), day(r));
        });
        on("POST", "api/v1/commerce/quotas/([a-z_]+)/report", r -> {
            User u = r.user();
            int[] q = quotaCounter(u, r.p(1), day(r));
            long used = r.body().get("used").getAsLong();
            if (used < 0) throw fail(1000, "used 不能为负");
            q[0] = (int) Math.max(q[0], Math.min(used, Integer.MAX_VALUE));
            return quota(u, r.p(1), day(r));
        });
        on("POST", "api/v1/commerce/quotas/([a-z_]+)/debug-reset", r -> {
            User u = r.user();
            int[] q = quotaCounter(u, r.p(1), day(r));
            q[0] = 0;
            q[1] = 0;
            return quota(u, r.p(1), day(r));
        });
        on("POST", "api/v1/commerce/redeem", r -> {
            User u = r.user();
            String code = required(r.body(), "code").toUpperCase();
            if (u.guest) throw fail(1002, "请先登录后再兑换");
            int[] fails = counter("redeemfail|" + u.id + "|" + today());
            if (fails[0] >= 10) throw fail(2002, "尝试次数过多，请明天再试");
            String plan = redeemCodes.get(code);
            // The app reads 5003 as an invalid code and 5004 as a used one; a used code stays, marked USED.
            if (plan == null) {
                fails[0]++;
                throw fail(5003, "兑换码无效");
            }
            if ("USED".equals(plan)) throw fail(5004, "兑换码已被使用");
            if (selfPro(u) && "LIFETIME".equals(u.plan)) throw fail(1005, "已是终身会员");
            redeemCodes.put(code, "USED");
            grant(u, plan);
            return entitlement(u, day(r));
        });
    }

    // ---- files

    private static Object upload(Req r) throws IOException {
        r.auth();
        String type = r.x.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) throw fail(1000, "须为 multipart/form-data");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        byte[] file = null;
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) continue;
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            file = content.getBytes(StandardCharsets.ISO_8859_1);
        }
        if (file == null || file.length == 0) throw fail(1000, "缺少文件");
        if (file.length > 5 * 1024 * 1024) throw fail(1000, "图片不能超过 5 MB");
        if (ImageIO.read(new ByteArrayInputStream(file)) == null) throw fail(1000, "不支持的图片格式");
        String name = random("abcdef0123456789", 24) + ".jpg";
        images.put(name, file);
        return obj("url", "/images/" + name);
    }

    /** An uploaded image, or its thumbnail (name + ".thumb.jpg", at most 240 px, made once). */
    static byte[] image(String name) throws IOException {
        byte[] bytes = images.get(name);
        if (bytes != null || !name.endsWith(".thumb.jpg")) return bytes;
        byte[] original = images.get(name.substring(0, name.length() - 10));
        if (original == null) return null;
        BufferedImage src = ImageIO.read(new ByteArrayInputStream(original));
        double scale = Math.min(1.0, 240.0 / Math.max(src.getWidth(), src.getHeight()));
        int w = Math.max(1, (int) (src.getWidth() * scale)), h = Math.max(1, (int) (src.getHeight() * scale));
        BufferedImage thumb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = thumb.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(thumb, "jpg", out);
        images.put(name, out.toByteArray());
        return out.toByteArray();
    }

    // ---- feedback and archive

    static Object reply(long id, String text) {
        for (Row f : feedback) if (f.id == id) {
            f.o.addProperty("reply", text);
            f.o.addProperty("repliedAt", ts(now()));
            f.o.addProperty("status", "RESOLVED");
            return f.o;
        }
        throw fail(1003, "反馈不存在");
    }

    private static String barcode(String barcode) {
        if (barcode == null || barcode.trim().isEmpty() || barcode.trim().length() > 64) throw fail(1000, "条码须为 1-64 个字符");
        return barcode.trim();
    }

    private static boolean incomplete(Row a) {
        return str(a.o, "name") == null || str(a.o, "name").isBlank() || a.o.get("shelfLifeValue").isJsonNull()
                || str(a.o, "imageUrl") == null;
    }

    private static Row pending(String barcode, long userId) {
        for (Row c : contributions)
            if (c.key.equals(barcode) && "pending".equals(str(c.o, "status")) && (userId < 0 || c.userId == userId)) return c;
        return null;
    }

    /**
     * A new barcode, or one whose archive is incomplete, is approved at once (missing fields are filled); a change
     * to a complete archive waits as pending until approved. Another user's pending contribution blocks with 2006.
     */
    private static Object contribute(Req r) {
        User u = r.user();
        JsonObject b = r.body();
        String barcode = barcode(str(b, "barcode")), name = required(b, "name"), opId = str(b, "clientOpId");
        if (opId != null) for (Row c : contributions) if (c.userId == u.id && opId.equals(str(c.o, "clientOpId"))) return c.o.get("response");
        Row own = pending(barcode, u.id), any = pending(barcode, -1);
        if (any != null && own == null) throw fail(2006, "该条码已有待审核的提交");
        Row a = archives.get(barcode);
        JsonObject fields = obj("name", name);
        for (String k : ARCHIVE_FIELDS) if (!k.equals("name") && !k.equals("category") && b.has(k)) fields.add(k, b.get(k));
        if (fields.has("shelfLifeValue") && !fields.get("shelfLifeValue").isJsonNull()) fields.addProperty("shelfLifeValue", fields.get("shelfLifeValue").getAsInt());
        boolean auto = a == null || incomplete(a), updated = a != null || own != null;
        Row c = own != null ? own : Data.newRow(contributions, 0, u.id, new JsonObject());
        c.key = barcode;
        for (String k : fields.keySet()) c.o.add(k, fields.get(k));
        c.o.addProperty("clientOpId", opId);
        c.o.addProperty("status", auto ? "approved" : "pending");
        if (auto) apply(barcode, c.o, a != null);
        JsonObject response = obj("status", auto ? "approved" : "pending", "barcode", barcode, "autoApproved", auto, "updated", updated);
        c.o.add("response", response);
        return response;
    }

    /** Writes a contribution into the archive; onlyMissing keeps the fields an existing archive already has. */
    private static void apply(String barcode, JsonObject from, boolean onlyMissing) {
        Row a = archives.computeIfAbsent(barcode, k -> {
            Row x = new Row();
            x.key = k;
            for (String f : ARCHIVE_FIELDS) x.o.add(f, com.google.gson.JsonNull.INSTANCE);
            return x;
        });
        for (String k : ARCHIVE_FIELDS) {
            JsonElement v = from.get(k);
            boolean missing = a.o.get(k).isJsonNull() || a.o.get(k).getAsString().isBlank();
            if (v != null && !v.isJsonNull() && (!onlyMissing || missing)) a.o.add(k, v);
        }
    }

    static Object approve(String barcode) {
        Row c = barcode == null ? null : pending(barcode, -1);
        if (c == null) throw fail(1003, "没有待审核的提交");
        c.o.addProperty("status", "approved");
        apply(barcode, c.o, false);
        return c.o;
    }

    // ---- commerce

    private static JsonObject limits(Object[] values) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < LIMIT_KEYS.length; i++) o.add(LIMIT_KEYS[i], GSON.toJsonTree(values[i]));
        return o;
    }

    private static int[] counter(String key) { return counters.computeIfAbsent(key, k -> new int[2]); }

    private static String day(Req r) {
        String day = r.q("day");
        if (day == null) return today();
        if (!day.matches("\\d{8}")) throw fail(1000, "day 须为 yyyyMMdd");
        return day;
    }

    /** Pro of the user's own, else inherited from the owner of the user's current store. */
    private static User proSource(User u) {
        if (selfPro(u)) return u;
        Store st = stores.get(currentStore(u));
        User owner = st == null ? null : users.get(st.ownerId);
        return selfPro(owner) ? owner : null;
    }

    static JsonObject entitlement(User u, String day) {
        User src = proSource(u);
        return obj("pro", src != null, "proSource", src == null ? null : src == u ? "SELF" : "STORE_OWNER",
                "plan", src == null ? null : src.plan, "expiresAt", src == null || src.proUntil == 0 ? null : ts(src.proUntil),
                "quotas", List.of(quota(u, SCAN, day)), "planPrices", PRICES);
    }

    private static int[] quotaCounter(User u, String feature, String day) {
        if (!feature.equals(SCAN)) throw fail(5006, "该功能不支持提额");
        return counter("quota|" + u.id + "|" + feature + "|" + day);
    }

    private static JsonObject quota(User u, String feature, String day) {
        int[] q = quotaCounter(u, feature, day);
        int free = (Integer) FREE[0], cap = (Integer) FREE[1];
        boolean unlimited = proSource(u) != null;
        return obj("feature", feature, "metric", "count", "freeInitial", free, "adWindow", AD_WINDOW, "dailyCap", cap,
                "boostMaxUnlocksUnlimited", false, "used", (long) q[0], "boostUsed", q[1],
                "effectiveLimit", unlimited ? 0 : Math.min(cap, free + AD_WINDOW * q[1]), "unlimited", unlimited);
    }

    private static void boostable(User u, int[] q) {
        if (proSource(u) != null) throw fail(5006, "会员无需提额");
        if ((Integer) FREE[0] + AD_WINDOW * q[1] >= (Integer) FREE[1] || q[1] >= PLACEMENTS.get("quota_boost")[1])
            throw fail(5005, "今日提额次数已用完");
    }

    private static JsonObject adState(User u) {
        String day = today();
        Map<String, JsonObject> rewards = new LinkedHashMap<>();
        int historyDays = 0;
        for (String key : List.of("history_window", "data_export", "shelf_batch")) {
            int[] p = PLACEMENTS.get("rewarded_" + key);
            int used = counter("reward|" + u.id + "|" + key + "|" + day)[0];
            rewards.put(key, obj("key", key, "enabled", p[0] == 1, "dailyCap", p[1], "used", used,
                    "remaining", Math.max(0, p[1] - used), "unlockedToday", used > 0));
            if (key.equals("history_window") && used > 0) historyDays = p[2];
        }
        return obj("day", day, "rewards", rewards, "historyUnlockDays", historyDays);
    }

    /**
     * Lifetime stays lifetime; a monthly or yearly plan extends from the current expiry when still running, and the
     * running plan keeps its name when it ranks higher.
     */
    private static void grant(User u, String plan) {
        boolean active = selfPro(u);
        if (active && "LIFETIME".equals(u.plan)) return;
        u.proUntil = plan.equals("LIFETIME") ? 0 : (active ? u.proUntil : now()) + 86400_000L * PLAN_DAYS.get(plan);
        if (!active || PLANS.indexOf(plan) > PLANS.indexOf(u.plan)) u.plan = plan;
    }

    /** Creates an unpaid order; the order string is unsigned, since no merchant key exists here. */
    private static Object createOrder(Req r) {
        User u = r.user();
        String plan = required(r.body(), "plan");
        String channel = str(r.body(), "channel") == null ? "ALIPAY" : str(r.body(), "channel");
        if (!PRICES.containsKey(plan)) throw fail(1000, "未知套餐: " + plan);
        if (!channel.equals("ALIPAY")) throw fail(1000, "暂不支持该支付方式");
        if (u.guest) throw fail(1002, "请先登录");
        if (selfPro(u) && "LIFETIME".equals(u.plan)) throw fail(1005, "已是终身会员");
        int cents = PRICES.get(plan);
        String no = "CV" + today() + nextId();
        String yuan = String.format("%d.%02d", cents / 100, cents % 100);
        orders.put(no, obj("outTradeNo", no, "userId", u.id, "plan", plan, "amountCents", cents, "status", "WAIT_PAY", "createdAt", now()));
        // Alipay's app payment expects the order string to carry app_id, method, charset,
        // timestamp and version, with the order fields packed inside biz_content and a sign
        // appended. This stub puts out_trade_no, total_amount, subject and product_code at the top
        // level instead, so it is not a string Alipay's payment flow would accept.
        String orderString = "out_trade_no=" + no + "&total_amount=" + yuan + "&subject=CyraVia%20" + plan + "&product_code=QUICK_MSECURITY_PAY";
        return obj("outTradeNo", no, "plan", plan, "amountCents", cents, "amountYuan", yuan, "orderString", orderString,
                "channel", channel, "wechatAppId", null, "wechatPartnerId", null, "wechatPrepayId", null,
                "wechatPackage", null, "wechatNonceStr", null, "wechatTimeStamp", null, "wechatSign", null);
    }

    /** Admin only: marks an order paid, as a payment notification would; unpaid orders close after 30 minutes. */
    static Object markPaid(String no) {
        JsonObject o = orders.get(no);
        if (o == null) throw fail(1003, "订单不存在");
        if (str(o, "status").equals("PAID")) throw fail(1005, "订单已支付");
        if (now() - o.get("createdAt").getAsLong() > 30 * 60_000L) o.addProperty("status", "CLOSED");
        if (str(o, "status").equals("CLOSED")) throw fail(5008, "订单已关闭");
        User u = users.get(o.get("userId").getAsLong());
        if (u == null) throw fail(1003, "用户不存在");
        o.addProperty("status", "PAID");
        grant(u, str(o, "plan"));
        return entitlement(u, today());
    }
}
