/*
 * Reacts to a tap or a long press on a record row, picked by the action code. Code 0 opens the
 * result screen for the record. Any other code shows an options menu whose two handlers are
 * RecordActionCallback instances. In both cases the fragment's current mode picks the stock-in or
 * the stock-out variant.
 */
package app.stockin.state;

import app.common.AppUtils;
import app.hilt.util.StockDialogs;
import app.inventory.StockInRecord;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.stockin.StockInFragment;
import com.cyrorio.cyravia.ui.stockin.StockInResultActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutResultActivity;

import D.CoroutineDefaults;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class RecordClickCallback implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final StockInFragment fragment;

    public RecordClickCallback(StockInFragment stockInFragment, int i) {
        this.action = i;
        this.fragment = stockInFragment;
    }

    private final kotlin.Unit invoke$lambda$0(StockInRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        long j = record.id;
        // Mode IN uses the stock-in result intent and OUT uses the stock-out one. Both are keyed
        // only by the record id.
        if (this.fragment.getMode() == StockDirection.IN) {
            this.fragment.W(StockDialogs.stockInResultIntent(this.fragment.R(), j));
        } else {
            this.fragment.W(AppUtils.createStockOutResultIntent(this.fragment.R(), j));
        }
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$1(StockInRecord record) {
        Intrinsics.checkNotNullParameter(record, "record");
        if (this.fragment.getMode() == StockDirection.IN) {
            // In IN mode, codes 0 and 1 become the first and second option handlers, with the
            // stock-in resume label. The OUT branch uses codes 2 and 3 with the stock-out label.
            app.ui.ViewHelpers.showRecordOptions(this.fragment.R(), new RecordActionCallback(this.fragment, record, 0), new RecordActionCallback(this.fragment, record, 1), this.fragment.p(R.string.resume_scan));
        } else {
            app.ui.ViewHelpers.showRecordOptions(this.fragment.R(), new RecordActionCallback(this.fragment, record, 2), new RecordActionCallback(this.fragment, record, 3), this.fragment.p(R.string.stock_out_resume_scan));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.action) {
            case 0:
                return invoke$lambda$0((StockInRecord) p0);
            default:
                return invoke$lambda$1((StockInRecord) p0);
        }
    }
}
