/*
 * Holds the archived-product row's root and four child views in final fields, each set once from
 * the same-named constructor parameter. btnRestore and the two labels are all TextViews, so
 * swapping them in a call compiles but binds the wrong views.
 */
package binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** View binding of item_archived_product: restore button, thumbnail, barcode, name. */
public final class ArchivedProductBinding {
    public final LinearLayout root;
    public final TextView btnRestore;
    public final ImageView ivThumb;
    public final TextView tvBarcode;
    public final TextView tvName;

    public ArchivedProductBinding(LinearLayout root, TextView btnRestore, ImageView ivThumb, TextView tvBarcode, TextView tvName) {
        this.root = root;
        this.btnRestore = btnRestore;
        this.ivThumb = ivThumb;
        this.tvBarcode = tvBarcode;
        this.tvName = tvName;
    }
}
