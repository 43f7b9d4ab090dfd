package app.database.migration;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.StockInItemEntity;
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;
import com.cyrorio.cyravia.data.local.StockOutItemEntity;

/** Room delete-by-entity adapter: kind 0 stock_in_item, 1 stock_life_record, 2 stock_out_item. */
public final class EntityDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public EntityDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0 ? "DELETE FROM `stock_in_item` WHERE `id` = ?" : kind == 1 ? "DELETE FROM `stock_life_record` WHERE `id` = ?" : "DELETE FROM `stock_out_item` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, kind == 0 ? ((StockInItemEntity) entity).getId() : kind == 1 ? ((StockLifeRecordEntity) entity).getId() : ((StockOutItemEntity) entity).getId());
    }

    public int delete(Object entity) {
        return handle(entity);
    }
}
