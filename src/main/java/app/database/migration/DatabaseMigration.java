package app.database.migration;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;


import com.cyrorio.cyravia.data.local.AppDatabase;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One class covers every upgrade step: the start and end versions go to Migration so Room knows
 * which upgrade this instance handles, while migrationIndex alone chooses the SQL that runs.
 */
public final class DatabaseMigration extends Migration {
    /**
     * Indexes 0 through 11 have their own case; any other value, negative ones included, runs the
     * default step.
     */
    public final int migrationIndex;

    public DatabaseMigration(int startVersion, int endVersion, int migrationIndex) {
        super(startVersion, endVersion);
        this.migrationIndex = migrationIndex;
    }

    // Column names of the given table, read via PRAGMA table_info.
    public static LinkedHashSet<String> queryColumnNames(SupportSQLiteDatabase db, String table) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        // try-with-resources closes the cursor before the caller goes on to issue ALTER
        // statements.
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                String string = cursor.getString(1);
                set.add(string);
            }
        }
        return set;
    }

    // Column names of the given table, read via PRAGMA table_info.
    public static LinkedHashSet<String> readColumnNames(SupportSQLiteDatabase db, String table) {
        LinkedHashSet<String> set = new LinkedHashSet<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`" + table + "`)")) {
            while (cursor.moveToNext()) {
                String string = cursor.getString(1);
                set.add(string);
            }
        }
        return set;
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        // Every case ends in return, so no case falls through into the next.
        switch (this.migrationIndex) {
            case 0: {
                Set<String> set = new LinkedHashSet<>();
                try (Cursor cursor = db.query("PRAGMA table_info(`stock_life_record`)")) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        set.add(string);
                    }
                }
                // Each column is checked on its own, so if only some of the three already exist,
                // just the rest are added.
                if (!set.contains("handledAt")) {
                    // With no NOT NULL or default, existing rows get NULL for handledAt.
                    db.execSQL("ALTER TABLE `stock_life_record` ADD COLUMN `handledAt` INTEGER");
                }
                if (!set.contains("handledReason")) {
                    db.execSQL("ALTER TABLE `stock_life_record` ADD COLUMN `handledReason` TEXT");
                }
                if (!set.contains("handledNote")) {
                    db.execSQL("ALTER TABLE `stock_life_record` ADD COLUMN `handledNote` TEXT");
                }
                return;
            }
            case 1: {
                Set<String> set = new LinkedHashSet<>();
                try (Cursor cursor = db.query("PRAGMA table_info(`product`)")) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        set.add(string);
                    }
                }
                if (!set.contains("spec")) {
                    // SQLite rejects ADD COLUMN with NOT NULL unless there is a non-null default,
                    // so each NOT NULL column here carries a DEFAULT that existing rows take.
                    db.execSQL("ALTER TABLE `product` ADD COLUMN `spec` TEXT NOT NULL DEFAULT ''");
                }
                if (!set.contains("unit")) {
                    db.execSQL("ALTER TABLE `product` ADD COLUMN `unit` TEXT NOT NULL DEFAULT '个'");
                }
                if (!set.contains("manufacturer")) {
                    db.execSQL("ALTER TABLE `product` ADD COLUMN `manufacturer` TEXT NOT NULL DEFAULT ''");
                }
                // Both price columns are nullable, so existing products have no price until one is
                // written.
                if (!set.contains("retailPriceJiao")) {
                    db.execSQL("ALTER TABLE `product` ADD COLUMN `retailPriceJiao` INTEGER");
                }
                if (!set.contains("costPriceJiao")) {
                    db.execSQL("ALTER TABLE `product` ADD COLUMN `costPriceJiao` INTEGER");
                }
                if (!set.contains("lowStockThreshold")) {
                    // A threshold of 0 is what every existing product gets.
                    db.execSQL("ALTER TABLE `product` ADD COLUMN `lowStockThreshold` INTEGER NOT NULL DEFAULT 0");
                }
                return;
            }
            case 2: {
                Set<String> set = new LinkedHashSet<>();
                try (Cursor cursor = db.query("PRAGMA table_info(`product`)")) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        set.add(string);
                    }
                }
                // Existing products get 0 for nearExpiryDays.
                if (!set.contains("nearExpiryDays")) {
                    db.execSQL("ALTER TABLE `product` ADD COLUMN `nearExpiryDays` INTEGER NOT NULL DEFAULT 0");
                }
                return;
            }
            case 3: {
                Set<String> set = new LinkedHashSet<>();
                try (Cursor cursor = db.query("PRAGMA table_info(`stock_life_record`)")) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        set.add(string);
                    }
                }
                if (!set.contains("batchNo")) {
                    // Existing rows get an empty batchNo rather than NULL.
                    db.execSQL("ALTER TABLE `stock_life_record` ADD COLUMN `batchNo` TEXT NOT NULL DEFAULT ''");
                }
                return;
            }
            case 4:
                // The column set is read once per table before any ALTER on it. storeId and
                // syncStatus go on every listed table, while serverId goes only on names also in
                // syncedTableNames.
                for (String name : AppDatabase.allTableNames) {
                    Set<String> columns2 = queryColumnNames(db, name);
                    if (AppDatabase.syncedTableNames.contains(name) && !columns2.contains("serverId")) {
                        db.execSQL("ALTER TABLE `" + name + "` ADD COLUMN `serverId` INTEGER");
                    }
                    if (!columns2.contains("storeId")) {
                        // Existing rows end up with storeId 0 and syncStatus 'PENDING' through
                        // these defaults.
                        db.execSQL("ALTER TABLE `" + name + "` ADD COLUMN `storeId` INTEGER NOT NULL DEFAULT 0");
                    }
                    if (!columns2.contains("syncStatus")) {
                        db.execSQL("ALTER TABLE `" + name + "` ADD COLUMN `syncStatus` TEXT NOT NULL DEFAULT 'PENDING'");
                    }
                }
                // The columns are read again here, after the loop, so this check sees any columns
                // the loop just added to product.
                if (!queryColumnNames(db, "product").contains("clientOpId")) {
                    db.execSQL("ALTER TABLE `product` ADD COLUMN `clientOpId` TEXT NOT NULL DEFAULT ''");
                }
                if (!queryColumnNames(db, "stock_life_record").contains("clientOpId")) {
                    db.execSQL("ALTER TABLE `stock_life_record` ADD COLUMN `clientOpId` TEXT NOT NULL DEFAULT ''");
                }
                // sync_queue gets a unique index on clientOpId, so two queue rows can't share one.
                // Its (status, nextRetryAt) index serves lookups by status ordered or filtered on
                // retry time. app_event is created in the same step.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientOpId` TEXT NOT NULL, `op` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `nextRetryAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sync_queue_clientOpId` ON `sync_queue` (`clientOpId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_queue_status_nextRetryAt` ON `sync_queue` (`status`, `nextRetryAt`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `app_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `at` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_event_event_at` ON `app_event` (`event`, `at`)");
                // Each preset name is inserted only when no row with that name exists. sortOrder
                // is the current maximum plus one, or 0 on an empty table, since IFNULL turns the
                // NULL maximum into -1. Example: if the maximum is 4, two new names get 5 and then
                // 6, because the second insert sees the first row.
                for (String cat : AppDatabase.presetCategories) {
                    // The new row is written with storeId 0 and syncStatus 'PENDING', the same
                    // values the column defaults give existing rows.
                    db.execSQL("INSERT INTO `product_group` (`name`, `sortOrder`, `storeId`, `syncStatus`) SELECT '" + cat + "', IFNULL((SELECT MAX(`sortOrder`) FROM `product_group`), -1) + 1, 0, 'PENDING' WHERE NOT EXISTS (SELECT 1 FROM `product_group` WHERE `name` = '" + cat + "')");
                }
                return;
            case 5: {
                Set<String> set = new LinkedHashSet<>();
                try (Cursor cursor = db.query("PRAGMA table_info(`product`)")) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        set.add(string);
                    }
                }
                if (!set.contains("imageUrl")) {
                    // imageUrl is nullable, so existing products get NULL.
                    db.execSQL("ALTER TABLE `product` ADD COLUMN `imageUrl` TEXT");
                }
                return;
            }
            case 6:
                // productId is nullable, so a scanned barcode can be stored without a matched
                // product.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stocktake_draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mode` TEXT NOT NULL, `clientRef` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `stocktake_draft_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `productId` INTEGER, `countedQty` INTEGER NOT NULL, `firstScannedAt` INTEGER NOT NULL)");
                // The unique (draftId, barcode) index allows one item row per barcode in each
                // draft.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stocktake_draft_item_draftId_barcode` ON `stocktake_draft_item` (`draftId`, `barcode`)");
                return;
            case 7: {
                Set<String> set = new LinkedHashSet<>();
                try (Cursor cursor = db.query("PRAGMA table_info(`stocktake_draft`)")) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        set.add(string);
                    }
                }
                if (!set.contains("submitPayload")) {
                    // submitPayload is nullable, so existing drafts get NULL.
                    db.execSQL("ALTER TABLE `stocktake_draft` ADD COLUMN `submitPayload` TEXT");
                }
                return;
            }
            case 8:
                // The column is added without reading the existing columns first. Existing
                // products get archived 0.
                db.execSQL("ALTER TABLE `product` ADD COLUMN `archived` INTEGER NOT NULL DEFAULT 0");
                return;
            case 9: {
                Set<String> set = new LinkedHashSet<>();
                try (Cursor cursor = db.query("PRAGMA table_info(`stock_in_record`)")) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        set.add(string);
                    }
                }
                if (!set.contains("clientOpId")) {
                    // The backfill runs only in the same branch that adds the column. Each
                    // existing row gets a distinct value built from its id, e.g. id 7 becomes
                    // 'local:7', instead of all rows keeping the empty default.
                    db.execSQL("ALTER TABLE `stock_in_record` ADD COLUMN `clientOpId` TEXT NOT NULL DEFAULT ''");
                    db.execSQL("UPDATE `stock_in_record` SET `clientOpId` = 'local:' || `id`");
                }
                // stock_out_record gets a unique clientOpId index. stock_out_item rows reference
                // it with ON DELETE CASCADE and are indexed on recordId.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stock_out_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `barcodeCount` INTEGER NOT NULL, `totalQuantity` INTEGER NOT NULL, `serverId` INTEGER, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING', `clientOpId` TEXT NOT NULL DEFAULT '')"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_out_record_clientOpId` ON `stock_out_record` (`clientOpId`)"); db.execSQL("CREATE TABLE IF NOT EXISTS `stock_out_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `serverId` INTEGER, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING', FOREIGN KEY(`recordId`) REFERENCES `stock_out_record`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_out_item_recordId` ON `stock_out_item` (`recordId`)");
                // This index allows one item row per barcode in each stock-out record.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_out_item_recordId_barcode` ON `stock_out_item` (`recordId`, `barcode`)");
                return;
            }
            case 10:
                // The two tables are read separately, one call each, right before their own ALTER.
                if (!readColumnNames(db, "stock_out_record").contains("remark")) {
                    db.execSQL("ALTER TABLE `stock_out_record` ADD COLUMN `remark` TEXT NOT NULL DEFAULT ''");
                }
                if (!readColumnNames(db, "stock_out_item").contains("overStockQty")) {
                    // Existing items get overStockQty 0.
                    db.execSQL("ALTER TABLE `stock_out_item` ADD COLUMN `overStockQty` INTEGER NOT NULL DEFAULT 0");
                }
                return;
            case 11: {
                Set<String> set = new LinkedHashSet<>();
                try (Cursor cursor = db.query("PRAGMA table_info(`stock_life_record`)")) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        set.add(string);
                    }
                }
                if (!set.contains("quantity")) {
                    // With a default of 1, each existing row counts as quantity 1.
                    db.execSQL("ALTER TABLE `stock_life_record` ADD COLUMN `quantity` INTEGER NOT NULL DEFAULT 1");
                }
                return;
            }
            // Every index outside 0 to 11 runs this step.
            default: {
                Set<String> set = new LinkedHashSet<>();
                try (Cursor cursor = db.query("PRAGMA table_info(`stock_life_record`)")) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(1);
                        set.add(string);
                    }
                }
                if (!set.contains("recordId")) {
                    db.execSQL("ALTER TABLE `stock_life_record` ADD COLUMN `recordId` INTEGER");
                }
                // The index is created whether or not the column was just added. IF NOT EXISTS
                // makes a second run a no-op.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_life_record_recordId` ON `stock_life_record` (`recordId`)");
                return;
            }
        }
    }
}
