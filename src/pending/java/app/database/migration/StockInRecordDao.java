package app.database.migration;

import android.os.CancellationSignal;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import async.Completion;
import app.context.AppHelpers;
import androidx.room.RoomSQLiteQuery;
import app.di.WorkerUtils;

/**
 * Stock-in record DAO: one insert adapter and five shared statements, each created with the
 * kind number that selects its statement.
 */
public final class StockInRecordDao {
  public final AppDatabase_Impl database;

  public final EntityInsertAdapter recordInsertAdapter;

  public final SharedStatement recordDeleteAdapter;

  public final SharedStatement recordUpdateAdapter;

  public final SharedStatement itemDeleteAdapter;

  public final SharedStatement itemUpdateAdapter;

  public final SharedStatement itemInsertAdapter;

  public StockInRecordDao(final AppDatabase_Impl database) {
    this.database = database;
    // Each number picks the statement that object prepares, so each must stay paired with its
    // field. Swapping two numbers changes which SQL the tasks using that field will run.
    this.recordInsertAdapter = new EntityInsertAdapter(database, 5, false);
    this.recordDeleteAdapter = new SharedStatement(database, 23);
    this.recordUpdateAdapter = new SharedStatement(database, 24);
    this.itemDeleteAdapter = new SharedStatement(database, 25);
    this.itemUpdateAdapter = new SharedStatement(database, 26);
    this.itemInsertAdapter = new SharedStatement(database, 27);
  }

  public final Object findRecordById(final long id, final Completion completion) {
    final String _sql = "SELECT * FROM stock_in_record WHERE id = ?";
    // The 1 is the argument count and matches the single ? placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(1, _sql);
    final CancellationSignal _cancellationSignal = WorkerUtils.bindAndCreateCancellationSignal(_statement, 1, id);
    // Variant 2 releases _statement inside call after reading, so nothing waits on finalization.
    // The task yields null when no row has this id.
    return AppHelpers.runInTransactionCancellable(database, _cancellationSignal, new StockInRecordQueryTask(this, _statement, 2), completion);
  }
}
