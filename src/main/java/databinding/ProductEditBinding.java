package databinding;

import android.widget.EditText;
import androidx.core.widget.NestedScrollView;

/**
 * The product edit form's inputs under the names the save and near-expiry handlers read
 * (ProductEditClickListener): the same views as FragmentProductEditBinding, which extends this.
 */
public abstract class ProductEditBinding {
    public final EditText nameInput;
    public final EditText barcodeInput;
    public final EditText specInput;
    public final EditText categoryInput;
    public final EditText noteInput;
    public final EditText costPriceInput;
    public final EditText salePriceInput;
    public final EditText stockInput;
    public final EditText shelfLifeInput;
    public final NestedScrollView scrollView;

    /** In ProductEditDraft order: name, remark name, memo, spec, manufacturer, retail price, cost price, low stock; then shelf life and the scroll view. */
    protected ProductEditBinding(EditText nameInput, EditText barcodeInput, EditText specInput, EditText categoryInput, EditText noteInput, EditText costPriceInput, EditText salePriceInput, EditText stockInput, EditText shelfLifeInput, NestedScrollView scrollView) {
        this.nameInput = nameInput;
        this.barcodeInput = barcodeInput;
        this.specInput = specInput;
        this.categoryInput = categoryInput;
        this.noteInput = noteInput;
        this.costPriceInput = costPriceInput;
        this.salePriceInput = salePriceInput;
        this.stockInput = stockInput;
        this.shelfLifeInput = shelfLifeInput;
        this.scrollView = scrollView;
    }
}
