/*
 * Runs one of five actions on one stock record, picked by the action code. Codes 0 and 2 hand a
 * follow-up to the fragment's session observer, together with whether the session holds an access
 * token. Codes 1 and 3 open a confirm dialog with a checkbox, whose answer goes to a
 * ToggleCallback. Any other code opens the stock-out scan screen for the record. Code 2 wraps a
 * code-4 instance, so the stock-out resume path also passes through the session observer.
 * RecordClickCallback builds codes 0 to 3 as the handlers in a record's options menu.
 */
package app.stockin.state;

import app.common.AppUtils;
import app.data.SessionStore;
import app.inventory.StockInRecord;
import app.shared.ScanFeedback;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.stockin.StockInFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutScanActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import o3.StockOutIntents;

public final class RecordActionCallback implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final StockInFragment fragment;
    public final StockInRecord record;

    public RecordActionCallback(StockInFragment stockInFragment, StockInRecord stockInRecord, int i) {
        this.action = i;
        this.fragment = stockInFragment;
        this.record = stockInRecord;
    }

    private final kotlin.Unit invoke$lambda$0() {
        ScanFeedback scanFeedback = this.fragment.sessionObserver;
        SessionStore sessionStore = this.fragment.session;
        if (sessionStore == null) {
            // The session is a late-initialized property of the fragment, so reaching here before
            // it is set throws. The throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        // The follow-up is a RecordLookupCallback, which opens a stock-in intent for this record's
        // id.
        scanFeedback.runWithSession(sessionStore.hasAccessToken(), new RecordLookupCallback(this.fragment, this.record.id));
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$1() {
        // ToggleCallback code 1 takes the checkbox state as the deduct-stock flag for this
        // stock-in record.
        AppUtils.showCheckboxConfirmDialog(this.fragment.R(), R.string.delete_record_title, R.string.delete_record_message, R.string.delete_record_option_deduct_stock, new ToggleCallback(this.fragment, this.record, 1));
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$2() {
        ScanFeedback scanFeedback = this.fragment.sessionObserver;
        SessionStore sessionStore = this.fragment.session;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        scanFeedback.runWithSession(sessionStore.hasAccessToken(), new RecordActionCallback(this.fragment, this.record, 4));
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$3() {
        // ToggleCallback code 0 takes the checkbox state as the restore-stock flag for this
        // stock-out record.
        AppUtils.showCheckboxConfirmDialog(this.fragment.R(), R.string.stock_out_delete_record_title, R.string.stock_out_delete_record_message, R.string.stock_out_delete_record_option_restore_stock, new ToggleCallback(this.fragment, this.record, 0));
        return Unit.INSTANCE;
    }

    private final kotlin.Unit invoke$lambda$4() {
        // Reached for code 4, which is built by the code-2 path above, so this runs only after the
        // session observer calls back.
        this.fragment.W(StockOutIntents.createStockOutIntent(this.fragment.R(), this.record.id, 4));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        switch (i) {
            case 0:
                return invoke$lambda$0();
            case 1:
                return invoke$lambda$1();
            case 2:
                return invoke$lambda$2();
            case 3:
                return invoke$lambda$3();
            default:
                return invoke$lambda$4();
        }
    }
}
