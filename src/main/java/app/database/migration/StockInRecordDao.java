/*
 * Builds the statement objects for stock_in_record once per database and exposes them as fields
 * that the task classes read directly. Each StockSqlStatement gets a distinct kind number, so one
 * class serves five statements. findRecordById runs an asynchronous single-row lookup through
 * CoroutinesRoom, using a StockInRecordQueryTask in variant 2.
 */
package app.database.migration;

import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;

/**
 * Stock-in record DAO: one insert adapter and five shared statements, each created with the
 * kind number that selects its statement.
 */
public final class StockInRecordDao {
  public final AppDatabase_Impl database;

  public final EntityInsertAdapter recordInsertAdapter;

  public final StockSqlStatement recordDeleteAdapter;

  public final StockSqlStatement recordUpdateAdapter;

  public final StockSqlStatement itemDeleteAdapter;

  public final StockSqlStatement itemUpdateAdapter;

  public final StockSqlStatement itemInsertAdapter;

  public StockInRecordDao(final AppDatabase_Impl database) {
    this.database = database;
    // Created once here and shared by every task built from this DAO, so the adapters are reused
    // rather than rebuilt on each call.
    this.recordInsertAdapter = new EntityInsertAdapter(database, 5, false);
    this.recordDeleteAdapter = new StockSqlStatement(database, 23);
    this.recordUpdateAdapter = new StockSqlStatement(database, 24);
    this.itemDeleteAdapter = new StockSqlStatement(database, 25);
    this.itemUpdateAdapter = new StockSqlStatement(database, 26);
    this.itemInsertAdapter = new StockSqlStatement(database, 27);
  }

  public final Object findRecordById(final long id, final Continuation<? super com.cyrorio.cyravia.data.local.StockInRecordEntity> completion) {
    final String _sql = "SELECT * FROM stock_in_record WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Variant 2 releases the query after reading and yields null when no row has this id. The
    // false flag runs the read outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new StockInRecordQueryTask(this, _statement, 2), completion);
  }
}
