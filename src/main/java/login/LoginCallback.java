/*
 * Connects the login view model's flows to LoginFragment: each instance, chosen by kind, collects
 * either UI states or one-off events and applies them to the fragment's views, main handler,
 * countdown timer, preferences and activity. A kind-0 collector restyles the SMS and password
 * tabs, enables or dims the two buttons, and schedules or cancels the delayed loading step on the
 * fragment's handler. Any other kind first cancels that step and dismisses the loading dialog,
 * then reacts to the event. Equality and hashing rest on the FunctionReference built in
 * reference().
 */
package login;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.account2.StoreLimitInfo;
import app.common.AppUtils;
import app.context.HidePhoneHistoryRunnable;
import app.errors.IllegalPresetException;
import kotlinx.coroutines.flow.FlowCollector;
import app.kotlin.collections.FunctionRef;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.kotlin.reflect.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.LoginStateSource;
import app.kotlin.result.ResultKt;
import app.shared.DbUtil;
import binding2.ProfileBinding;
import compat.receiver.ColorCompat;
import flow.ArraysKt;
import flow.CollectionUtils;
import text.search.StringUtils;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginFragment;

import java.util.ArrayList;
import java.util.List;

public final class LoginCallback implements FlowCollector, LoginStateSource {
    // 0 renders the UI state, any other value handles one-off events
    public final int kind;
    /**
     * Every branch reads bindings through Intrinsics.checkNotNull, so an emission that arrives
     * after the fragment's binding is cleared throws instead of being skipped.
     */
    public final LoginFragment fragment;

    /**
     * kind selects the branch in emit, reference, equals and hashCode; nothing limits it to 0 or
     * 1, so any non-zero value acts as the event collector.
     */
    public LoginCallback(int i, LoginFragment loginFragment) {
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // The emitted value is cast by kind, so a value of the wrong type throws
        // ClassCastException; both branches return Unit so collection continues without
        // suspending.
        switch (this.kind) {
            case 0:
                LoginUiState state = (LoginUiState) obj;
                LoginType mode = state.mode;
                boolean loggingIn = state.loggingIn;
                boolean guestEntering = state.guestEntering;
                LoginType loginType = LoginType.SMS;
                LoginFragment loginFragment = this.fragment;
                // Any mode other than SMS, PASSWORD included, takes the else branch.
                if (mode == loginType) {
                    ProfileBinding profileBinding = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding);
                    // SMS tab: addressView gets the selected background and bold primary text,
                    // while phoneView goes transparent with normal secondary text.
                    profileBinding.addressView.setBackgroundResource(R.drawable.bg_login_tab_selected);
                    ProfileBinding profileBinding2 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding2);
                    profileBinding2.phoneView.setBackgroundResource(android.R.color.transparent);
                    int color = ColorCompat.getColor(loginFragment.requireContext(), R.color.mine_text_primary);
                    ProfileBinding profileBinding3 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding3);
                    TextView textView = profileBinding3.addressView;
                    textView.setTextColor(color);
                    // Style 1 is Typeface.BOLD and 0 is NORMAL; a null typeface lets the system
                    // pick the default family for that style.
                    textView.setTypeface(null, 1);
                    int color2 = ColorCompat.getColor(loginFragment.requireContext(), R.color.mine_text_secondary);
                    ProfileBinding profileBinding4 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding4);
                    TextView textView2 = profileBinding4.phoneView;
                    textView2.setTextColor(color2);
                    textView2.setTypeface(null, 0);
                    ProfileBinding profileBinding5 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding5);
                    ((LinearLayout) profileBinding5.sectionView).setVisibility(0);
                    ProfileBinding profileBinding6 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding6);
                    ((LinearLayout) profileBinding6.footerView).setVisibility(8);
                } else {
                    // Password tab mirrors the SMS branch, with both tabs' styling and both
                    // sections' visibility reversed.
                    ProfileBinding profileBinding7 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding7);
                    profileBinding7.addressView.setBackgroundResource(android.R.color.transparent);
                    ProfileBinding profileBinding8 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding8);
                    profileBinding8.phoneView.setBackgroundResource(R.drawable.bg_login_tab_selected);
                    int color3 = ColorCompat.getColor(loginFragment.requireContext(), R.color.mine_text_secondary);
                    ProfileBinding profileBinding9 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding9);
                    TextView textView3 = profileBinding9.addressView;
                    textView3.setTextColor(color3);
                    textView3.setTypeface(null, 0);
                    int color4 = ColorCompat.getColor(loginFragment.requireContext(), R.color.mine_text_primary);
                    ProfileBinding profileBinding10 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding10);
                    TextView textView4 = profileBinding10.phoneView;
                    textView4.setTextColor(color4);
                    textView4.setTypeface(null, 1);
                    ProfileBinding profileBinding11 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding11);
                    ((LinearLayout) profileBinding11.sectionView).setVisibility(8);
                    ProfileBinding profileBinding12 = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding12);
                    ((LinearLayout) profileBinding12.footerView).setVisibility(0);
                }
                ProfileBinding profileBinding13 = loginFragment.binding;
                Intrinsics.checkNotNull(profileBinding13);
                TextView button = profileBinding13.nameView;
                // nameView is the confirm button: disabled and dimmed to 40% opacity while
                // loggingIn, and its label is reset to the same string on every state.
                button.setEnabled(!loggingIn);
                button.setAlpha(loggingIn ? 0.4f : 1.0f);
                ProfileBinding profileBinding14 = loginFragment.binding;
                Intrinsics.checkNotNull(profileBinding14);
                profileBinding14.nameView.setText(R.string.phone_login_confirm);
                ProfileBinding profileBinding15 = loginFragment.binding;
                Intrinsics.checkNotNull(profileBinding15);
                TextView textView5 = profileBinding15.titleView;
                // titleView is the guest button: disabled and dimmed while guestEntering, with its
                // label switched to the in-progress text.
                textView5.setEnabled(!guestEntering);
                textView5.setAlpha(guestEntering ? 0.4f : 1.0f);
                ProfileBinding profileBinding16 = loginFragment.binding;
                Intrinsics.checkNotNull(profileBinding16);
                profileBinding16.titleView.setText(guestEntering ? R.string.login_guest_entering : R.string.login_guest_short);
                // Both are the fragment's own objects, so removeCallbacks here and in the event
                // branch act on the same pending post.
                HidePhoneHistoryRunnable hidePhoneHistoryRunnable = loginFragment.hidePhoneHistoryRunnable;
                Handler handler = loginFragment.mainHandler;
                if (loggingIn || guestEntering) {
                    // When both flags are set, the login text wins over the guest text.
                    loginFragment.loadingTextRes = loggingIn ? R.string.login_loading : R.string.login_guest_entering;
                    Dialog dialog = loginFragment.loadingDialog;
                    // The runnable is posted only when no loading dialog is showing; removing it
                    // first keeps at most one pending post, so repeated busy states within 250 ms
                    // restart the delay rather than stacking.
                    if (dialog == null || !dialog.isShowing()) {
                        handler.removeCallbacks(hidePhoneHistoryRunnable);
                        handler.postDelayed(hidePhoneHistoryRunnable, 250L);
                    }
                } else {
                    // Idle state: cancels a post that has not fired yet and dismisses a dialog
                    // already on screen.
                    handler.removeCallbacks(hidePhoneHistoryRunnable);
                    loginFragment.dismissLoadingDialog();
                }
                return Unit.INSTANCE;
            default:
                // Any event ends the busy phase, so the pending post is cancelled and the loading
                // dialog dismissed before the event is matched.
                LoginEvent event = (LoginEvent) obj;
                LoginFragment loginFragment2 = this.fragment;
                loginFragment2.mainHandler.removeCallbacks(loginFragment2.hidePhoneHistoryRunnable);
                loginFragment2.dismissLoadingDialog();
                // Events are matched by equality against singleton INSTANCE values, then by type
                // for the two that carry data.
                if (Intrinsics.areEqual(event, CodeSent.INSTANCE)) {
                    loginFragment2.showToast(R.string.bind_code_sent);
                    // Cancelling first keeps a single countdown writing to the send-code button;
                    // the new kind-0 LoginCodeTimer runs 60 s with one-second ticks.
                    CountDownTimer countDownTimer = loginFragment2.countDownTimer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    loginFragment2.countDownTimer = new LoginCodeTimer(0, loginFragment2);
                    loginFragment2.countDownTimer.start();
                } else if (Intrinsics.areEqual(event, CodeTooFrequent.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_code_too_frequent);
                    ProfileBinding profileBinding17 = loginFragment2.binding;
                    Intrinsics.checkNotNull(profileBinding17);
                    // emailView is the send-code button; re-enabling it lets the user retry at
                    // once, since no countdown is started.
                    profileBinding17.emailView.setEnabled(true);
                } else if (Intrinsics.areEqual(event, CodeFailed.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_code_failed);
                    ProfileBinding profileBinding18 = loginFragment2.binding;
                    Intrinsics.checkNotNull(profileBinding18);
                    profileBinding18.emailView.setEnabled(true);
                } else if (Intrinsics.areEqual(event, InvalidPhone.INSTANCE)) {
                    loginFragment2.showToast(R.string.bind_invalid_phone);
                } else if (Intrinsics.areEqual(event, CodeEmpty.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_code_empty);
                } else if (Intrinsics.areEqual(event, PasswordEmpty.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_password_empty);
                } else if (Intrinsics.areEqual(event, PasswordWrong.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_password_wrong);
                } else if (Intrinsics.areEqual(event, PasswordNotSet.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_password_not_set);
                } else if (Intrinsics.areEqual(event, AccountAlreadyBound.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_account_already_bound);
                } else if (Intrinsics.areEqual(event, AccountDisabled.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_account_disabled);
                } else if (Intrinsics.areEqual(event, PendingBlock.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_pending_block);
                } else if (Intrinsics.areEqual(event, BindCodeInvalid.INSTANCE)) {
                    loginFragment2.showToast(R.string.bind_code_invalid);
                } else if (Intrinsics.areEqual(event, LoginFailed.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_failed);
                } else if (Intrinsics.areEqual(event, LoginSuccess.INSTANCE)) {
                    // Saves the entered phone into the history before leaving; when the trimmed
                    // phone is empty the reordering is skipped and the loaded history is written
                    // back unchanged.
                    Context requireContext = loginFragment2.requireContext();
                    String phone = loginFragment2.getPhone();
                    // Throws if getPhone returned null.
                    Intrinsics.checkNotNullParameter(phone, "phone");
                    Iterable phoneHistory = PhoneHistory.loadPhoneHistory(requireContext);
                    String trimmedPhone = StringUtils.trim(phone).toString();
                    if (trimmedPhone.length() != 0) {
                        ArrayList arrayList = new ArrayList();
                        // Existing entries equal to the trimmed phone are dropped, then
                        // the trimmed phone is put in front and the list is cut to
                        // 5. For example, history a,b,c,d,e with login c keeps a,b,d,e behind the
                        // queried entries, then takes the first 5.
                        for (Object savedPhone : phoneHistory) {
                            if (!Intrinsics.areEqual((String) savedPhone, trimmedPhone)) {
                                arrayList.add(savedPhone);
                            }
                        }
                        // Worked example: history a,b,c,d,e and login f gives f,a,b,c,d, so e
                        // falls off; login c gives c,a,b,d,e.
                        phoneHistory = CollectionUtils.take(CollectionUtils.plus(java.util.Collections.singletonList(trimmedPhone), arrayList), 5);
                    }
                    // Stored as one comma-joined string under phones in private (mode 0)
                    // preferences on the application context; apply returns at once and writes in
                    // the background, so finishing the activity next does not wait.
                    requireContext.getApplicationContext().getSharedPreferences("login_phone_history", 0).edit().putString("phones", CollectionUtils.joinToString(phoneHistory, ",", null, null, null, 62)).apply();
                    loginFragment2.showToast(R.string.phone_login_success);
                    // -1 is Activity.RESULT_OK, which the caller receives when the activity
                    // finishes.
                    loginFragment2.requireActivity().setResult(-1);
                    loginFragment2.requireActivity().finish();
                } else if (Intrinsics.areEqual(event, BindRequired.INSTANCE)) {
                    // BindRequired finishes with result code 2 instead of RESULT_OK and leaves the
                    // follow-up to the caller.
                    loginFragment2.requireActivity().setResult(2);
                    loginFragment2.requireActivity().finish();
                } else if (Intrinsics.areEqual(event, GuestTooFrequent.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_guest_too_frequent);
                } else if (Intrinsics.areEqual(event, GuestFailed.INSTANCE)) {
                    loginFragment2.showToast(R.string.login_guest_failed);
                } else if (event instanceof WechatFailed) {
                    // WechatFailed carries its own message resource.
                    loginFragment2.showToast(((WechatFailed) event).messageRes);
                } else {
                    // StoreLimitReached is the last accepted type; any other event throws
                    // IllegalPresetException, so a new event type needs its own branch above.
                    if (!(event instanceof StoreLimitReached)) {
                        throw new IllegalPresetException();
                    }
                    StoreLimitReached storeLimitReached = (StoreLimitReached) event;
                    StoreLimitInfo info = storeLimitReached.info;
                    Context context = loginFragment2.requireContext();
                    Integer storeLimit = info.storeLimit;
                    Integer validStoreCount = info.validStoreCount;
                    String guestStoreName = info.guestStoreName;
                    // A missing guest store name falls back to a localized placeholder, so that
                    // slot of the list is never null.
                    if (guestStoreName == null) {
                        guestStoreName = loginFragment2.getString(R.string.login_store_limit_unnamed_store);
                        Intrinsics.checkNotNullExpressionValue(guestStoreName, "getString(...)");
                    }
                    // The six values go to the dialog as one list in this fixed order, and
                    // reordering them changes what it receives.
                    List listOf = ArraysKt.listOf(storeLimit, validStoreCount, guestStoreName, info.guestProductCount, info.guestDocumentCount, info.guestActiveLifeCount);
                    // Confirming runs LoginActionLambda of kind 0 on the fragment; the other
                    // button uses the generic cancel label.
                    AppUtils.showConfirmDialog(context, R.string.login_store_limit_title, R.string.login_store_limit_message, new LoginActionLambda(0, loginFragment2), R.string.login_store_limit_discard, R.string.cancel, 0, null, true, listOf, 192);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Matches any object that is both a FlowCollector and a LoginStateSource with an equal
     * reference, so equality depends on FunctionReference.equals rather than on kind alone.
     */
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                return (obj instanceof FlowCollector) && (obj instanceof LoginStateSource) && reference().equals(((LoginStateSource) obj).reference());
            default:
                return (obj instanceof FlowCollector) && (obj instanceof LoginStateSource) && reference().equals(((LoginStateSource) obj).reference());
        }
    }

    @Override // app.kotlin.reflect.LoginStateSource
    public final FunctionRef reference() {
        switch (this.kind) {
            case 0:
                return new FunctionReference(this.fragment, LoginFragment.class, "render", "render(Lcom/cyrorio/cyravia/ui/login/LoginViewModel$UiState;)V");
            default:
                return new FunctionReference(this.fragment, LoginFragment.class, "onEvent", "onEvent(Lcom/cyrorio/cyravia/ui/login/LoginViewModel$Event;)V");
        }
    }

    /**
     * Derived from the same reference as equals, which keeps the two consistent.
     */
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return reference().hashCode();
            default:
                return reference().hashCode();
        }
    }
}
