/*
 * Handles the stock screen's menu and mode buttons, picking one of five actions by the action
 * code. The actions are: set the view model's direction to OUT, set it to IN, open the records
 * list, start a new scan through the session observer, or open today's summary. The records and
 * summary actions read the fragment's current mode and open the stock-in or the stock-out screen
 * to match.
 */
package app.stockin.state;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.context.AppHelpers;
import app.data.SessionStore;
import app.media.DateUtils;
import app.shared.ScanFeedback;

import com.cyrorio.cyravia.ui.stockin.StockInFragment;
import com.cyrorio.cyravia.ui.stockin.StockInRecordsActivity;
import com.cyrorio.cyravia.ui.stockin.StockInSummaryActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsActivity;
import com.cyrorio.cyravia.ui.stockout.StockOutSummaryActivity;
import kotlin.jvm.internal.Intrinsics;

public final class StockInMenuClickListener implements View.OnClickListener {
    public final int action;
    public final StockInFragment fragment;

    public StockInMenuClickListener(StockInFragment stockInFragment, int i) {
        this.action = i;
        this.fragment = stockInFragment;
    }

    private final void onClick$lambda$0(View view) {
        this.fragment.getViewModel().setDirection(StockDirection.IN);
    }

    private final void onClick$lambda$1(View view) {
        this.fragment.getViewModel().setDirection(StockDirection.OUT);
    }

    private final void onClick$lambda$2(View view) {
        ScanFeedback scanFeedback = this.fragment.sessionObserver;
        SessionStore sessionStore = this.fragment.session;
        if (sessionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        // StockInScanCallback code 0 shows the fragment's scan options. It is handed to the
        // session observer along with whether the session has an access token.
        scanFeedback.runWithSession(sessionStore.hasAccessToken(), new StockInScanCallback(this.fragment, 0));
    }

    private final void onClick$lambda$3(View view) {
        // The mode is read at click time, so the records screen follows whichever direction is
        // selected at that moment.
        if (this.fragment.getMode() == StockDirection.IN) {
            Context context = this.fragment.R();
            this.fragment.W(new Intent(context, (Class<?>) StockInRecordsActivity.class));
            return;
        }
        Context context2 = this.fragment.R();
        this.fragment.W(new Intent(context2, (Class<?>) StockOutRecordsActivity.class));
    }

    private final void onClick$lambda$4(View view) {
        if (this.fragment.getMode() == StockDirection.IN) {
            // The summary opens on the day given by startOfToday, passed as the long extra
            // dayStart.
            Intent intent = app.di.WorkerUtils.intentWithLongExtra(this.fragment.R(), StockInSummaryActivity.class, "dayStart", DateUtils.startOfToday());
            Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
            this.fragment.W(intent);
            return;
        }
        Intent intent2 = app.di.WorkerUtils.intentWithLongExtra(this.fragment.R(), StockOutSummaryActivity.class, "dayStart", DateUtils.startOfToday());
        Intrinsics.checkNotNullExpressionValue(intent2, "putExtra(...)");
        this.fragment.W(intent2);
    }

    @Override
    public final void onClick(View view) {
        // The codes do not follow the helper order. Code 0 sets OUT, 1 opens records, 2 starts a
        // scan, 3 opens the summary, and any other code sets IN.
        switch (this.action) {
            case 0:
                onClick$lambda$1(view);
                return;
            case 1:
                onClick$lambda$3(view);
                return;
            case 2:
                onClick$lambda$2(view);
                return;
            case 3:
                onClick$lambda$4(view);
                return;
            default:
                onClick$lambda$0(view);
                return;
        }
    }
}
