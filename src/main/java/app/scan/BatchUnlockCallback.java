/*
 * Single-argument callback that starts a batch unlock. It receives an amount and looks up the
 * fragment's unlock repository. It then calls ViewUtils.runUseCaseWithProgress with the product
 * id, that amount, the repository, the fragment's batchUnlockState and a BatchUnlockAction that
 * carries the same captured fields unchanged and submits the product.
 */
package app.scan;

import com.cyrorio.cyravia.ui.scan.ScanFragment;
import app.util.ViewUtils;
import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.stocktake2.RewardedShelfRepository;

public final class BatchUnlockCallback implements Function1 {
    public final long batchId;
    public final String barcode;
    public final int count;
    public final Long cachedId;
    public final Product product;
    public final ScanFragment this$0;
    public final ShelfLifeUnit unlockInfo;

    public BatchUnlockCallback(ScanFragment scanFragment, Product product, Long cachedId, long batchId, int count, ShelfLifeUnit unlockInfo, String barcode) {
        this.this$0 = scanFragment;
        this.product = product;
        this.cachedId = cachedId;
        this.batchId = batchId;
        this.count = count;
        this.unlockInfo = unlockInfo;
        this.barcode = barcode;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed to int, so a null or non-Integer value fails here with an
        // exception before any work starts.
        int amount = (Integer) obj;
        Product product = this.product;
        long productId = product.id;
        ScanFragment scanFragment = this.this$0;
        RewardedShelfRepository unlockBatchWithAd = scanFragment.unlockBatchWithAd;
        // unlockBatchWithAd is a late-set fragment field; if it has not been assigned yet, an
        // uninitialized-property error is raised instead of passing null along.
        if (unlockBatchWithAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockBatchWithAd");
            throw null;
        }
        ViewUtils.runUseCaseWithProgress(scanFragment, productId, amount, unlockBatchWithAd, scanFragment.batchUnlockState, new BatchUnlockAction(scanFragment, product, this.cachedId, this.batchId, this.count, this.unlockInfo, this.barcode));
        return Unit.INSTANCE;
    }
}
