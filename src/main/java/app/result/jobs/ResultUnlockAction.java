/*
 * Zero-argument callback that hands a new ShelfLifeDialogJob to A_2.n, together with the
 * fragment's view-lifecycle scope. The job is built from the fragment's context, the product, the
 * stored position and the fragment.
 */
package app.result.jobs;

import android.content.Context;

import H5.A_2;


import androidx.lifecycle.LifecycleOwnerKt;
import app.inventory.Product;

import com.cyrorio.cyravia.ui.result.ResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultUnlockAction implements Function0 {
    public final ResultFragment fragment;
    public final Product product;
    /**
     * Comes from ResultTagBinder's int field and is handed to the job unchanged.
     */
    public final int position;

    public ResultUnlockAction(ResultFragment resultFragment, Product product, int i) {
        this.fragment = resultFragment;
        this.product = product;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        ResultFragment resultFragment = this.fragment;
        // requireContext throws if the fragment is not attached when the callback runs.
        Context requireContext = resultFragment.requireContext();
        A_2.n(
                LifecycleOwnerKt.getLifecycleScope(resultFragment.getViewLifecycleOwner()),
                null,
                new ShelfLifeDialogJob(requireContext, this.product, this.position, resultFragment, null),
                3);
        return Unit.INSTANCE;
    }
}
