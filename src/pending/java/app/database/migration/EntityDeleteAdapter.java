package app.database.migration;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.cyrorio.cyravia.data.local.StockInItemEntity;
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity;

/** Room delete-by-entity adapter: kind 0 stock_in_item, any other kind stock_life_record. */
public final class EntityDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public final int kind;

    public EntityDeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0 ? "DELETE FROM `stock_in_item` WHERE `id` = ?" : "DELETE FROM `stock_life_record` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        statement.bindLong(1, kind == 0 ? ((StockInItemEntity) entity).getId() : ((StockLifeRecordEntity) entity).getId());
    }

    public int delete(Object entity) {
        return handle(entity);
    }
}
