/*
 * Holds eight Object slots that one of three constructors fills. Two constructors store UI views
 * and bindings as given; the third stores a Room AppDatabase_Impl, an insert adapter and six
 * StockSqlStatement instances. getById and getByIds build a RoomSQLiteQuery, bind ids to it and
 * pass a ProductGroupQuery of a chosen kind to CoroutinesRoom.execute, which runs its call() and
 * delivers the result to the continuation. These methods and SyncStatusUpdate cast the slots back
 * to database types, so they need an instance made by the AppDatabase_Impl constructor; a
 * view-built instance fails that cast with ClassCastException.
 */
package app.database.migration;

import androidx.room.util.StringUtil;
import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import com.cyrorio.cyravia.ui.common.IosSwitchView;

import kotlin.coroutines.Continuation;
import app.shared.AppBarBinding;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

public final class ProductGroupDao {
    /**
     * Holds the root view, the app bar binding or the AppDatabase_Impl, depending on which
     * constructor ran; the query methods and ProductGroupQuery cast it to AppDatabase_Impl.
     */
    public final Object database;
    public final Object insertAdapter;
    public final Object updateAdapter;
    public final Object deleteAdapter;
    public final Object upsertAdapter;
    public final Object restoreAdapter;
    public final Object clearAdapter;
    /**
     * SyncStatusUpdate casts this slot to StockSqlStatement and acquires its statement, so it must
     * come from the database constructor.
     */
    public final Object markSyncedAdapter;

    public ProductGroupDao(ViewGroup root, View view, TextView textView, View view2, View view3, View view4, View view5, TextView textView2) {
        this.database = root;
        this.insertAdapter = view;
        this.updateAdapter = textView;
        this.deleteAdapter = view2;
        this.upsertAdapter = view3;
        this.restoreAdapter = view4;
        this.clearAdapter = view5;
        this.markSyncedAdapter = textView2;
    }

    /**
     * The layout argument is not stored: the app bar binding takes the database slot, and the
     * seven remaining arguments fill the other slots in order.
     */
    public ProductGroupDao(LinearLayout layout, AppBarBinding appbar, ImageView firstImage, ImageView secondImage, IosSwitchView firstSwitch, IosSwitchView secondSwitch, IosSwitchView thirdSwitch, IosSwitchView fourthSwitch, TextView textView) {
        this.database = appbar;
        this.insertAdapter = firstImage;
        this.updateAdapter = secondImage;
        this.deleteAdapter = firstSwitch;
        this.upsertAdapter = secondSwitch;
        this.restoreAdapter = thirdSwitch;
        this.clearAdapter = fourthSwitch;
        this.markSyncedAdapter = textView;
    }

    public ProductGroupDao(AppDatabase_Impl appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new EntityInsertAdapter(appDatabase, 3, false);
        // Each StockSqlStatement gets the same database and a distinct int, 15 through 20;
        // markSyncedAdapter receives 20.
        this.updateAdapter = new StockSqlStatement(appDatabase, 15);
        this.deleteAdapter = new StockSqlStatement(appDatabase, 16);
        this.upsertAdapter = new StockSqlStatement(appDatabase, 17);
        this.restoreAdapter = new StockSqlStatement(appDatabase, 18);
        this.clearAdapter = new StockSqlStatement(appDatabase, 19);
        this.markSyncedAdapter = new StockSqlStatement(appDatabase, 20);
    }

    /**
     * Kind 3 makes ProductGroupQuery.call() map only the first matching row, return null when no
     * row has this id, and release the query afterwards.
     */
    public Object getById(long id, Continuation completion) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM product_group WHERE id = ?", 1);
        // The false passed to CoroutinesRoom.execute below means the callable does not run inside
        // a transaction; a fresh CancellationSignal is created for each call.
        query.bindLong(1, id); CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, cancellationSignal, new ProductGroupQuery(this, query, 3), completion);
    }

    public Object getByIds(List list, Continuation<? super List<com.cyrorio.cyravia.data.local.ProductGroupEntity>> completion) {
        StringBuilder stringBuilder = new StringBuilder("SELECT * FROM product_group WHERE id IN (");
        int size = list.size();
        // Adds one comma-separated placeholder per id, so three ids give "... WHERE id IN (?,?,?)"
        // with three arguments to bind.
        StringUtil.appendPlaceholders(stringBuilder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(stringBuilder.append(")").toString(), size);
        // Bind positions are 1-based; each element is unboxed from Long, so a null element throws
        // NullPointerException.
        int index = 1;
        for (Long id : (List<Long>) list) {
            query.bindLong(index, id);
            ++index;
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Kind 2 maps every row to a ProductGroupEntity and releases the query once the cursor is
        // closed.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, cancellationSignal, new ProductGroupQuery(this, query, 2), completion);
    }
}
