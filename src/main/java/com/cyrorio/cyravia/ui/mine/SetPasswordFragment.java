/*
 * Builds the screen for setting or changing the account password through an SMS code sent to the
 * bound phone. onCreateView inflates the layout and checks that every required view is present
 * before it builds the binding. onViewCreated then reads the bound phone from the session
 * preferences, closes the activity if there is none, and wires the send-code, show/hide and save
 * buttons to listeners. It also starts a collector coroutine tied to the view lifecycle. The
 * countdown timer and the binding are shared with those listeners and are released together in
 * onDestroyView.
 */
package com.cyrorio.cyravia.ui.mine;

import androidx.lifecycle.LifecycleOwnerKt;
import app.media.ClickActionHandler;

import app.contribution.FragmentViewModelStoreLambda;

import app.ledger.collect.ViewModelFactoryProvider;

import coroutine.CoroutineLauncher;

import login.NavProvider;

import app.account.SetPasswordLifecycleCollector;
import app.account.PhoneAuthViewModel;
import app.account.SetPasswordClickListener;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;


import com.cyrorio.cyravia.R;

import database.FragmentSetPasswordBinding;
import app.database.migration.StockInItemDao;

import kotlin.Lazy;

import app.data.SessionStore;

import app.shared.AppBarBinding;

import reflect.NullChecks;
import reflect.ClassRefs;
import kotlin.reflect.KClass;

import core.CoroutineDefaults;

import format.PhoneFormatter;

import text.search.StringUtils;

import views.ViewLookup;

/** 手机号设置 / 修改密码页。 */
public final class SetPasswordFragment extends Hilt_SetPasswordFragment {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it
     * directly, so it must not run before onCreateView.
     */
    public FragmentSetPasswordBinding binding;

    /**
     * Created eagerly in the constructor from the PhoneAuthViewModel class and three producers
     * that share one store owner.
     */
    public final StockInItemDao viewModel;

    /** 会话存储，用于读取已绑定手机号。 */
    public SessionStore session;

    /**
     * Holds the running code countdown, if any; onDestroyView cancels it and resets it to null.
     */
    public CountDownTimer countDownTimer;
    public boolean codeSent;
    public boolean passwordVisible;

    public SetPasswordFragment() {
        // 以 Fragment 为作用域懒加载 ViewModel。
        NavProvider ownerProducer = new NavProvider(15, this);
        // The same lazy storeOwner is passed to all three producers, so they resolve against a
        // single owner.
        Lazy storeOwner = CoroutineDefaults.lazyOf(new NavProvider(16, ownerProducer));
        KClass viewModelClass = ClassRefs.of(PhoneAuthViewModel.class);
        ViewModelFactoryProvider storeProducer = new ViewModelFactoryProvider(storeOwner, 17);
        ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(storeOwner, 18);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, storeOwner, 20);
        viewModel = new StockInItemDao(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Fails fast with a NullPointerException instead of returning a partly bound view when the
     * layout lacks a required id.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_set_password, container, false);
        // missingId is updated just before each lookup, so the exception names the first absent
        // view. For example, if btn_send_set_code is missing, the message ends with that id's
        // resource name.
        int missingId = R.id.appbar;
        View appbarView = ViewLookup.find(R.id.appbar, view);
        if (appbarView != null) {
            AppBarBinding appbar = AppBarBinding.bind(appbarView);
            missingId = R.id.banner_set_password;
            // The banner only has to exist; it is checked but not stored in the binding.
            if ((LinearLayout) ViewLookup.find(R.id.banner_set_password, view) != null) {
                missingId = R.id.btn_save_password;
                TextView btnSavePassword = (TextView) ViewLookup.find(R.id.btn_save_password, view);
                if (btnSavePassword != null) {
                    missingId = R.id.btn_send_set_code;
                    TextView btnSendSetCode = (TextView) ViewLookup.find(R.id.btn_send_set_code, view);
                    if (btnSendSetCode != null) {
                        missingId = R.id.btn_toggle_confirm_password;
                        ImageView btnToggleConfirmPassword = (ImageView) ViewLookup.find(R.id.btn_toggle_confirm_password, view);
                        if (btnToggleConfirmPassword != null) {
                            missingId = R.id.btn_toggle_new_password;
                            ImageView btnToggleNewPassword = (ImageView) ViewLookup.find(R.id.btn_toggle_new_password, view);
                            if (btnToggleNewPassword != null) {
                                missingId = R.id.et_confirm_password;
                                EditText etConfirmPassword = (EditText) ViewLookup.find(R.id.et_confirm_password, view);
                                if (etConfirmPassword != null) {
                                    missingId = R.id.et_new_password;
                                    EditText etNewPassword = (EditText) ViewLookup.find(R.id.et_new_password, view);
                                    if (etNewPassword != null) {
                                        missingId = R.id.et_set_code;
                                        EditText etSetCode = (EditText) ViewLookup.find(R.id.et_set_code, view);
                                        if (etSetCode != null) {
                                            missingId = R.id.tv_set_password_hint;
                                            TextView tvSetPasswordHint = (TextView) ViewLookup.find(R.id.tv_set_password_hint, view);
                                            if (tvSetPasswordHint != null) {
                                                // The layout root must be a LinearLayout, or this
                                                // cast throws ClassCastException.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new FragmentSetPasswordBinding(root, appbar, btnSavePassword, btnSendSetCode,
                                                        btnToggleConfirmPassword, btnToggleNewPassword, etConfirmPassword, etNewPassword,
                                                        etSetCode, tvSetPasswordHint);
                                                NullChecks.checkExpression(root, "getRoot(...)");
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
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancel the timer before the binding is dropped so it does not keep running past the view
        // it updates.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter(view, "view");
        ((ImageView) ((AppBarBinding) binding.appbar).btnBack).setVisibility(View.VISIBLE);
        ((ImageView) ((AppBarBinding) binding.appbar).btnBack).setOnClickListener(new SetPasswordClickListener(this, 0));
        // Returns null when no phone has been stored; the check below treats null and blank values
        // alike.
        String boundPhone = session.getPrefs().getString("boundPhone", null);
        // 顶部标题需要区分“修改密码 / 设置密码”两种入口。
        ((TextView) ((AppBarBinding) binding.appbar).tvTitle).setText(((Boolean) session.passwordSetFlow.getValue()).booleanValue() ? R.string.set_password_title_change : R.string.set_password_title_set);
        // With no usable phone, a code cannot be sent, so the page shows a toast and finishes the
        // activity without wiring any listener. The title has already been set at this point. Note
        // that passwordSetFlow must hold a non-null Boolean, or the unboxing above throws.
        if (boundPhone == null || StringUtils.isBlank(boundPhone)) {
            showToast(R.string.set_password_need_phone);
            requireActivity().finish();
            return;
        }
        // mask may return null, in which case the hint shows the unmasked number instead.
        String formattedPhone = PhoneFormatter.mask(boundPhone);
        ((TextView) binding.tvSetPasswordHint).setText(getString(R.string.set_password_hint_fmt, formattedPhone != null ? formattedPhone : boundPhone));
        ((TextView) binding.btnSendSetCode).setOnClickListener(new ClickActionHandler(boundPhone, 26, this));
        ((ImageView) binding.btnToggleNewPassword).setOnClickListener(new SetPasswordClickListener(this, 1));
        ((ImageView) binding.btnToggleConfirmPassword).setOnClickListener(new SetPasswordClickListener(this, 2));
        ((TextView) binding.btnSavePassword).setOnClickListener(new SetPasswordClickListener(this, 3));
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed,
        // not when the fragment is.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new SetPasswordLifecycleCollector(this, null), 3);
    }

    /**
     * Short toast taking a string resource id; requireContext throws if the fragment is detached.
     */
    public final void showToast(int messageResId) {
        Toast.makeText(requireContext(), messageResId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Flips the field between visible and masked text and updates the icon, the content
     * description and the sibling word label to match. The new state is returned, not stored, so
     * the caller must keep it. Example: currentlyVisible=false gives nowVisible=true, the
     * visible-password input type, the eye-off icon and the "hide" text.
     */
    public final boolean togglePasswordVisibility(EditText editText, ImageView toggleButton, boolean currentlyVisible) {
        boolean nowVisible = !currentlyVisible;
        // Changing the input type moves the cursor, so the caret position is saved first.
        int selectionEnd = editText.getSelectionEnd();
        editText.setInputType(nowVisible ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // getSelectionEnd is -1 when there is no selection; in that case the caret goes to
        // position 0.
        editText.setSelection(selectionEnd >= 0 ? selectionEnd : 0);
        toggleButton.setImageResource(nowVisible ? R.drawable.ic_login_eye_off : R.drawable.ic_login_eye);
        toggleButton.setContentDescription(getString(nowVisible ? R.string.login_password_hide : R.string.login_password_show));
        ((TextView) ((View) toggleButton.getParent()).findViewById(R.id.tv_password_toggle_word)).setText(nowVisible ? R.string.login_password_hide : R.string.login_password_show);
        // The toggle's parent must contain tv_password_toggle_word, or the lookup above returns
        // null and setText throws.
        return nowVisible;
    }
}
