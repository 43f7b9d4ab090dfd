/*
 * Handles clicks on the developer test page, choosing the action by the id fixed at construction.
 * The actions are: go back, redeem a typed membership code, refresh membership, toggle forced HTTP
 * body logging, open the contribution or ad test screen, or, for any other id, show a crash
 * confirmation dialog. Redeem and refresh run as coroutines in the view model's scope, so they
 * outlive the click and end when that scope is cancelled.
 */
package app.commerce;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.contribution.ContributionActivity;
import com.cyrorio.cyravia.ui.debug.AdTestActivity;
import com.cyrorio.cyravia.ui.debug.DevTestFragment;

import binding2.FormBinding;
import app.common.AppUtils;
import coroutines.CoroutineLauncher;
import F0.z_2;
import kotlin.jvm.internal.Intrinsics;
import app.media.ThunkDispatcher;
import app.auth.LogInterceptor;
import text.search.StringUtils;

/**
 * 测试页各按钮的点击处理，按 id 区分动作。
 */
public final class DevTestClickListener implements View.OnClickListener {

    /**
     * Selects what onClick does; ids 0 to 5 each have their own branch and every other value falls
     * through to the crash confirmation.
     */
    public final int id;

    public final DevTestFragment fragment;

    public DevTestClickListener(DevTestFragment devTestFragment, int i) {
        id = i;
        fragment = devTestFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (id) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                DevTestFragment devTestFragment = fragment;
                CommerceViewModel vm = devTestFragment.getViewModel();
                FormBinding formBinding = devTestFragment.binding;
                // Throws NullPointerException when the fragment has no binding, so a click without
                // a live view fails here instead of reading a null field.
                Intrinsics.checkNotNull(formBinding);
                Editable text = ((EditText) formBinding.contentView).getText();
                // A null Editable becomes an empty string, which then takes the invalid-input
                // branch below.
                String trim = StringUtils.trim(text != null ? text.toString() : null == null ? "" : text.toString()).toString();
                // Empty input is rejected locally by queuing a RedeemFailed event with the
                // invalid-code message; no redeem job is started.
                if (trim.length() == 0) {
                    vm.events.offer(new RedeemFailed(R.string.membership_redeem_invalid));
                    return;
                } else {
                    // Non-empty input launches RedeemMembershipJob with the trimmed code in the
                    // view model scope.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm), null, new RedeemMembershipJob(vm, trim, null), 3);
                    return;
                }
            case 2:
                CommerceViewModel viewModel = fragment.getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new RefreshMembershipJob(viewModel, null), 3);
                return;
            case 3:
                CommerceViewModel vm2 = fragment.getViewModel();
                LogInterceptor logInterceptor = vm2.logInterceptor;
                // The interceptor flag is flipped first, and the state update below reads that new
                // value back from the interceptor.
                logInterceptor.forceBody = !logInterceptor.forceBody;
                MutableStateFlow mutableStateFlow = vm2.uiStateFlow;
                // Compare-and-set loop: if another writer replaced the state between getValue and
                // compareAndSet, it rereads and copies again, so no concurrent update is lost.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    UiState uiState = (UiState) value;
                    Object obj = value;
                    if (mutableStateFlow.compareAndSet(obj, UiState.copy(uiState, null, null, false, vm2.logInterceptor.forceBody, 31))) {
                        return;
                    }
                }
            case 4:
                z_2 host = fragment;
                int contributionDefault = ContributionActivity.DEFAULT_VALUE;
                Context context = host.requireContext();
                Intent intent = new Intent(context, ContributionActivity.class);
                intent.putExtra("dev_entry", true);
                host.startActivity(intent);
                return;
            case 5:
                z_2 host2 = fragment;
                Context adTestContext = host2.requireContext();
                host2.startActivity(new Intent(adTestContext, AdTestActivity.class));
                return;
            default:
                z_2 host3 = fragment;
                // Any other id only opens a confirmation dialog built from the crash-confirm
                // strings, with a ThunkDispatcher bound to the fragment as its action; the click
                // itself does nothing more.
                AppUtils.showConfirmDialog(host3.requireContext(), R.string.dev_test_crash_confirm_title,
                        R.string.dev_test_crash_confirm_message, new ThunkDispatcher(3, host3),
                        R.string.dev_test_crash_action, 0, 0, null, true, null, 736);
                return;
        }
    }
}
