/*
 * Carries out the step that a confirmation dialog on the account security screen approved, with
 * kind choosing the step. AccountSecurityClickListener builds kind 0 for WeChat unbinding, kind 2
 * for logout and kind 1 for privacy withdrawal. Kind 1 in turn builds a kind-3 instance for its
 * cleanup task. Each task goes to H5.A_2.n with the owning view model's scope, and invoke always
 * returns Unit.
 */
package app.account;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.mine.AccountSecurityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountActionCallback implements app.callbacks.ChoiceCallback {

    public final int kind;
    public final AccountSecurityFragment fragment;

    public AccountActionCallback(AccountSecurityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    AccountSecurityViewModel viewModel = fragment.getSecurityViewModel();
                    H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new AccountStateCollector(viewModel, null), 3);
                    break;
                }
            case 1:
                {
                    AccountSecurityFragment fragment = this.fragment;
                    AuthSettingsViewModel settingsViewModel = (AuthSettingsViewModel) fragment.wechatViewModel.getValue();
                    // Kind 3 falls through to the default branch, so the toast and finishAffinity
                    // run only when LogoutCleanupTask invokes this callback.
                    AccountActionCallback callback = new AccountActionCallback(fragment, 3);
                    H5.A_2.n(ViewModelKt.getViewModelScope(settingsViewModel), null, new LogoutCleanupTask(settingsViewModel, callback, null), 3);
                    break;
                }
            case 2:
                {
                    AccountSecurityViewModel viewModel = fragment.getSecurityViewModel();
                    // With queued sync items (pendingCount above zero, e.g. 3), logout goes
                    // through LoadUserStateTask; at zero it goes straight to CheckPhoneStateTask.
                    if (((Number) viewModel.pendingCount.a.getValue()).intValue() > 0) {
                        H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new LoadUserStateTask(viewModel, null), 3);
                    } else {
                        H5.A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new CheckPhoneStateTask(viewModel, null), 3);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Fragment baseFragment = fragment;
                    // A duration of 0 is Toast.LENGTH_SHORT. finishAffinity then closes this
                    // activity and the ones below it in the task that share its affinity.
                    Toast.makeText(baseFragment.requireContext(), R.string.withdraw_privacy_done, 0).show();
                    baseFragment.requireActivity().finishAffinity();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
