/*
 * Gathers the product-table data access for the Room database. It holds two insert adapters and a
 * set of numbered shared write statements, which the Callable task classes read by field name.
 * Writes are wrapped in a task that is given this DAO and run by CoroutinesRoom.execute inside a
 * transaction. Reads acquire a RoomSQLiteQuery, bind its arguments and hand it to a
 * ProductQueryTask, whose kind number picks how the rows are mapped. Every statement field is
 * final and set in the constructor, so all of them exist before any task can read them.
 */
package app.database.migration;

import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

public final class ProductDao {
    /**
     * The tasks read this field to begin, commit and end their transactions, and the queries run
     * against it.
     */
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter productInsertAdapter;
    public final EntityInsertAdapter relationInsertAdapter;
    public final StockSqlStatement statementKind8;
    public final StockSqlStatement statementKind9;
    public final StockSqlStatement statementKind10;
    public final StockSqlStatement statementKind11;
    public final StockSqlStatement statementKind12;
    public final StockSqlStatement updateCategoryStatement;
    public final StockSqlStatement purgeStatement;
    public final StockSqlStatement timeUpdateStatement;
    public final StockSqlStatement upsertStatement;
    public final StockSqlStatement expiryUpdateStatement;
    public final StockSqlStatement updateSyncStatement;
    public final StockSqlStatement clearSyncStatement;
    public final StockSqlStatement statementKind5;
    public final StockSqlStatement restoreStatement;
    public final StockSqlStatement fullUpdateStatement;

    /**
     * The number given to each StockSqlStatement selects its SQL, and the task classes reach the
     * statements by field name. Changing a number therefore changes what a task executes.
     */
    public ProductDao(AppDatabase_Impl database) {
        this.database = database;
        productInsertAdapter = new EntityInsertAdapter(database, 1, false);
        relationInsertAdapter = new EntityInsertAdapter(database, 2, false);
        statementKind8 = new StockSqlStatement(database, 8);
        statementKind9 = new StockSqlStatement(database, 9);
        statementKind10 = new StockSqlStatement(database, 10);
        statementKind11 = new StockSqlStatement(database, 11);
        statementKind12 = new StockSqlStatement(database, 12);
        updateCategoryStatement = new StockSqlStatement(database, 13);
        purgeStatement = new StockSqlStatement(database, 14);
        // Across the fifteen statements, each number from 0 to 14 is used exactly once in this
        // constructor.
        timeUpdateStatement = new StockSqlStatement(database, 0);
        upsertStatement = new StockSqlStatement(database, 1);
        expiryUpdateStatement = new StockSqlStatement(database, 2);
        updateSyncStatement = new StockSqlStatement(database, 3);
        clearSyncStatement = new StockSqlStatement(database, 4);
        statementKind5 = new StockSqlStatement(database, 5);
        restoreStatement = new StockSqlStatement(database, 6);
        fullUpdateStatement = new StockSqlStatement(database, 7);
    }

    /**
     * Runs ProductGroupUpdateTask kind 0, which binds expiryDays, updatedAt and barcode to
     * positions 1, 2 and 3 of expiryUpdateStatement. Passing true makes CoroutinesRoom.execute run
     * it in a transaction. The returned Object is the suspend result: Unit when the write
     * completes, or the coroutine suspension marker.
     */
    public final Object updateExpiry(String barcode, int expiryDays, long updatedAt, SuspendLambda continuation) {
        ProductGroupUpdateTask task = new ProductGroupUpdateTask(this, expiryDays, updatedAt, barcode, 0);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    /**
     * Hands syncStatus, updatedAt and id to SyncQueueStatusTask with kind 1 and runs it in a
     * transaction. Which statement that kind selects is decided inside the task, not here.
     */
    public final Object updateSyncStatus(long id, long updatedAt, String syncStatus, ContinuationImpl continuation) {
        SyncQueueStatusTask task = new SyncQueueStatusTask(this, syncStatus, updatedAt, id, 1);
        return CoroutinesRoom.execute(database, true, task, continuation);
    }

    public final Object findByBarcode(String barcode, ContinuationImpl continuation) {
        // The query has one bind slot, filled with barcode. It runs outside a transaction with a
        // new CancellationSignal, so cancelling the calling coroutine can cancel the query.
        // ProductQueryTask kind 2 maps the cursor into the result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE barcode = ?", 1);
        query.bindString(1, barcode);
        CancellationSignal signal = new CancellationSignal();
        ProductQueryTask callable = new ProductQueryTask(this, query, 2);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    public final Object findById(long productId, ContinuationImpl continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE id = ?", 1);
        // Same pattern as findByBarcode, except the id is bound as a long and ProductQueryTask
        // kind 9 maps the row.
        query.bindLong(1, productId); CancellationSignal signal = new CancellationSignal();
        ProductQueryTask callable = new ProductQueryTask(this, query, 9);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    public final Object findRelationsByProductIds(List list, ContinuationImpl continuation) {
        // Builds an IN list with one placeholder per id. For example, three ids give "IN (?,?,?)"
        // and bind slots 1, 2 and 3. Rows come back ordered by the joined group's sortOrder, then
        // by group id. An empty list appends no placeholders and binds nothing.
        StringBuilder builder = new StringBuilder("SELECT r.productId AS productId, r.groupId AS groupId, r.storeId AS storeId, r.syncStatus AS syncStatus FROM product_group_relation r INNER JOIN product_group g ON g.id = r.groupId WHERE r.productId IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(") ORDER BY g.sortOrder ASC, g.id ASC").toString(), size);
        int index = 1;
        // The list is cast to List<Long>, so every element must be a Long. A null element fails
        // when it is unboxed for bindLong.
        for (Long productId : (List<Long>) list) {
            // Bind positions start at 1 and follow list order, matching the placeholders appended
            // above.
            query.bindLong(index, productId);
            index++;
        }
        CancellationSignal signal = new CancellationSignal();
        ProductQueryTask callable = new ProductQueryTask(this, query, 16);
        return CoroutinesRoom.execute(database, false, signal, callable, continuation);
    }

    /**
     * Observes only the product table. ProductQueryTask kind 5 maps every row.
     */
    public final Flow observeAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product", 0);
        String[] tables = {"product"};
        ProductQueryTask callable = new ProductQueryTask(this, query, 5);
        // createFlow runs the query again after each invalidation of the listed tables and emits
        // the newly mapped result.
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }

    /**
     * Emits again whenever product_group_relation changes, mapped by ProductQueryTask kind 14. The
     * plain SELECT * has no join to product_group, so unlike findRelationsByProductIds these rows
     * are not in group order.
     */
    public final Flow observeRelations() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_group_relation", 0);
        String[] tables = {"product_group_relation"};
        ProductQueryTask callable = new ProductQueryTask(this, query, 14);
        return CoroutinesRoom.createFlow(database, false, tables, callable);
    }
}
