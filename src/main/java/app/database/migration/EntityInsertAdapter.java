/*
 * Inserts one row into any local table through Room's EntityInsertionAdapter. Room takes the SQL
 * from createQuery, then calls bind with each entity to fill the statement before running the
 * insert. kind is fixed when the adapter is built and selects both the SQL and the bind branch. So
 * each instance serves a single table, and bind casts the entity to that table's class, or to
 * Object[] for app_event. Parameter positions in each bind branch follow the column order of the
 * matching statement one to one, starting at 1.
 */
package app.database.migration;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.ProductEntity;
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef;
import com.cyrorio.cyravia.data.local.ProductGroupEntity;
import com.cyrorio.cyravia.data.local.StockInItemEntity;
import com.cyrorio.cyravia.data.local.StockInRecordEntity;
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;
import com.cyrorio.cyravia.data.local.StockOutItemEntity;
import com.cyrorio.cyravia.data.local.StockOutRecordEntity;
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;
import com.cyrorio.cyravia.data.local.StocktakeDraftItemEntity;
import com.cyrorio.cyravia.data.local.SyncQueueEntity;

/**
 * Room insert adapter for every table; kind picks the table: 0 app_event (Object[]{event, at}),
 * 1 product, 2 product_group_relation, 3 product_group, 4 stock_in_item, 5 stock_in_record,
 * 6 stock_life_record, 7 stock_out_item, 8 stock_out_record, 9 stocktake_draft,
 * 10 stocktake_draft_item, 11 sync_queue. An id of 0 lets SQLite assign the key.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter<Object> {
    /**
     * Chosen once per instance. Any value outside 0 to 10 falls to the sync_queue branch in both
     * createQuery and bind, so the two always agree.
     */
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind, boolean unused) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Kinds 0, 1, 4, 5, 7, 8, 9 and 10 use OR ABORT: a row that breaks a key or unique
        // constraint fails with an exception and nothing is written. Kinds 2, 3, 6 and 11 choose
        // other conflict rules below.
        switch (kind) {
            // bind always passes 0 as the event id, so nullif turns it into NULL and every event
            // row gets a fresh key.
            case 0: return "INSERT OR ABORT INTO `app_event` (`id`,`event`,`at`) VALUES (nullif(?, 0),?,?)";
            case 1: return "INSERT OR ABORT INTO `product` (`id`,`barcode`,`name`,`remarkName`,`memo`,`shelfLifeValue`,`shelfLifeUnit`,`imageUrl`,`spec`,`unit`,`manufacturer`,`retailPriceJiao`,`costPriceJiao`,`lowStockThreshold`,`nearExpiryDays`,`archived`,`stockQuantity`,`createTime`,`updateTime`,`serverId`,`storeId`,`syncStatus`,`clientOpId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // The link table has no id column. With OR IGNORE, a row that collides with an
            // existing one on a key or unique constraint is skipped instead of failing.
            case 2: return "INSERT OR IGNORE INTO `product_group_relation` (`productId`,`groupId`,`storeId`,`syncStatus`) VALUES (?,?,?,?)";
            // With OR REPLACE, inserting a group whose id already exists deletes the old row and
            // writes this one, so the insert doubles as an update by id.
            case 3: return "INSERT OR REPLACE INTO `product_group` (`id`,`name`,`sortOrder`,`serverId`,`storeId`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 4: return "INSERT OR ABORT INTO `stock_in_item` (`id`,`recordId`,`barcode`,`quantity`,`createTime`,`updateTime`,`serverId`,`storeId`,`syncStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 5: return "INSERT OR ABORT INTO `stock_in_record` (`id`,`createTime`,`updateTime`,`barcodeCount`,`totalQuantity`,`serverId`,`storeId`,`syncStatus`,`clientOpId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            // stock_life_record, like sync_queue below, replaces on conflict: an entity with an
            // existing id overwrites all twenty columns of that row.
            case 6: return "INSERT OR REPLACE INTO `stock_life_record` (`id`,`productId`,`barcode`,`productionDate`,`expireDate`,`shelfLifeValue`,`shelfLifeUnit`,`source`,`quantity`,`batchNo`,`createTime`,`updateTime`,`serverId`,`storeId`,`syncStatus`,`clientOpId`,`recordId`,`handledAt`,`handledReason`,`handledNote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 7: return "INSERT OR ABORT INTO `stock_out_item` (`id`,`recordId`,`barcode`,`quantity`,`createTime`,`updateTime`,`serverId`,`storeId`,`syncStatus`,`overStockQty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 8: return "INSERT OR ABORT INTO `stock_out_record` (`id`,`createTime`,`updateTime`,`barcodeCount`,`totalQuantity`,`serverId`,`storeId`,`syncStatus`,`clientOpId`,`remark`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            case 9: return "INSERT OR ABORT INTO `stocktake_draft` (`id`,`mode`,`clientRef`,`status`,`createdAt`,`updatedAt`,`submitPayload`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 10: return "INSERT OR ABORT INTO `stocktake_draft_item` (`id`,`draftId`,`barcode`,`productId`,`countedQty`,`firstScannedAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            default: return "INSERT OR REPLACE INTO `sync_queue` (`id`,`clientOpId`,`op`,`payloadJson`,`retryCount`,`nextRetryAt`,`status`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }

    /**
     * These three helpers write SQL NULL for a null value and the value otherwise. Integer also
     * goes through bindLong, because SupportSQLiteStatement binds whole numbers only as long.
     */
    static void bindLong(SupportSQLiteStatement s, int i, Long v) {
        if (v == null) s.bindNull(i); else s.bindLong(i, v);
    }

    static void bindInt(SupportSQLiteStatement s, int i, Integer v) {
        if (v == null) s.bindNull(i); else s.bindLong(i, v);
    }

    static void bindString(SupportSQLiteStatement s, int i, String v) {
        if (v == null) s.bindNull(i); else s.bindString(i, v);
    }

    /**
     * Each branch binds exactly as many positions as its query has placeholders. A getter passed
     * straight to bindLong or bindString is bound as is, while nullable values go through the
     * helpers.
     */
    @Override
    protected void bind(SupportSQLiteStatement s, Object entity) {
        switch (kind) {
            case 0: {
                // AppUtils.insert builds this array as {event, at}, with at boxed as a Long, which
                // the cast for position 3 unboxes.
                Object[] e = (Object[]) entity;
                // The caller never supplies an id here; 0 becomes NULL through nullif and SQLite
                // picks the key.
                s.bindLong(1, 0);
                s.bindString(2, (String) e[0]);
                s.bindLong(3, (Long) e[1]);
                return;
            }
            case 1: {
                ProductEntity e = (ProductEntity) entity;
                // An id of 0 becomes NULL and gets a new key. Any other id is stored as given and,
                // under OR ABORT, must not already exist.
                s.bindLong(1, e.getId());
                s.bindString(2, e.getBarcode());
                s.bindString(3, e.getName());
                s.bindString(4, e.getRemarkName());
                s.bindString(5, e.getMemo());
                s.bindLong(6, e.getShelfLifeValue());
                s.bindString(7, e.getShelfLifeUnit());
                // imageUrl and the two price fields may be null and become NULL columns.
                bindString(s, 8, e.getImageUrl());
                s.bindString(9, e.getSpec());
                s.bindString(10, e.getUnit());
                s.bindString(11, e.getManufacturer());
                bindInt(s, 12, e.getRetailPriceJiao());
                bindInt(s, 13, e.getCostPriceJiao());
                s.bindLong(14, e.getLowStockThreshold());
                s.bindLong(15, e.getNearExpiryDays());
                // SQLite has no boolean type, so archived is stored as 1 for true and 0 for false.
                s.bindLong(16, e.getArchived() ? 1 : 0);
                s.bindLong(17, e.getStockQuantity());
                s.bindLong(18, e.getCreateTime());
                s.bindLong(19, e.getUpdateTime());
                bindLong(s, 20, e.getServerId());
                s.bindLong(21, e.getStoreId());
                s.bindString(22, e.getSyncStatus());
                s.bindString(23, e.getClientOpId());
                return;
            }
            case 2: {
                // No id position here; the four values fill the four link columns in the order of
                // the query.
                ProductGroupCrossRef e = (ProductGroupCrossRef) entity;
                s.bindLong(1, e.getProductId());
                s.bindLong(2, e.getGroupId());
                s.bindLong(3, e.getStoreId());
                s.bindString(4, e.getSyncStatus());
                return;
            }
            case 3: {
                ProductGroupEntity e = (ProductGroupEntity) entity;
                // Under OR REPLACE, an id of 5 that already exists deletes group 5 and writes this
                // row under the same id, while an id of 0 still gets a new key.
                s.bindLong(1, e.getId());
                s.bindString(2, e.getName());
                s.bindLong(3, e.getSortOrder());
                bindLong(s, 4, e.getServerId());
                s.bindLong(5, e.getStoreId());
                s.bindString(6, e.getSyncStatus());
                return;
            }
            case 4: {
                StockInItemEntity e = (StockInItemEntity) entity;
                // Same nine columns in the same order as the stock_in_item update in
                // EntityDeleteAdapter, so a row inserted here can later be rewritten there field
                // for field.
                s.bindLong(1, e.getId());
                s.bindLong(2, e.getRecordId());
                s.bindString(3, e.getBarcode());
                s.bindLong(4, e.getQuantity());
                s.bindLong(5, e.getCreateTime());
                s.bindLong(6, e.getUpdateTime());
                bindLong(s, 7, e.getServerId());
                s.bindLong(8, e.getStoreId());
                s.bindString(9, e.getSyncStatus());
                return;
            }
            case 5: {
                StockInRecordEntity e = (StockInRecordEntity) entity;
                s.bindLong(1, e.getId());
                s.bindLong(2, e.getCreateTime());
                s.bindLong(3, e.getUpdateTime());
                s.bindLong(4, e.getBarcodeCount());
                s.bindLong(5, e.getTotalQuantity());
                bindLong(s, 6, e.getServerId());
                s.bindLong(7, e.getStoreId());
                s.bindString(8, e.getSyncStatus());
                s.bindString(9, e.getClientOpId());
                return;
            }
            case 6: {
                StockLifeRecordEntity e = (StockLifeRecordEntity) entity;
                s.bindLong(1, e.getId());
                s.bindLong(2, e.getProductId());
                s.bindString(3, e.getBarcode());
                // productionDate, serverId, recordId and the three handled fields go through the
                // null-aware helpers, so each may be stored as NULL; expireDate and quantity are
                // always bound.
                bindLong(s, 4, e.getProductionDate());
                s.bindLong(5, e.getExpireDate());
                s.bindLong(6, e.getShelfLifeValue());
                s.bindString(7, e.getShelfLifeUnit());
                s.bindString(8, e.getSource());
                s.bindLong(9, e.getQuantity());
                s.bindString(10, e.getBatchNo());
                s.bindLong(11, e.getCreateTime());
                s.bindLong(12, e.getUpdateTime());
                bindLong(s, 13, e.getServerId());
                s.bindLong(14, e.getStoreId());
                s.bindString(15, e.getSyncStatus());
                s.bindString(16, e.getClientOpId());
                bindLong(s, 17, e.getRecordId());
                bindLong(s, 18, e.getHandledAt());
                bindString(s, 19, e.getHandledReason());
                bindString(s, 20, e.getHandledNote());
                return;
            }
            case 7: {
                StockOutItemEntity e = (StockOutItemEntity) entity;
                s.bindLong(1, e.getId());
                s.bindLong(2, e.getRecordId());
                s.bindString(3, e.getBarcode());
                s.bindLong(4, e.getQuantity());
                s.bindLong(5, e.getCreateTime());
                s.bindLong(6, e.getUpdateTime());
                bindLong(s, 7, e.getServerId());
                s.bindLong(8, e.getStoreId());
                s.bindString(9, e.getSyncStatus());
                // Here overStockQty is the tenth and last column, while in EntityDeleteAdapter's
                // update it is followed by the WHERE id.
                s.bindLong(10, e.getOverStockQty());
                return;
            }
            case 8: {
                StockOutRecordEntity e = (StockOutRecordEntity) entity;
                s.bindLong(1, e.getId());
                s.bindLong(2, e.getCreateTime());
                s.bindLong(3, e.getUpdateTime());
                s.bindLong(4, e.getBarcodeCount());
                s.bindLong(5, e.getTotalQuantity());
                bindLong(s, 6, e.getServerId());
                s.bindLong(7, e.getStoreId());
                s.bindString(8, e.getSyncStatus());
                s.bindString(9, e.getClientOpId());
                s.bindString(10, e.getRemark());
                return;
            }
            case 9: {
                StocktakeDraftEntity e = (StocktakeDraftEntity) entity;
                s.bindLong(1, e.getId());
                s.bindString(2, e.getMode());
                s.bindString(3, e.getClientRef());
                s.bindString(4, e.getStatus());
                s.bindLong(5, e.getCreatedAt());
                s.bindLong(6, e.getUpdatedAt());
                // Only submitPayload goes through a null-aware helper, so a draft without a
                // payload stores NULL there.
                bindString(s, 7, e.getSubmitPayload());
                return;
            }
            case 10: {
                StocktakeDraftItemEntity e = (StocktakeDraftItemEntity) entity;
                s.bindLong(1, e.getId());
                s.bindLong(2, e.getDraftId());
                s.bindString(3, e.getBarcode());
                // productId may be null and is then stored as NULL, while countedQty and
                // firstScannedAt are always bound.
                bindLong(s, 4, e.getProductId());
                s.bindLong(5, e.getCountedQty());
                s.bindLong(6, e.getFirstScannedAt());
                return;
            }
            default: {
                // Reached for kind 11 and any other kind not listed, matching the default query in
                // createQuery.
                SyncQueueEntity e = (SyncQueueEntity) entity;
                // Under OR REPLACE, an existing id overwrites that queue entry in full, including
                // retryCount, nextRetryAt and status.
                s.bindLong(1, e.getId());
                s.bindString(2, e.getClientOpId());
                s.bindString(3, e.getOp());
                s.bindString(4, e.getPayloadJson());
                s.bindLong(5, e.getRetryCount());
                s.bindLong(6, e.getNextRetryAt());
                s.bindString(7, e.getStatus());
                s.bindLong(8, e.getCreatedAt());
            }
        }
    }
}
