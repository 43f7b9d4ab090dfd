/*
 * Turns a prepared Room query into Java objects on demand: a caller builds the task with a DAO, a
 * RoomSQLiteQuery and an integer kind, then runs call(), which opens a cursor on the DAO's
 * database, maps its rows in the layout that kind expects and closes the cursor. Results are a
 * single ProductEntity or a list of them, ProductGroupCrossRef lists, a nullable Long, an Integer
 * or a list of strings. The three final fields are the only shared state. The kind fixes both the
 * row mapping and where query.release() runs: in call()'s finally blocks for most kinds, or in
 * finalize() for seven of them. call() returns Object, so callers must cast to the shape their
 * kind produces.
 */
package app.database.migration;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import android.database.Cursor;

import com.cyrorio.cyravia.data.local.ProductEntity;
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one of the product queries, selected by {@code kind}.
 * Kinds 1, 5-8, 14 and 15 release their statement in finalize instead of after reading.
 */
public final class ProductQueryTask implements Callable {
    /**
     * Selects the branch in call() and whether finalize() calls query.release(). It is not checked, so
     * any value outside 0 to 18, including a negative one, takes the default branch of call(). In
     * finalize() such a value is treated like any kind not listed there.
     */
    public final int kind;
    /**
     * Only its database field is read, once per call(), as the first argument to DBUtil.query; no
     * other member of the DAO is touched here. Reading it happens before any try block opens, so a
     * null dao throws a NullPointerException that skips the branch's finally block entirely.
     */
    public final ProductDao dao;
    /**
     * The same query object is used on every run of call(). For each kind, query.release() has exactly
     * one call site, either in call() or in finalize(), never both. Kinds 1, 5, 6, 7, 8, 14 and 15
     * use finalize(); every other kind, including kind 9 through its helper, uses the finally
     * block.
     */
    public final androidx.room.RoomSQLiteQuery query;

    /**
     * Stores the three arguments without checking them, and no query runs until call(). An unknown
     * kind only shows itself later: call() runs the default branch's product list mapping, and
     * finalize() only chains to super.finalize().
     */
    public ProductQueryTask(ProductDao dao, androidx.room.RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Maps every result row to a ProductEntity and returns them in cursor order. An empty result
     * gives an empty list, never null. This helper does not call query.release(); finalize() does that
     * for kind 5.
     */
    private final Object readProductsCase5() {
        // DBUtil.query sits outside the try, so if opening the cursor throws there is no cursor to
        // close and the exception leaves this helper at once. The false and null arguments are the
        // same at every query site in this class.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Every column index is resolved by name before the first row is read. If the result
            // lacks any of these 23 columns, CursorUtil.getColumnIndexOrThrow throws, no partial
            // list is returned, and the finally block still closes the cursor. Because lookup is
            // by name, the SELECT may list the columns in any order.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
            int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
            // shelfLifeValue and shelfLifeUnit are separate columns; the entity receives the
            // number and the unit string as two arguments taken from the same row.
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
            int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
            int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
            int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
            // lowStockThreshold, nearExpiryDays and stockQuantity are read with getInt and have no
            // NULL check, unlike the two price columns.
            int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
            int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
            int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
            int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            // This index is used only inside the constructor call below, where a NULL serverId
            // column becomes a null Long.
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            // The initial capacity comes from the row count. An empty result gives new
            // ArrayList(0), the loop below never runs, and an empty list is returned. With 3 rows
            // the list is sized 3 and filled in cursor order.
            ArrayList products = new ArrayList(cursor.getCount());
            // A fresh cursor sits before its first row, so moveToNext() both advances and tests.
            // Each row is visited once, and the loop ends when it returns false after the last
            // row.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String barcode = cursor.getString(barcodeIndex);
                String name = cursor.getString(nameIndex);
                String remarkName = cursor.getString(remarkNameIndex);
                String memo = cursor.getString(memoIndex);
                int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                // Among the text columns only imageUrl gets an explicit isNull check. The other
                // strings go straight to getString, and the nullable numeric columns below use the
                // same check-then-read pattern.
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String spec = cursor.getString(specIndex);
                String unit = cursor.getString(unitIndex);
                String manufacturer = cursor.getString(manufacturerIndex);
                // The two price columns are boxed Integers so that a NULL column stays null in the
                // entity instead of being read as a number. A stored 1250 becomes Integer 1250,
                // and a NULL becomes null.
                Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                // The flag is stored as an integer column. Any non-zero value maps to true, so 1
                // and 2 both give true and only 0 gives false.
                boolean archived = cursor.getInt(archivedIndex) != 0;
                int stockQuantity = cursor.getInt(stockQuantityIndex);
                // createTime and updateTime are read with getLong, unlike the int columns, so
                // values outside the int range are kept whole.
                long createTime = cursor.getLong(createTimeIndex);
                long updateTime = cursor.getLong(updateTimeIndex);
                // The 23 arguments are positional and must match the ProductEntity constructor
                // order exactly. serverId is converted inline with the same NULL check as the
                // prices, while storeId, syncStatus and clientOpId are read directly inside the
                // call. Swapping two arguments of the same type, such as name and remarkName,
                // would still compile but would store the values in the wrong fields.
                products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
            }
            // The list is returned as a raw ArrayList behind an Object return type, so callers of
            // call() for kind 5 must cast it themselves. The finally block runs before the list
            // reaches the caller. That is harmless because the list holds only objects built from
            // values already read.
            return products;
        } finally {
            // Closing in finally releases the cursor whether the loop returns or throws. Kind 5
            // stops here; query.release() is left to finalize().
            cursor.close();
        }
    }

    /**
     * Kind 6. Same mapping and empty-result rule as kind 5. It also leaves query.release() to
     * finalize().
     */
    private final Object readProductsCase6() {
        // The body matches the kind 5 helper line for line. A change to the column list or to the
        // ProductEntity constructor must be made in each copy of this mapping: here, in the other
        // helpers, and in every branch of call() that builds a ProductEntity.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
            int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
            int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
            int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
            int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
            int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
            int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
            int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
            int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            ArrayList products = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String barcode = cursor.getString(barcodeIndex);
                String name = cursor.getString(nameIndex);
                String remarkName = cursor.getString(remarkNameIndex);
                String memo = cursor.getString(memoIndex);
                int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String spec = cursor.getString(specIndex);
                String unit = cursor.getString(unitIndex);
                String manufacturer = cursor.getString(manufacturerIndex);
                Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                boolean archived = cursor.getInt(archivedIndex) != 0;
                int stockQuantity = cursor.getInt(stockQuantityIndex);
                long createTime = cursor.getLong(createTimeIndex);
                long updateTime = cursor.getLong(updateTimeIndex);
                // Each row becomes a new ProductEntity and no entity is reused between rows, so
                // the list stays usable after the finally block closes the cursor.
                products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
            }
            // The caller receives the ProductEntity objects in the order the query produced them.
            return products;
        } finally {
            // No query.release() here; finalize() covers kind 6.
            cursor.close();
        }
    }

    /**
     * Kind 7. Same mapping and empty-result rule as kind 5. query.release() is called from finalize().
     */
    private final Object readProductsCase7() {
        // If any getColumnIndexOrThrow call below throws, the exception propagates out of call()
        // after the cursor is closed. Nothing is returned for kind 7, and the query still waits
        // for finalize().
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
            int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
            int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
            int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
            int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
            int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
            int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
            int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
            int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            ArrayList products = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String barcode = cursor.getString(barcodeIndex);
                String name = cursor.getString(nameIndex);
                String remarkName = cursor.getString(remarkNameIndex);
                String memo = cursor.getString(memoIndex);
                int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String spec = cursor.getString(specIndex);
                String unit = cursor.getString(unitIndex);
                String manufacturer = cursor.getString(manufacturerIndex);
                Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                boolean archived = cursor.getInt(archivedIndex) != 0;
                int stockQuantity = cursor.getInt(stockQuantityIndex);
                long createTime = cursor.getLong(createTimeIndex);
                long updateTime = cursor.getLong(updateTimeIndex);
                products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
            }
            // The list is returned as Object, and the finally block closes the cursor before
            // control reaches the caller.
            return products;
        } finally {
            // No query.release() here; finalize() covers kind 7.
            cursor.close();
        }
    }

    /**
     * Kind 8. Returns the first row as one ProductEntity, or null when the result is empty.
     * query.release() is left to finalize().
     */
    private final Object readProductCase8() {
        // All 23 column indices are resolved before the emptiness check. An empty result that also
        // lacks a column therefore throws instead of returning null.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
            int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
            int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
            int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
            int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
            int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
            int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
            int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
            int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            // moveToFirst() returns false when there are no rows, and that gives null. When the
            // query yields several rows only the first is mapped; with 3 rows, rows 2 and 3 are
            // never read.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // From here on every getter reads the first row, and the cursor is not moved again
            // before it is closed.
            long id = cursor.getLong(idIndex);
            String barcode = cursor.getString(barcodeIndex);
            String name = cursor.getString(nameIndex);
            String remarkName = cursor.getString(remarkNameIndex);
            String memo = cursor.getString(memoIndex);
            int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
            String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
            String spec = cursor.getString(specIndex);
            String unit = cursor.getString(unitIndex);
            String manufacturer = cursor.getString(manufacturerIndex);
            Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
            Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
            int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
            int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
            boolean archived = cursor.getInt(archivedIndex) != 0;
            int stockQuantity = cursor.getInt(stockQuantityIndex);
            long createTime = cursor.getLong(createTimeIndex);
            long updateTime = cursor.getLong(updateTimeIndex);
            // serverId is built with an if statement rather than the inline conditional the list
            // branches use. Both give null for a NULL column and a boxed Long otherwise, so a
            // stored 88 becomes Long 88.
            Long serverId = null;
            if (!cursor.isNull(serverIdIndex)) {
                serverId = Long.valueOf(cursor.getLong(serverIdIndex));
            }
            // The constructor reads storeId, syncStatus and clientOpId from the first row inside
            // its argument list, so the cursor must still be open here. The finally block closes
            // it only after this expression is fully evaluated.
            return new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, serverId, cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex));
        } finally {
            // No query.release() here; finalize() handles kind 8.
            cursor.close();
        }
    }

    /**
     * Kind 9. Reads a single row like kind 8, but calls query.release() in its own finally block.
     * finalize() has no case for 9, so n() runs once per call() here and nowhere else.
     */
    private final Object readProductCase9() {
        // A missing column throws here before moveToFirst() is reached. The finally block still
        // closes the cursor and releases the query, so kind 9 releases on success, on an empty
        // result and on failure alike.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
            int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
            int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
            int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
            int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
            int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
            int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
            int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
            int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
            int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
            int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
            int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
            int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
            int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
            int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
            int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
            // An empty result returns null. Because the return sits inside the try, the close and
            // release below still run.
            if (!cursor.moveToFirst()) {
                return null;
            }
            long id = cursor.getLong(idIndex);
            String barcode = cursor.getString(barcodeIndex);
            String name = cursor.getString(nameIndex);
            String remarkName = cursor.getString(remarkNameIndex);
            String memo = cursor.getString(memoIndex);
            int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
            String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
            String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
            String spec = cursor.getString(specIndex);
            String unit = cursor.getString(unitIndex);
            String manufacturer = cursor.getString(manufacturerIndex);
            Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
            Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
            int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
            int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
            boolean archived = cursor.getInt(archivedIndex) != 0;
            int stockQuantity = cursor.getInt(stockQuantityIndex);
            long createTime = cursor.getLong(createTimeIndex);
            long updateTime = cursor.getLong(updateTimeIndex);
            Long serverId = null;
            if (!cursor.isNull(serverIdIndex)) {
                serverId = Long.valueOf(cursor.getLong(serverIdIndex));
            }
            return new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, serverId, cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex));
        } finally {
            // close() comes before release(), so the cursor is finished with before release() is
            // called on the query. Every other finally block that releases in this class uses the
            // same order.
            cursor.close();
            this.query.release();
        }
    }

    /**
     * Picks one mapping by kind and runs it on the calling thread; nothing here starts another
     * thread, so the caller decides where it runs. Each branch opens one cursor with DBUtil.query,
     * reads it inside a try and closes it in finally. Return shapes by kind: ProductEntity lists
     * for 0, 1, 4, 5, 6, 7, 10, 11, 15 and the default; one ProductEntity or null for 2, 8, 9 and
     * 18; a nullable Long for 3; an Integer for 12 and 13; ProductGroupCrossRef lists for 14 and
     * 16; a string list for 17.
     */
    @Override
    public final Object call() {
        // Every path through the switch either returns from inside a try or returns a helper's
        // result. There is no fall-through between cases, and nothing runs after the switch.
        switch (this.kind) {
            // Kind 0. Lists all rows as ProductEntity and calls query.release() after the cursor is
            // closed.
            case 0: {
                // If DBUtil.query throws, the try is never entered, so neither close() nor
                // query.release() in this branch runs.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // The index lookups run once per cursor, outside the loop, so each row only
                    // costs getter calls by index.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
                    int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
                    int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
                    int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
                    int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
                    int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
                    int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    // The list is sized from getCount(). A result of 0 rows yields an empty list,
                    // and the query is still released in the finally block.
                    ArrayList products = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        String name = cursor.getString(nameIndex);
                        String remarkName = cursor.getString(remarkNameIndex);
                        String memo = cursor.getString(memoIndex);
                        int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                        String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String spec = cursor.getString(specIndex);
                        String unit = cursor.getString(unitIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                        Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                        int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                        int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                        boolean archived = cursor.getInt(archivedIndex) != 0;
                        int stockQuantity = cursor.getInt(stockQuantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
                    }
                    // The return value is fixed before the finally block runs, so closing the
                    // cursor and releasing the query cannot change the list already built.
                    return products;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Kind 1. The same list mapping as kind 0. This finally block only closes the cursor;
            // query.release() for kind 1 is in finalize().
            case 1: {
                // Release for this kind waits for finalize(), so running the task several times
                // reuses the same query object on each call(). The JVM runs finalize() at most
                // once per object, so kind 1 releases at most once no matter how many times call()
                // ran.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
                    int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
                    int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
                    int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
                    int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
                    int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
                    int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    ArrayList products = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        String name = cursor.getString(nameIndex);
                        String remarkName = cursor.getString(remarkNameIndex);
                        String memo = cursor.getString(memoIndex);
                        int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                        String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String spec = cursor.getString(specIndex);
                        String unit = cursor.getString(unitIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                        Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                        int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                        int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                        boolean archived = cursor.getInt(archivedIndex) != 0;
                        int stockQuantity = cursor.getInt(stockQuantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        // The arguments follow the same 23-argument order as every other
                        // ProductEntity construction in this class. A change to ProductEntity's
                        // constructor must be matched in each copy.
                        products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
                    }
                    return products;
                } finally {
                    // No query.release() here, unlike kind 0. finalize() covers kind 1.
                    cursor.close();
                }
            }
            // Kind 2. Returns the first row as a ProductEntity, or null for an empty result. It
            // calls query.release() in its finally block.
            case 2: {
                // All column indices are checked before moveToFirst(). A result missing a column
                // therefore throws even when it has no rows, and the finally block still closes
                // the cursor and releases the query.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
                    int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
                    int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
                    int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
                    int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
                    int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
                    int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    // Returning null here still runs the finally block, so both close() and
                    // query.release() happen.
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    long id = cursor.getLong(idIndex);
                    String barcode = cursor.getString(barcodeIndex);
                    String name = cursor.getString(nameIndex);
                    String remarkName = cursor.getString(remarkNameIndex);
                    String memo = cursor.getString(memoIndex);
                    int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                    String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String spec = cursor.getString(specIndex);
                    String unit = cursor.getString(unitIndex);
                    String manufacturer = cursor.getString(manufacturerIndex);
                    Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                    Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                    int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                    int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                    boolean archived = cursor.getInt(archivedIndex) != 0;
                    int stockQuantity = cursor.getInt(stockQuantityIndex);
                    long createTime = cursor.getLong(createTimeIndex);
                    long updateTime = cursor.getLong(updateTimeIndex);
                    Long serverId = null;
                    if (!cursor.isNull(serverIdIndex)) {
                        serverId = Long.valueOf(cursor.getLong(serverIdIndex));
                    }
                    // Only the first row is read. Any extra rows are left unread and discarded
                    // when the cursor is closed.
                    return new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, serverId, cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex));
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Reads one nullable long from column 0 by position, with no name lookup, so the query
            // must put that value first. Traced: with no rows, value stays null; when the first
            // row's column 0 is NULL, hasValue is set false and null is returned; when the first
            // row holds 42, Long 42 is returned. Any further rows or columns are ignored.
            case 3: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // hasValue starts true and is cleared only when the first row's column 0 is
                    // NULL, so getLong is only called on a non-NULL column.
                    boolean hasValue = true;
                    // value stays null unless a non-NULL first column is found. That lets the
                    // empty case and the NULL case share the single return below.
                    Long value = null;
                    if (cursor.moveToFirst()) {
                        if (cursor.isNull(0)) {
                            hasValue = false;
                        }
                        if (hasValue) {
                            value = Long.valueOf(cursor.getLong(0));
                        }
                    }
                    // The result is returned as a Long or null, and the finally block runs after
                    // this value is fixed.
                    return value;
                } finally {
                    cursor.close();
                    // query.release() runs on every exit from this branch, after the cursor is closed.
                    this.query.release();
                }
            }
            // Kind 4. Lists all rows as ProductEntity and calls query.release() in its finally block. An
            // empty result gives an empty list.
            case 4: {
                // As in every branch, the try starts only after the cursor exists, so a failure
                // inside DBUtil.query skips this branch's finally block.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
                    int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
                    int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
                    int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
                    int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
                    int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
                    int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    ArrayList products = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        String name = cursor.getString(nameIndex);
                        String remarkName = cursor.getString(remarkNameIndex);
                        String memo = cursor.getString(memoIndex);
                        int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                        String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String spec = cursor.getString(specIndex);
                        String unit = cursor.getString(unitIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                        Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                        int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                        int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                        boolean archived = cursor.getInt(archivedIndex) != 0;
                        int stockQuantity = cursor.getInt(stockQuantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
                    }
                    // Once returned, the list no longer depends on the cursor or the query. The
                    // finally block has already closed the cursor and released the query by the
                    // time the caller sees it.
                    return products;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Kinds 5 to 9 are handled by separate methods. Kinds 5 to 8 leave query.release() to
            // finalize(), while kind 9 calls it itself, so moving one of them back inline must
            // keep that split.
            case 5:
                return readProductsCase5();
            case 6:
                return readProductsCase6();
            case 7:
                return readProductsCase7();
            case 8:
                return readProductCase8();
            case 9:
                // Kind 9's helper returns an entity or null, and it has already called
                // query.release() by the time this return hands the value back.
                return readProductCase9();
            // Kind 10. Lists all rows as ProductEntity and calls query.release() in its finally block.
            case 10: {
                // The body matches kinds 0 and 4, with release in finally. The SQL each kind runs
                // is the query passed to the constructor; this class only chooses how to map the
                // rows.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
                    int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
                    int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
                    int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
                    int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
                    int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
                    int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    // Zero rows give a list of capacity 0, which is returned empty.
                    ArrayList products = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        String name = cursor.getString(nameIndex);
                        String remarkName = cursor.getString(remarkNameIndex);
                        String memo = cursor.getString(memoIndex);
                        int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                        String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String spec = cursor.getString(specIndex);
                        String unit = cursor.getString(unitIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                        Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                        int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                        int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                        boolean archived = cursor.getInt(archivedIndex) != 0;
                        int stockQuantity = cursor.getInt(stockQuantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
                    }
                    return products;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Kind 11. Identical mapping to kind 10, including the call to query.release() in its
            // finally block.
            case 11: {
                // A missing column throws from getColumnIndexOrThrow before any row is read. The
                // finally block below still closes the cursor and releases the query.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
                    int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
                    int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
                    int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
                    int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
                    int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
                    int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    ArrayList products = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        String name = cursor.getString(nameIndex);
                        String remarkName = cursor.getString(remarkNameIndex);
                        String memo = cursor.getString(memoIndex);
                        int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                        String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String spec = cursor.getString(specIndex);
                        String unit = cursor.getString(unitIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                        Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                        int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                        int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                        boolean archived = cursor.getInt(archivedIndex) != 0;
                        int stockQuantity = cursor.getInt(stockQuantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
                    }
                    return products;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Returns the int in column 0 of the first row, read by position and boxed as an
            // Integer, or 0 when there are no rows. For example, a first row holding 7 returns 7
            // and an empty result returns 0, so an empty result and a stored 0 give the same
            // Integer.
            case 12: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // moveToFirst() is evaluated once. getInt(0) runs only when a row exists, and
                    // Integer.valueOf boxes either outcome before the finally block closes the
                    // cursor.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    // The query is released right after close(), so unlike the kinds handled in
                    // finalize() it is finished with as soon as this value is returned.
                    this.query.release();
                }
            }
            // The body is the same as kind 12, so any difference between the two kinds lies in the
            // query passed to the constructor, not in this mapping.
            case 13: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // An empty result returns Integer 0, and a first row holding 3 returns Integer
                    // 3.
                    return Integer.valueOf(cursor.moveToFirst() ? cursor.getInt(0) : 0);
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Kind 14. Lists cross references, looking columns up by name. query.release() is left to
            // finalize().
            case 14: {
                // Looks up four columns by name, so the query may order them freely but must
                // include all four. A missing one throws before any row is read, and the finally
                // block closes the cursor.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
                    int groupIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    // Capacity comes from the row count, and an empty result returns an empty
                    // list.
                    ArrayList crossRefs = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // ProductGroupCrossRef takes productId, groupId, storeId and syncStatus in
                        // that order. The three ids are read as longs and syncStatus as a string,
                        // with no NULL checks on any of them.
                        crossRefs.add(new ProductGroupCrossRef(cursor.getLong(productIdIndex), cursor.getLong(groupIdIndex), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex)));
                    }
                    return crossRefs;
                } finally {
                    // No query.release() here; finalize() covers kind 14.
                    cursor.close();
                }
            }
            // Kind 15. Lists all rows as ProductEntity. This finally block only closes the cursor;
            // finalize() calls query.release() for kind 15.
            case 15: {
                // Uses the same product mapping as kinds 0 and 4. Because its release sits in
                // finalize(), the query remains unreleased after call() returns.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
                    int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
                    int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
                    int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
                    int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
                    int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
                    int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    ArrayList products = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        String name = cursor.getString(nameIndex);
                        String remarkName = cursor.getString(remarkNameIndex);
                        String memo = cursor.getString(memoIndex);
                        int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                        String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String spec = cursor.getString(specIndex);
                        String unit = cursor.getString(unitIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                        Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                        int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                        int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                        boolean archived = cursor.getInt(archivedIndex) != 0;
                        int stockQuantity = cursor.getInt(stockQuantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
                    }
                    return products;
                } finally {
                    // Only the cursor is closed here, both on the normal return and when an
                    // exception is thrown.
                    cursor.close();
                }
            }
            // Builds the same ProductGroupCrossRef list as kind 14, but by column position: 0 for
            // productId, 1 for groupId, 2 for storeId and 3 for syncStatus, following the
            // constructor order. The query must select exactly that order. getLong does not check
            // names, so reordering the query's columns would pass values into the wrong fields
            // without raising an error. Unlike kind 14, this branch releases the query in its
            // finally block.
            case 16: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // No column lookup happens before this line, so an empty result reaches it and
                    // returns an empty list without the column count ever being checked.
                    ArrayList crossRefs = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        crossRefs.add(new ProductGroupCrossRef(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getString(3)));
                    }
                    return crossRefs;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Collects column 0 of every row as a string, in cursor order and by position; any
            // other columns are ignored. An empty result gives an empty list, and the finally
            // block closes the cursor and releases the query.
            case 17: {
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    ArrayList values = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // getString(0) is called on each row without an isNull check.
                        values.add(cursor.getString(0));
                    }
                    // The list of strings is returned raw, typed as Object.
                    return values;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Kind 18. Returns the first row as a ProductEntity, or null when the result is empty.
            // It calls query.release() in its finally block.
            case 18: {
                // Uses the same single-row mapping as kinds 2, 8 and 9. All column indices are
                // resolved first, so a missing column throws even for an empty result.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
                    int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
                    int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
                    int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
                    int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
                    int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
                    int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    // Null return; the finally block still closes the cursor and calls query.release().
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    long id = cursor.getLong(idIndex);
                    String barcode = cursor.getString(barcodeIndex);
                    String name = cursor.getString(nameIndex);
                    String remarkName = cursor.getString(remarkNameIndex);
                    String memo = cursor.getString(memoIndex);
                    int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                    String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                    String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                    String spec = cursor.getString(specIndex);
                    String unit = cursor.getString(unitIndex);
                    String manufacturer = cursor.getString(manufacturerIndex);
                    Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                    Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                    int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                    int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                    boolean archived = cursor.getInt(archivedIndex) != 0;
                    int stockQuantity = cursor.getInt(stockQuantityIndex);
                    long createTime = cursor.getLong(createTimeIndex);
                    long updateTime = cursor.getLong(updateTimeIndex);
                    Long serverId = null;
                    if (!cursor.isNull(serverIdIndex)) {
                        serverId = Long.valueOf(cursor.getLong(serverIdIndex));
                    }
                    // Every constructor argument comes from the first row. The cursor is closed
                    // and the query released only after this object is built.
                    return new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, serverId, cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex));
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
            // Every kind not named above, including negative values, returns a list of
            // ProductEntity and calls query.release() in its finally block.
            default: {
                // This is the fallback mapping. A kind such as 19 or -1 lands here and is treated
                // as a product list query, so the supplied query must return all 23 product
                // columns or getColumnIndexOrThrow throws.
                Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int remarkNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "remarkName");
                    int memoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "memo");
                    int shelfLifeValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeValue");
                    int shelfLifeUnitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shelfLifeUnit");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int specIndex = CursorUtil.getColumnIndexOrThrow(cursor, "spec");
                    int unitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unit");
                    int manufacturerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "manufacturer");
                    int retailPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retailPriceJiao");
                    int costPriceJiaoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costPriceJiao");
                    int lowStockThresholdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lowStockThreshold");
                    int nearExpiryDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nearExpiryDays");
                    int archivedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archived");
                    int stockQuantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stockQuantity");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updateTime");
                    int serverIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serverId");
                    int storeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "storeId");
                    int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                    int clientOpIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientOpId");
                    // The list is sized by getCount(), and no rows give an empty list.
                    ArrayList products = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        String barcode = cursor.getString(barcodeIndex);
                        String name = cursor.getString(nameIndex);
                        String remarkName = cursor.getString(remarkNameIndex);
                        String memo = cursor.getString(memoIndex);
                        int shelfLifeValue = cursor.getInt(shelfLifeValueIndex);
                        String shelfLifeUnit = cursor.getString(shelfLifeUnitIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String spec = cursor.getString(specIndex);
                        String unit = cursor.getString(unitIndex);
                        String manufacturer = cursor.getString(manufacturerIndex);
                        Integer retailPriceJiao = cursor.isNull(retailPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(retailPriceJiaoIndex));
                        Integer costPriceJiao = cursor.isNull(costPriceJiaoIndex) ? null : Integer.valueOf(cursor.getInt(costPriceJiaoIndex));
                        int lowStockThreshold = cursor.getInt(lowStockThresholdIndex);
                        int nearExpiryDays = cursor.getInt(nearExpiryDaysIndex);
                        boolean archived = cursor.getInt(archivedIndex) != 0;
                        int stockQuantity = cursor.getInt(stockQuantityIndex);
                        long createTime = cursor.getLong(createTimeIndex);
                        long updateTime = cursor.getLong(updateTimeIndex);
                        products.add(new ProductEntity(id, barcode, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer, retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, archived, stockQuantity, createTime, updateTime, cursor.isNull(serverIdIndex) ? null : Long.valueOf(cursor.getLong(serverIdIndex)), cursor.getLong(storeIdIndex), cursor.getString(syncStatusIndex), cursor.getString(clientOpIdIndex)));
                    }
                    // The list is returned after the finally block has closed the cursor and
                    // released the query.
                    return products;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            }
        }
    }

    /**
     * For kinds 1, 5, 6, 7, 8, 14 and 15 this is the only place query.release() is called. Java runs
     * finalize() only when the collector reclaims this task, so that call has no fixed time. It
     * can come long after call() returns, and possibly not before the process ends. These seven
     * kinds return without chaining to super.finalize(); every other kind only chains to
     * super.finalize().
     */
    @Override
    public void finalize() throws Throwable {
        // Each listed case calls release() and returns at once; only the default path reaches
        // super.finalize(). Because the JVM runs finalize() at most once per object, release()
        // happens at most once here for these kinds. If release() throws during finalization, the
        // JVM ignores that exception.
        switch (this.kind) {
            case 1:
                // This is the only release for kind 1, because call()'s kind 1 finally block
                // leaves it out. Removing this line would leave the query unreleased for that
                // kind.
                this.query.release();
                return;
            case 5:
                this.query.release();
                return;
            case 6:
                this.query.release();
                return;
            case 7:
                this.query.release();
                return;
            case 8:
                this.query.release();
                return;
            // Kind 14 returns ProductGroupCrossRef rows rather than products, yet it shares this
            // release with the product kinds, because the case list here keys only on the kind
            // number.
            case 14:
                this.query.release();
                return;
            case 15:
                this.query.release();
                return;
            // Kind 9 falls here. Its helper already calls query.release(), so it must not be added to
            // the cases above.
            default:
                // ProductQueryTask extends Object directly, so this reaches Object.finalize(),
                // which does nothing. For these kinds the only release is in call(), so it depends
                // on call() having run.
                super.finalize();
                return;
        }
    }
}
