package stock;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.cyrorio.cyravia.databinding.FragmentStockInBinding;
import com.cyrorio.cyravia.ui.stockin.StockInFragment;

/**
 * Keeps the stock tab's scan button above the records banner: on every layout pass the button's
 * bottom margin is its margin from the layout file plus the banner's height while it shows.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final StockInFragment fragment;

    public GlobalLayoutListener(int kind, StockInFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        FragmentStockInBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        View banner = binding.containerRecordsAd;
        int margin = fragment.getFabBottomMargin() + (banner.getVisibility() == View.VISIBLE ? banner.getHeight() : 0);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.fabScan.getLayoutParams();
        if (lp.bottomMargin != margin) {
            lp.bottomMargin = margin;
            binding.fabScan.setLayoutParams(lp);
        }
    }
}
