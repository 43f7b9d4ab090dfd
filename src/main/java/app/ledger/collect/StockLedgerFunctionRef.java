/*
 * Zero-argument function reference whose invoke dispatches on mode to one of several receivers, so
 * one class serves callbacks for several screens. The receiver passed to the constructor must
 * match the type its mode expects, or the cast in invoke fails.
 */
package app.ledger.collect;

import app.account2.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.inventory.StockLedgerRange;
import app.shelflife.FragmentActionInvoker;
import app.util.UiHelpers;

import handlers.ServiceListener;

import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;
import com.cyrorio.cyravia.ui.login.LoginFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeHistoryFragment;

import kotlin.jvm.functions.Function0;

public final class StockLedgerFunctionRef extends y5.i implements Function0 {
    public final int mode;

    public StockLedgerFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int mode) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // Opens the custom range picker seeded with the ledger's selected range; mode 2
                // does the same for stocktake history using its date range flow.
                StockLedgerFragment ledgerFragment = (StockLedgerFragment) this.receiver;
                UiHelpers.showCustomRangePicker(ledgerFragment.requireContext(), (StockLedgerRange) ledgerFragment.getViewModel().getSelectedMonthFlow().getValue(), new FragmentActionInvoker(1, ledgerFragment));
                return Unit.INSTANCE;
            case 1:
                ((LoginFragment) this.receiver).submit();
                return Unit.INSTANCE;
            case 2:
                StocktakeHistoryFragment stocktakeFragment = (StocktakeHistoryFragment) this.receiver;
                UiHelpers.showCustomRangePicker(stocktakeFragment.requireContext(), (StockLedgerRange) stocktakeFragment.getViewModel().getDateRangeFlow().getValue(), new FragmentActionInvoker(4, stocktakeFragment));
                return Unit.INSTANCE;
            case 3:
                ((ServiceListener) this.receiver).handle();
                return Unit.INSTANCE;
            case 4:
                ((ServiceListener) this.receiver).handle();
                return Unit.INSTANCE;
            default:
                // Unlike the other modes, this returns the privacy-agreed flag instead of Unit.
                return ((SettingsStore) this.receiver).isPrivacyAgreed();
        }
    }
}
