package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** One more on a scan-list line (the list's plus button): CacheCountTask.kt, as a coroutine body for the view model's scope. */
public final class IncreaseQuantityTask implements Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;
    public final long itemId;
    public final String barcode;

    public IncreaseQuantityTask(ScanViewModel viewModel, long itemId, String barcode, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.itemId = itemId;
        this.barcode = barcode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return CacheCountTaskKt.CacheCountTask(viewModel, itemId, barcode, (Continuation) continuation);
    }
}
