/*
 * Callback for a record row, chosen by mode. Mode 0 opens the stock-in result screen for the
 * record's id, and any other mode shows a confirmation dialog that carries a DeferredActionRunner
 * holding the fragment and the record.
 */
package app.allrecords;

import app.hilt.util.StockDialogs;
import app.inventory.StockInRecord;
import app.shelflife.DeferredActionRunner;
import app.ui.ViewHelpers;

import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment;
import com.cyrorio.cyravia.ui.stockin.StockInResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecordClickHandler implements Function1 {
    public final int mode;
    public final AllRecordsFragment fragment;

    public RecordClickHandler(AllRecordsFragment allRecordsFragment, int i) {
        this.mode = i;
        this.fragment = allRecordsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        AllRecordsFragment allRecordsFragment = this.fragment;
        // The cast comes before the null check, so a value of another type throws
        // ClassCastException. A null passes the cast and is then rejected by
        // checkNotNullParameter.
        StockInRecord stockInRecord = (StockInRecord) obj;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(stockInRecord, "record");
                allRecordsFragment.W(StockDialogs.stockInResultIntent(allRecordsFragment.requireContext(), stockInRecord.id));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(stockInRecord, "record");
                ViewHelpers.showConfirmDialog(allRecordsFragment.requireContext(), null, new DeferredActionRunner(allRecordsFragment, 21, stockInRecord), 10);
                return unit;
        }
    }
}
