/*
 * Abstract Room database that declares ten DAO accessors and holds shared static data: two
 * table-name lists, a list of preset category names, a seed callback and thirteen migrations.
 * AppDatabase_Impl implements the accessors.
 */
package com.cyrorio.cyravia.data.local;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import app.database.migration.AppUtils;
import app.database.migration.DatabaseMigration;
import app.database.migration.ProductDao;
import app.database.migration.ProductGroupDao;
import app.database.migration.ProductGroupSeedCallback;
import app.database.migration.StockInItemDao;
import app.database.migration.StockInRecordDao;
import app.database.migration.StockLifeDaoImpl;
import app.database.migration.StockOutDao;
import app.database.migration.StockOutRecordDao;
import app.database.migration.StocktakeDraftDao;
import app.database.migration.SyncQueueDao;

import java.util.List;

import java.util.Arrays;

public abstract class AppDatabase extends RoomDatabase {

    /** 默认预设分类名列表 */
    public static final List<String> presetCategories = Arrays.asList(new String[]{"\u9152\u6c34\u996e\u6599", "\u4f11\u95f2\u96f6\u98df", "\u7cae\u6cb9\u8c03\u5473", "\u7f8e\u5986\u4e2a\u62a4", "\u65e5\u7528\u6e05\u6d01", "\u719f\u98df\u9910\u54c1"});
    /**
     * The same tables as allTableNames minus product_group_relation. Like every list here it comes
     * from Arrays.asList, so it is fixed size: add or remove throws UnsupportedOperationException,
     * while set writes into the shared backing array.
     */
    public static final List<String> syncedTableNames = Arrays.asList(new String[]{"stock_in_record", "stock_in_item", "product", "product_group", "stock_life_record"});

    /**
     * Each accessor is implemented in AppDatabase_Impl as a DAO created on first call and cached
     * per database instance.
     */
    public abstract SyncQueueDao syncQueueDao();

    public abstract AppUtils appEventDao();

    public abstract ProductDao productDao();

    public abstract ProductGroupDao productGroupDao();

    public abstract StockInItemDao stockInItemDao();

    public abstract StockInRecordDao stockInRecordDao();

    public abstract StockLifeDaoImpl stockLifeRecordDao();

    public abstract StockOutDao stockOutDao();

    public abstract StockOutRecordDao stockOutRecordDao();

    public abstract StocktakeDraftDao stocktakeDraftDao();

    public static final List<String> allTableNames = Arrays.asList(new String[]{"stock_in_record", "stock_in_item", "product", "product_group", "product_group_relation", "stock_life_record"});
    /**
     * One shared instance; AppDatabase_Impl's dispatchCreate runs whatever callbacks the builder
     * registered when the database file is first created.
     */
    public static final ProductGroupSeedCallback SEED_CALLBACK = new ProductGroupSeedCallback();
    /**
     * Thirteen entries whose first two arguments form the consecutive pairs 1,2 through 13,14,
     * each with a different third argument from 0 to 12.
     */
    public static final Migration[] MIGRATIONS = {
            new DatabaseMigration(1, 2, 4),
            new DatabaseMigration(2, 3, 5),
            new DatabaseMigration(3, 4, 6),
            new DatabaseMigration(4, 5, 7),
            new DatabaseMigration(5, 6, 8),
            new DatabaseMigration(6, 7, 9),
            new DatabaseMigration(7, 8, 10),
            new DatabaseMigration(8, 9, 11),
            new DatabaseMigration(9, 10, 12),
            new DatabaseMigration(10, 11, 0),
            new DatabaseMigration(11, 12, 1),
            new DatabaseMigration(12, 13, 2),
            new DatabaseMigration(13, 14, 3)
    };
}
