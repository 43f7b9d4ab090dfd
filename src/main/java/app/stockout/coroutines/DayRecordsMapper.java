package app.stockout.coroutines;

import androidx.room.RoomSQLiteQuery;
import app.account2.IndexedSuspendFunction;
import app.context.AppHelpers;
import app.database.migration.StockOutRecordCallable;
import app.database.migration.StockOutRecordDao;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * flatMapLatest transform of the stock-out summary's selected day start (one day = 86,400,000 ms,
 * start inclusive, end exclusive). Kind 0: that day's stock-out records, newest first, as
 * StockInRecord rows; kind 1: how many distinct barcodes went out that day.
 */
public final class DayRecordsMapper implements Function2<Object, Object, Object> {
    public final StockOutSummaryViewModel viewModel;
    public final int kind;

    public DayRecordsMapper(Continuation continuation, StockOutSummaryViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object dayStart, Object continuation) {
        long start = ((Number) dayStart).longValue();
        StockOutRecordDao dao = viewModel.database.stockOutRecordDao;
        RoomSQLiteQuery query;
        if (kind == 0) {
            query = RoomSQLiteQuery.acquire("SELECT * FROM stock_out_record WHERE createTime >= ? AND createTime < ? ORDER BY createTime DESC", 2);
        } else {
            query = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT barcode) FROM stock_out_item WHERE recordId IN (SELECT id FROM stock_out_record WHERE createTime >= ? AND createTime < ?)", 2);
        }
        query.bindLong(1, start);
        query.bindLong(2, start + 86400000L);
        if (kind == 0) {
            // IndexedSuspendFunction 7 maps the StockOutRecordEntity rows to StockInRecord (FlowMapper 16).
            return new IndexedSuspendFunction(AppHelpers.createFlow(dao.database, false, new String[]{"stock_out_record"}, new StockOutRecordCallable(dao, query, 0)), 7);
        }
        return AppHelpers.createFlow(dao.database, false, new String[]{"stock_out_item", "stock_out_record"}, new StockOutRecordCallable(dao, query, 2));
    }
}
