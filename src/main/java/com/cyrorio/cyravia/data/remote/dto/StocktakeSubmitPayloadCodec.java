/*
 * Converts a stocktake submission between StocktakeSubmitRequest and JSON text using org.json.
 * decode parses a root object holding clientRef, type, submittedAt and an items array into request
 * and item payload objects, and encode writes the same keys back. Both directions use the same
 * KEY_ constants. A null productId or delta is written as an explicit JSON null, which decode
 * turns back into null.
 */
package com.cyrorio.cyravia.data.remote.dto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StocktakeSubmitPayloadCodec {

    /**
     * decode and encode both use these key names, so renaming one changes the wire format in both
     * directions.
     */
    private static final String KEY_BARCODE = "barcode";
    private static final String KEY_PRODUCT_ID = "productId";
    private static final String KEY_COUNTED_QTY = "countedQty";
    private static final String KEY_BOOK_QTY = "bookQty";
    private static final String KEY_APPLIED = "applied";
    private static final String KEY_DELTA = "delta";
    private static final String KEY_CLIENT_REF = "clientRef";
    private static final String KEY_TYPE = "type";
    private static final String KEY_SUBMITTED_AT = "submittedAt";
    private static final String KEY_ITEMS = "items";

    /**
     * This is the only instance, since the constructor is private; the class holds no state beyond
     * the constant keys.
     */
    public static final StocktakeSubmitPayloadCodec INSTANCE = new StocktakeSubmitPayloadCodec();

    private StocktakeSubmitPayloadCodec() { }

    /**
     * A missing items array gives an empty item list. A missing or wrongly typed clientRef, type
     * or submittedAt, or an item's barcode, countedQty, bookQty or applied, makes a get call throw
     * JSONException, which leaves through the catch below.
     */
    public StocktakeSubmitRequest decode(String json) {
        try {
            JSONObject root = new JSONObject(json);
            JSONArray itemsArr = root.optJSONArray(KEY_ITEMS);
            if (itemsArr == null) {
                itemsArr = new JSONArray();
            }
            List<StocktakeItemPayload> items = new ArrayList<>(itemsArr.length());
            for (int idx = 0; idx < itemsArr.length(); idx++) {
                JSONObject item = itemsArr.getJSONObject(idx);
                items.add(new StocktakeItemPayload(
                        item.getString(KEY_BARCODE),
                        optLongOrNull(item, KEY_PRODUCT_ID),
                        item.getInt(KEY_COUNTED_QTY),
                        item.getInt(KEY_BOOK_QTY),
                        item.getBoolean(KEY_APPLIED),
                        optIntOrNull(item, KEY_DELTA)));
            }
            return new StocktakeSubmitRequest(
                    root.getString(KEY_CLIENT_REF),
                    root.getString(KEY_TYPE),
                    root.getLong(KEY_SUBMITTED_AT),
                    items);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the caught exception unchanged, so callers get the original
            // JSONException or error even though decode declares none; the throw keyword only
            // tells the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    public String encode(StocktakeSubmitRequest req) throws JSONException {
        JSONObject root = new JSONObject();
        root.put(KEY_CLIENT_REF, req.getClientRef());
        root.put(KEY_TYPE, req.getType());
        root.put(KEY_SUBMITTED_AT, req.getSubmittedAt());
        JSONArray items = new JSONArray();
        for (StocktakeItemPayload it : req.getItems()) {
            JSONObject item = new JSONObject();
            item.put(KEY_BARCODE, it.getBarcode());
            // Putting JSONObject.NULL keeps the key with an explicit null, which optLongOrNull
            // reads back as null.
            item.put(KEY_PRODUCT_ID, it.getProductId() == null ? JSONObject.NULL : it.getProductId());
            item.put(KEY_COUNTED_QTY, it.getCountedQty());
            item.put(KEY_BOOK_QTY, it.getBookQty());
            item.put(KEY_APPLIED, it.getApplied());
            item.put(KEY_DELTA, it.getDelta() == null ? JSONObject.NULL : it.getDelta());
            items.put(item);
        }
        root.put(KEY_ITEMS, items);
        return root.toString();
    }

    /**
     * An absent key and an explicit JSON null both give null; any other value goes through
     * getLong, which throws JSONException if it can't be read as a number.
     */
    private Long optLongOrNull(JSONObject obj, String name) throws JSONException {
        if (!obj.has(name) || obj.isNull(name)) {
            return null;
        }
        return obj.getLong(name);
    }

    private Integer optIntOrNull(JSONObject obj, String name) throws JSONException {
        if (!obj.has(name) || obj.isNull(name)) {
            return null;
        }
        return obj.getInt(name);
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
