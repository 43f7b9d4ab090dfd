/*
 * No-argument callback that passes the stored LifecycleOwner, a null, a freshly built continuation
 * object and 3 to H5.A_2.n. kind chooses the object: 0 builds an ExportUnlockContinuation, and any
 * other value builds an UnlockResultToast, each from the same flow, action, context and
 * dependency.
 */
package app.membership;

import android.content.Context;

import app.stocktake2.ExportStatusChecker;
import app.stocktake2.HistoryWindowUseCase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shelflife.StockSummaryRow;

public final class CoroutineLauncher implements Function0 {
    public final int kind;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final kotlinx.coroutines.flow.MutableSharedFlow state;
    public final Function0 action;
    public final Context appContext;
    /**
     * Typed as Object and cast only at invoke time, so it must be an ExportStatusChecker for kind
     * 0 and a HistoryWindowUseCase for any other kind.
     */
    public final Object dependency;

    public CoroutineLauncher(
            androidx.lifecycle.LifecycleOwner lifecycleOwner,
            kotlinx.coroutines.flow.MutableSharedFlow state,
            Function0 action,
            Context appContext,
            Object dependency,
            int kind) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
        this.state = state;
        this.action = action;
        this.appContext = appContext;
        this.dependency = dependency;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Kind 0 also casts action to StockSummaryRow. A mismatched action or dependency
                // surfaces as ClassCastException on invoke, not at construction.
                H5.A_2.n(
                        this.lifecycleOwner,
                        null,
                        new ExportUnlockContinuation(
                                this.state,
                                (StockSummaryRow) this.action,
                                this.appContext,
                                (ExportStatusChecker) this.dependency,
                                null),
                        3);
                return Unit.INSTANCE;
            }
            default: {
                H5.A_2.n(
                        this.lifecycleOwner,
                        null,
                        new UnlockResultToast(this.state, this.action,
                                this.appContext, (HistoryWindowUseCase) this.dependency, null),
                        3);
                return Unit.INSTANCE;
            }
        }
    }
}
