/*
 * Supplies the SQL text for Room's shared reusable statements: each instance carries a kind
 * number, and createQuery maps it to one UPDATE or DELETE. SharedSQLiteStatement compiles that
 * text when it is first needed and hands the compiled statement out again while it is not in use.
 * Kinds 0 to 6 act on stock_life_record, 7 and 8 on stock_out_item, 9 to 14 on stock_out_record,
 * 15 to 19 on the stocktake draft tables, 20 to 27 on sync_queue, and the rest on SystemIdInfo.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StockSqlQueries extends SharedSQLiteStatement {
    /**
     * Fixed at construction, so an instance always yields the same SQL; any kind outside 0 to 28,
     * negative values included, gets the default delete.
     */
    public final int kind;

    public StockSqlQueries(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            // Parameters bind by position in text order: for kind 0, index 1 is productionDate and
            // index 7 is the row id.
            case 0: return "UPDATE stock_life_record SET productionDate = ?, expireDate = ?, shelfLifeValue = ?, shelfLifeUnit = ?, batchNo = ?, updateTime = ? WHERE id = ?";
            case 1: return "UPDATE stock_life_record SET quantity = ?, updateTime = ? WHERE id = ?";
            case 2: return "UPDATE stock_life_record SET batchNo = ?, updateTime = ? WHERE id = ?";
            case 3: return "DELETE FROM stock_life_record WHERE id = ?";
            case 4: return "DELETE FROM stock_life_record WHERE barcode = ?";
            // Matches by clientOpId rather than id, so every row sharing that clientOpId is
            // updated.
            case 5: return "UPDATE stock_life_record SET serverId = ?, syncStatus = ?, updateTime = ? WHERE clientOpId = ?";
            case 6: return "UPDATE stock_life_record SET clientOpId = ?, syncStatus = 'PENDING', updateTime = ? WHERE id = ?";
            case 7: return "DELETE FROM stock_out_item WHERE id = ?";
            case 8: return "DELETE FROM stock_out_item WHERE recordId = ?";
            case 9: return "UPDATE stock_out_record SET serverId = ?, syncStatus = ?, updateTime = ? WHERE clientOpId = ?";
            case 10: return "UPDATE stock_out_record SET syncStatus = ? WHERE clientOpId = ?";
            case 11: return "UPDATE stock_out_record SET createTime = ?, updateTime = ?, serverId = ?, storeId = ?, syncStatus = ?, remark = ? WHERE id = ?";
            case 12: return "UPDATE stock_out_record SET barcodeCount = ?, totalQuantity = ?, updateTime = ? WHERE id = ?";
            case 13: return "UPDATE stock_out_record SET remark = ?, updateTime = ? WHERE id = ?";
            case 14: return "DELETE FROM stock_out_record WHERE id = ?";
            // The increment happens in SQL, so each run adds exactly 1 without the app reading the
            // count first: 3 becomes 4.
            case 15: return "UPDATE stocktake_draft_item SET countedQty = countedQty + 1 WHERE id = ?";
            case 16: return "UPDATE stocktake_draft SET status = ?, submitPayload = ?, updatedAt = ? WHERE id = ?";
            case 17: return "UPDATE stocktake_draft SET updatedAt = ? WHERE id = ?";
            // There is no WHERE clause, so kinds 18 and 19 empty their whole tables.
            case 18: return "DELETE FROM stocktake_draft_item";
            case 19: return "DELETE FROM stocktake_draft";
            case 20: return "UPDATE sync_queue SET status = 'SUCCESS' WHERE clientOpId = ?";
            // A row with retryCount 2 becomes PENDING with retryCount 3 and the bound nextRetryAt.
            case 21: return "UPDATE sync_queue SET status = 'PENDING', retryCount = retryCount + 1, nextRetryAt = ? WHERE clientOpId = ?";
            case 22: return "UPDATE sync_queue SET status = 'FAILED' WHERE clientOpId = ?";
            // Only a PENDING row is removed; a SUCCESS or FAILED row with the same clientOpId
            // stays.
            case 23: return "DELETE FROM sync_queue WHERE clientOpId = ? AND status = 'PENDING'";
            case 24: return "DELETE FROM sync_queue WHERE status = 'SUCCESS' AND createdAt < ?";
            case 25: return "UPDATE sync_queue SET payloadJson = ? WHERE clientOpId = ? AND status = 'PENDING'";
            case 26: return "UPDATE sync_queue SET payloadJson = ?, status = 'PENDING', retryCount = 0, nextRetryAt = 0 WHERE clientOpId = ?";
            case 27: return "UPDATE sync_queue SET op = ?, payloadJson = ?, status = 'PENDING', retryCount = 0, nextRetryAt = 0 WHERE clientOpId = ?";
            case 28: return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default: return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
