/*
 * Six-argument save callback that turns shelf-life input into a RecordSaveJob handed to A_2.n in
 * the view model's scope. The arguments are, in order, a nullable Long, a long, an int, a
 * ShelfLifeUnit, an int and a String. They go to the job together with the product, the view model
 * and a ResourceFunction over the stored context. The job also gets a kind 0 ResultTagBinder that
 * can later run the batch unlock for the product.
 */
package app.result.jobs;

import android.content.Context;

import H5.A_2;


import androidx.lifecycle.ViewModelKt;
import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import app.inventory.ui.ResourceFunction;

import com.cyrorio.cyravia.ui.result.ResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class ShelfLifeCallback implements callbacks.SaveCallback {

    public final ResultFragment fragment;

    public final Product product;

    public final Context context;

    public final int position;

    public ShelfLifeCallback(
            ResultFragment resultFragment, Product product,
            Context context, int i) {
        this.fragment = resultFragment;
        this.product = product;
        this.context = context;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        // Only the first argument may be null. The unboxing casts below throw on null.
        Long l = (Long) obj;

        long longValue = ((Long) obj2).longValue();
        int intValue = ((Integer) obj3).intValue();
        ShelfLifeUnit shelfLifeUnit = (ShelfLifeUnit) obj4;
        int intValue2 = ((Integer) obj5).intValue();
        String str = (String) obj6;

        ResultFragment resultFragment = this.fragment;
        ResultViewModel viewModel = resultFragment.getViewModel();
        ResourceFunction resourceFunction = new ResourceFunction(this.context, 1);
        // The position fills the binder's int slot, which its unlock branch later forwards to
        // ResultUnlockAction.
        ResultTagBinder resultTagBinder = new ResultTagBinder(
                resultFragment, this.product, this.position, 0);

        A_2.n(ViewModelKt.getViewModelScope(viewModel),
                null,
                new RecordSaveJob(intValue, this.product, viewModel, shelfLifeUnit, l, longValue, intValue2, str, resourceFunction, resultTagBinder, null),
                3);

        return Unit.INSTANCE;
    }
}
