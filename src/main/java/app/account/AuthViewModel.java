/*
 * Holds an auth screen's state and one-shot events as two pairs: a MutableStateFlow with the state
 * wrapper built from it, and a channel with the events wrapper built from it. Each wrapper is
 * built in the constructor from its own mutable holder.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import app.account2.AuthRepository;
import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModel extends ViewModel {
    public final AuthRepository authRepository;
    public final kotlinx.coroutines.flow.MutableStateFlow mutableState;
    public final K5.I_2 state;
    public final kotlinx.coroutines.channels.Channel mutableEvents;
    public final K5.d_2 events;

    public AuthViewModel(AuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.authRepository = authRepository;
        // The screen starts idle: not submitting and not sending a code.
        this.mutableState = K5.N_2.b(new SubmitUiState(false, false));
        this.state = new K5.I_2(this.mutableState);
        this.mutableEvents = ViewUtils.createChannel(-2, 6, null);
        this.events = new K5.d_2(this.mutableEvents);
    }
}
