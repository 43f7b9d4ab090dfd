/*
 * Applies values from the change-phone view model to the fragment. With kind 0, b() treats each
 * value as a SubmitUiState and updates the submit button. With any other kind, b() treats the
 * value as a ChangePhoneEvent and reacts with toasts, the code countdown, re-enabling the send
 * button, or finishing the host. a() returns a reference naming the fragment's render or onEvent
 * method, and equals and hashCode are built on that reference.
 */
package app.account;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.mine.ChangePhoneFragment;

import databinding.ChangePhoneBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import login.LoginCodeTimer;

public final class ChangePhoneFlowAdapter implements K5.h_2, y5.g_2 {
    public final int kind;
    public final ChangePhoneFragment fragment;

    public ChangePhoneFlowAdapter(ChangePhoneFragment changePhoneFragment, int i) {
        this.kind = i;
        this.fragment = changePhoneFragment;
    }

    @Override
    public final kotlin.Function a() {
        switch (this.kind) {
            case 0:
                // Kind 0 maps to render and every other kind maps to onEvent, matching the split
                // in b().
                return new y5.a_2(this.fragment, ChangePhoneFragment.class, "render", "render(Lcom/cyrorio/cyravia/ui/mine/ChangePhoneViewModel$UiState;)V");
            default:
                return new y5.a_2(this.fragment, ChangePhoneFragment.class, "onEvent", "onEvent(Lcom/cyrorio/cyravia/ui/mine/ChangePhoneViewModel$Event;)V");
        }
    }

    @Override
    public final Object b(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                SubmitUiState state = (SubmitUiState) value;
                ChangePhoneBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView submitButton = (TextView) binding.submitButton;
                boolean submitting = state.submitting;
                // While submitting, the button is disabled and drawn at 0.4 alpha; otherwise it is
                // enabled at 1.0. A second submit therefore cannot be tapped mid-request.
                submitButton.setEnabled(!submitting);
                ChangePhoneBinding binding2 = this.fragment.binding;
                Intrinsics.checkNotNull(binding2);
                TextView submitButton2 = (TextView) binding2.submitButton;
                float alpha = state.submitting ? 0.4F : 1.0F;
                submitButton2.setAlpha(alpha);
                kotlin.Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
        // Reached for every kind except 0, because case 0 returns above. Events are singletons
        // compared with areEqual, except PhoneChangedEvent, which carries a mode and is matched by
        // type.
        ChangePhoneEvent event = (ChangePhoneEvent) value;
        ChangePhoneFragment changePhoneFragment = this.fragment;
        if (Intrinsics.areEqual(event, CodeSentEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.bind_code_sent);
            // The running countdown, if any, is cancelled before a new one starts, so a second
            // code-sent event does not leave the old timer updating the button too.
            CountDownTimer countDownTimer = changePhoneFragment.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // The started timer is stored on the fragment, which is what lets the next code-sent
            // event cancel it.
            LoginCodeTimer timer = new LoginCodeTimer(1, changePhoneFragment);
            CountDownTimer countdown = timer.start();
            changePhoneFragment.countDownTimer = countdown;

        } else if (Intrinsics.areEqual(event, CodeFailedEvent.INSTANCE)) {
            // On failed or too-frequent code replies the send-code button, disabled by the click
            // handler, becomes tappable again. The other error events leave it as it is.
            changePhoneFragment.showToast(R.string.login_code_failed);
            ChangePhoneBinding binding = changePhoneFragment.binding;
            Intrinsics.checkNotNull(binding);
            TextView sendCodeButton = (TextView) binding.sendCodeButton;
            sendCodeButton.setEnabled(true);

        } else if (Intrinsics.areEqual(event, CodeTooFrequentEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.login_code_too_frequent);
            ChangePhoneBinding binding2 = changePhoneFragment.binding;
            Intrinsics.checkNotNull(binding2);
            TextView sendCodeButton2 = (TextView) binding2.sendCodeButton;
            sendCodeButton2.setEnabled(true);

        } else if (Intrinsics.areEqual(event, InvalidPhoneEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.bind_invalid_phone);

        } else if (Intrinsics.areEqual(event, CodeEmptyEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.login_code_empty);

        } else if (Intrinsics.areEqual(event, PasswordRequiredEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.change_phone_password_required);

        } else if (Intrinsics.areEqual(event, SamePhoneEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.change_phone_same_phone);

        } else if (Intrinsics.areEqual(event, WrongPasswordEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.change_phone_wrong_password);

        } else if (Intrinsics.areEqual(event, PhoneOccupiedEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.change_phone_occupied);

        } else if (Intrinsics.areEqual(event, AlreadyBoundEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.login_account_already_bound);

        } else if (Intrinsics.areEqual(event, InvalidCodeEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.bind_code_invalid);

        } else if (Intrinsics.areEqual(event, NetworkErrorEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.bind_network_error);

        } else if (Intrinsics.areEqual(event, BindFailedEvent.INSTANCE)) {
            changePhoneFragment.showToast(R.string.bind_failed);

        } else if (event instanceof PhoneChangedEvent) {
            PhoneChangedEvent success = (PhoneChangedEvent) event;
            // BIND selects the bind success text and CHANGE the change text. The host activity
            // then gets result -1, the value of Activity.RESULT_OK, and finishes.
            int msgRes = success.mode == PhoneChangeMode.BIND ? R.string.change_phone_success_bind : R.string.change_phone_success_change;
            changePhoneFragment.showToast(msgRes);
            changePhoneFragment.P().setResult(-1);
            changePhoneFragment.P().finish();

        } else {
            // An event type not matched above throws E1.e rather than being ignored, so each new
            // event type needs its own branch here.
            throw new E1.e();
        }
        kotlin.Unit unit2 = Unit.INSTANCE;
        return unit2;
    }

    @Override
    public final boolean equals(Object other) {
        // Both kinds apply the same test: the other object must implement both interfaces and its
        // a() must equal this one's.
        if (this.kind != 0) {
            if (other instanceof K5.h_2 && other instanceof y5.g_2) {
                return this.a().equals(((y5.g_2) other).a());
            }
            return false;
        }
        if (other instanceof K5.h_2 && other instanceof y5.g_2) {
            return this.a().equals(((y5.g_2) other).a());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash comes from a() for either kind, which keeps it in line with equals.
        int hash = this.kind == 0 ? this.a().hashCode() : this.a().hashCode();
        return hash;
    }
}
