/*
 * Writes single item rows through Room's EntityDeletionOrUpdateAdapter. createQuery gives the
 * statement for the kind, and bind fills its parameters from the entity. delete hands the entity
 * to the base class's handle, which runs the statement and returns how many rows changed. kind is
 * fixed when the adapter is built, so one instance serves one table, and bind casts the entity to
 * that table's class.
 */
package app.database.migration;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.StockInItemEntity;
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;
import com.cyrorio.cyravia.data.local.StockOutItemEntity;

/**
 * Room's by-entity adapter of the item DAOs: kind 0 updates a stock_in_item row and kind 2 a stock_out_item row
 * (the item quantity edits write their changed copy through these; the DAOs delete items by id), kind 1 deletes a
 * stock_life_record row.
 */
public final class EntityDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public EntityDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Both item tables share these nine columns in this order, so bindItem fills positions 1
        // to 9 for either table. stock_out_item adds overStockQty at position 10, which pushes its
        // WHERE id to position 11.
        String columns = "`id` = ?,`recordId` = ?,`barcode` = ?,`quantity` = ?,`createTime` = ?,`updateTime` = ?,`serverId` = ?,`storeId` = ?,`syncStatus` = ?";
        return kind == 0 ? "UPDATE OR ABORT `stock_in_item` SET " + columns + " WHERE `id` = ?"
                : kind == 1 ? "DELETE FROM `stock_life_record` WHERE `id` = ?"
                : "UPDATE OR ABORT `stock_out_item` SET " + columns + ",`overStockQty` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        if (kind == 1) {
            statement.bindLong(1, ((StockLifeRecordEntity) entity).getId());
        } else if (kind == 0) {
            StockInItemEntity e = (StockInItemEntity) entity;
            bindItem(statement, e.getId(), e.getRecordId(), e.getBarcode(), e.getQuantity(), e.getCreateTime(), e.getUpdateTime(),
                    e.getServerId(), e.getStoreId(), e.getSyncStatus());
            // The WHERE parameter repeats the id, so the row keeps its key: an entity with id 7
            // binds 7 at positions 1 and 10.
            statement.bindLong(10, e.getId());
        } else {
            StockOutItemEntity e = (StockOutItemEntity) entity;
            bindItem(statement, e.getId(), e.getRecordId(), e.getBarcode(), e.getQuantity(), e.getCreateTime(), e.getUpdateTime(),
                    e.getServerId(), e.getStoreId(), e.getSyncStatus());
            // overStockQty must sit between the shared columns and the WHERE id to match the SET
            // list order.
            statement.bindLong(10, e.getOverStockQty());
            statement.bindLong(11, e.getId());
        }
    }

    private static void bindItem(SupportSQLiteStatement s, long id, long recordId, String barcode, int quantity, long createTime,
            long updateTime, Long serverId, long storeId, String syncStatus) {
        s.bindLong(1, id);
        s.bindLong(2, recordId);
        s.bindString(3, barcode);
        s.bindLong(4, quantity);
        s.bindLong(5, createTime);
        s.bindLong(6, updateTime);
        // serverId may be null and is then written as SQL NULL instead of a number.
        if (serverId == null) s.bindNull(7); else s.bindLong(7, serverId);
        s.bindLong(8, storeId);
        s.bindString(9, syncStatus);
    }

    public int delete(Object entity) {
        // handle runs whichever statement the kind selected and returns the affected row count,
        // which is 0 when no row has the entity's id.
        return handle(entity);
    }
}
