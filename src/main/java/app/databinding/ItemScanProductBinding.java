/*
 * Holds the views of one scanned-product row, so callers reach each view by field instead of
 * looking it up again. The constructor only stores what it is given and finds nothing itself, so
 * whoever builds it must look up every view first.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;

/** View binding of the layout item_scan_product: its root and the views the code looks up. */
public final class ItemScanProductBinding {
    public final FrameLayout root;
    public final ImageView btnBell;
    public final ImageView btnEdit;
    public final ImageView btnMinus;
    public final ImageView btnPlus;
    public final ImageView ivLookupState;
    public final ImageView ivThumb;
    public final FlexboxLayout layoutGroupTags;
    public final TextView tvBarcode;
    public final TextView tvName;
    public final TextView tvQuantity;
    public final TextView tvStock;
    public final View viewFlash;

    /**
     * Arguments are matched by position. The six ImageView parameters sit next to each other, as
     * do the four TextView parameters, so passing two of the same type in swapped order still
     * compiles and wires the wrong view.
     */
    public ItemScanProductBinding(FrameLayout root, ImageView btnBell, ImageView btnEdit, ImageView btnMinus, ImageView btnPlus, ImageView ivLookupState, ImageView ivThumb, FlexboxLayout layoutGroupTags, TextView tvBarcode, TextView tvName, TextView tvQuantity, TextView tvStock, View viewFlash) {
        this.root = root;
        this.btnBell = btnBell;
        this.btnEdit = btnEdit;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.ivLookupState = ivLookupState;
        this.ivThumb = ivThumb;
        this.layoutGroupTags = layoutGroupTags;
        this.tvBarcode = tvBarcode;
        this.tvName = tvName;
        this.tvQuantity = tvQuantity;
        this.tvStock = tvStock;
        this.viewFlash = viewFlash;
    }
}

