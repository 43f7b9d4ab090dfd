/*
 * Holds every view of the product edit form in final fields typed to their widget classes, each
 * set once in the constructor. Before storing them, the constructor hands ten of the same views to
 * ProductEditBinding. This makes the text inputs and the scroll view reachable both under the et
 * names here and under the parent's names. Both sets of fields refer to the same objects, so text
 * read through either name is identical.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.flexbox.FlexboxLayout;

/** View binding of the layout fragment_product_edit: its root and the views the code looks up. */
public final class FragmentProductEditBinding extends ProductEditBinding {
    public final LinearLayout root;
    public final TextView btnEditCancel;
    public final LinearLayout btnEditGroup;
    public final TextView btnEditImage;
    public final TextView btnEditSave;
    public final LinearLayout btnEditUnit;
    public final LinearLayout btnNearExpiry;
    public final TextView btnUnitDay;
    public final TextView btnUnitMonth;
    public final TextView btnUnitYear;
    public final EditText etCostPrice;
    public final EditText etLowStock;
    public final EditText etProductBarcode;
    public final EditText etProductManufacturer;
    public final EditText etProductMemo;
    public final EditText etProductName;
    public final EditText etProductRemark;
    public final EditText etProductShelfLife;
    public final EditText etProductSpec;
    public final EditText etRetailPrice;
    public final ImageView ivEditImage;
    public final FlexboxLayout layoutEditGroupTags;
    public final NestedScrollView scrollEdit;
    public final TextView tvEditUnit;
    public final TextView tvNearExpiry;
    public final TextView tvStockUnit;

    /**
     * No argument is checked for null; a null view stays null in its field and in the matching
     * parent field.
     */
    public FragmentProductEditBinding(LinearLayout root, TextView btnEditCancel, LinearLayout btnEditGroup, TextView btnEditImage, TextView btnEditSave, LinearLayout btnEditUnit, LinearLayout btnNearExpiry, TextView btnUnitDay, TextView btnUnitMonth, TextView btnUnitYear, EditText etCostPrice, EditText etLowStock, EditText etProductBarcode, EditText etProductManufacturer, EditText etProductMemo, EditText etProductName, EditText etProductRemark, EditText etProductShelfLife, EditText etProductSpec, EditText etRetailPrice, ImageView ivEditImage, FlexboxLayout layoutEditGroupTags, NestedScrollView scrollEdit, TextView tvEditUnit, TextView tvNearExpiry, TextView tvStockUnit) {
        // The parent takes these arguments by position in its own order, not by name. So the
        // parent's barcodeInput receives etProductRemark and its specInput receives etProductMemo.
        // Reordering any two arguments here changes which box the code reading the parent's names
        // sees. etProductBarcode is not passed up, so it is reachable only through this class.
        super(etProductName, etProductRemark, etProductMemo, etProductSpec, etProductManufacturer, etRetailPrice, etCostPrice, etLowStock, etProductShelfLife, scrollEdit);
        this.root = root;
        this.btnEditCancel = btnEditCancel;
        this.btnEditGroup = btnEditGroup;
        this.btnEditImage = btnEditImage;
        this.btnEditSave = btnEditSave;
        this.btnEditUnit = btnEditUnit;
        this.btnNearExpiry = btnNearExpiry;
        this.btnUnitDay = btnUnitDay;
        this.btnUnitMonth = btnUnitMonth;
        this.btnUnitYear = btnUnitYear;
        this.etCostPrice = etCostPrice;
        this.etLowStock = etLowStock;
        this.etProductBarcode = etProductBarcode;
        this.etProductManufacturer = etProductManufacturer;
        this.etProductMemo = etProductMemo;
        this.etProductName = etProductName;
        this.etProductRemark = etProductRemark;
        this.etProductShelfLife = etProductShelfLife;
        this.etProductSpec = etProductSpec;
        this.etRetailPrice = etRetailPrice;
        this.ivEditImage = ivEditImage;
        this.layoutEditGroupTags = layoutEditGroupTags;
        this.scrollEdit = scrollEdit;
        this.tvEditUnit = tvEditUnit;
        this.tvNearExpiry = tvNearExpiry;
        this.tvStockUnit = tvStockUnit;
    }
}

