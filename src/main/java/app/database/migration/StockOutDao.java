/*
 * Plays two unrelated roles. The public constructor builds the stock_out_item DAO, creating its
 * adapters and statements at once and leaving the view slots null. The private one is reached only
 * through bind; it fills the view slots and leaves every DAO field null. The sync extension
 * functions use only the DAO fields.
 */
package app.database.migration;

import android.view.View;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.data.local.AppDatabase_Impl;

/**
 * stock_out_item DAO: its insert adapter (kind 7), delete adapter (kind 2) and the two single-id
 * statements of StockSqlQueries (7: delete an item by id, 8: delete the items of a record).
 * bind(View) uses the same class as the binding of a home to-do row (item_home_todo_row).
 */
public final class StockOutDao {
    public final AppDatabase_Impl database;
    public final EntityInsertAdapter insertAdapter;
    public final EntityDeleteAdapter deleteAdapter;
    public final StockSqlQueries updateSyncStmt;
    public final StockSqlQueries deleteStmt;

    public Object root;
    public Object titleView;
    public Object subtitleView;
    public Object countView;
    public Object indicatorView;

    /**
     * All four share the database passed in, and the kind number given to each picks its SQL.
     */
    public StockOutDao(AppDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInsertAdapter(database, 7, false);
        this.deleteAdapter = new EntityDeleteAdapter(database, 2);
        this.updateSyncStmt = new StockSqlQueries(database, 7);
        this.deleteStmt = new StockSqlQueries(database, 8);
    }

    private StockOutDao(View root, View title, View subtitle, View count, View indicator) {
        this.database = null;
        this.insertAdapter = null;
        this.deleteAdapter = null;
        this.updateSyncStmt = null;
        this.deleteStmt = null;
        this.root = root;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.countView = count;
        this.indicatorView = indicator;
    }

    /**
     * Checks the four children in order and stops at the first missing one. id is set before each
     * lookup, so if tv_subtitle is missing, id still holds R.id.tv_subtitle when the exception is
     * built.
     */
    public static StockOutDao bind(View view) {
        int id = R.id.tv_title;
        View title = view.findViewById(id);
        if (title != null) {
            id = R.id.tv_subtitle;
            View subtitle = view.findViewById(id);
            if (subtitle != null) {
                id = R.id.tv_count;
                View count = view.findViewById(id);
                if (count != null) {
                    id = R.id.view_indicator;
                    View indicator = view.findViewById(id);
                    if (indicator != null) {
                        return new StockOutDao(view, title, subtitle, count, indicator);
                    }
                }
            }
        }
        // getResourceName turns that id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
