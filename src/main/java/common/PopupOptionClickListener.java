package common;

import android.view.View;
import android.widget.PopupWindow;
import app.inventory.ProductSearchCriteria;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;

/** A sort option of the inventory list's popup: closes the popup and sorts the list by the option. */
public final class PopupOptionClickListener implements View.OnClickListener {
    public final PopupWindow window;
    public final InventoryFragment fragment;
    public final ProductSearchCriteria option;
    public final int kind;

    public PopupOptionClickListener(PopupWindow window, InventoryFragment fragment, ProductSearchCriteria option, int kind) {
        this.window = window;
        this.fragment = fragment;
        this.option = option;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        fragment.getViewModel().getSortOrder().setValue(option);
    }
}
