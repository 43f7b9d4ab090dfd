/*
 * Holds the views of one list row: a root LinearLayout and seven child views typed Object, each
 * stored once in a final field by the constructor.
 */
package app.stocktake;

import android.widget.LinearLayout;

/** View binding of item_stocktake_detail.xml (one product row of a stocktake's detail). */
public final class StocktakeCountBinding {
    public final LinearLayout root;
    public final Object ivThumb;
    public final Object tvBarcode;
    public final Object tvBook;
    public final Object tvCounted;
    public final Object tvDelta;
    public final Object tvName;
    public final Object tvState;

    /**
     * The views all share the type Object, so the compiler cannot catch two swapped arguments;
     * callers must pass them in field order.
     */
    public StocktakeCountBinding(LinearLayout root, Object ivThumb, Object tvBarcode, Object tvBook, Object tvCounted,
                                 Object tvDelta, Object tvName, Object tvState) {
        this.root = root;
        this.ivThumb = ivThumb;
        this.tvBarcode = tvBarcode;
        this.tvBook = tvBook;
        this.tvCounted = tvCounted;
        this.tvDelta = tvDelta;
        this.tvName = tvName;
        this.tvState = tvState;
    }
}
