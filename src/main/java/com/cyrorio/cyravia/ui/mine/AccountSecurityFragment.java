/*
 * Shows the account security screen. It inflates the layout into an AccountSecurityBinding, gives
 * each row its own AccountSecurityClickListener, and hands two tasks to A_2.n: one with the
 * security view model's scope and one with the lifecycle scope of r(). Three view models are built
 * lazily through ViewModelLazy, and avatar picking goes through ImagePicker plus two result
 * launchers made in the constructor. C must run before L, because L dereferences binding. A user
 * without a login session never gets a wired screen: an Intent for LoginActivity is passed to W
 * and P() is finished first. D dismisses the dialogs, cancels the timer and nulls binding again.
 */
package com.cyrorio.cyravia.ui.mine;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import app.media.AnimatedDialog;

import F0.O_2;
import F0.t_2;


import app.ledger.collect.ViewModelFactoryProvider;

import H5.A_2;

import login.NavProvider;

import app.account.AccountSecurityClickListener;
import app.account.AccountSecurityFragmentSupplier;
import app.account.AccountSecurityLifecycleCollector;
import app.account.AccountSecurityStoreOwner;
import app.account.AccountSecurityState;
import app.account.AuthSettingsViewModel;
import app.account.AuthStateViewModel;
import app.account.RefreshAndRecreateTask;
import app.account.AvatarPickCallback;
import app.account.AccountSecurityViewModel;
import app.account.ActivityResultHandler;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;

import compat.receiver.b_2;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

import app.data.SessionStore;

import binding2.AccountSecurityBinding;

import app.shared.AppBarBinding;

import app.picker.ImagePicker;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.Reflection;

/** account security settings screen. */
public final class AccountSecurityFragment extends Hilt_AccountSecurityFragment {
    /**
     * Assigned in C and set back to null in D, so it is non-null only between the two. L and the
     * members that read it depend on C having run first.
     */
    public AccountSecurityBinding binding;
    /**
     * Read in L behind a check that throws UninitializedPropertyAccessException when it is unset,
     * so it has to be assigned before L runs.
     */
    public SessionStore session;
    /**
     * Dismissed and dropped in D, so the dialog does not outlive the view.
     */
    public AnimatedDialog dialog;
    /**
     * Cancelled and dropped in D; without the cancel the countdown would keep running after the
     * view is gone.
     */
    public CountDownTimer countDownTimer;
    /**
     * Dismissed and nulled in D; while it is null, enableDeleteConfirm finds no dialog and does
     * nothing.
     */
    public AnimatedDialog deleteDialog;
    /**
     * Dropped in D together with the views.
     */
    public AccountSecurityState pendingTask;
    public String pendingInput;
    /**
     * These three lazies create nothing at construction time. Each builds its view model on the
     * first getValue and returns that same instance on every later call.
     */
    public final ViewModelLazy securityViewModel;
    public final ViewModelLazy profileViewModel;
    public final ViewModelLazy wechatViewModel;
    /**
     * Holds this fragment from construction, but the callback it reports to is only filled in
     * later, in L.
     */
    public final ImagePicker avatarPicker;

    /**
     * Built by O with ActivityResultHandler index 0 and a contract of its own; cropImageLauncher
     * below is built the same way with index 1.
     */
    public final t_2 pickImageLauncher;

    public final t_2 cropImageLauncher;

    public AccountSecurityFragment() {
        // Each view model gets a supplier wrapped in a NavProvider and held in one Lazy owner.
        // That single owner feeds the store, extras and factory producers, so all three parts of
        // one view model resolve against the same owner.
        final AccountSecurityFragmentSupplier securitySupplier = new AccountSecurityFragmentSupplier(this, 1);
        final Lazy securityOwner = D.e.A(new NavProvider(7, securitySupplier));
        final kotlin.reflect.KClass securityClass = Reflection.a(AccountSecurityViewModel.class);
        final ViewModelFactoryProvider securityStoreProducer = new ViewModelFactoryProvider(securityOwner, 7);
        final ViewModelFactoryProvider securityExtrasProducer = new ViewModelFactoryProvider(securityOwner, 8);
        final AccountSecurityStoreOwner securityFactoryProducer = new AccountSecurityStoreOwner(this, securityOwner, 2);
        securityViewModel = new ViewModelLazy(securityClass, securityStoreProducer, securityFactoryProducer,
                securityExtrasProducer);
        // Same construction as above, here for AuthStateViewModel, with its own supplier and
        // owner.
        final AccountSecurityFragmentSupplier profileSupplier = new AccountSecurityFragmentSupplier(this, 2);
        final Lazy profileOwner = D.e.A(new NavProvider(8, profileSupplier));
        final kotlin.reflect.KClass profileClass = Reflection.a(AuthStateViewModel.class);
        final ViewModelFactoryProvider profileStoreProducer = new ViewModelFactoryProvider(profileOwner, 9);
        final ViewModelFactoryProvider profileExtrasProducer = new ViewModelFactoryProvider(profileOwner, 10);
        final AccountSecurityStoreOwner profileFactoryProducer = new AccountSecurityStoreOwner(this, profileOwner, 0);
        profileViewModel = new ViewModelLazy(profileClass, profileStoreProducer, profileFactoryProducer, profileExtrasProducer);
        // Same construction again, here for AuthSettingsViewModel.
        final AccountSecurityFragmentSupplier wechatSupplier = new AccountSecurityFragmentSupplier(this, 0);
        final Lazy wechatOwner = D.e.A(new NavProvider(6, wechatSupplier));
        final kotlin.reflect.KClass wechatClass = Reflection.a(AuthSettingsViewModel.class);
        final ViewModelFactoryProvider wechatStoreProducer = new ViewModelFactoryProvider(wechatOwner, 5);
        final ViewModelFactoryProvider wechatExtrasProducer = new ViewModelFactoryProvider(wechatOwner, 6);
        final AccountSecurityStoreOwner wechatFactoryProducer = new AccountSecurityStoreOwner(this, wechatOwner, 1);
        wechatViewModel = new ViewModelLazy(wechatClass, wechatStoreProducer, wechatFactoryProducer, wechatExtrasProducer);
        avatarPicker = new ImagePicker(this);

        // The two launchers get separate but equal O_2 contract instances and differ only in the
        // index passed to ActivityResultHandler.
        final O_2 contract = new O_2(4);
        final ActivityResultHandler callback = new ActivityResultHandler(this, 0);
        pickImageLauncher = O(callback, contract);

        final O_2 contract1 = new O_2(4);
        final ActivityResultHandler callback1 = new ActivityResultHandler(this, 1);
        cropImageLauncher = O(callback1, contract1);
    }

    @Override
    public final View C(final LayoutInflater inflater, final ViewGroup container) {
        // Looks up every required child in a fixed order, each behind a null check. Before each
        // lookup, missingId is set to the ID about to be checked, so a failed lookup leaves
        // exactly that ID behind for the exception. For example, if row_account_phone is absent,
        // the chain stops there and the message names that resource.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final View view = inflater.inflate(R.layout.fragment_account_security, container, false);
        int missingId = R.id.appbar;
        final View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            final AppBarBinding appbarBinding = AppBarBinding.bind(appbarView);
            missingId = R.id.btn_logout_account;
            final TextView logoutButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_logout_account);
            if (logoutButton != null) {
                missingId = R.id.iv_account_avatar;
                final ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_account_avatar);
                if (avatarImage != null) {
                    missingId = R.id.row_account_avatar;
                    final LinearLayout avatarRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_account_avatar);
                    if (avatarRow != null) {
                        missingId = R.id.row_account_delete;
                        final TextView deleteAccountRow = (TextView) ViewBindings.findChildViewById(view, R.id.row_account_delete);
                        if (deleteAccountRow != null) {
                            missingId = R.id.row_account_id;
                            // row_account_id must exist, but it is only checked and not kept in
                            // the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.row_account_id) != null) {
                                missingId = R.id.row_account_nickname;
                                final LinearLayout nicknameRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_account_nickname);
                                if (nicknameRow != null) {
                                    missingId = R.id.row_account_password;
                                    final LinearLayout passwordRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_account_password);
                                    if (passwordRow != null) {
                                        missingId = R.id.row_account_phone;
                                        final LinearLayout phoneRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_account_phone);
                                        if (phoneRow != null) {
                                            missingId = R.id.row_account_wechat;
                                            final LinearLayout wechatRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_account_wechat);
                                            if (wechatRow != null) {
                                                missingId = R.id.row_withdraw_privacy;
                                                final LinearLayout withdrawPrivacyRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_withdraw_privacy);
                                                if (withdrawPrivacyRow != null) {
                                                    missingId = R.id.tv_account_hint;
                                                    final TextView hintView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_hint);
                                                    if (hintView != null) {
                                                        missingId = R.id.tv_account_id;
                                                        final TextView accountIdView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_id);
                                                        if (accountIdView != null) {
                                                            missingId = R.id.tv_account_name;
                                                            final TextView accountNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_name);
                                                            if (accountNameView != null) {
                                                                missingId = R.id.tv_account_password;
                                                                final TextView passwordView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_password);
                                                                if (passwordView != null) {
                                                                    missingId = R.id.tv_account_password_action;
                                                                    final TextView passwordActionView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_password_action);
                                                                    if (passwordActionView != null) {
                                                                        missingId = R.id.tv_account_password_label;
                                                                        final TextView passwordLabelView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_password_label);
                                                                        if (passwordLabelView != null) {
                                                                            missingId = R.id.tv_account_phone;
                                                                            final TextView phoneView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_phone);
                                                                            if (phoneView != null) {
                                                                                missingId = R.id.tv_account_phone_action;
                                                                                final TextView phoneActionView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_phone_action);
                                                                                if (phoneActionView != null) {
                                                                                    missingId = R.id.tv_account_wechat;
                                                                                    final TextView wechatView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_wechat);
                                                                                    if (wechatView != null) {
                                                                                        missingId = R.id.tv_account_wechat_action;
                                                                                        final TextView wechatActionView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account_wechat_action);
                                                                                        if (wechatActionView != null) {
                                                                                            // The root is cast to LinearLayout, so a layout with
                                                                                            // a different root type fails here with
                                                                                            // ClassCastException instead of the missing-view
                                                                                            // message.
                                                                                            final LinearLayout root = (LinearLayout) view;
                                                                                            binding = new AccountSecurityBinding(root, appbarBinding, logoutButton, avatarImage, avatarRow, deleteAccountRow, nicknameRow, passwordRow, phoneRow, wechatRow, withdrawPrivacyRow, hintView, accountIdView, accountNameView, passwordView, passwordActionView, passwordLabelView, phoneView, phoneActionView, wechatView, wechatActionView);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the stored ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void D() {
        // marks the base lifecycle callback as called
        super.D();
        // Runs after the base D. Each owned object is released and its field nulled, and the null
        // checks make these steps no-ops on fields that are already null.
        final AnimatedDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
        final CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        countDownTimer = null;
        final AnimatedDialog deleteDialog = this.deleteDialog;
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        this.deleteDialog = null;
        // pendingTask and binding hold nothing that needs closing, so they are just dropped. Once
        // binding is null, any later read through it throws.
        pendingTask = null;
        binding = null;
    }

    @Override
    public final void H() {
        super.H();
        // Runs on every call to H; whether anything is actually refreshed is left to
        // refreshIfSessionChanged in the view model.
        getSecurityViewModel().refreshIfSessionChanged();
    }

    @Override
    public final void L(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // If session was never assigned, the Intrinsics call throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        final SessionStore session = this.session;
        if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        }
        // Without a login session nothing is wired: an Intent for LoginActivity goes to W, P() is
        // finished, and the method returns before binding is read.
        if (!session.isLoggedIn()) {
            final int value = LoginActivity.DEFAULT_VALUE;
            W(new Intent(R(), LoginActivity.class));
            P().finish();
            return;
        }
        ((ImageView) ((AppBarBinding) binding.appbar).backButton).setVisibility(View.VISIBLE);
        ((TextView) ((AppBarBinding) binding.appbar).titleView).setText(R.string.account_security_title);
        ((ImageView) ((AppBarBinding) binding.appbar).backButton).setOnClickListener(new AccountSecurityClickListener(this, 0));
        // Assigned here, after the login check, so a logged-out visit never installs the picker
        // callback.
        final AvatarPickCallback callback = new AvatarPickCallback(this, 1);
        avatarPicker.callback = callback;
        ((LinearLayout) binding.avatarRow).setOnClickListener(new AccountSecurityClickListener(this, 1));
        ((LinearLayout) binding.nicknameRow).setOnClickListener(new AccountSecurityClickListener(this, 2));
        ((LinearLayout) binding.phoneRow).setOnClickListener(new AccountSecurityClickListener(this, 3));
        ((LinearLayout) binding.wechatRow).setOnClickListener(new AccountSecurityClickListener(this, 4));
        ((LinearLayout) binding.passwordRow).setOnClickListener(new AccountSecurityClickListener(this, 5));
        // Every row gets its own AccountSecurityClickListener, told apart only by its integer.
        // These run from 0 on the back button to 8 on the privacy-withdrawal row, with 6 on the
        // logout button and 7 on the delete-account row.
        binding.logoutButton.setOnClickListener(new AccountSecurityClickListener(this, 6));
        binding.deleteAccountRow.setOnClickListener(new AccountSecurityClickListener(this, 7));
        ((LinearLayout) binding.withdrawPrivacyRow).setOnClickListener(new AccountSecurityClickListener(this, 8));
        // The refresh task is given the view model's scope, which lives until the view model is
        // cleared. The collector gets the lifecycle scope of r(), which ends with that lifecycle.
        final AccountSecurityViewModel viewModel = getSecurityViewModel();
        A_2.n(ViewModelKt.getViewModelScope(viewModel), null, new RefreshAndRecreateTask(viewModel, null), 3);
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null, new AccountSecurityLifecycleCollector(this, null), 3);
    }

    /**
     * Shows a string resource as a short Toast, with R() as the context.
     */
    public final void showToast(final int errorRes) {
        Toast.makeText(R(), errorRes, Toast.LENGTH_SHORT).show();
    }

    /**
     * Passes R() and idRes to b_2.a and returns its int result unchanged.
     */
    public final int getThemeColor(final int idRes) {
        return b_2.a(R(), idRes);
    }

    /**
     * Enables the confirm button inside the delete dialog. If no delete dialog is stored, or it
     * has no btn_account_delete_confirm view, the method does nothing.
     */
    public final void enableDeleteConfirm() {
        final Dialog dialog = this.deleteDialog;
        if (dialog != null) {
            final TextView textView = (TextView) dialog.findViewById(R.id.btn_account_delete_confirm);
            if (textView != null) {
                textView.setEnabled(true);
            }
        }
    }

    /**
     * The first call creates the AccountSecurityViewModel through the lazy; every later call
     * returns that same instance.
     */
    public final AccountSecurityViewModel getSecurityViewModel() {
        return (AccountSecurityViewModel) securityViewModel.getValue();
    }
}
