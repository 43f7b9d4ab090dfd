/*
 * View model that holds an auth repository, a state flow starting with both ChangePhoneUiState
 * flags false, and an event channel. state and events wrap these for readers, while mutableState
 * and uiState expose the same writable flow.
 */
package app.account;

import app.account2.AuthRepository;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneAuthViewModel extends androidx.lifecycle.ViewModel {
    public final AuthRepository authRepository;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableState;
    public final K5.I_2 state;
    /** The same state flow, under the name the send-code click handler reads. */
    public final kotlinx.coroutines.flow.MutableStateFlow uiState;
    public final kotlinx.coroutines.channels.Channel eventChannel;
    public final K5.d_2 events;

    public PhoneAuthViewModel(AuthRepository authRepository) {
        super();
        // A null repository throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        this.mutableState = K5.N_2.b(new ChangePhoneUiState(false, false));
        this.state = new K5.I_2(this.mutableState);
        this.uiState = this.mutableState;
        this.eventChannel = F2.H_2.a(-2, 6, null);
        this.events = new K5.d_2(this.eventChannel);
    }
}
