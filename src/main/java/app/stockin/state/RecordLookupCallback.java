/*
 * Builds a stock-in intent for a stored record id through AppUtils and starts it through the
 * fragment. RecordActionCallback code 0 hands this callback to the session observer.
 */
package app.stockin.state;

import app.common.AppUtils;

import com.cyrorio.cyravia.ui.stockin.StockInFragment;
import com.cyrorio.cyravia.ui.stockin.StockInScanActivity;
import kotlin.Unit;

public final class RecordLookupCallback implements kotlin.jvm.functions.Function0 {
    public final StockInFragment fragment;
    public final long recordId;

    public RecordLookupCallback(StockInFragment stockInFragment, long j) {
        this.fragment = stockInFragment;
        this.recordId = j;
    }

    @Override
    public final Object invoke() {
        // The id is boxed because the same intent helper also takes null, as StockInScanCallback
        // code 2 passes.
        this.fragment.W(AppUtils.createStockInIntent(this.fragment.R(), Long.valueOf(this.recordId), 12));
        return Unit.INSTANCE;
    }
}
