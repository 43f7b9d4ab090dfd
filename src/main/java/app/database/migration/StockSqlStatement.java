/*
 * Supplies the SQL text for a Room SharedSQLiteStatement according to queryIndex. The statements
 * update or delete products, product groups, product-group relations, stock-in items and records,
 * and stock-life records; one index inserts a product group. Room calls createQuery when it
 * compiles the statement and then reuses the compiled form between acquire and release, so an
 * instance stands for one fixed statement. Callers bind values by position, in the order the
 * placeholders appear in the chosen text.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class StockSqlStatement extends SharedSQLiteStatement {
    // Selects which of the product, group and stock record statements this instance prepares.
    public final int queryIndex;

    /**
     * queryIndex is stored as given without a range check; createQuery maps every value outside 0
     * to 28 to its last branch.
     */
    public StockSqlStatement(RoomDatabase roomDatabase, int queryIndex) {
        super(roomDatabase);
        this.queryIndex = queryIndex;
    }

    @Override
    public final String createQuery() {
        switch (this.queryIndex) {
            case 0:
                // The bound delta may be negative, and the result is clamped at zero: stock 3 with
                // delta -5 becomes MAX(-2, 0) = 0, while delta +2 gives 5.
                return "UPDATE product SET stockQuantity = MAX(stockQuantity + ?, 0), updateTime = ? WHERE id = ?";
            case 1:
                return "UPDATE product SET name = ?, remarkName = ?, memo = ?, shelfLifeValue = ?, shelfLifeUnit = ?, imageUrl = ?, updateTime = ? WHERE id = ?";
            case 2:
                return "UPDATE product SET stockQuantity = MAX(stockQuantity + ?, 0), updateTime = ? WHERE barcode = ?";
            case 3:
                return "DELETE FROM product WHERE id = ?";
            case 4:
                return "UPDATE product SET serverId = ?, syncStatus = ?, updateTime = ? WHERE clientOpId = ?";
            case 5:
                return "UPDATE product SET clientOpId = ?, syncStatus = 'PENDING', updateTime = ? WHERE id = ?";
            case 6:
                // Sets an absolute quantity rather than adding a delta, with no clamp, so whatever
                // value is bound is stored as is.
                return "UPDATE product SET stockQuantity = ?, updateTime = ? WHERE barcode = ?";
            case 7:
                // Twenty placeholders: updateTime is bound at position 19 and id last, at position
                // 20.
                return "UPDATE product SET name = ?, remarkName = ?, memo = ?, shelfLifeValue = ?, shelfLifeUnit = ?, imageUrl = ?, archived = ?, spec = ?, unit = ?, manufacturer = ?, retailPriceJiao = ?, costPriceJiao = ?, lowStockThreshold = ?, nearExpiryDays = ?, stockQuantity = ?, serverId = ?, storeId = ?, syncStatus = ?, updateTime = ? WHERE id = ?";
            case 8:
                return "UPDATE product SET archived = ?, updateTime = ? WHERE id = ?";
            case 9:
                return "UPDATE product SET shelfLifeValue = ?, shelfLifeUnit = ?, updateTime = ? WHERE id = ?";
            case 10:
                // Only two placeholders, updateTime and barcode, because the increment of one is
                // written into the SQL.
                return "UPDATE product SET stockQuantity = stockQuantity + 1, updateTime = ? WHERE barcode = ?";
            case 11:
                return "UPDATE product SET name = ?, remarkName = ?, memo = ?, shelfLifeValue = ?, shelfLifeUnit = ?, imageUrl = ?, spec = ?, unit = ?, manufacturer = ?, retailPriceJiao = ?, costPriceJiao = ?, lowStockThreshold = ?, nearExpiryDays = ?, updateTime = ? WHERE id = ?";
            case 12:
                return "UPDATE product SET imageUrl = ?, updateTime = ? WHERE id = ?";
            case 13:
                return "UPDATE product SET retailPriceJiao = ?, costPriceJiao = ?, updateTime = ? WHERE id = ?";
            case 14:
                return "DELETE FROM product_group_relation WHERE productId = ?";
            case 15:
                return "DELETE FROM product_group_relation WHERE groupId = ?";
            case 16:
                return "UPDATE product_group SET sortOrder = ? WHERE id = ?";
            case 17:
                return "UPDATE product_group SET name = ? WHERE id = ?";
            case 18:
                return "DELETE FROM product_group WHERE id = ?";
            case 19:
                // Only the name is bound. sortOrder is set one past the current maximum, so groups
                // holding sortOrder 0 to 4 give 5, and an empty table gives 0 because MAX returns
                // null and COALESCE replaces it.
                return "INSERT INTO product_group (name, sortOrder) VALUES (?, (SELECT COALESCE(MAX(sortOrder) + 1, 0) FROM product_group))";
            case 20:
                return "UPDATE product_group SET name = ?, sortOrder = ?, serverId = ?, storeId = ?, syncStatus = ? WHERE id = ?";
            case 21:
                return "DELETE FROM stock_in_item WHERE id = ?";
            case 22:
                return "DELETE FROM stock_in_item WHERE recordId = ?";
            case 23:
                return "UPDATE stock_in_record SET serverId = ?, syncStatus = ?, updateTime = ? WHERE clientOpId = ?";
            case 24:
                // Changes only syncStatus and leaves updateTime untouched, unlike the
                // stock_in_record update above.
                return "UPDATE stock_in_record SET syncStatus = ? WHERE clientOpId = ?";
            case 25:
                return "UPDATE stock_in_record SET createTime = ?, updateTime = ?, serverId = ?, storeId = ?, syncStatus = ? WHERE id = ?";
            case 26:
                return "UPDATE stock_in_record SET barcodeCount = ?, totalQuantity = ?, updateTime = ? WHERE id = ?";
            case 27:
                return "DELETE FROM stock_in_record WHERE id = ?";
            case 28:
                return "UPDATE stock_life_record SET productionDate = ?, expireDate = ?, shelfLifeValue = ?, shelfLifeUnit = ?, source = ?, quantity = ?, batchNo = ?, handledAt = ?, handledReason = ?, handledNote = ?, serverId = ?, storeId = ?, syncStatus = ?, updateTime = ? WHERE id = ?";
            default:
                // Reached for 29 and for every other value outside 0 to 28, including negative
                // ones.
                return "UPDATE stock_life_record SET handledAt = ?, handledReason = ?, handledNote = ?, updateTime = ? WHERE id = ?";
        }
    }
}
