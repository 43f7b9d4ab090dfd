/*
 * Runs the positive action of a confirm dialog, chosen by kind.
 */
package app.flow;

import androidx.lifecycle.ViewModelKt;
import app.inventory.StockInItem;
import app.scan.CacheTimestampTaskKt;
import app.scan.ScanViewModel;
import com.cyrorio.cyravia.ui.scan.ScanFragment;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A confirm dialog's positive action. Kind 7: the scan list's delete confirm removes the stock-in
 * line with its scan batch (CacheTimestampTask) in the view model's scope.
 */
public final class ItemConfirmAction implements app.callbacks.ChoiceCallback {
    /**
     * owner and item are untyped. Kind 7 needs a ScanFragment and a StockInItem, or the casts
     * throw ClassCastException.
     */
    public final Object owner;
    public final int kind;
    public final Object item;

    public ItemConfirmAction(Object owner, int kind, Object item) {
        this.owner = owner;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7: {
                ScanViewModel viewModel = ((ScanFragment) owner).getScanViewModel();
                StockInItem line = (StockInItem) item;
                // The lambda ignores its scope argument and passes only the line's id and barcode
                // to the task.
                H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, (Function2) (scope, continuation) -> CacheTimestampTaskKt.CacheTimestampTask(viewModel, line.id, line.barcode, (Continuation) continuation), 3);
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 7 fails here, so a new kind needs its own case.
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
