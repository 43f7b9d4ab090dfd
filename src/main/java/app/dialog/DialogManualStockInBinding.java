/*
 * Holds the manual stock-in dialog's views, which the caller finds and passes in; the constructor
 * only stores them.
 */
package app.dialog;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import binding2.ShelfLifeUnitBinding;
import com.google.android.flexbox.FlexboxLayout;

/** View binding of the layout dialog_manual_stock_in: its root and the views the code looks up. */
public final class DialogManualStockInBinding {
    /**
     * The root is a LinearLayout, unlike the FrameLayout roots of the other bindings.
     */
    public final LinearLayout root;
    public final TextView btnManualCancel;
    public final FrameLayout btnManualGroup;
    public final FrameLayout btnManualImage;
    public final TextView btnManualSave;
    public final ImageView btnManualScan;
    public final EditText etManualBarcode;
    public final EditText etManualMemo;
    public final EditText etManualName;
    public final EditText etManualRemark;
    public final EditText etManualShelfLife;
    public final ImageView ivManualImage;
    public final FlexboxLayout layoutManualGroupTags;
    /**
     * Not a view but the nested binding of the shelf-life unit layout; its own fields reach that
     * layout's views.
     */
    public final ShelfLifeUnitBinding layoutManualShelfUnit;
    public final TextView tvManualInternalCode;

    /**
     * Arguments go by position, and several neighbours share a type: the two FrameLayout buttons,
     * then the five EditText fields from barcode to shelf life. Swapping two of the same type
     * still compiles and wires the wrong field, so callers must keep this parameter order.
     */
    public DialogManualStockInBinding(LinearLayout root, TextView btnManualCancel, FrameLayout btnManualGroup, FrameLayout btnManualImage, TextView btnManualSave, ImageView btnManualScan, EditText etManualBarcode, EditText etManualMemo, EditText etManualName, EditText etManualRemark, EditText etManualShelfLife, ImageView ivManualImage, FlexboxLayout layoutManualGroupTags, ShelfLifeUnitBinding layoutManualShelfUnit, TextView tvManualInternalCode) {
        this.root = root;
        this.btnManualCancel = btnManualCancel;
        this.btnManualGroup = btnManualGroup;
        this.btnManualImage = btnManualImage;
        this.btnManualSave = btnManualSave;
        this.btnManualScan = btnManualScan;
        this.etManualBarcode = etManualBarcode;
        this.etManualMemo = etManualMemo;
        this.etManualName = etManualName;
        this.etManualRemark = etManualRemark;
        this.etManualShelfLife = etManualShelfLife;
        this.ivManualImage = ivManualImage;
        this.layoutManualGroupTags = layoutManualGroupTags;
        this.layoutManualShelfUnit = layoutManualShelfUnit;
        this.tvManualInternalCode = tvManualInternalCode;
    }
}

