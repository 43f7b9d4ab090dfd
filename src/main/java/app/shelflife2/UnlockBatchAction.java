/*
 * Takes an integer argument and runs ViewUtils.runUseCaseWithProgress. It passes that integer, one
 * product's id, the fragment's RewardedShelfRepository and the fragment's loading state. A
 * ShelfLifeRefreshAction built from the same captured parameters goes along as the follow-up step.
 */
package app.shelflife2;

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import kotlin.Unit;
import app.stocktake2.RewardedShelfRepository;
import app.util.ViewUtils;

public final class UnlockBatchAction implements Function1 {
    /**
     * Only this product's id is read, and only when invoke runs.
     */
    public final Product batch;
    public final long dateMillis;
    public final ShelfLifeFragment fragment;
    public final ShelfLifeUnit filter;
    public final int limit;
    public final String query;
    public final Long productId;
    public final int sortOrder;

    public UnlockBatchAction(ShelfLifeFragment shelfLifeFragment, Product product, Long productId, long dateMillis, int limit, ShelfLifeUnit shelfLifeUnit, int sortOrder, String query) {
        this.fragment = shelfLifeFragment;
        this.batch = product;
        this.productId = productId;
        this.dateMillis = dateMillis;
        this.limit = limit;
        this.filter = shelfLifeUnit;
        this.sortOrder = sortOrder;
        this.query = query;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        int intValue = ((Integer) obj).intValue();
        long batchId = this.batch.id;
        ShelfLifeFragment shelfLifeFragment = this.fragment;
        RewardedShelfRepository unlockBatchWithAd = shelfLifeFragment.dependency;
        // The repository is a late-set fragment field. If it has not been set yet, invoke throws
        // UninitializedPropertyAccessException naming unlockBatchWithAd instead of running the use
        // case.
        if (unlockBatchWithAd != null) {
            // The follow-up reuses every captured parameter except the product: productId, date,
            // limit, filter, sort order and query.
            ViewUtils.runUseCaseWithProgress(shelfLifeFragment, batchId, intValue, unlockBatchWithAd, shelfLifeFragment.loadingState, new ShelfLifeRefreshAction(shelfLifeFragment, this.productId, this.dateMillis, this.limit, this.filter, this.sortOrder, this.query));
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unlockBatchWithAd");
        throw null;
    }
}
