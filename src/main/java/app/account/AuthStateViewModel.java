/*
 * Holds the auth repository and a uiState flow that starts as SendCodeUiState(false, false). It
 * also holds a channel of one-off events, made by ViewUtils.createChannel and offered to
 * collectors as events through K5.d_2.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import app.account2.AuthRepository;
import app.util.ViewUtils;

public final class AuthStateViewModel extends ViewModel {

    public final AuthRepository authRepository;

    public final kotlinx.coroutines.flow.MutableStateFlow uiState;

    public final kotlinx.coroutines.channels.Channel eventChannel;

    public final K5.d_2 events;

    public AuthStateViewModel(AuthRepository authRepository) {
        super();
        this.authRepository = authRepository;
        this.uiState = K5.N_2.b(new SendCodeUiState(false, false));
        kotlinx.coroutines.channels.Channel channel = ViewUtils.createChannel(-2, 6, null);
        this.eventChannel = channel;
        this.events = new K5.d_2(channel);
    }
}
