/*
 * Deferred submit step for a batch unlock: it captures a scan fragment, product, cached id, batch
 * id, count, unlock info and barcode at construction, and when invoked hands all of them, plus a
 * fresh DoneCallback(0), to the fragment's scan view model through submitProduct.
 * BatchUnlockCallback builds it as the final argument of a progress-wrapped unlock run.
 */
package app.scan;

import callbacks.DoneCallback;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import app.inventory.Product;
import app.inventory.ShelfLifeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BatchUnlockAction implements Function0 {
    public final long batchId;
    public final String barcode;
    public final int count;
    public final Long cachedId;
    public final Product product;
    public final ScanFragment this$0;
    public final ShelfLifeUnit unlockInfo;

    public BatchUnlockAction(ScanFragment scanFragment, Product product, Long cachedId, long batchId, int count, ShelfLifeUnit unlockInfo, String barcode) {
        this.this$0 = scanFragment;
        this.product = product;
        this.cachedId = cachedId;
        this.batchId = batchId;
        this.count = count;
        this.unlockInfo = unlockInfo;
        this.barcode = barcode;
    }

    @Override
    public final Object invoke() {
        // The view model is read from the fragment when the action runs, not when it is built.
        ScanViewModel scanViewModel = this.this$0.getScanViewModel();
        DoneCallback doneCallback = new DoneCallback(0);
        scanViewModel.submitProduct(this.product, this.cachedId, this.batchId, this.count, this.unlockInfo, this.barcode, doneCallback);
        return Unit.INSTANCE;
    }
}
