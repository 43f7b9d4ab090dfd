/*
 * Drives the phone bind/change form. C inflates the layout into a ChangePhoneBinding. L then
 * adapts the title, hint, button text and visible rows to the mode from getChangeMode, wires the
 * three controls, and hands a ChangePhoneLifecycleCollector to A_2.n. In change mode the current
 * number is read from the boundPhone preference, and a missing number ends the screen with a
 * toast. AuthViewModel is built lazily, and D releases the countdown timer and the binding.
 */
package com.cyrorio.cyravia.ui.mine;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.contribution.FragmentViewModelStoreLambda;

import app.ledger.collect.ViewModelFactoryProvider;

import H5.A_2;

import login.NavProvider;

import app.account.ChangePhoneClickListener;
import app.account.ChangePhoneLifecycleCollector;
import app.account.PhoneChangeMode;
import app.account.AuthViewModel;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.cyrorio.cyravia.R;


import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

import app.data.SessionStore;

import databinding.ChangePhoneBinding;

import app.shared.AppBarBinding;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.Reflection;

/** Phone bind and change form page. */
public final class ChangePhoneFragment extends Hilt_ChangePhoneFragment {
    /**
     * Assigned in C and nulled in D; L and getNewPhone read it and depend on C having run.
     */
    public ChangePhoneBinding binding;
    /**
     * Read only in change mode; if it is unassigned there, L throws
     * UninitializedPropertyAccessException.
     */
    public SessionStore session;
    /**
     * Cancelled and nulled in D, so it does not keep running once the view is gone.
     */
    public CountDownTimer countDownTimer;
    public boolean sendingCode;
    /**
     * Builds the AuthViewModel on the first getValue and reuses it afterwards.
     */
    public final ViewModelLazy phoneViewModel;

    @Override
    public final View C(final LayoutInflater inflater, final ViewGroup container) {
        // Before each lookup, missingId is set to the ID being checked, so the exception below
        // names the first required view that was not found. For example, if et_new_code is absent,
        // the chain stops there and the message reports that name.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.fragment_change_phone, container, false);
        int missingId = R.id.appbar;
        final View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            final AppBarBinding appbarBinding = AppBarBinding.bind(appbarView);
            missingId = R.id.btn_confirm_change_phone;
            final TextView confirmButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_confirm_change_phone);
            if (confirmButton != null) {
                missingId = R.id.btn_send_new_code;
                final TextView sendCodeButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_send_new_code);
                if (sendCodeButton != null) {
                    missingId = R.id.btn_toggle_current_password;
                    final ImageView togglePasswordButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_toggle_current_password);
                    if (togglePasswordButton != null) {
                        missingId = R.id.card_current_phone;
                        final LinearLayout currentPhoneCard = (LinearLayout) ViewBindings.findChildViewById(view, R.id.card_current_phone);
                        if (currentPhoneCard != null) {
                            missingId = R.id.divider_current_password;
                            final View passwordDivider = ViewBindings.findChildViewById(view, R.id.divider_current_password);
                            if (passwordDivider != null) {
                                missingId = R.id.et_current_password;
                                final EditText currentPasswordInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_current_password);
                                if (currentPasswordInput != null) {
                                    missingId = R.id.et_new_code;
                                    final EditText newCodeInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_new_code);
                                    if (newCodeInput != null) {
                                        missingId = R.id.et_new_phone;
                                        final EditText newPhoneInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_new_phone);
                                        if (newPhoneInput != null) {
                                            missingId = R.id.row_current_password;
                                            final LinearLayout currentPasswordRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_current_password);
                                            if (currentPasswordRow != null) {
                                                missingId = R.id.tv_change_phone_hint;
                                                final TextView hintView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_change_phone_hint);
                                                if (hintView != null) {
                                                    missingId = R.id.tv_change_phone_section;
                                                    // tv_change_phone_section must exist, but it is only
                                                    // checked and not kept in the binding.
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_change_phone_section) != null) {
                                                        missingId = R.id.tv_current_phone;
                                                        final TextView currentPhoneView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_phone);
                                                        if (currentPhoneView != null) {
                                                            // A root that is not a LinearLayout fails this cast
                                                            // with ClassCastException instead of the
                                                            // missing-view message.
                                                            final LinearLayout root = (LinearLayout) view;
                                                            binding = new ChangePhoneBinding(root, appbarBinding, confirmButton, sendCodeButton, togglePasswordButton, currentPhoneCard, passwordDivider, currentPasswordInput, newCodeInput, newPhoneInput, currentPasswordRow, hintView, currentPhoneView);
                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void D() {
        // marks the base lifecycle callback as called
        super.D();
        // The timer is cancelled and nulled before binding is dropped, and the null check makes a
        // repeat call a no-op for the timer.
        final CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        countDownTimer = null;
        binding = null;
    }

    @Override
    public final void L(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ImageView) ((AppBarBinding) binding.appbar).backButton).setVisibility(View.VISIBLE);
        ((ImageView) ((AppBarBinding) binding.appbar).backButton).setOnClickListener(new ChangePhoneClickListener(this, 0));
        // Any mode other than CHANGE is handled as binding. The current-phone card, divider and
        // current-password row become GONE, and the bind strings are used for the title, button
        // and hint.
        final boolean change = getChangeMode() == PhoneChangeMode.CHANGE;
        ((TextView) ((AppBarBinding) binding.appbar).titleView).setText(change ? R.string.change_phone_title_change : R.string.change_phone_title_bind);
        ((LinearLayout) binding.currentPhoneCard).setVisibility(change ? View.VISIBLE : View.GONE);
        ((View) binding.passwordDivider).setVisibility(change ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.currentPasswordRow).setVisibility(!change ? View.GONE : View.VISIBLE);
        ((TextView) binding.confirmButton).setText(change ? R.string.change_phone_confirm_change : R.string.change_phone_confirm_bind);
        ((TextView) binding.hintView).setText(change ? R.string.change_phone_hint_change : R.string.change_phone_hint_bind);
        if (change) {
            final SessionStore session = this.session;
            if (session == null) {
                Intrinsics.throwUninitializedPropertyAccessException("session");
                throw null;
            } else {
                // boundPhone is read with a null default. A null value, or one for which G5.e.l0
                // is true, shows change_phone_need_bind and finishes P().
                final String currentPhone = session.getPrefs().getString("boundPhone", null);
                if (currentPhone != null && !G5.e.l0(currentPhone)) {
                    // If PhoneFormatter.mask returns null, the raw stored number is shown instead.
                    final String displayPhone = format.PhoneFormatter.mask(currentPhone);
                    ((TextView) binding.currentPhoneView).setText(displayPhone != null ? displayPhone : currentPhone);
                }
                else {
                    showToast(R.string.change_phone_need_bind);
                    P().finish();
                }
            }
        }
        ((TextView) binding.sendCodeButton).setOnClickListener(new ChangePhoneClickListener(this, 1));
        ((ImageView) binding.togglePasswordButton).setOnClickListener(new ChangePhoneClickListener(this, 2));
        ((TextView) binding.confirmButton).setOnClickListener(new ChangePhoneClickListener(this, 3));
        // The collector is handed the lifecycle scope of r(), which ends with that lifecycle.
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null, new ChangePhoneLifecycleCollector(this, null), 3);
    }

    /**
     * Shows a string resource as a short Toast, with R() as the context.
     */
    public final void showToast(final int errorRes) {
        Toast.makeText(R(), errorRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * A missing argument string defaults to CHANGE, and any thrown failure also ends as CHANGE.
     * For example, "change" makes valueOf throw because enum names are case-sensitive; the
     * Throwable goes to E.g_2.m, and a kotlin.Result.Failure result is replaced by CHANGE. Since
     * Throwable is caught, an IllegalStateException from requireArguments when no arguments are
     * set ends as CHANGE too.
     */
    public final PhoneChangeMode getChangeMode() {
        Object enumValueOf;
        try {
            String modeName = requireArguments().getString("change_phone_mode");
            if (modeName == null) {
                modeName = "CHANGE";
            }
            enumValueOf = PhoneChangeMode.valueOf(modeName);
        } catch (final Throwable throwable) {
            enumValueOf = E.g_2.m(throwable);
        }

        Object result = enumValueOf;
        if (enumValueOf instanceof kotlin.Result.Failure) {
            result = PhoneChangeMode.CHANGE;
        }

        return (PhoneChangeMode) result;
    }

    public final String getNewPhone() {
        // A null Editable or null text is turned into an empty string, so G5.e.C0 always receives
        // a non-null string.
        final Editable editable = ((EditText) binding.newPhoneInput).getText();
        final String string = editable != null ? editable.toString() : null;
        return G5.e.C0(string != null ? string : "").toString();
    }

    public ChangePhoneFragment() {
        // The owner chain starts from this fragment wrapped in a NavProvider, then another
        // NavProvider held in a Lazy. That one Lazy owner feeds the store, extras and factory
        // producers of the ViewModelLazy.
        final NavProvider ownerProducer = new NavProvider(9, this);
        final Lazy owner = D.e.A(new NavProvider(10, ownerProducer));
        final kotlin.reflect.KClass viewModelClass = Reflection.a(AuthViewModel.class);
        final ViewModelFactoryProvider storeProducer = new ViewModelFactoryProvider(owner, 11);
        final ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(owner, 12);
        final FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, owner, 17);
        phoneViewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }
}
