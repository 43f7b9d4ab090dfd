/*
 * Wraps StockRepository's DAOs in observable Room queries. Each query method acquires a
 * RoomSQLiteQuery, binds its arguments by position starting at 1, and passes it to
 * AppHelpers.createFlow together with the names of the tables it reads. Depending on the method,
 * the result comes back as the raw ColdFlow, wrapped in IndexedSuspendFunction, mapped through
 * mapFlow, combined with product flows, or bundled into a ProductFlowBundle. Each call acquires a
 * fresh query, so calling a method twice gives two separate flows.
 */
package app.stocktake2;

import app.account2.IndexedSuspendFunction;
import app.account2.LifeRecordRowsBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import app.account2.StockRepository;
import app.context.AppHelpers;
import app.database.migration.ProductDao;
import app.database.migration.ProductGroupDao;
import app.database.migration.ProductGroupQuery;
import app.database.migration.ProductQueryTask;
import app.database.migration.StockInItemDao;
import app.database.migration.StockInItemQuery;
import app.database.migration.StockInRecordDao;
import app.database.migration.StockInRecordQueryTask;
import app.database.migration.StockLifeDaoImpl;
import app.database.migration.StockLifeQueryTask;
import app.flow.combine.FlowUtils;
import app.flow.combine.ProductFlowBundle;
import app.media.ExtractorFunction;
import app.shelflife.ColdFlow;
import app.shelflife.ProductSuspendLambda;
import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

/**
 * Builds observable queries over the repository's DAOs. In each query, the first argument to
 * androidx.room.RoomSQLiteQuery.c equals the number of ? placeholders in its SQL. Keep the two in step when editing the
 * SQL.
 */
public final class StockQueries extends StockQueryMembers {
    /**
     * Source of every DAO used here; repository() returns this same object.
     */
    public final StockRepository database;

    public StockQueries(StockRepository database) {
        this.database = database;
    }

    /**
     * Counts distinct barcodes among items whose record has createTime in [fromDate, toDate): with
     * 100 and 200, a record created at 100 counts and one created at 200 does not. Both tables are
     * listed because the SQL reads both, so keep the array in step with the tables in the SQL.
     */
    public ColdFlow countDistinctBarcodes(long fromDate, long toDate) {
        StockInItemDao stockInItemDao = database.stockInItemDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT barcode) FROM stock_in_item WHERE recordId IN (SELECT id FROM stock_in_record WHERE createTime >= ? AND createTime < ?)", 2);
        query.bindLong(1, fromDate);
        query.bindLong(2, toDate);
        return AppHelpers.createFlow((AppDatabase_Impl) stockInItemDao.database, false,
                new String[]{"stock_in_item", "stock_in_record"}, new StockInItemQuery(stockInItemDao, query, 6));
    }

    /**
     * Returns the items of one record in id order, mapped through database.mapFlow with
     * ExtractorFunction(14) before being handed back.
     */
    public Flow observeItemsForRecord(long recordId) {
        StockRepository database = this.database;
        StockInItemDao stockInItemDao = database.stockInItemDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM stock_in_item WHERE recordId = ? ORDER BY id ASC", 1);
        query.bindLong(1, recordId);
        return database.mapFlow(AppHelpers.createFlow((AppDatabase_Impl) stockInItemDao.database, false,
                new String[]{"stock_in_item"}, new StockInItemQuery(stockInItemDao, query, 9)), new ExtractorFunction(14));
    }

    public Flow<java.util.List<app.inventory.LifeRecordItem>> observeLifeRecordsInRange(long fromDate, long toDate, Boolean handled) {
        StockRepository database = this.database;
        ProductDao productDao = database.productDao;
        StockLifeDaoImpl stockLifeDao = database.stockLifeDao;
        Integer handledFlag;
        // Maps the nullable filter to 1, 0 or null: true keeps rows with handledAt set, false
        // keeps rows without it, and null keeps both because ? IS NULL is then true.
        if (handled != null) {
            handledFlag = handled.booleanValue() ? 1 : 0;
        } else {
            handledFlag = null;
        }
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM stock_life_record WHERE expireDate >= ? AND expireDate < ? AND (? IS NULL OR (? = 1 AND handledAt IS NOT NULL) OR (? = 0 AND handledAt IS NULL)) ORDER BY expireDate ASC, id ASC", 5);
        query.bindLong(1, fromDate);
        query.bindLong(2, toDate);
        // The handled filter is bound three times; NULL disables it.
        if (handledFlag == null) {
            query.bindNull(3);
        } else {
            query.bindLong(3, handledFlag.intValue());
        }
        if (handledFlag == null) {
            query.bindNull(4);
        } else {
            query.bindLong(4, handledFlag.intValue());
        }
        if (handledFlag == null) {
            query.bindNull(5);
        } else {
            query.bindLong(5, handledFlag.intValue());
        }
        // The life-record flow is combined with productDao.observeAll() and observeRelations()
        // through FlowUtils.combine and LifeRecordRowsBuilder, so the returned flow yields
        // LifeRecordItem lists rather than raw records.
        return FlowUtils.combine(AppHelpers.createFlow(stockLifeDao.database, false, new String[]{"stock_life_record"},
                new StockLifeQueryTask(stockLifeDao, query, 17)), productDao.observeAll(),
                productDao.observeRelations(), new LifeRecordRowsBuilder(4, null, 1));
    }

    /**
     * Hands back the product query flow, the relations flow wrapped in a ColdFlow, and a
     * ProductSuspendLambda as one ProductFlowBundle, instead of combining them here.
     */
    public ProductFlowBundle<app.inventory.Product> observeProduct(long productId) {
        ProductDao productDao = database.productDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM product WHERE id = ?", 1);
        query.bindLong(1, productId);
        ColdFlow productFlow = AppHelpers.createFlow(productDao.database, false, new String[]{"product"},
                new ProductQueryTask(productDao, query, 8));
        ColdFlow detailsFlow = new ColdFlow(0, productDao.observeRelations());
        ProductSuspendLambda combiner = new ProductSuspendLambda(3, null, 4);
        return new ProductFlowBundle(productFlow, detailsFlow, combiner);
    }

    public IndexedSuspendFunction observeLowStockProducts() {
        ProductDao productDao = database.productDao;
        // Lists only unarchived products with a positive threshold and stock below it: threshold 5
        // with stock 4 is listed, stock 5 is not, and threshold 0 never is. Lowest stock comes
        // first, with ties broken by id; the SQL has no placeholders, hence 0.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM product WHERE archived = 0 AND lowStockThreshold > 0 AND stockQuantity < lowStockThreshold ORDER BY stockQuantity ASC, id ASC", 0);
        ColdFlow productFlow = AppHelpers.createFlow(productDao.database, false, new String[]{"product"},
                new ProductQueryTask(productDao, query, 6));
        return new IndexedSuspendFunction(productFlow, 4);
    }

    public IndexedSuspendFunction observeStockInRecords(long startInclusive, long endExclusive) {
        StockInRecordDao stockInRecordDao = database.stockInRecordDao;
        // The range is half-open, so adjacent windows such as [0, 100) and [100, 200) never share
        // a record; the newest createTime comes first.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM stock_in_record WHERE createTime >= ? AND createTime < ? ORDER BY createTime DESC", 2);
        query.bindLong(1, startInclusive);
        query.bindLong(2, endExclusive);
        ColdFlow recordFlow = AppHelpers.createFlow(stockInRecordDao.database, false, new String[]{"stock_in_record"},
                new StockInRecordQueryTask(stockInRecordDao, query, 0));
        return new IndexedSuspendFunction(recordFlow, 11);
    }

    public IndexedSuspendFunction observeLifeRecordsByBarcode(long recordId, String barcode) {
        // A null barcode fails here before any query is acquired; the matching life records come
        // back in expireDate order, then id order.
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        StockLifeDaoImpl stockLifeDao = database.stockLifeDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM stock_life_record WHERE recordId = ? AND barcode = ? ORDER BY expireDate ASC, id ASC", 2);
        query.bindLong(1, recordId);
        query.bindString(2, barcode);
        ColdFlow lifeFlow = AppHelpers.createFlow(stockLifeDao.database, false, new String[]{"stock_life_record"},
                new StockLifeQueryTask(stockLifeDao, query, 12));
        return new IndexedSuspendFunction(lifeFlow, 1);
    }

    public IndexedSuspendFunction observeProductGroups() {
        ProductGroupDao productGroupDao = database.productGroupDao;
        // Uses the same SQL, DAO task and wrapper as getProductGroups, so the two return
        // equivalent flows; change them together.
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM product_group ORDER BY sortOrder ASC, id ASC", 0);
        ColdFlow groupFlow = AppHelpers.createFlow((AppDatabase_Impl) productGroupDao.database, false,
                new String[]{"product_group"}, new ProductGroupQuery(productGroupDao, query, 0));
        return new IndexedSuspendFunction(groupFlow, 8);
    }

    /** The product groups (sortOrder, then id) mapped to ProductGroup rows, for the shelf-life screens. */
    public IndexedSuspendFunction getProductGroups() {
        ProductGroupDao productGroupDao = database.productGroupDao;
        androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM product_group ORDER BY sortOrder ASC, id ASC", 0);
        ColdFlow groupFlow = AppHelpers.createFlow((AppDatabase_Impl) productGroupDao.database, false,
                new String[]{"product_group"}, new ProductGroupQuery(productGroupDao, query, 0));
        return new IndexedSuspendFunction(groupFlow, 8);
    }

    /**
     * Overrides the StockQueryMembers method by handing back the same database object the query
     * methods use.
     */
    @Override
    public StockRepository repository() {
        return database;
    }

    /** The product groups as ProductGroup rows: the source the product detail screen maps to group names (RepositoryFlowSource kind 2). */
    public IndexedSuspendFunction itemSource() {
        // Delegates to getProductGroups, so each call builds a new query just as getProductGroups
        // does.
        return getProductGroups();
    }
}
