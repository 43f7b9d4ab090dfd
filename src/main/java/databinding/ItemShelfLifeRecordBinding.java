/*
 * Holds the views of one shelf-life record row in final fields typed to their widget classes, each
 * set once by the constructor, so callers need no casts. The same row holds a group-count section
 * and the per-batch texts for batch number, creation, production, shelf life and expiry. It also
 * holds an expiry title, arrow and action layout, and a separate layout around the production
 * text.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of item_shelf_life_record: one batch row, or a day group with its count.
 */
public final class ItemShelfLifeRecordBinding {
    public final LinearLayout root;
    public final ImageView ivRecordExpireArrow;
    public final LinearLayout layoutExpireAction;
    public final LinearLayout layoutGroupCount;
    public final LinearLayout layoutRecordProduction;
    public final TextView tvGroupCount;
    public final TextView tvRecordBatchNo;
    public final TextView tvRecordCreate;
    public final TextView tvRecordExpire;
    public final TextView tvRecordExpireIn;
    public final TextView tvRecordExpireTitle;
    public final TextView tvRecordProduction;
    public final TextView tvRecordShelfLife;

    public ItemShelfLifeRecordBinding(LinearLayout root, ImageView ivRecordExpireArrow, LinearLayout layoutExpireAction,
            LinearLayout layoutGroupCount, LinearLayout layoutRecordProduction, TextView tvGroupCount,
            TextView tvRecordBatchNo, TextView tvRecordCreate, TextView tvRecordExpire, TextView tvRecordExpireIn,
            TextView tvRecordExpireTitle, TextView tvRecordProduction, TextView tvRecordShelfLife) {
        this.root = root;
        this.ivRecordExpireArrow = ivRecordExpireArrow;
        this.layoutExpireAction = layoutExpireAction;
        this.layoutGroupCount = layoutGroupCount;
        this.layoutRecordProduction = layoutRecordProduction;
        this.tvGroupCount = tvGroupCount;
        this.tvRecordBatchNo = tvRecordBatchNo;
        this.tvRecordCreate = tvRecordCreate;
        this.tvRecordExpire = tvRecordExpire;
        this.tvRecordExpireIn = tvRecordExpireIn;
        this.tvRecordExpireTitle = tvRecordExpireTitle;
        this.tvRecordProduction = tvRecordProduction;
        this.tvRecordShelfLife = tvRecordShelfLife;
    }

    /**
     * Returns the same LinearLayout held in root, in the getter form that view-binding code calls
     * on a binding.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
