/*
 * Handles a tapped stock-in record on the stock-out records screen, and kind picks the action.
 * Kind 0 opens the stock-out result screen for the record's id. Any other kind shows a dialog
 * whose action runner gets the fragment and the record. Both paths call requireContext, so the
 * fragment must be attached. Both return Unit, as Function1 requires.
 */
package app.stockout.coroutines;

import android.content.Context;

import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutResultActivity;
import app.common.AppUtils;
import display.CoroutineDefaults;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import app.inventory.StockInRecord;
import kotlin.jvm.internal.Intrinsics;
import app.shelflife.DeferredActionRunner;

public final class StockOutRecordClickHandler implements kotlin.jvm.functions.Function1 {
    // selects which of the merged record handlers this instance runs
    public final int kind;
    public final StockOutRecordsFragment fragment;

    public StockOutRecordClickHandler(StockOutRecordsFragment stockOutRecordsFragment, int i) {
        this.kind = i;
        this.fragment = stockOutRecordsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Fragment fragment = this.fragment;
        // The cast comes before the null check, so a value of another type fails with
        // ClassCastException first.
        StockInRecord record = (StockInRecord) obj;
        switch (i) {
            case 0:
                // This check runs after the cast, so a null record passes the cast and fails here
                // with a message naming "record".
                Intrinsics.checkNotNullParameter(record, "record");
                Context requireContext = fragment.requireContext();
                fragment.startActivity(AppUtils.createStockOutResultIntent(requireContext, record.id));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(record, "record");
                Context requireContext2 = fragment.requireContext();
                CoroutineDefaults.showDialogWithToast(requireContext2, null, new DeferredActionRunner(fragment, 11, record), 10);
                return unit;
        }
    }
}
