/*
 * Serves two roles through the same nine Object fields. With an AppDatabase_Impl it reads the
 * sync_queue table; with one of three view constructors it only keeps references to a layout's
 * views. In the database role, the fields hold one insert adapter and numbered StockSqlQueries,
 * and the query methods cast database back to AppDatabase_Impl. Those methods therefore work only
 * on an instance built by the database constructor; on a view-holding instance the cast throws
 * ClassCastException. root is set only by the view constructors and stays null otherwise.
 */
package app.database.migration;

import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.room.RoomSQLiteQuery;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

import app.shared.AppBarBinding;
import kotlinx.coroutines.flow.Flow;
import binding2.ShelfLifeUnitBinding;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncQueueDao {
    /**
     * Typed as Object so the same slot can hold either the database or a view; readers must cast
     * it to whatever the chosen constructor stored.
     */
    public final Object database;
    public final Object insertAdapter;
    public final Object statementKind20;
    public final Object statementKind21;
    public final Object statementKind22;
    public final Object statementKind23;
    public final Object statementKind25;
    public final Object statementKind26;
    public final Object statementKind27;

    /** The root view, when a view constructor made this a holder of layout views. */
    public Object root;

    // The view constructors reuse this class as a plain holder of layout views.
    public SyncQueueDao(ViewGroup root, ImageView image, View view, TextView text1, TextView text2, TextView text3,
            TextView text4, TextView text5, View lastView) {
        this.root = root;
        // root is stored in both root and database, so database holds a ViewGroup for this form.
        database = root;
        insertAdapter = image;
        statementKind20 = view;
        statementKind21 = text1;
        statementKind22 = text2;
        statementKind23 = text3;
        statementKind25 = text4;
        statementKind26 = text5;
        statementKind27 = lastView;
    }

    public SyncQueueDao(LinearLayout root, AppBarBinding appBar, TextView title, Object extra, View view1, View view2,
            View view3, View view4, TextView text1, TextView text2) {
        this.root = root;
        // Here root goes only to root. database holds the app bar binding, insertAdapter holds the
        // title, and the remaining arguments fill the other fields in parameter order.
        database = appBar;
        insertAdapter = title;
        statementKind20 = extra;
        statementKind21 = view1;
        statementKind22 = view2;
        statementKind23 = view3;
        statementKind25 = view4;
        statementKind26 = text1;
        statementKind27 = text2;
    }

    public SyncQueueDao(AppDatabase_Impl database) {
        this.database = database;
        // Each StockSqlQueries number picks its SQL, and the sync query 20 to 27 family is bound
        // to the same database instance.
        insertAdapter = new EntityInsertAdapter(database, 11, false);
        statementKind20 = new StockSqlQueries(database, 20);
        statementKind21 = new StockSqlQueries(database, 21);
        statementKind22 = new StockSqlQueries(database, 22);
        statementKind23 = new StockSqlQueries(database, 23);
        new StockSqlQueries(database, 24);
        statementKind25 = new StockSqlQueries(database, 25);
        statementKind26 = new StockSqlQueries(database, 26);
        statementKind27 = new StockSqlQueries(database, 27);
    }

    public SyncQueueDao(LinearLayout root, TextView title, FrameLayout firstFrame, FrameLayout secondFrame,
            TextView label, ImageView icon, EditText input1, EditText input2, EditText input3, EditText input4,
            EditText input5, ImageView image, FlexboxLayout flexbox, ShelfLifeUnitBinding camera, TextView footer) {
        this.root = root;
        // The two frames go to database and insertAdapter, the five inputs go to statementKind20
        // through statementKind25, statementKind26 holds the image, and statementKind27 holds the
        // flexbox.
        this.database = firstFrame;
        this.insertAdapter = secondFrame;
        this.statementKind20 = input1;
        this.statementKind21 = input2;
        this.statementKind22 = input3;
        this.statementKind23 = input4;
        this.statementKind25 = input5;
        this.statementKind26 = image;
        this.statementKind27 = flexbox;
    }

    /**
     * op is bound to the single placeholder. The query runs through AppHelpers.executeQuery with a
     * new CancellationSignal, and SyncQueueQueryTask kind 1 maps the rows.
     */
    public Object getPendingByOp(String op, ContinuationImpl continuation) {
        // status is fixed to PENDING in the SQL, so op is the only parameter. The read runs
        // through CoroutinesRoom.execute outside a transaction, and the database cast fails on an
        // instance built by a view constructor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sync_queue WHERE status = 'PENDING' AND op = ?", 1);
        query.bindString(1, op);
        CancellationSignal signal = new CancellationSignal();
        return CoroutinesRoom.execute((AppDatabase_Impl) database, false, signal, new SyncQueueQueryTask(this, query, 1), continuation);
    }

    public Flow<Integer> countPending() {
        // The count takes no arguments. The flow runs it again whenever Room invalidates
        // sync_queue, and SyncQueueQueryTask kind 3 turns the single count row into the emitted
        // value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM sync_queue WHERE status = 'PENDING'", 0);
        return CoroutinesRoom.createFlow((AppDatabase_Impl) database, false, new String[]{"sync_queue"}, new SyncQueueQueryTask(this, query, 3));
    }

    /** countPending under the name the sync status holder calls. */
    public Flow<Integer> observePendingCount() {
        return countPending();
    }
}
