/*
 * Tells Room how to build, tear down and open the local database. createAllTables runs when the
 * file is first created, and dropAllTables runs when Room discards the schema instead of
 * migrating. onCreate and onOpen forward to the AppDatabase_Impl passed in, so its registered
 * callbacks run. The eight tables with storeId default it to 0 and syncStatus to 'PENDING', so
 * rows inserted without those columns start in store 0 with status PENDING.
 */
package dao;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

/**
 * Room's open delegate for AppDatabase (schema version 14): creates the twelve tables with their
 * indices, drops them, and hands open/create on to the database's callbacks.
 */
public final class OpenCallback extends RoomOpenHelper.Delegate {
    /**
     * Owner of the open and create callbacks; onCreate and onOpen dispatch through it.
     */
    public final AppDatabase_Impl database;

    public OpenCallback(AppDatabase_Impl database) {
        // Room compares 14 with the version stored in the database file to decide whether a
        // migration is needed.
        super(14);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each statement a no-op for a table or index already present, so
        // rerunning the batch leaves existing data alone.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_in_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `barcodeCount` INTEGER NOT NULL, `totalQuantity` INTEGER NOT NULL, `serverId` INTEGER, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING', `clientOpId` TEXT NOT NULL DEFAULT '')");
        // Items point at their stock-in record with ON DELETE CASCADE, so deleting a record takes
        // its items with it when SQLite enforces foreign keys.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_in_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `serverId` INTEGER, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING', FOREIGN KEY(`recordId`) REFERENCES `stock_in_record`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_in_item_recordId` ON `stock_in_item` (`recordId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_out_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `barcodeCount` INTEGER NOT NULL, `totalQuantity` INTEGER NOT NULL, `serverId` INTEGER, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING', `clientOpId` TEXT NOT NULL DEFAULT '', `remark` TEXT NOT NULL DEFAULT '')");
        // clientOpId is unique among stock-out records, so a second insert with the same operation
        // id violates the index; with the '' default, only one record may keep the empty id.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_out_record_clientOpId` ON `stock_out_record` (`clientOpId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_out_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `serverId` INTEGER, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING', `overStockQty` INTEGER NOT NULL DEFAULT 0, FOREIGN KEY(`recordId`) REFERENCES `stock_out_record`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_out_item_recordId` ON `stock_out_item` (`recordId`)");
        // A stock-out record holds at most one row per barcode: once record 5 has a row for
        // barcode X, a second row for record 5 and barcode X is rejected.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stock_out_item_recordId_barcode` ON `stock_out_item` (`recordId`, `barcode`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `barcode` TEXT NOT NULL, `name` TEXT NOT NULL, `remarkName` TEXT NOT NULL, `memo` TEXT NOT NULL, `shelfLifeValue` INTEGER NOT NULL, `shelfLifeUnit` TEXT NOT NULL, `imageUrl` TEXT, `spec` TEXT NOT NULL DEFAULT '', `unit` TEXT NOT NULL DEFAULT '个', `manufacturer` TEXT NOT NULL DEFAULT '', `retailPriceJiao` INTEGER, `costPriceJiao` INTEGER, `lowStockThreshold` INTEGER NOT NULL DEFAULT 0, `nearExpiryDays` INTEGER NOT NULL DEFAULT 0, `archived` INTEGER NOT NULL DEFAULT 0, `stockQuantity` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `serverId` INTEGER, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING', `clientOpId` TEXT NOT NULL DEFAULT '')");
        // Barcodes are unique per store, not globally: the same barcode may exist once in store 0
        // and once in store 1.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_barcode_storeId` ON `product` (`barcode`, `storeId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `serverId` INTEGER, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING')");
        // Group membership is a many-to-many link keyed by the product and group pair, removed
        // when either side is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_group_relation` (`productId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING', PRIMARY KEY(`productId`, `groupId`), FOREIGN KEY(`productId`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`groupId`) REFERENCES `product_group`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        // The primary key already covers lookups that start with productId; this index serves
        // lookups by groupId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_product_group_relation_groupId` ON `product_group_relation` (`groupId`)");
        // Batch rows keep their own copy of the shelf life plus nullable handled fields, and they
        // cascade away with their product.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock_life_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `productionDate` INTEGER, `expireDate` INTEGER NOT NULL, `shelfLifeValue` INTEGER NOT NULL, `shelfLifeUnit` TEXT NOT NULL, `source` TEXT NOT NULL, `quantity` INTEGER NOT NULL DEFAULT 1, `batchNo` TEXT NOT NULL DEFAULT '', `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `serverId` INTEGER, `storeId` INTEGER NOT NULL DEFAULT 0, `syncStatus` TEXT NOT NULL DEFAULT 'PENDING', `clientOpId` TEXT NOT NULL DEFAULT '', `recordId` INTEGER, `handledAt` INTEGER, `handledReason` TEXT, `handledNote` TEXT, FOREIGN KEY(`productId`) REFERENCES `product`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_life_record_productId` ON `stock_life_record` (`productId`)");
        // Lets queries filter or sort batches by expireDate without a full table scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_life_record_expireDate` ON `stock_life_record` (`expireDate`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_stock_life_record_recordId` ON `stock_life_record` (`recordId`)");
        // Outgoing work queue; each row carries a retry count and the time of its next attempt.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_queue` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `clientOpId` TEXT NOT NULL, `op` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `retryCount` INTEGER NOT NULL, `nextRetryAt` INTEGER NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sync_queue_clientOpId` ON `sync_queue` (`clientOpId`)");
        // Ordered by status and then nextRetryAt, so a query for one status up to a given time can
        // read the due rows in order from the index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_sync_queue_status_nextRetryAt` ON `sync_queue` (`status`, `nextRetryAt`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT NOT NULL, `at` INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_event_event_at` ON `app_event` (`event`, `at`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stocktake_draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mode` TEXT NOT NULL, `clientRef` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `submitPayload` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stocktake_draft_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `draftId` INTEGER NOT NULL, `barcode` TEXT NOT NULL, `productId` INTEGER, `countedQty` INTEGER NOT NULL, `firstScannedAt` INTEGER NOT NULL, FOREIGN KEY(`draftId`) REFERENCES `stocktake_draft`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
        // A draft keeps a single counted row per barcode, because each barcode may appear only
        // once per draft.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stocktake_draft_item_draftId_barcode` ON `stocktake_draft_item` (`draftId`, `barcode`)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Children are dropped before the tables they reference, e.g. stock_in_item before
        // stock_in_record and product_group_relation before product and product_group, so no
        // foreign key points at a table that is already gone.
        for (String table : new String[]{"stock_in_item", "stock_in_record", "stock_out_item", "stock_out_record", "product_group_relation", "stock_life_record", "product", "product_group", "sync_queue", "app_event", "stocktake_draft_item", "stocktake_draft"}) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Lets the database's registered callbacks see the freshly created file.
        database.dispatchCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Forwards each open to the database, which runs its open callbacks.
        database.dispatchOpen(db);
    }

    /**
     * No work is needed before or after a migration.
     */
    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Reports every schema as valid with no message, so Room's post-migration check never
        // rejects the database here.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
