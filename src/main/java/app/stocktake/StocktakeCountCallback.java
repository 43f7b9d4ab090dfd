/*
 * Single-argument callback for StocktakeCountFragment, and kind picks the job. Kind 0 shows a
 * flash value on the btnFlash button. Every other kind handles a back press by running
 * ExitIfAbandonedCoroutineKt.exitIfAbandoned through H5.A_2.n, in the lifecycle scope of the owner
 * that r() returns.
 */
package app.stocktake;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwnerKt;
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;


public final class StocktakeCountCallback implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final StocktakeCountFragment fragment;

    public StocktakeCountCallback(StocktakeCountFragment stocktakeCountFragment, int i) {
        this.kind = i;
        this.fragment = stocktakeCountFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean selected;
        switch (this.kind) {
            case 0:
                Integer integer = (Integer) obj;
                StocktakeCountFragment stocktakeCountFragment = this.fragment;
                FragmentFeedbackBinding fragmentFeedbackBinding = stocktakeCountFragment.binding;
                // The binding must be set when this runs, or checkNotNull throws.
                Intrinsics.checkNotNull(fragmentFeedbackBinding);
                ImageView imageView = (ImageView) fragmentFeedbackBinding.btnFlash;
                // Only the value 1 selects the button; 0, 2 and null, for example, all leave it
                // unselected.
                if (integer != null) {
                    int intValue = integer;

                    if (intValue != 1) {
                        selected = false;
                    } else {
                        selected = true;
                    }
                    imageView.setSelected(selected);
                } else {
                    imageView.setSelected(false);
                }
                break;
            default:
                // The argument must be a non-null OnBackPressedCallback, or the call throws before
                // any work starts.
                Intrinsics.checkNotNullParameter((androidx.activity.OnBackPressedCallback) obj, "$this$addCallback");
                StocktakeCountFragment stocktakeCountFragment2 = this.fragment;
                H5.A_2.n(LifecycleOwnerKt.getLifecycleScope(stocktakeCountFragment2.r()), null, (kotlin.jvm.functions.Function2) (s, c) -> ExitIfAbandonedCoroutineKt.exitIfAbandoned(stocktakeCountFragment2, (kotlin.coroutines.Continuation) c), 3);
        }
        return Unit.INSTANCE;
    }
}
