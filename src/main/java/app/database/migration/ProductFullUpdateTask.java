/*
 * Writes every editable column of one product through ProductDao.fullUpdateStatement in a single
 * transaction, using values captured when the task is built. call binds 20 positional arguments,
 * whose order must match the placeholders in that statement's SQL, then runs the update, commits
 * and releases the statement. A failure rolls the write back and still releases the statement.
 * Three values (remark and the minimum and maximum quantities) may be null and are bound as SQL
 * NULL, and the sync status column is always set to the literal SYNCED.
 */
package app.database.migration;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ProductFullUpdateTask implements Callable<Object> {
    public final ProductDao this$0;

    /**
     * Parameters follow bind positions 1 to 17 in order. Position 18 is the fixed SYNCED value,
     * then syncVersion goes to 19 and id to 20.
     */
    public ProductFullUpdateTask(ProductDao productDao, String productName, String productBarcode, String brandName, int quantityPcs, String unit, String remark, boolean enabled, String lotNumber, String specType, String serverId, Integer minQuantityPcs, Integer maxQuantityPcs, int cartonQuantity, int weightGram, int totalValueCents, long createdAt, long updatedEpochMs, long syncVersion, long id) {
        this.this$0 = productDao;
        this.$productName = productName;
        this.$productBarcode = productBarcode;
        this.$brandName = brandName;
        this.$quantityPcs = quantityPcs;
        this.$unit = unit;
        this.$remark = remark;
        this.$enabled = enabled;
        this.$lotNumber = lotNumber;
        this.$specType = specType;
        this.$serverId = serverId;
        this.$minQuantityPcs = minQuantityPcs;
        this.$maxQuantityPcs = maxQuantityPcs;
        this.$cartonQuantity = cartonQuantity;
        this.$weightGram = weightGram;
        this.$totalValueCents = totalValueCents;
        this.$createdAt = createdAt;
        this.$updatedEpochMs = updatedEpochMs;
        this.$syncVersion = syncVersion;
        this.$id = id;
    }

    public final String $productName;
    public final String $productBarcode;
    public final String $brandName;
    public final int $quantityPcs;
    public final String $unit;
    public final String $remark;
    public final boolean $enabled;
    public final String $lotNumber;
    public final String $specType;
    public final String $serverId;
    public final Integer $minQuantityPcs;
    public final Integer $maxQuantityPcs;
    public final int $cartonQuantity;
    public final int $weightGram;
    public final int $totalValueCents;
    public final long $createdAt;
    public final long $updatedEpochMs;
    public final long $syncVersion;
    public final long $id;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement fullUpdateStatement = this.this$0.fullUpdateStatement;
        RoomDatabase __db = this.this$0.database;
        SupportSQLiteStatement __statement = fullUpdateStatement.acquire();
        // Only remark, minQuantityPcs and maxQuantityPcs are checked for null. Every other string
        // is passed straight to bindString.
        __statement.bindString(1, this.$productName);
        __statement.bindString(2, this.$productBarcode);
        __statement.bindString(3, this.$brandName);
        __statement.bindLong(4, this.$quantityPcs);
        __statement.bindString(5, this.$unit);
        String remark = this.$remark;
        if (remark == null) {
            __statement.bindNull(6);
        } else {
            __statement.bindString(6, remark);
        }
        // SQLite has no boolean type, so enabled is stored as 1 for true and 0 for false.
        __statement.bindLong(7, (long) (this.$enabled ? 1 : 0));
        __statement.bindString(8, this.$lotNumber);
        __statement.bindString(9, this.$specType);
        __statement.bindString(10, this.$serverId);
        Integer minQuantityPcs = this.$minQuantityPcs;
        // A null bound stays SQL NULL rather than becoming 0. A present value is unboxed and
        // widened to long.
        if (minQuantityPcs == null) {
            __statement.bindNull(11);
        } else {
            __statement.bindLong(11, minQuantityPcs.intValue());
        }
        Integer maxQuantityPcs = this.$maxQuantityPcs;
        if (maxQuantityPcs == null) {
            __statement.bindNull(12);
        } else {
            __statement.bindLong(12, maxQuantityPcs.intValue());
        }
        __statement.bindLong(13, this.$cartonQuantity);
        __statement.bindLong(14, this.$weightGram);
        __statement.bindLong(15, this.$totalValueCents);
        __statement.bindLong(16, this.$createdAt);
        __statement.bindLong(17, this.$updatedEpochMs);
        // The status comes from no parameter, so every full update marks the row SYNCED.
        __statement.bindString(18, "SYNCED");
        __statement.bindLong(19, this.$syncVersion);
        __statement.bindLong(20, this.$id);
        // The commit follows executeUpdateDelete, and the row count it returns is ignored, so
        // updating zero rows still commits.
        try {
            __db.beginTransaction();
            try {
                __statement.executeUpdateDelete();
                __db.setTransactionSuccessful();
                __db.endTransaction();
                fullUpdateStatement.release(__statement);
                return Unit.INSTANCE;
            } catch (Throwable th) {
                __db.endTransaction();
                throw th;
            }
        } catch (Throwable th2) {
            // Releasing on failure returns the shared statement even when the transaction rolled
            // back.
            fullUpdateStatement.release(__statement);
            throw th2;
        }
    }
}
