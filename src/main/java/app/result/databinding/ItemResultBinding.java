/*
 * Holds the views of one item_result row, each looked up once by id so row-binding code need not
 * search the tree again. The constructor is private, so the only way to build one is inflate,
 * which inflates the layout and wraps the row's root.
 */
package app.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrorio.cyravia.R;
import com.google.android.flexbox.FlexboxLayout;

/** View binding of item_result (one stock-in item row of the stock-in result list). */
public final class ItemResultBinding {
    /**
     * Private, so callers reach the root only through getRoot().
     */
    private final LinearLayout root;
    public final ImageView ivThumb;
    public final TextView tvName;
    public final TextView tvBarcode;
    public final FlexboxLayout layoutGroupTags;
    public final ImageView ivLookupState;
    public final TextView tvQuantity;
    public final ImageView btnBell;

    private ItemResultBinding(LinearLayout root) {
        this.root = root;
        this.ivThumb = root.findViewById(R.id.iv_thumb);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvBarcode = root.findViewById(R.id.tv_barcode);
        this.layoutGroupTags = root.findViewById(R.id.layout_group_tags);
        this.ivLookupState = root.findViewById(R.id.iv_lookup_state);
        this.tvQuantity = root.findViewById(R.id.tv_quantity);
        this.btnBell = root.findViewById(R.id.btn_bell);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_result, parent, attachToParent);
        // When attached, inflate returns the parent, so the new row is taken as the parent's last
        // child. Otherwise the returned view is the row itself. The cast requires the layout's
        // root to be a LinearLayout.
        return new ItemResultBinding((LinearLayout) (attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view));
    }
}
