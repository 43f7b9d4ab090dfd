/*
 * Holds the commerce screen's state. It seeds a state flow with an empty entitlement, no rows,
 * redeeming off, the release channel, a fixed base URL and the interceptor's forceBody flag, and
 * wraps that flow in uiStateReader. It wraps the events channel in eventFlow. Handing a
 * ViewModelCollectJob to the view-model scope is the constructor's last step.
 */
package app.commerce;

import K5.I_2;
import K5.N_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account2.EntitlementRepository;
import app.auth.LogInterceptor;
import app.policy.Entitlement;
import kotlin.collections.EmptyList;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import H5.A_2;
import kotlinx.coroutines.channels.Channel;
import K5.d_2;

public final class CommerceViewModel extends ViewModel {

    public final EntitlementRepository commerce;

    public final d_2 eventFlow;

    public final Channel events;

    public final LogInterceptor logInterceptor;

    public final MutableStateFlow uiStateFlow;

    public final I_2 uiStateReader;

    public CommerceViewModel(EntitlementRepository entitlementRepository, LogInterceptor logInterceptor) {
        Intrinsics.checkNotNullParameter(entitlementRepository, "commerce");
        Intrinsics.checkNotNullParameter(logInterceptor, "logInterceptor");
        this.commerce = entitlementRepository;
        this.logInterceptor = logInterceptor;
        MutableStateFlow stateFlow = N_2.b(new UiState(Entitlement.EMPTY, EmptyList.INSTANCE, false, "release", "https://api.backend.example/", logInterceptor.forceBody));
        this.uiStateFlow = stateFlow;
        this.uiStateReader = new I_2(stateFlow);
        Channel channel = ViewUtils.createChannel(-2, 6, null);
        this.events = channel;
        this.eventFlow = new d_2(channel);
        // Runs last, after every field is assigned, because the job receives this and may read
        // those fields.
        A_2.n(ViewModelKt.getViewModelScope(this), null, new ViewModelCollectJob(this, null), 3);
    }
}
