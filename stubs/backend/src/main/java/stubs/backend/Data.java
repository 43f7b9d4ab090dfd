// Stands in for the app's backend (CyraViaApi): a store's data. Sync push applies each operation once by clientOpId
// (products and groups, stock adjustments with their ledger, documents, shelf-life records), sync pull returns what
// changed since a cursor with tombstones, plus the stock ledger and stocktakes.
package stubs.backend;

import static stubs.backend.Main.*;
import static stubs.backend.State.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class Data {
    private Data() {}

    static final String[] PRODUCT_FIELDS = {"name", "remarkName", "memo", "shelfLifeValue", "shelfLifeUnit", "imageUrl",
            "archived", "spec", "unit", "manufacturer", "retailPriceJiao", "costPriceJiao", "lowStockThreshold", "nearExpiryDays"};
    static final String[] SHELF_FIELDS = {"productionDate", "expireDate", "shelfLifeValue", "shelfLifeUnit", "quantity", "batchNo"};
    /** Ops that overwrite a row by its own key: a changed payload under the same clientOpId is an edit. */
    static final Set<String> UPSERTS = Set.of("PRODUCT_UPSERT", "DOCUMENT_UPSERT", "SHELF_LIFE_UPSERT", "SHELF_LIFE_UPDATE");

    static void register() {
        on("POST", "api/v1/sync/push", Data::push);
        on("GET", "api/v1/sync/pull", r -> {
            Store st = r.store();
            long since = r.q("since") == null ? -1 : parseTs(r.q("since"));
            JsonObject out = obj("serverNow", ts(tick()));
            String[] keys = {"products", "groups", "groupRelations", "documents", "shelfLifeRecords"};
            List<List<Row>> lists = List.of(products, groups, relations, documents, shelfLife);
            for (int i = 0; i < keys.length; i++) {
                JsonArray arr = new JsonArray();
                for (Row x : lists.get(i)) if (x.storeId == st.id && x.t > since) arr.add(x.o);
                out.add(keys[i], arr);
            }
            return out;
        });
        on("GET", "api/v1/stock/adjustments", Data::adjustments);
        on("POST", "api/v1/stocktakes", Data::submitStocktake);
        on("GET", "api/v1/stocktakes", r -> {
            Store st = r.store();
            long page = Math.max(1, r.qLong("page") == null ? 1 : r.qLong("page"));
            long size = Math.min(100, Math.max(1, r.qLong("pageSize") == null ? 20 : r.qLong("pageSize")));
            Long from = r.qLong("fromMs"), to = r.qLong("toMs");
            List<Row> all = inStore(stocktakes, st.id);
            all.removeIf(x -> from != null && x.t < from || to != null && x.t > to);
            all.sort(Comparator.comparingLong((Row x) -> x.t).thenComparingLong(x -> x.id).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (Row x : slice(all, page, size)) {
                JsonObject o = x.o.deepCopy();
                o.remove("items");
                o.remove("clientRef");
                list.add(o);
            }
            return obj("list", list, "total", all.size(), "page", page, "pageSize", size);
        });
        on("GET", "api/v1/stocktakes/(\\d+)", r -> {
            Store st = r.store();
            Row x = find(stocktakes, st.id, y -> y.id == r.pLong(1));
            if (x == null) throw fail(3001, "盘点单不存在");
            long page = Math.max(1, r.qLong("page") == null ? 1 : r.qLong("page"));
            long size = Math.min(200, Math.max(1, r.qLong("pageSize") == null ? 50 : r.qLong("pageSize")));
            List<JsonElement> items = x.o.getAsJsonArray("items").asList();
            JsonObject o = x.o.deepCopy();
            o.add("items", GSON.toJsonTree(slice(items, page, size)));
            o.addProperty("page", page);
            o.addProperty("pageSize", size);
            o.addProperty("total", items.size());
            return o;
        });
    }

    private static Object push(Req r) {
        Store st = r.store();
        User u = r.user();
        JsonArray items = r.body().getAsJsonArray("items");
        if (items == null) throw fail(1000, "items 不能为空");
        if (items.size() > 200) throw fail(1000, "单次最多 200 条");
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String opId = required(item, "clientOpId"), op = required(item, "op");
            JsonObject payload = item.has("payload") && item.get("payload").isJsonObject() ? item.getAsJsonObject("payload") : new JsonObject();
            String key = st.id + "|" + op + "|" + opId;
            JsonObject[] done = pushed.get(key);
            if (done != null && (!UPSERTS.contains(op) || done[0].equals(payload))) {
                results.add(done[1]);
                continue;
            }
            JsonObject result;
            try {
                result = apply(st, u, op, opId, payload);
            } catch (Biz b) {
                result = obj("success", false, "serverId", null, "stockQuantity", null, "errorCode", b.code, "message", b.getMessage());
            } catch (RuntimeException ex) {
                result = obj("success", false, "serverId", null, "stockQuantity", null, "errorCode", 1000, "message", "参数错误: " + ex.getMessage());
            }
            JsonObject full = obj("clientOpId", opId);
            for (String k : result.keySet()) full.add(k, result.get(k));
            // A 1004 answer asks the client to retry, so it is not remembered.
            if (!full.get("errorCode").isJsonPrimitive() || full.get("errorCode").getAsInt() != 1004) pushed.put(key, new JsonObject[]{payload.deepCopy(), full});
            results.add(full);
        }
        return results;
    }

    private static JsonObject apply(Store st, User u, String op, String opId, JsonObject p) {
        switch (op) {
            case "PRODUCT_UPSERT": {
                String barcode = required(p, "barcode");
                Row x = find(products, st.id, y -> barcode.equals(str(y.o, "barcode")));
                if (x == null || !x.o.get("deletedAt").isJsonNull()) {
                    int sku = limit(users.get(st.ownerId), "skuLimit");
                    if (x == null && sku > 0 && inStore(products, st.id).stream().filter(y -> y.o.get("deletedAt").isJsonNull()).count() >= sku)
                        throw fail(1002, "商品数量已达上限");
                    if (x == null) x = newRow(products, st.id, u.id, obj("barcode", barcode, "name", "", "remarkName", "", "memo", "",
                            "shelfLifeValue", 0, "shelfLifeUnit", "d", "imageUrl", null, "archived", false, "spec", "", "unit", "个",
                            "manufacturer", "", "retailPriceJiao", null, "costPriceJiao", null, "lowStockThreshold", 0,
                            "nearExpiryDays", 0, "stockQuantity", 0, "deletedAt", null));
                    x.o.add("deletedAt", JsonNull.INSTANCE);
                }
                copy(p, x.o, PRODUCT_FIELDS);
                if (p.has("groups") && p.get("groups").isJsonArray()) setGroups(st.id, u.id, x, p.getAsJsonArray("groups"));
                touch(x);
                return ok(x.id, x.o.get("stockQuantity").getAsInt());
            }
            case "PRODUCT_DELETE": {
                long id = p.get("productId").getAsLong();
                Row x = find(products, st.id, y -> y.id == id);
                if (x == null) throw fail(1003, "商品不存在");
                if (x.o.get("deletedAt").isJsonNull()) {
                    tombstone(x);
                    for (Row rel : inStore(relations, st.id))
                        if (rel.o.get("productId").getAsLong() == id && rel.o.get("deletedAt").isJsonNull()) tombstone(rel);
                }
                return ok(x.id, null);
            }
            case "STOCK_ADJUST": {
                String barcode = required(p, "barcode");
                int delta = p.get("delta").getAsInt();
                Row x = find(products, st.id, y -> barcode.equals(str(y.o, "barcode")) && y.o.get("deletedAt").isJsonNull());
                if (x == null) throw fail(1004, "商品尚未同步: " + barcode);
                String source = str(p, "sourceType"), reason = str(p, "reason");
                // A BACKFILL sets the store's initial stock: the product's stock becomes its delta, the changes pushed
                // before it counted.
                if ("BACKFILL".equals(source) && (delta -= x.o.get("stockQuantity").getAsInt()) == 0) return ok(x.id, x.o.get("stockQuantity").getAsInt());
                String batchKey = str(p, "batchKey") != null ? str(p, "batchKey") : str(p, "documentClientOpId");
                int after = adjust(st, u, x, delta, source != null ? source : reason != null ? reason : "MANUAL",
                        reason != null ? reason : source, str(p, "remark"), batchKey);
                return ok(x.id, after);
            }
            case "DOCUMENT_UPSERT": {
                String type = required(p, "type");
                if (!type.equals("IN") && !type.equals("OUT")) throw fail(1000, "未知单据类型: " + type);
                JsonArray lines = p.getAsJsonArray("lines");
                if (lines == null) throw fail(1000, "lines 不能为空");
                Row x = find(documents, st.id, y -> opId.equals(y.key));
                if (x == null) {
                    x = newRow(documents, st.id, u.id, obj("clientOpId", opId, "status", "CONFIRMED", "createdAt", ts(now())));
                    x.key = opId;
                    x.o.addProperty("docNo", type + today() + "-" + x.id);
                }
                long docId = x.id;
                JsonArray rows = new JsonArray();
                for (JsonElement e : lines) {
                    JsonObject l = e.getAsJsonObject();
                    String barcode = required(l, "barcode"), name = str(l, "productName");
                    if (name == null) {
                        Row prod = find(products, st.id, y -> barcode.equals(str(y.o, "barcode")));
                        name = prod == null ? "" : str(prod.o, "name");
                    }
                    rows.add(obj("serverId", nextId(), "documentId", docId, "barcode", barcode, "productName", name,
                            "quantity", l.get("quantity").getAsInt()));
                }
                x.o.addProperty("type", type);
                x.o.addProperty("remark", str(p, "remark") == null ? "" : str(p, "remark"));
                x.o.add("lines", rows);
                x.o.add("deletedAt", JsonNull.INSTANCE);
                touch(x);
                return ok(x.id, null);
            }
            case "DOCUMENT_DELETE": {
                String docOpId = str(p, "clientOpId") != null ? str(p, "clientOpId") : opId;
                Row x = find(documents, st.id, y -> docOpId.equals(y.key));
                if (x != null && x.o.get("deletedAt").isJsonNull()) tombstone(x);
                return ok(x == null ? null : x.id, null);
            }
            case "SHELF_LIFE_UPSERT": {
                String barcode = required(p, "barcode");
                Row x = find(shelfLife, st.id, y -> opId.equals(y.key));
                if (x == null) {
                    x = newRow(shelfLife, st.id, u.id, obj("source", "MANUAL", "quantity", 1, "batchNo", "", "productionDate", null,
                            "shelfLifeValue", 0, "shelfLifeUnit", "d", "handledAt", null, "deletedAt", null));
                    x.key = opId;
                }
                Row prod = find(products, st.id, y -> barcode.equals(str(y.o, "barcode")) && y.o.get("deletedAt").isJsonNull());
                x.o.addProperty("barcode", barcode);
                x.o.add("productId", GSON.toJsonTree(prod == null ? null : prod.id));
                if (str(p, "source") != null) x.o.addProperty("source", str(p, "source").toUpperCase());
                copyShelf(p, x.o);
                if (!bool(p, "handled")) x.o.add("handledAt", JsonNull.INSTANCE);
                else if (x.o.get("handledAt").isJsonNull()) x.o.addProperty("handledAt", ts(now()));
                x.o.add("handledReason", GSON.toJsonTree(bool(p, "handled") ? str(p, "handledReason") : null));
                x.o.add("handledNote", GSON.toJsonTree(bool(p, "handled") ? str(p, "handledNote") : null));
                touch(x);
                return ok(x.id, null);
            }
            case "SHELF_LIFE_UPDATE":
            case "SHELF_LIFE_DELETE": {
                long id = p.get("id").getAsLong();
                Row x = find(shelfLife, st.id, y -> y.id == id);
                if (x == null) throw fail(1003, "效期记录不存在");
                if (op.equals("SHELF_LIFE_DELETE")) {
                    if (x.o.get("deletedAt").isJsonNull()) tombstone(x);
                } else {
                    copyShelf(p, x.o);
                    touch(x);
                }
                return ok(x.id, null);
            }
            default:
                throw fail(1000, "未知操作: " + op);
        }
    }

    /** Changes a product's stock, never below 0 as the app's own stock updates, and writes the ledger row; returns the new quantity. */
    static int adjust(Store st, User u, Row product, int delta, String sourceType, String reason, String remark, String batchKey) {
        int before = product.o.get("stockQuantity").getAsInt(), after = Math.max(0, before + delta);
        product.o.addProperty("stockQuantity", after);
        touch(product);
        String name = str(product.o, "name");
        newRow(ledger, st.id, u.id, obj("barcode", str(product.o, "barcode"),
                "productName", name == null || name.isEmpty() ? str(product.o, "remarkName") : name, "delta", after - before,
                "beforeQty", before, "afterQty", after, "sourceType", sourceType, "reason", reason == null ? "" : reason,
                "remark", remark == null ? "" : remark, "batchKey", batchKey, "operatorId", u.id,
                "operatorName", nickname(u), "createdAtMs", now()));
        return after;
    }

    private static Object adjustments(Req r) {
        Store st = r.store();
        String kw = r.q("barcode");
        Long from = r.qLong("fromMs"), to = r.qLong("toMs"), beforeMs = r.qLong("beforeMs"), beforeId = r.qLong("beforeId");
        long size = Math.min(100, Math.max(1, r.qLong("pageSize") == null ? 20 : r.qLong("pageSize")));
        List<Row> all = inStore(ledger, st.id);
        all.removeIf(x -> {
            long at = x.o.get("createdAtMs").getAsLong();
            return kw != null && !str(x.o, "barcode").contains(kw) && !str(x.o, "productName").contains(kw)
                    || from != null && at < from || to != null && at > to;
        });
        all.sort(Comparator.comparingLong((Row x) -> x.o.get("createdAtMs").getAsLong()).thenComparingLong(x -> x.id).reversed());
        int total = all.size();
        if (beforeMs != null) all.removeIf(x -> {
            long at = x.o.get("createdAtMs").getAsLong();
            return at > beforeMs || at == beforeMs && (beforeId == null || x.id >= beforeId);
        });
        boolean more = all.size() > size;
        List<JsonObject> list = new ArrayList<>();
        for (Row x : all.subList(0, (int) Math.min(size, all.size()))) list.add(x.o);
        JsonObject last = list.isEmpty() ? null : list.get(list.size() - 1);
        return obj("list", list, "total", total, "hasMore", more,
                "nextBeforeMs", more ? last.get("createdAtMs").getAsLong() : null,
                "nextBeforeId", more ? last.get("id").getAsLong() : null, "pageSize", size);
    }

    /** Idempotent on clientRef: a re-sent stocktake answers the first one's id and changes nothing. */
    private static Object submitStocktake(Req r) {
        Store st = r.store();
        User u = r.user();
        JsonObject b = r.body();
        String ref = required(b, "clientRef");
        Row done = find(stocktakes, st.id, y -> ref.equals(y.key));
        if (done != null) return obj("stocktakeId", done.id);
        JsonArray in = b.getAsJsonArray("items");
        if (in == null) throw fail(1000, "items 不能为空");
        JsonArray items = new JsonArray();
        int diff = 0, applied = 0;
        List<Object[]> changes = new ArrayList<>();
        for (JsonElement e : in) {
            JsonObject it = e.getAsJsonObject();
            String barcode = required(it, "barcode");
            int counted = it.get("countedQty").getAsInt(), book = it.get("bookQty").getAsInt();
            boolean app = bool(it, "applied");
            Integer delta = integer(it, "delta");
            if (delta == null && app) delta = counted - book;
            Long pid = it.has("productId") && !it.get("productId").isJsonNull() ? it.get("productId").getAsLong() : null;
            if (counted != book) diff++;
            if (app) {
                applied++;
                Row prod = find(products, st.id, y -> y.o.get("deletedAt").isJsonNull()
                        && (pid != null && y.id == pid || barcode.equals(str(y.o, "barcode"))));
                if (prod != null && delta != 0) changes.add(new Object[]{prod, delta});
            }
            items.add(obj("barcode", barcode, "productId", pid, "countedQty", counted, "bookQty", book, "applied", app, "delta", delta));
        }
        for (Object[] c : changes) adjust(st, u, (Row) c[0], (Integer) c[1], "TAKE", "STOCKTAKE", "盘点", ref);
        long at = b.has("submittedAt") && b.get("submittedAt").getAsLong() > 0 ? b.get("submittedAt").getAsLong() : now();
        Row x = newRow(stocktakes, st.id, u.id, obj("type", str(b, "type") == null ? "" : str(b, "type"), "clientRef", ref,
                "itemCount", items.size(), "diffCount", diff, "appliedCount", applied, "createdAt", ts(at), "items", items));
        x.key = ref;
        x.t = at;
        return obj("stocktakeId", x.id);
    }

    static Row newRow(List<Row> list, long storeId, long userId, JsonObject fields) {
        Row x = new Row();
        x.id = nextId();
        x.storeId = storeId;
        x.userId = userId;
        boolean synced = list == products || list == groups || list == relations || list == documents || list == shelfLife;
        x.o = obj(synced ? "serverId" : "id", x.id);
        for (String k : fields.keySet()) x.o.add(k, fields.get(k));
        list.add(x);
        touch(x);
        return x;
    }

    static void touch(Row x) {
        x.t = tick();
        if (x.o.has("serverId")) x.o.addProperty("updatedAt", ts(x.t));
    }

    private static void tombstone(Row x) {
        touch(x);
        x.o.addProperty("deletedAt", ts(x.t));
    }

    private static JsonObject ok(Long serverId, Integer stock) {
        return obj("success", true, "serverId", serverId, "stockQuantity", stock, "errorCode", null, "message", null);
    }

    static List<Row> inStore(List<Row> list, long storeId) {
        List<Row> out = new ArrayList<>();
        for (Row x : list) if (x.storeId == storeId) out.add(x);
        return out;
    }

    static Row find(List<Row> list, long storeId, Predicate<Row> test) {
        for (Row x : list) if (x.storeId == storeId && test.test(x)) return x;
        return null;
    }

    static <T> List<T> slice(List<T> all, long page, long size) {
        int from = (int) Math.min(all.size(), (page - 1) * size);
        return all.subList(from, (int) Math.min(all.size(), from + size));
    }

    /** Copies the given keys that the payload holds, numbers checked as integers. */
    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (!from.has(k)) continue;
            JsonElement v = from.get(k);
            if (!v.isJsonNull() && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) v = GSON.toJsonTree(v.getAsInt());
            to.add(k, v);
        }
    }

    private static void copyShelf(JsonObject p, JsonObject o) {
        for (String k : new String[]{"productionDate", "expireDate"}) if (str(p, k) != null) LocalDate.parse(str(p, k));
        if (str(p, "expireDate") == null && !o.has("expireDate")) throw fail(1000, "expireDate 不能为空");
        if (str(p, "productionDate") == null) o.add("productionDate", JsonNull.INSTANCE);
        copy(p, o, SHELF_FIELDS);
    }

    /** Replaces a product's groups; names find or create a group, numbers name an existing group by id. */
    private static void setGroups(long storeId, long userId, Row product, JsonArray names) {
        Set<Long> want = new LinkedHashSet<>();
        for (JsonElement e : names) {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) {
                Row g = find(groups, storeId, y -> y.id == e.getAsLong() && y.o.get("deletedAt").isJsonNull());
                if (g != null) want.add(g.id);
                continue;
            }
            String name = e.getAsString().trim();
            if (name.isEmpty()) continue;
            Row g = find(groups, storeId, y -> name.equals(str(y.o, "name")) && y.o.get("deletedAt").isJsonNull());
            if (g == null) g = newRow(groups, storeId, userId, obj("name", name, "sortOrder", inStore(groups, storeId).size(), "deletedAt", null));
            want.add(g.id);
        }
        for (Row rel : inStore(relations, storeId)) {
            if (rel.o.get("productId").getAsLong() != product.id || !rel.o.get("deletedAt").isJsonNull()) continue;
            if (!want.remove(rel.o.get("groupId").getAsLong())) tombstone(rel);
        }
        for (long g : want) newRow(relations, storeId, userId, obj("productId", product.id, "groupId", g, "deletedAt", null));
    }
}
