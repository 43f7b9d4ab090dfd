/*
 * Holds the stock-in check screen's views in final fields, each passed in as Object. Four of them
 * are stored a second time under a typed name, so the untyped and typed fields refer to the same
 * view object.
 */
package binding;

import android.widget.LinearLayout;

/** View binding of fragment_stock_in_check.xml (checking goods against a stock-in order). */
public final class FragmentStockInCheckBinding {
    public final LinearLayout root;
    public final Object appBar;
    public final Object undoButton;
    public final Object clearSearchButton;
    public final Object searchInput;
    public final Object undoLayout;
    public final Object recyclerView;
    public final Object progressText;
    public final Object undoLabel;
    /** Typed views under the names the check list's renderer reads. */
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.TextView progress;
    public final android.widget.TextView undoText;
    public final android.view.View undoRow;

    public FragmentStockInCheckBinding(LinearLayout root, Object appBar, Object undoButton, Object clearSearchButton,
                                       Object searchInput, Object undoLayout, Object recyclerView, Object progressText,
                                       Object undoLabel) {
        this.root = root;
        this.appBar = appBar;
        this.undoButton = undoButton;
        this.clearSearchButton = clearSearchButton;
        this.searchInput = searchInput;
        this.undoLayout = undoLayout;
        this.recyclerView = recyclerView;
        this.progressText = progressText;
        this.undoLabel = undoLabel;
        // These casts run in the constructor, so a view of another type throws ClassCastException
        // when the binding is built, not when it is first used; a null passes the cast and stays
        // null.
        this.list = (androidx.recyclerview.widget.RecyclerView) recyclerView;
        this.progress = (android.widget.TextView) progressText;
        this.undoText = (android.widget.TextView) undoLabel;
        this.undoRow = (android.view.View) undoLayout;
    }
}
