/*
 * Supplies lazily built values for the stock-out records fragment, chosen by kind. Kind 0 builds a
 * ViewAttachController for the banner ad under the placement "stock_records_bottom" and passes it
 * a kind-1 provider as its callback. Any other kind returns the fragment's records ad container.
 * The container therefore comes from the binding only when the controller calls back, not when the
 * controller is built.
 */
package app.stockout.coroutines;

import android.widget.FrameLayout;

import ads.pangle.BannerAd;
import binding2.PagerBinding;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment;
import kotlin.jvm.functions.Function0;
import app.media.ViewAttachController;
import kotlin.jvm.internal.Intrinsics;

public final class StockOutRecordsLazyProvider implements Function0 {
    // selects which of the merged providers this instance runs
    public final int kind;
    public final StockOutRecordsFragment fragment;

    public StockOutRecordsLazyProvider(StockOutRecordsFragment stockOutRecordsFragment, int i) {
        this.kind = i;
        this.fragment = stockOutRecordsFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        StockOutRecordsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                BannerAd adGateway = fragment.bannerAd;
                // bannerAd must be injected before the first call, or Kotlin's
                // uninitialized-property error is thrown.
                if (adGateway == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adGateway");
                    throw null;
                }
                StockOutRecordsLazyProvider callback = new StockOutRecordsLazyProvider(fragment, 1);
                return new ViewAttachController(adGateway, "stock_records_bottom", callback);
            default:
                PagerBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                FrameLayout frameLayout = binding.containerRecordsAd;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "containerRecordsAd");
                return frameLayout;
        }
    }
}
