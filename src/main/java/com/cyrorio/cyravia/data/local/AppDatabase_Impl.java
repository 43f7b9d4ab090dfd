/*
 * Concrete database behind AppDatabase: builds the SQLite open helper around OpenCallback, routes
 * create and open events to the builder's callbacks, tracks twelve tables for change
 * notifications, wipes them in one transaction and hands out DAOs. Each DAO getter creates its
 * instance on first use under a lock on this database and caches it in a volatile field, so later
 * calls return the same object without locking. Room reads the auto-migration, type-converter and
 * auto-migration-spec methods during setup, and all three report nothing.
 */
package com.cyrorio.cyravia.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.migration.AppUtils;
import dao.OpenCallback;
import app.database.migration.ProductDao;
import app.database.migration.ProductGroupDao;
import app.database.migration.StockInItemDao;
import app.database.migration.EntityInsertAdapter;
import app.database.migration.EntityDeleteAdapter;
import app.database.migration.StockSqlStatement;
import app.database.migration.StockInRecordDao;
import app.database.migration.StockLifeDaoImpl;
import app.database.migration.StockOutDao;
import app.database.migration.StockOutRecordDao;
import app.database.migration.StocktakeDraftDao;
import app.database.migration.SyncQueueDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    public static final int RESERVED;
    /**
     * Assigned inside synchronized(this) by the getters below; volatile lets each getter's
     * unlocked first read see a reference another thread assigned.
     */
    public volatile StocktakeDraftDao stocktakeDraftDao;
    public volatile StockInRecordDao stockInRecordDao;
    public volatile StockInItemDao stockInItemDao;
    public volatile StockOutRecordDao stockOutRecordDao;
    public volatile StockOutDao stockOutDao;
    public volatile ProductDao productDao;
    public volatile ProductGroupDao productGroupDao;
    public volatile StockLifeDaoImpl stockLifeRecordDao;
    public volatile SyncQueueDao syncQueueDao;
    public volatile AppUtils appEventDao;

    static {
        RESERVED = 0;
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares the two fixed hash strings with those stored in the file on open to detect
        // a schema mismatch. The helper itself comes from the configuration's factory, so whatever
        // factory the builder set decides how the file is opened.
        RoomOpenHelper openDelegate = new RoomOpenHelper(configuration, new OpenCallback(this), "7b49650db9699128faa7a9298cb0548b", "34b1172ff3fd930d236eae1681641e9e");
        SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openDelegate).build();
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    /** OpenCallback's onCreate: runs the builder's callbacks (the product group seed). */
    public final void dispatchCreate(SupportSQLiteDatabase db) {
        // mCallbacks is null when the builder registered none; otherwise each callback runs in
        // list order.
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) callback.onCreate(db);
        }
    }

    /** OpenCallback's onOpen: foreign keys on, invalidation tracker, then the builder's callbacks. */
    public final void dispatchOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite keeps foreign-key enforcement per connection and off by default, so it is
        // switched on at every open; the invalidation tracker is set up before the builder's
        // onOpen callbacks run.
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) callback.onOpen(db);
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no shadow tables and no views. Only writes to the twelve listed
        // tables notify observers; a table left out never triggers a refresh.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, new String[]{"stock_in_record", "stock_in_item", "stock_out_record", "stock_out_item", "product", "product_group", "product_group_relation", "stock_life_record", "sync_queue", "app_event", "stocktake_draft", "stocktake_draft_item"});
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed, since the deletes,
        // checkpoint and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Defers foreign-key checks to commit, so the DELETEs may run in any order even where
            // a child row references a parent deleted later; the setting ends with this
            // transaction.
            database.execSQL("PRAGMA defer_foreign_keys = TRUE");
            database.execSQL("DELETE FROM `stock_in_record`");
            database.execSQL("DELETE FROM `stock_in_item`");
            database.execSQL("DELETE FROM `stock_out_record`");
            database.execSQL("DELETE FROM `stock_out_item`");
            database.execSQL("DELETE FROM `product`");
            database.execSQL("DELETE FROM `product_group`");
            database.execSQL("DELETE FROM `product_group_relation`");
            database.execSQL("DELETE FROM `stock_life_record`");
            database.execSQL("DELETE FROM `sync_queue`");
            database.execSQL("DELETE FROM `app_event`");
            database.execSQL("DELETE FROM `stocktake_draft`");
            database.execSQL("DELETE FROM `stocktake_draft_item`");
            setTransactionSuccessful();
        } finally {
            // Also runs on failure, when endTransaction rolls back because
            // setTransactionSuccessful was never reached. A full WAL checkpoint follows either
            // way, and VACUUM runs only outside a transaction because SQLite rejects it inside
            // one, as when this method is called within an outer transaction.
            endTransaction();
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List getAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // Each DAO class maps to an empty list, meaning none of them requires a type converter.
        HashMap map = new HashMap();
        map.put(StockInRecordDao.class, Collections.emptyList());
        map.put(StockInItemDao.class, Collections.emptyList());
        map.put(StockOutRecordDao.class, Collections.emptyList());
        map.put(StockOutDao.class, Collections.emptyList());
        map.put(ProductDao.class, Collections.emptyList());
        map.put(ProductGroupDao.class, Collections.emptyList());
        map.put(StockLifeDaoImpl.class, Collections.emptyList());
        map.put(SyncQueueDao.class, Collections.emptyList());
        map.put(AppUtils.class, Collections.emptyList());
        map.put(StocktakeDraftDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final AppUtils appEventDao() {
        // Fast path without locking; the second null check inside the lock stops two threads that
        // both saw null from creating two instances.
        if(this.appEventDao != null) {
            return this.appEventDao;
        }
        synchronized(this) {
            if(this.appEventDao == null) {
                // The DAO is fully configured in a local before it is published to the volatile
                // field, so a thread on the fast path never receives one whose database or adapter
                // is still unset.
                AppUtils dao = new AppUtils();
                dao.database = this;
                dao.insertAdapter = new EntityInsertAdapter(this, 0, false);
                this.appEventDao = dao;
            }
            return this.appEventDao;
        }
    }

    @Override
    public final ProductDao productDao() {
        if(this.productDao != null) {
            return this.productDao;
        }
        synchronized(this) {
            if(this.productDao == null) {
                this.productDao = new ProductDao(this);
            }
            return this.productDao;
        }
    }

    @Override
    public final ProductGroupDao productGroupDao() {
        if(this.productGroupDao != null) {
            return this.productGroupDao;
        }
        synchronized(this) {
            if(this.productGroupDao == null) {
                this.productGroupDao = new ProductGroupDao(this);
            }
            return this.productGroupDao;
        }
    }

    @Override
    public final StockInItemDao stockInItemDao() {
        if(this.stockInItemDao != null) {
            return this.stockInItemDao;
        }
        synchronized(this) {
            if(this.stockInItemDao == null) {
                // Same pattern as appEventDao: all four collaborators are attached before the
                // single field assignment at the end.
                StockInItemDao dao = new StockInItemDao();
                dao.database = this;
                dao.insertAdapter = new EntityInsertAdapter(this, 4, false);
                dao.deleteAdapter = new EntityDeleteAdapter(this, 0);
                dao.updateStatement = new StockSqlStatement(this, 21);
                dao.clearStatement = new StockSqlStatement(this, 22);
                this.stockInItemDao = dao;
            }
            return this.stockInItemDao;
        }
    }

    @Override
    public final StockInRecordDao stockInRecordDao() {
        if(this.stockInRecordDao != null) {
            return this.stockInRecordDao;
        }
        synchronized(this) {
            if(this.stockInRecordDao == null) {
                this.stockInRecordDao = new StockInRecordDao(this);
            }
            return this.stockInRecordDao;
        }
    }

    @Override
    public final StockLifeDaoImpl stockLifeRecordDao() {
        if(this.stockLifeRecordDao != null) {
            return this.stockLifeRecordDao;
        }
        synchronized(this) {
            if(this.stockLifeRecordDao == null) {
                // Built with this database, like the other constructor-based DAOs; each database
                // instance keeps its own DAO.
                this.stockLifeRecordDao = new StockLifeDaoImpl(this);
            }
            return this.stockLifeRecordDao;
        }
    }

    @Override
    public final StockOutDao stockOutDao() {
        if(this.stockOutDao != null) {
            return this.stockOutDao;
        }
        synchronized(this) {
            if(this.stockOutDao == null) {
                this.stockOutDao = new StockOutDao(this);
            }
            return this.stockOutDao;
        }
    }

    @Override
    public final StockOutRecordDao stockOutRecordDao() {
        if(this.stockOutRecordDao != null) {
            return this.stockOutRecordDao;
        }
        synchronized(this) {
            if(this.stockOutRecordDao == null) {
                this.stockOutRecordDao = new StockOutRecordDao(this);
            }
            return this.stockOutRecordDao;
        }
    }

    @Override
    public final StocktakeDraftDao stocktakeDraftDao() {
        if(this.stocktakeDraftDao != null) {
            return this.stocktakeDraftDao;
        }
        synchronized(this) {
            if(this.stocktakeDraftDao == null) {
                this.stocktakeDraftDao = new StocktakeDraftDao(this);
            }
            return this.stocktakeDraftDao;
        }
    }

    @Override
    public final SyncQueueDao syncQueueDao() {
        if(this.syncQueueDao != null) {
            return this.syncQueueDao;
        }
        synchronized(this) {
            if(this.syncQueueDao == null) {
                // Last of the lazy getters; after the first call the volatile read at the top
                // returns the cached instance.
                this.syncQueueDao = new SyncQueueDao(this);
            }
            return this.syncQueueDao;
        }
    }
}
