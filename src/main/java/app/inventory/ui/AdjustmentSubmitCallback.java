/*
 * Takes the four values the stock adjust dialog passes back and hands them to the product detail
 * view model. They are an int, a Mode, and two strings for reason and remark. The view model's
 * scope then runs a SubmitRecordCoroutine for that data.
 */
package app.inventory.ui;

import androidx.lifecycle.ViewModelKt;

import app.async.CoroutineLauncher;
import com.cyrorio.cyravia.ui.inventory.ProductDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class AdjustmentSubmitCallback implements Function4 {

    public final ProductDetailFragment fragment;


    public AdjustmentSubmitCallback(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    // stores the stock adjustment entered in the dialog for the shown product
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The int arrives boxed as any Number, and the arguments come in the order int, Mode,
        // reason, remark.
        int intValue = ((Number) obj).intValue();
        Mode mode = (Mode) obj2;
        String str = (String) obj3;
        String str2 = (String) obj4;
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(str, "reason");
        Intrinsics.checkNotNullParameter(str2, "remark");
        ProductDetailViewModel viewModel = this.fragment.getViewModel();
        // The product id is read from the view model each time the callback runs, not when the
        // callback is built.
        long productId = viewModel.currentProductId;
        // The coroutine is launched in the view model scope, so it is not tied to the dialog and
        // stops only when that scope is cancelled.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new SubmitRecordCoroutine(viewModel, productId, intValue, str, str2, mode, null), 3);
        return Unit.INSTANCE;
    }
}
