package app.scan;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Sends a held barcode through the scan route (ScanViewModel.routeScan), as a coroutine body for
 * the view model's scope: the code a scan left in selectedRecord while scanning was not allowed.
 */
public final class SuspendLambdaFlow implements Function2<Object, Object, Object> {
    public final ScanViewModel viewModel;
    public final String barcode;

    public SuspendLambdaFlow(ScanViewModel viewModel, String barcode, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.barcode = barcode;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ScanUpdateTaskKt.routeScan(viewModel, barcode, (Continuation) continuation);
    }
}
