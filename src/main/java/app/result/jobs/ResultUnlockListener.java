/*
 * Two-argument callback taking a Boolean and an Integer that chooses between unlocking a batch and
 * opening the shelf-life dialog job. False runs the unlock use case via runUseCaseWithProgress
 * with the product id and the Integer. That call ends with a kind 1 ResultScanAction, which hands
 * the scanned item back to the fragment. True ignores the Integer and hands a ShelfLifeDialogJob
 * to A_2.n within the fragment's view-lifecycle scope.
 */
package app.result.jobs;

import android.content.Context;

import H5.A_2;


import androidx.lifecycle.LifecycleOwnerKt;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.stocktake2.RewardedShelfRepository;
import app.util.ViewUtils;

import com.cyrorio.cyravia.ui.result.ResultFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ResultUnlockListener implements Function2 {
    public final ResultFragment fragment;
    public final Product product;
    public final ProductItem scanned;

    public ResultUnlockListener(ResultFragment resultFragment, Product product, ProductItem productItem) {
        this.fragment = resultFragment;
        this.product = product;
        this.scanned = productItem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both unboxing casts throw if the caller passes null or a different type.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int intValue = ((Integer) obj2).intValue();
        ResultFragment resultFragment = this.fragment;
        Product product = this.product;
        ProductItem productItem = this.scanned;
        if (!booleanValue) {
            RewardedShelfRepository rewardedShelfRepository = resultFragment.unlockBatchWithAd;
            if (rewardedShelfRepository != null) {
                ViewUtils.runUseCaseWithProgress(
                        resultFragment, product.id, intValue,
                        rewardedShelfRepository, resultFragment.missingPriceFlag,
                        new ResultScanAction(resultFragment, productItem, 1));
            } else {
                // Kotlin lateinit check on unlockBatchWithAd. It throws here, so the throw null is
                // not reached.
                Intrinsics.throwUninitializedPropertyAccessException(
                        "unlockBatchWithAd");
                throw null;
            }
        } else {
            // The scanned quantity fills the slot where ResultUnlockAction passes its position.
            // For example, an item with quantity 5 gives the job 5.
            int quantity = productItem.getStockItem().quantity;
            Context requireContext = resultFragment.requireContext();
            A_2.n(
                    LifecycleOwnerKt.getLifecycleScope(resultFragment.getViewLifecycleOwner()),
                    null,
                    new ShelfLifeDialogJob(requireContext, product, quantity, resultFragment, null),
                    3);
        }
        return Unit.INSTANCE;
    }
}
