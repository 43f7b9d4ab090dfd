/*
 * Receives the checkbox answer from a record-delete confirm dialog and hands a block to H5.A_2.n
 * with the stock view model's scope, keyed by the record id. Code 0 passes the answer as the
 * restore-stock flag to runInIoBlock, the path used for stock-out records. Any other code passes
 * it as the deduct-stock flag to runInIoBlockAlt, the path used for stock-in records.
 */
package app.stockin.state;


import androidx.lifecycle.ViewModelKt;
import app.inventory.StockInRecord;

import com.cyrorio.cyravia.ui.stockin.StockInFragment;
import kotlin.Unit;

public final class ToggleCallback implements app.callbacks.DateCallback {
    public final int action;
    public final StockInFragment fragment;
    public final StockInRecord record;

    public ToggleCallback(StockInFragment stockInFragment, StockInRecord stockInRecord, int i) {
        this.action = i;
        this.fragment = stockInFragment;
        this.record = stockInRecord;
    }

    private final kotlin.Unit invoke$lambda$0(boolean restoreStock) {
        StockInViewModel viewModel = this.fragment.getViewModel();
        long recordId = this.record.id;
        // The view model, id and flag are captured before the block is built, so the block does
        // not read the record or the fragment again.
        H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> RunInIoBlockKt.runInIoBlock(viewModel, recordId, restoreStock, (kotlin.coroutines.Continuation) c), 3);
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$1(boolean deductStock) {
        StockInViewModel viewModel = this.fragment.getViewModel();
        long recordId = this.record.id;
        H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> RunInIoBlockAltKt.runInIoBlockAlt(viewModel, recordId, deductStock, (kotlin.coroutines.Continuation) c), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.action) {
            case 0:
                // The dialog's argument is unboxed here, so it must be a non-null Boolean.
                return invoke$lambda$0(((Boolean) p0).booleanValue());
            default:
                return invoke$lambda$1(((Boolean) p0).booleanValue());
        }
    }
}
