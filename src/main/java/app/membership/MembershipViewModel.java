/*
 * Holds membership screen state: the UiState flow, the selected billing cycle and a channel of
 * order events, each exposed through a wrapper. The constructor seeds every flow and launches
 * ErrorEvent in the view model scope; selectPayChannel changes only the pay channel inside
 * UiState.
 */
package app.membership;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.account2.EntitlementRepository;
import app.policy.Entitlement;
import app.policy.PaymentChannel;
import app.policy.PlanConfig;
import app.policy.PlanType;
import app.shared.DbUtil;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MembershipViewModel extends ViewModel {
    /**
     * Starts at YEARLY; PillSelectionListener writes the chosen PlanType here.
     */
    public final MutableStateFlow cycleState;
    public final K5.I_2 cycleFlow;
    public final EntitlementRepository commerce;

    public final Channel orderEvents;
    public final K5.d_2 orderFlow;
    public final MutableStateFlow planState;
    public final K5.I_2 planFlow;

    public MembershipViewModel(EntitlementRepository entitlementRepository) {
        super();
        Intrinsics.checkNotNullParameter(entitlementRepository, "commerce");

        this.commerce = entitlementRepository;

        PlanConfig planConfig = PlanConfig.DEFAULT;
        PaymentChannel channel = PaymentChannel.ALIPAY;

        PaymentChannel paychannel = channel;
        PlanConfig planConfig2 = planConfig;

        // Initial state: empty entitlement, not paying, no prices, the default plan config and
        // Alipay as the channel.
        this.planState = K5.N_2.b(new UiState(Entitlement.EMPTY, false, MapsKt.emptyMap(), planConfig2, paychannel));
        this.planFlow = new K5.I_2(this.planState);

        Channel orderEvents = F2.H_2.a(-2, 6, null);
        this.orderEvents = orderEvents;
        this.orderFlow = new K5.d_2(orderEvents);

        this.cycleState = K5.N_2.b(PlanType.YEARLY);
        this.cycleFlow = new K5.I_2(this.cycleState);

        H5.A_2.n(ViewModelKt.getViewModelScope(this), null, new ErrorEvent(this, null), 3);
    }

    public final void selectPayChannel(PaymentChannel paychannel) {
        PaymentChannel paychannel2;
        PaymentChannel.companion.getClass();

        // Alipay is the only channel in the supported list, so any other channel, or null, is
        // ignored and the state stays unchanged.
        List list = DbUtil.listOf(PaymentChannel.ALIPAY);

        boolean supported = list.contains(paychannel);

        if (supported) {
            do {
                MutableStateFlow stateFlow = this.planState;

                Object obj = stateFlow.getValue();
                UiState uiState = (UiState) obj;
                paychannel2 = paychannel;

                // Compare-and-set retry: if another writer changed the state between getValue and
                // compareAndSet, the copy is rebuilt from the new value. Mask 15 (1+2+4+8) keeps
                // entitlement, paying, prices and config from the current state and takes only the
                // channel from the argument.
                if (stateFlow.compareAndSet(obj, UiState.copy(uiState, null, false, null, null, paychannel2, 15))) {
                    return;
                }
                paychannel = paychannel2;
            } while (true);
        }
    }

}
