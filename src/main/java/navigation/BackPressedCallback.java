package navigation;

import androidx.activity.OnBackPressedCallback;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;

/** The product edit screen's back press: it goes through the same exit check as the cancel button (handleExit). */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final ProductEditFragment fragment;

    public BackPressedCallback(int kind, ProductEditFragment fragment, boolean unused) {
        super(true);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        fragment.handleExit();
    }
}
