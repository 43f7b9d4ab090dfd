/*
 * Answers a ChoiceCallback with one of two actions, chosen by a fixed index. Action 0 starts the
 * quota boost through the fragment's DevTestViewModel, and any other value opens the membership
 * screen with an intent from StockDialogs. invoke always returns Unit.
 */
package app.commerce;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

import com.cyrorio.cyravia.ui.commerce.MembershipActivity;
import com.cyrorio.cyravia.ui.debug.AdTestFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.hilt.util.StockDialogs;
import H5.A_2;

public final class AdTestInvoker implements app.functions.ChoiceCallback {
    public final int action;
    public final AdTestFragment fragment;

    public AdTestInvoker(AdTestFragment adTestFragment, int action) {
        this.action = action;
        this.fragment = adTestFragment;
    }

    private final Object openMembership() {
        int defaultValue = MembershipActivity.DEFAULT_VALUE;
        this.fragment.W(StockDialogs.membershipIntent(this.fragment.R()));
        return Unit.INSTANCE;
    }

    /**
     * Sets the loading flag before the ScanInboundPointsJob is handed off, so a second invocation
     * does nothing while the flag is true.
     */
    private final Object startQuotaBoost() {
        DevTestViewModel viewModel = this.fragment.getViewModel();
        MutableStateFlow loadingFlow = viewModel.loadingSource;
        if (!((Boolean) loadingFlow.getValue()).booleanValue()) {
            loadingFlow.setValue(Boolean.TRUE);
            viewModel.log("开始提额（quota_boost 真实链路）");
            A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new ScanInboundPointsJob(viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        // Only 0 selects the boost; every other action opens membership.
        switch (action) {
            case 0:
                startQuotaBoost();
                return unit;
            default:
                openMembership();
                return unit;
        }
    }
}
