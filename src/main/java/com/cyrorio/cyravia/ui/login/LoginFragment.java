/*
 * Runs the login screen. It builds a view binding from fragment_login, attaches click, text and
 * touch listeners that call back into this fragment, and launches a coroutine on the view
 * lifecycle scope that works with the LoginViewModel state. Submitting reads the login mode from
 * the view model's state flow and checks phone plus code or phone plus password. If the agreement
 * box is unchecked it asks for consent; otherwise it launches the matching login action in the
 * view model scope. The binding, popup, timer and loading dialog live only until onDestroyView,
 * which releases them. A WeChat authorization request offers another way to sign in.
 */
package com.cyrorio.cyravia.ui.login;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.context.HidePhoneHistoryRunnable;

import app.media.AnimatedDialog;
import app.media.ActionClickListener2;
import app.media.ClickActionHandler;
import app.media.InsetsHandler;

import app.contribution.FragmentViewModelStoreLambda;

import app.feedback.TextChangeListener;

import app.ledger.collect.StockLedgerFunctionRef;
import app.ledger.collect.ViewModelFactoryProvider;

import coroutines.CoroutineLauncher;

import login.LoginUiState;
import login.SmsLoginAction;
import login.PasswordLoginAction;
import login.LoginViewModel;
import login.InputError;
import login.InputValidator;
import login.LoginClickListener;
import login.LoginActionLambda;
import login.ViewTouchListener;
import login.CollectOnStartedCoroutine;
import login.NavProvider;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.cyrorio.cyravia.R;

import app.database.migration.StockInItemDao;

import java.util.List;

import kotlin.Lazy;
import app.kotlin.collections.Pair;

import app.data.SessionStore;

import app.wechat.WeChatHelper;

import binding2.ProfileBinding;

import viewcompat.InsetsDispatcher;
import viewcompat.WindowInsetsHelper;

import app.shared.FullScreenAdCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import app.common.AppUtils;

import app.hilt.util.UiUtils;

import app.shelflife.DeferredActionRunner;

import defaults.CoroutineDefaults;

import errors.IllegalPresetException;

import flow.ArraysKt;

import text.search.StringUtils;

import androidx.viewbinding.ViewBindings;

/**
 * 登录
 */
public final class LoginFragment extends Hilt_LoginFragment {
    /**
     * Filled by inject in Hilt_LoginFragment during attach; onViewCreated throws if it is still
     * unset.
     */
    public SessionStore session;
    /**
     * Non-null only between onCreateView and onDestroyView; every reader checks it with
     * Intrinsics.checkNotNull and throws outside that window.
     */
    public ProfileBinding binding;
    /**
     * getViewModel reads the LoginViewModel through getValue on this object.
     */
    public final StockInItemDao viewModelLazy;

    public boolean submitting;

    /**
     * Cleared by dismissLoadingDialog, which onDestroyView calls so no dialog reference outlives
     * the view.
     */
    public AnimatedDialog loadingDialog;

    public int unusedCounter;

    /**
     * Cancelled and nulled in onDestroyView, so no tick runs against a destroyed view.
     */
    public CountDownTimer countDownTimer;

    /**
     * Reset to null, together with pendingFlag, at the start of every submit call before any
     * validation.
     */
    public String pendingPhone;

    public boolean pendingFlag;

    /**
     * Dismissed and dropped in onDestroyView; populatePhoneHistory fills the rows of a popup
     * passed to it.
     */
    public PopupWindow phoneHistoryPopup;
    /**
     * Bound to the main looper, so posted tasks run on the UI thread and onDestroyView can remove
     * them.
     */
    public final Handler mainHandler;
    public final HidePhoneHistoryRunnable hidePhoneHistoryRunnable;
    /**
     * Starts as the login_loading string resource.
     */
    public int loadingTextRes;

    public LoginFragment() {
        // 所有 ViewModel 相关的提供者共享同一个延迟对象
        NavProvider ownerProducer = new NavProvider(0, this);
        Lazy ownerLazy = CoroutineDefaults.lazy(new NavProvider(1, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoginViewModel.class);
        ViewModelFactoryProvider storeProducer = new ViewModelFactoryProvider(ownerLazy, 1);
        ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(ownerLazy, 2);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, ownerLazy, 14);
        // The view-model class and the store, factory and extras producers are built from one
        // owner lazy, so all of them resolve against the same owner.
        this.viewModelLazy = new StockInItemDao(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        Handler mainHandler;
        mainHandler = new Handler(Looper.getMainLooper());
        this.mainHandler = mainHandler;
        this.loadingTextRes = R.string.login_loading;
        // Created once per fragment, so onDestroyView can remove exactly this instance from the
        // handler.
        this.hidePhoneHistoryRunnable = new HidePhoneHistoryRunnable(16, this);
    }

    /**
     * 功能：加载 fragment_login 布局，查找各控件并生成视图绑定对象，返回根视图。
     * 缺少任一必需控件时抛出 NullPointerException。
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // missingId is moved forward before each lookup, so a failed lookup leaves it naming that
        // view. For example, if btn_send_code is absent after the guest, login and WeChat buttons
        // were found, the exception names btn_send_code.
        int missingId = R.id.btn_guest;
        TextView guestButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_guest);
        if (guestButton != null) {
            missingId = R.id.btn_login;
            TextView loginButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_login);
            if (loginButton != null) {
                missingId = R.id.btn_login_wechat;
                FrameLayout wechatButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.btn_login_wechat);
                if (wechatButton != null) {
                    missingId = R.id.btn_send_code;
                    TextView sendCodeButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_send_code);
                    if (sendCodeButton != null) {
                        missingId = R.id.btn_toggle_password;
                        ImageView togglePasswordButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_toggle_password);
                        if (togglePasswordButton != null) {
                            missingId = R.id.cb_login_agreement;
                            CheckBox agreementBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_login_agreement);
                            if (agreementBox != null) {
                                missingId = R.id.et_code;
                                EditText codeInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_code);
                                if (codeInput != null) {
                                    missingId = R.id.et_password;
                                    EditText passwordInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_password);
                                    if (passwordInput != null) {
                                        missingId = R.id.et_phone;
                                        EditText phoneInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_phone);
                                        if (phoneInput != null) {
                                            missingId = R.id.iv_back;
                                            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                                            if (backButton != null) {
                                                missingId = R.id.layout_login_tabs;
                                                // layout_login_tabs and row_login_agreement are only
                                                // checked for presence; neither is passed into the
                                                // binding.
                                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_login_tabs) != null) {
                                                    missingId = R.id.login_header;
                                                    FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(view, R.id.login_header);
                                                    if (header != null) {
                                                        missingId = R.id.login_header_content;
                                                        LinearLayout headerContent = (LinearLayout) ViewBindings.findChildViewById(view, R.id.login_header_content);
                                                        if (headerContent != null) {
                                                            missingId = R.id.row_login_agreement;
                                                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.row_login_agreement)
                                                                    != null) {
                                                                missingId = R.id.row_login_code;
                                                                LinearLayout codeRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_login_code);
                                                                if (codeRow != null) {
                                                                    missingId = R.id.row_login_password;
                                                                    LinearLayout passwordRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_login_password);
                                                                    if (passwordRow != null) {
                                                                        missingId = R.id.tab_login_password;
                                                                        TextView passwordTab = (TextView) ViewBindings.findChildViewById(view, R.id.tab_login_password);
                                                                        if (passwordTab != null) {
                                                                            missingId = R.id.tab_login_sms;
                                                                            TextView smsTab = (TextView) ViewBindings.findChildViewById(view, R.id.tab_login_sms);
                                                                            if (smsTab != null) {
                                                                                missingId = R.id.tv_login_agreement;
                                                                                TextView agreementText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_login_agreement);
                                                                                if (agreementText != null) {
                                                                                    // The cast assumes the inflated root is a
                                                                                    // NestedScrollView; any other root type throws
                                                                                    // ClassCastException here.
                                                                                    NestedScrollView root = (NestedScrollView) view;
                                                                                    this.binding = new ProfileBinding(root,
                                                                                            guestButton, loginButton, wechatButton,
                                                                                            sendCodeButton, togglePasswordButton,
                                                                                            agreementBox, codeInput, passwordInput,
                                                                                            phoneInput, backButton, header,
                                                                                            headerContent, codeRow, passwordRow,
                                                                                            passwordTab, smsTab, agreementText);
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
        // Reached only when a lookup returned null; the resource name of missingId is appended to
        // the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 功能：页面视图销毁，释放资源。
     * 代码块解析：
     * 关闭手机号历史弹窗，置为 null；取消倒计时定时器并置空；移除主线程延迟任务；隐藏加载对话框；释放视图绑定对象并置空。
     */
    @Override
    public final void onDestroyView() {
        // The superclass runs first; the cleanup below only touches fields that this fragment
        // owns.
        super.onDestroyView();
        PopupWindow popup = this.phoneHistoryPopup;
        if (popup != null) {
            popup.dismiss();
        }
        this.phoneHistoryPopup = null;
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        this.countDownTimer = null;
        // Removing the hide runnable stops a task that was already posted from running after the
        // view is gone.
        this.mainHandler.removeCallbacks(this.hidePhoneHistoryRunnable);
        // Called before the binding is cleared; dismissLoadingDialog uses only the loadingDialog
        // field.
        dismissLoadingDialog();
        // Cleared last. After this, any method that reads the binding throws until the next
        // onCreateView.
        this.binding = null;
    }

    /**
     * 功能：页面视图初始化完成，绑定交互监听、初始化 UI、观察 ViewModel 数据流。
     * 代码块解析：
     * 为头部内容设置窗口 Insets 监听并请求分发；根据登录状态显示/隐藏返回按钮；绑定各控件点击事件；
     * 设置手机号输入监听和触摸监听；设置协议文本，绑定用户协议、隐私协议点击；启动协程收集界面状态。
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ProfileBinding profile;
        Intrinsics.checkNotNullParameter(view, "view");
        profile = this.binding;
        Intrinsics.checkNotNull(profile);
        LinearLayout headerContent = profile.root;
        // profile.root is the view that gets the insets listener; requestApplyInsets below makes
        // insets be dispatched again so the listener runs.
        WindowInsetsHelper.setOnApplyWindowInsetsListener(headerContent, new InsetsHandler(4));
        ProfileBinding profile2 = this.binding;
        Intrinsics.checkNotNull(profile2);
        InsetsDispatcher.requestApplyInsets(profile2.root);
        profile2 = this.binding;
        Intrinsics.checkNotNull(profile2);
        View titleView = profile2.titleView;
        SessionStore store = this.session;

        // If injection never ran, the uninitialized-property exception is thrown and the throw
        // null after it is never reached.
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("session");
            throw null;
        } else {
            titleView.setVisibility(!store.hasAccessToken() ? 0 : 8); // No token ? Visible : Gone
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            // The LoginClickListener instances differ only in the integer passed with this
            // fragment.
            profile.titleView.setOnClickListener(new LoginClickListener(2, this));
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            profile.avatarView.setOnClickListener(new LoginClickListener(4, this));
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            profile.addressView.setOnClickListener(new LoginClickListener(5, this));
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            profile.phoneView.setOnClickListener(new LoginClickListener(6, this));
            // actionView is the field getPhone reads; it gets a TextChangeListener and, below, a
            // ViewTouchListener, both bound to this fragment.
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            ((EditText) profile.actionView).addTextChangedListener(new TextChangeListener(3, this));
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            ((EditText) profile.actionView).setOnTouchListener(new ViewTouchListener(0, this));
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            TextView statusView = profile.statusView;
            int color = R.color.expire_red;

            // Each label string is paired with a LoginActionLambda; setClickableSpans applies them
            // to the agreement string in the expire_red colour.
            Pair[] pairs = new Pair[]{
                    new Pair("\u300a\u7528\u6237\u534f\u8bae\u300b", new LoginActionLambda(2, this)),
                    new Pair("\u300a\u9690\u79c1\u534f\u8bae\u300b", new LoginActionLambda(3, this))
            };

            UiUtils.setClickableSpans(statusView, R.string.login_agreement_text, color, ArraysKt.listOf(pairs));
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            profile.emailView.setOnClickListener(new LoginClickListener(7, this));
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            profile.iconView.setOnClickListener(new LoginClickListener(0, this));
            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            profile.nameView.setOnClickListener(new LoginClickListener(1, this));
            profile = this.binding;

            // header is cast to FrameLayout, reset to full opacity and then given its own click
            // listener.
            Intrinsics.checkNotNull(profile);
            ((FrameLayout) profile.header).setAlpha(1.0F);

            profile = this.binding;
            Intrinsics.checkNotNull(profile);
            ((FrameLayout) profile.header).setOnClickListener(new LoginClickListener(3, this));
            // Launched on the view lifecycle owner's scope, so the coroutine is cancelled when the
            // view is destroyed rather than when the fragment is.
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new CollectOnStartedCoroutine(this, null), 3);
            return;
        }
    }

     /**
     * 获取输入的验证码。
     * 读取验证码输入框内容，空值按空字符串处理，去除首尾空格后返回。
     */
    public final String getCode() {
        ProfileBinding profile = binding;
        Intrinsics.checkNotNull(profile);
        // countView holds the code input; for example, text " 4821 " returns "4821".
        Editable text = ((EditText) profile.countView).getText();
        String value = text != null ? text.toString() : null;
        return StringUtils.trim(value == null ? "" : value).toString();
    }

    /**
     * 隐藏并销毁页面加载对话框。
     * 对话框正在显示时将其关闭，并将引用置空。
     */
    public final void dismissLoadingDialog() {
        AnimatedDialog dialog = loadingDialog;
        if (dialog != null) {
            // A dialog that is not showing is skipped rather than dismissed; either way the
            // reference is cleared below, so a second call finds null.
            if(!dialog.isShowing()) {dialog = null;}
            if (dialog != null) {dialog.dismiss();}
        }
        loadingDialog = null;
    }

    /**
     * 填充手机号历史下拉列表内容。
     * 循环遍历历史号码列表，为每一项创建独立的布局视图，
     * 并设置文本内容、点击选中事件、删除按钮事件与分割线，
     * 最终添加到弹窗布局中展示。
     * @param window 历史号码弹窗实例，用于绑定数据与操作。
     * @param phones 手机号历史列表。
     */
    public final void populatePhoneHistory(PopupWindow window, List phones) {
        // The popup's content is bound to reach its item container, which is emptied first so that
        // repeated calls replace the rows instead of appending to them.
        ViewGroup container = (LinearLayout) FullScreenAdCallback.bind(window.getContentView()).itemContainer;
        container.removeAllViews();
        int i = 0;
        for (Object obj : (Iterable) phones) {
            int index = i + 1;
            // Stops the running index from wrapping negative once more than Integer.MAX_VALUE
            // items have been counted.
            if (i < 0) {
                ArraysKt.throwIndexOverflow();
                throw null;
            }
                // Each element is cast to String, so a list that holds anything else throws
                // ClassCastException.
                String phone = (String) obj;
                View item = getLayoutInflater().inflate(R.layout.item_login_phone_history, container, false);

                int missingId = R.id.btn_remove;
                ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(item, R.id.btn_remove);
                if (deleteBtn != null) {
                    missingId = R.id.tv_phone;
                    TextView textView = (TextView) ViewBindings.findChildViewById(item, R.id.tv_phone);
                    if (textView != null) {

                        LinearLayout contentLayout = (LinearLayout) item;
                        textView.setText(phone);

                        // The row click and the delete button both capture this phone string; the
                        // delete listener also receives the popup window.
                        contentLayout.setOnClickListener(new ClickActionHandler(this, 21, phone));
                        deleteBtn.setOnClickListener(new ActionClickListener2(this, phone, window, 12));
                        container.addView(contentLayout);

                        // 除最后一项外，每项后添加 1dp 分割线
                        if (i < ArraysKt.getLastIndex(phones)) {
                            // Example: three phones give indexes 0, 1 and 2, and getLastIndex is
                            // 2, so dividers follow rows 0 and 1, giving five children in all.
                            View divider = new View(requireContext());
                            // Width -1 is MATCH_PARENT. Height is density times 1, truncated:
                            // density 2.75 gives 2 px, and any density below 1 gives 0 px.
                            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                                    -1,
                                    (int) (divider.getResources().getDisplayMetrics().density * 1)
                            );
                            divider.setLayoutParams(params);

                            divider.setBackgroundResource(R.color.divider);
                            container.addView(divider);
                        }

                        // The index is advanced only after a row is added fully; a row that is
                        // missing a view throws before this line.
                        i = index;
                        continue;
                    }
                }
                // Reached when an item lacks btn_remove or tv_phone; missingId names whichever
                // lookup failed.
                String resourceName = item.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }
    }

    public final LoginViewModel getViewModel() {
        // Each call reads through the lazy built in the constructor from the shared owner, store,
        // factory and extras producers.
        return (LoginViewModel) viewModelLazy.getValue();
    }

    /**
     * 获取输入的手机号。
     * 从手机号输入框中读取文本，并去除首尾空格后返回。
     * @return 处理后的手机号字符串。
     */
    public final String getPhone() {
        ProfileBinding profile = binding;
        Intrinsics.checkNotNull(profile);
        // Reads the same actionView that has the text and touch listeners; null text becomes ""
        // before trimming.
        Editable text = ((EditText) profile.actionView).getText();
        String value = text != null ? text.toString() : null;
        return StringUtils.trim(value == null ? "" : value).toString();
    }

    /**
     * 触发微信授权登录。
     * 先检测设备是否安装微信，未安装时提示用户；
     * 已安装则构造微信授权请求参数并发起授权请求，失败时给出提示。
     */
    public final void loginWithWechat() {
        WeChatHelper holder = WeChatHelper.INSTANCE;
        // requireContext throws IllegalStateException when the fragment is detached; getApi is
        // called again below with the context captured here.
        if (!holder.getApi(requireContext()).isWXAppInstalled()) {
            showToast(R.string.login_wechat_not_installed);
        } else {
            Context context = requireContext();
            SendAuth.Req request = new SendAuth.Req();
            // scope and state are the OAuth fields of the authorization request; the state value
            // "login" is carried back with the response.
            request.scope = "snsapi_userinfo";
            request.state = "login";
            // sendReq returns false when the request cannot be dispatched; a true result shows
            // nothing here.
            if (!holder.getApi(context).sendReq(request)) {
                showToast(R.string.login_wechat_auth_failed);
            }
        }
    }

    /**
     * 执行登录提交逻辑。
     * 清空待提交数据，校验输入信息（手机号、验证码、密码）：
     * 手机号验证码模式：校验手机号格式和验证码；账号密码模式：校验手机号和密码是否为空；
     * 校验失败时提示错误信息，校验通过判断协议是否勾选，未勾选弹出协议确认框，
     * 勾选成功后调用 ViewModel 发起登录请求。
     */
    public final void submit() {
        this.pendingPhone = null;
        this.pendingFlag = false;
        // The mode's ordinal picks the branch: 0 is phone plus code, 1 is phone plus password, and
        // any other value throws IllegalPresetException.
        int ord = ((LoginUiState) getViewModel().getUiStateFlow().getValue()).mode.ordinal();

        InputError error = null;
        switch (ord) {
            case 0:
                String phone = getPhone();
                String code = getCode();

                Intrinsics.checkNotNullParameter(phone, "phone");
                Intrinsics.checkNotNullParameter(code, "code");

                // The phone is checked first, so an invalid phone with an empty code reports only
                // INVALID_PHONE.
                if (InputValidator.isValidPhone(phone)) {
                    // isBlank treats a code of only spaces as empty, although getCode has already
                    // trimmed it.
                    if (StringUtils.isBlank(code)) {
                        error = InputError.CODE_EMPTY;
                    }
                } else {
                    error = InputError.INVALID_PHONE;
                }

                // resId is a local branch code, not a resource: -1 means no error, 1 means invalid
                // phone and 2 means empty code.
                int resId = -1;

                if (error != null) {
                    switch (error) {
                        case INVALID_PHONE:
                            resId = 1;
                            break;
                        case CODE_EMPTY:
                            resId = 2;
                            break;
                    }
                }

                if (resId == 1) {
                    showToast(R.string.bind_invalid_phone);
                } else if (resId == 2){
                    showToast(R.string.login_code_empty);
                } else {
                    ProfileBinding profile2 = this.binding;
                    Intrinsics.checkNotNull(profile2);
                    // emptyState is the agreement checkbox. When it is unchecked, the confirm
                    // dialog is shown instead of logging in, and its action runner receives a
                    // function reference to submit.
                    if (!((CheckBox) profile2.emptyState).isChecked()) {
                        StockLedgerFunctionRef reference = new StockLedgerFunctionRef(0, this, LoginFragment.class, "submit", "submit()V", 0, 0, 1);
                        AppUtils.showConfirmDialog(requireContext(), R.string.login_agreement_dialog_title, R.string.login_agreement_dialog_message,
                                new DeferredActionRunner(this, 4, reference), R.string.login_agreement_agree,
                                R.string.cancel,
                                0, null, false, null, 704);
                    } else {
                        LoginViewModel vm = getViewModel();
                        // The login runs in the view model's scope, so it is tied to the view
                        // model's lifetime rather than this view's.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm),
                                null, new SmsLoginAction(phone, code, vm, false, null), 3);
                    }
                }

                break;
            case 1:
                String phone2 = this.getPhone();
                ProfileBinding profile = this.binding;
                Intrinsics.checkNotNull(profile);

                Editable text = ((EditText) profile.dividerView).getText();

                // Unlike getPhone and getCode, the password is taken as typed, without trimming.
                String password = text != null ? text.toString() : null;

                if (password == null) {
                    password = "";
                }

                Intrinsics.checkNotNullParameter(phone2, "phone");

                if (InputValidator.isValidPhone(phone2)) {
                    // Only zero length counts as empty: a password of three spaces passes here,
                    // while the code branch uses isBlank and would reject the same input.
                    if (password.length() == 0) {
                        error = InputError.PASSWORD_EMPTY;
                    }
                } else {
                    error = InputError.INVALID_PHONE;
                }

                // resId2 uses 1 for an invalid phone and 3 for an empty password; -1 means the
                // input passed.
                int resId2 = -1;

                if (error != null) {
                    switch (error) {
                        case INVALID_PHONE:
                            resId2 = 1;
                            break;
                        case PASSWORD_EMPTY:
                            resId2 = 3;
                            break;
                    }
                }

                if (resId2 == 1) {
                    showToast(R.string.bind_invalid_phone);
                } else if (resId2 == 3){
                    showToast(R.string.login_password_empty);
                } else {
                    ProfileBinding profile2 = this.binding;
                    Intrinsics.checkNotNull(profile2);
                    // Same consent gate as the code branch: nothing is sent until the agreement
                    // box is checked.
                    if (!((CheckBox) profile2.emptyState).isChecked()) {
                        StockLedgerFunctionRef reference = new StockLedgerFunctionRef(0, this, LoginFragment.class, "submit", "submit()V", 0, 0, 1);
                        AppUtils.showConfirmDialog(requireContext(), R.string.login_agreement_dialog_title,
                                R.string.login_agreement_dialog_message,
                                new DeferredActionRunner(this, 4, reference),
                                R.string.login_agreement_agree, R.string.cancel, 0, null, false,
                                null, 704);
                    } else {
                        LoginViewModel vm = this.getViewModel();
                        // PasswordLoginAction gets the trimmed phone and the untrimmed password.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(vm),
                                null, new PasswordLoginAction(phone2, password, vm, false, null), 3);
                    }
                }


                break;
            default:
                throw new IllegalPresetException();

        }

    }

    /**
     * 弹出简短Toast提示。
     * 封装系统Toast方法，使用短时长显示指定字符串提示。
     * @param resId 提示内容的字符串资源ID。
     */
    public final void showToast(int resId) {
        // Duration 0 is Toast.LENGTH_SHORT; requireContext throws if the fragment is not attached.
        Toast.makeText(requireContext(), resId, 0).show();
    }
}
