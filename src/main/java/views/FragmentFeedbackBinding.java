package views;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;

/** View binding of a product quantity row (thumb, name, barcode, group tags, quantity), as ProductListAdapter looks the views up. */
public final class FragmentFeedbackBinding {
    public final LinearLayout root;
    public final ImageView ivThumb;
    public final FlexboxLayout layoutGroupTags;
    public final TextView tvBarcode;
    public final TextView tvName;
    public final TextView tvQuantity;

    public FragmentFeedbackBinding(LinearLayout root, ImageView ivThumb, FlexboxLayout layoutGroupTags, TextView tvBarcode, TextView tvName, TextView tvQuantity) {
        this.root = root;
        this.ivThumb = ivThumb;
        this.layoutGroupTags = layoutGroupTags;
        this.tvBarcode = tvBarcode;
        this.tvName = tvName;
        this.tvQuantity = tvQuantity;
    }
}
