package app.scan;

import app.inventory.Product;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The batch unlock of a scanned product as a coroutine body for the view model's scope:
 * ProgressReportTask (ProgressReportTask.kt) reports the unlock result and the remaining quota to onResult.
 */
public final class ProgressReportTask implements Function2<Object, Object, Object> {
    public final Function2 onResult;
    public final ScanViewModel viewModel;
    public final Product product;

    public ProgressReportTask(Function2 onResult, ScanViewModel viewModel, Product product, Continuation<?> continuation) {
        this.onResult = onResult;
        this.viewModel = viewModel;
        this.product = product;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        return ProgressReportTaskKt.ProgressReportTask(onResult, viewModel, product, (Continuation) continuation);
    }
}
