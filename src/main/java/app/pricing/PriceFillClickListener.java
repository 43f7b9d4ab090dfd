package app.pricing;

import android.view.View;
import android.widget.TextView;

import app.shelflife.FragmentActionInvoker;

import com.cyrorio.cyravia.ui.pricing.PriceFillFragment;

/**
 * Kind 0 leaves the screen; every other kind saves the typed prices. The save button stays
 * disabled until the save reports back through FragmentActionInvoker kind 2.
 */
public final class PriceFillClickListener implements View.OnClickListener {

    public final PriceFillFragment fragment;

    public final int kind;

    public PriceFillClickListener(PriceFillFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PriceFillFragment priceFillFragment = this.fragment;
        if (this.kind == 0) {
            priceFillFragment.P().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        ((TextView) priceFillFragment.getBinding().fillSaveButton).setEnabled(false);
        priceFillFragment.getViewModel().save(new FragmentActionInvoker(2, priceFillFragment));
    }
}
