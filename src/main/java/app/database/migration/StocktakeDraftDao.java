/*
 * Holds either the database handles for stocktake drafts or a set of views, depending on which
 * constructor built it. Every slot is typed Object so the same fields can hold either kind. The
 * database constructor fills the slots with insert adapters and pooled statements that all share
 * one AppDatabase_Impl, and loadFirstDraft reads through that database. The two view constructors
 * store layout objects instead, and only the eight-view constructor also fills the named view
 * fields.
 */
package app.database.migration;

import androidx.room.CoroutinesRoom;
import android.os.CancellationSignal;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.data.local.AppDatabase_Impl;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import app.shared.AppBarBinding;

public final class StocktakeDraftDao {
    public final Object database;
    public final Object insertDraft;
    public final Object insertDraftItem;
    public final Object updateDraft;
    public final Object deleteDraftItem;
    public final Object clearDraftItems;
    public final Object finishDraft;
    public final Object cancelDraft;

    /**
     * All seven objects are built over the same database instance passed in here, so their
     * statements and transactions run against one database.
     */
    public StocktakeDraftDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertDraft = new EntityInsertAdapter(appDatabase_Impl, 9, false);
        this.insertDraftItem = new EntityInsertAdapter(appDatabase_Impl, 10, false);
        this.updateDraft = new StockSqlQueries(appDatabase_Impl, 15);
        this.deleteDraftItem = new StockSqlQueries(appDatabase_Impl, 16);
        this.clearDraftItems = new StockSqlQueries(appDatabase_Impl, 17);
        this.finishDraft = new StockSqlQueries(appDatabase_Impl, 18);
        this.cancelDraft = new StockSqlQueries(appDatabase_Impl, 19);
    }

    /**
     * Each view is stored twice, once in a generic slot and once in the matching named field, so
     * code reading either name gets the same object.
     */
    public StocktakeDraftDao(LinearLayout linearLayout, ImageView imageView, View view, View view2, View view3, TextView textView, TextView textView2, View view4) {
        this.database = linearLayout;
        this.insertDraft = imageView;
        this.insertDraftItem = view;
        this.updateDraft = view2;
        this.deleteDraftItem = view3;
        this.clearDraftItems = textView;
        this.finishDraft = textView2;
        this.cancelDraft = view4;
        this.root = linearLayout;
        this.ivCheck = imageView;
        this.layoutContent = view;
        this.tvBarcode = view2;
        this.tvDiff = view3;
        this.tvName = textView;
        this.tvQty = textView2;
        this.viewDot = view4;
    }

    /** The stocktake result row's views (root, iv_check, layout_content, tv_barcode, tv_diff, tv_name, tv_qty, view_dot) under the names its adapter reads. */
    public Object root, ivCheck, layoutContent, tvBarcode, tvDiff, tvName, tvQty, viewDot;

    /**
     * This form leaves root and the other named view fields null, and it puts the AppBarBinding in
     * the database slot.
     */
    public StocktakeDraftDao(LinearLayout linearLayout, AppBarBinding appBarBinding, TextView textView, View view, View view2, View view3, View view4, TextView textView2, TextView textView3) {
        this.database = appBarBinding;
        this.insertDraft = textView;
        this.insertDraftItem = view;
        this.updateDraft = view2;
        this.deleteDraftItem = view3;
        this.clearDraftItems = view4;
        this.finishDraft = textView2;
        this.cancelDraft = textView3;
    }

    /**
     * Works only on an instance built from AppDatabase_Impl, because the cast throws
     * ClassCastException otherwise. The query takes 0 arguments and uses LIMIT 1. DraftQueryTask
     * type 1 maps that row to a StocktakeDraftEntity, returns null when the table is empty, and
     * releases the query after the read.
     */
    public Object loadFirstDraft(Continuation<? super com.cyrorio.cyravia.data.local.StocktakeDraftEntity> continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM stocktake_draft LIMIT 1", 0);
        // The read runs through Room's coroutine executor and suspends the caller until the result
        // is ready. No transaction is opened, because this is a single SELECT.
        return CoroutinesRoom.execute((AppDatabase_Impl) this.database, false, new CancellationSignal(), new DraftQueryTask(this, acquire, 1), continuation);
    }
}
