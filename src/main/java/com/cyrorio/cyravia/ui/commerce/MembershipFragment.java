/*
 * Shows a membership purchase screen. It inflates and binds the plan, payment-option and agreement
 * views, wires their taps to numbered listeners, and starts two coroutines: one tied to a
 * lifecycle, and one in the view model's scope that reloads state. Plan prices come from a UiState
 * held in the view model's planState flow, and findPositiveCount chooses between the loaded price
 * table and a fallback map. startLoginOrPurchase sends a logged-in session to startPurchase and
 * otherwise opens a login screen through the launcher obtained at construction. startPurchase
 * updates planState and launches the payment coroutine in the view model's scope. The binding
 * field is set only between view creation and view destruction, so any code reaching it must run
 * inside that window.
 */
package com.cyrorio.cyravia.ui.commerce;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import app.context.CameraResultCallback;

import results.ImageAnalysisUseCase;

import F0.t_2;


import app.inventory.ui.InsetsPaddingListener;


import app.stockin.state.OwnerStoreProvider;

import app.hilt.util.UiUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.login.LoginActivity;

import app.database.migration.StockInItemDao;

import java.util.List;
import java.util.WeakHashMap;

import kotlin.Lazy;

import app.kotlin.collections.Pair;

import app.data.SessionStore;

import binding2.MembershipBinding;

import compat.InsetsRequester;
import compat.ViewInsets;

import app.policy.PaymentChannel;
import app.policy.PlanType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import app.membership.FragmentAction;
import app.membership.UiState;
import app.membership.PaymentResultContinuation;
import app.membership.ReloadStateContinuation;
import app.membership.MembershipViewModel;
import app.membership.MembershipClickListener;
import app.membership.PillSelectionListener;
import app.membership.MembershipLifecycleCoroutine;
import app.membership.ViewModelStoreLookup;

import producers.OwnerProducer;

import app.shared.DbUtil;

import flow.ArraysKt;

import coroutines.CoroutineLauncher;

import kotlin.LazyKt;

public final class MembershipFragment extends Hilt_MembershipFragment {

    /**
     * Null until C completes and null again after D. L and the tap paths read it without null
     * checks.
     */
    public MembershipBinding binding;
    /**
     * Must be assigned before startLoginOrPurchase runs. If it is still null there, Kotlin's
     * uninitialized-property error is thrown instead of a plain NullPointerException.
     */
    public SessionStore session;
    /**
     * Lazy holder for the MembershipViewModel. It is read only through getValue in getViewModel,
     * which builds or fetches the view model on first access from the class and the three
     * producers given in the constructor.
     */
    public final StockInItemDao viewModel;
    /**
     * Obtained once in the constructor. startLoginOrPurchase launches it with an intent for
     * LoginActivity.
     */
    public final t_2 loginLauncher;

    public MembershipFragment() {
        // The owner is resolved lazily through storeOwner, so the view model store is not touched
        // until getViewModel is first called.
        OwnerProducer ownerProducer = new OwnerProducer(9, this);
        Lazy storeOwner = LazyKt.lazy(new OwnerProducer(10, ownerProducer));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(MembershipViewModel.class);
        ViewModelStoreLookup storeProducer = new ViewModelStoreLookup(storeOwner, 1);
        ViewModelStoreLookup extrasProducer = new ViewModelStoreLookup(storeOwner, 2);
        OwnerStoreProvider factoryProducer = new OwnerStoreProvider(this, 14, storeOwner);
        // storeProducer and extrasProducer both read the same lazy owner, so the store and the
        // creation extras come from one place. factoryProducer also receives this fragment.
        viewModel = new StockInItemDao(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ImageAnalysisUseCase contract = new ImageAnalysisUseCase(4);
        // The launcher is created in the constructor from the contract and a callback that holds
        // this fragment. Later code only launches it.
        loginLauncher = O(new CameraResultCallback(28, this), contract);
    }

    // Price of the plan from the loaded table, else from the defaults; only positive values count.
    public static Integer findPositiveCount(UiState state, PlanType plan) {
        // The loaded table wins whenever it has the key. A zero or negative value there returns
        // null even if planPrices holds a positive fallback. For example, if prices maps the plan
        // to 0 and planPrices maps it to 30, the result is null. If prices lacks the plan and
        // planPrices maps it to 30, the result is 30.
        Integer startingPrice = (Integer) state.planConfig.prices.get(plan);
        if (startingPrice == null) {
            startingPrice = (Integer) state.planPrices.get(plan);
        }
        // Covers both a plan missing from both maps and a non-positive price, so callers see null
        // and never 0.
        if (startingPrice == null || startingPrice.intValue() <= 0) {
            return null;
        }
        return startingPrice;
    }

    /**
     * Inflates fragment_membership without attaching it to the container, then checks each
     * required child in a fixed order. missingId always holds the id being checked, so the first
     * lookup that returns null falls through every nested if and reaches the throw with that id.
     * Only when every lookup succeeds is binding stored and the root returned. The root view must
     * be a FrameLayout or the cast fails.
     */
    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_membership, container, false);
        int missingId = R.id.btn_vip_cta;
        TextView btnVipCta = (TextView) ViewBindings.findChildViewById(view, missingId);
        if (btnVipCta != null) {
            missingId = R.id.cb_membership_agreement;
            CheckBox cbMembershipAgreement = (CheckBox) ViewBindings.findChildViewById(view, missingId);
            if (cbMembershipAgreement != null) {
                missingId = R.id.iv_pay_alipay_check;
                ImageView ivPayAlipayCheck = (ImageView) ViewBindings.findChildViewById(view, missingId);
                if (ivPayAlipayCheck != null) {
                    missingId = R.id.iv_pay_wechat_check;
                    ImageView ivPayWechatCheck = (ImageView) ViewBindings.findChildViewById(view, missingId);
                    if (ivPayWechatCheck != null) {
                        missingId = R.id.pay_channel_row;
                        LinearLayout payChannelRow = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                        if (payChannelRow != null) {
                            missingId = R.id.pay_option_alipay;
                            LinearLayout payOptionAlipay = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                            if (payOptionAlipay != null) {
                                missingId = R.id.pay_option_wechat;
                                LinearLayout payOptionWechat = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                if (payOptionWechat != null) {
                                    missingId = R.id.plan_lifetime;
                                    LinearLayout planLifetime = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                    if (planLifetime != null) {
                                        missingId = R.id.plan_month;
                                        LinearLayout planMonth = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                        if (planMonth != null) {
                                            missingId = R.id.plan_year;
                                            LinearLayout planYear = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                            if (planYear != null) {
                                                missingId = R.id.row_vip_compare;
                                                LinearLayout rowVipCompare = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                                if (rowVipCompare != null) {
                                                    missingId = R.id.tv_membership_agreement;
                                                    TextView tvMembershipAgreement = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                    if (tvMembershipAgreement != null) {
                                                        missingId = R.id.tv_plan_lifetime_desc;
                                                        TextView tvPlanLifetimeDesc = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                        if (tvPlanLifetimeDesc != null) {
                                                            missingId = R.id.tv_plan_lifetime_pill;
                                                            TextView tvPlanLifetimePill = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                            if (tvPlanLifetimePill != null) {
                                                                missingId = R.id.tv_plan_lifetime_price;
                                                                TextView tvPlanLifetimePrice = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                if (tvPlanLifetimePrice != null) {
                                                                    missingId = R.id.tv_plan_month_desc;
                                                                    TextView tvPlanMonthDesc = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                    if (tvPlanMonthDesc != null) {
                                                                        missingId = R.id.tv_plan_month_pill;
                                                                        TextView tvPlanMonthPill = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                        if (tvPlanMonthPill != null) {
                                                                            missingId = R.id.tv_plan_month_price;
                                                                            TextView tvPlanMonthPrice = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                            if (tvPlanMonthPrice != null) {
                                                                                missingId = R.id.tv_plan_year_desc;
                                                                                TextView tvPlanYearDesc = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                                if (tvPlanYearDesc != null) {
                                                                                    missingId = R.id.tv_plan_year_pill;
                                                                                    TextView tvPlanYearPill = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                                    if (tvPlanYearPill != null) {
                                                                                        missingId = R.id.tv_plan_year_price;
                                                                                        TextView tvPlanYearPrice = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                                        if (tvPlanYearPrice != null) {
                                                                                            missingId = R.id.tv_support_email;
                                                                                            TextView tvSupportEmail = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                                            if (tvSupportEmail != null) {
                                                                                                missingId = R.id.tv_vip_compare_entry;
                                                                                                TextView tvVipCompareEntry = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                                                if (tvVipCompareEntry != null) {
                                                                                                    missingId = R.id.tv_vip_subtitle;
                                                                                                    TextView tvVipSubtitle = (TextView) ViewBindings.findChildViewById(view, missingId);
                                                                                                    if (tvVipSubtitle != null) {
                                                                                                        missingId = R.id.vip_back;
                                                                                                        ImageView vipBack = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                                                                                        if (vipBack != null) {
                                                                                                            missingId = R.id.vip_bottom_bar;
                                                                                                            LinearLayout vipBottomBar = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                                            if (vipBottomBar != null) {
                                                                                                                missingId = R.id.vip_fixed_back;
                                                                                                                ImageView vipFixedBack = (ImageView) ViewBindings.findChildViewById(view, missingId);
                                                                                                                if (vipFixedBack != null) {
                                                                                                                    missingId = R.id.vip_header;
                                                                                                                    FrameLayout vipHeader = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                                                    if (vipHeader != null) {
                                                                                                                        missingId = R.id.vip_header_content;
                                                                                                                        LinearLayout vipHeaderContent = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                                                        if (vipHeaderContent != null) {
                                                                                                                            missingId = R.id.vip_short_rows;
                                                                                                                            LinearLayout vipShortRows = (LinearLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                                                            if (vipShortRows != null) {
                                                                                                                                missingId = R.id.vip_titlebar_fixed;
                                                                                                                                FrameLayout vipTitlebarFixed = (FrameLayout) ViewBindings.findChildViewById(view, missingId);
                                                                                                                                if (vipTitlebarFixed != null) {
                                                                                                                                    FrameLayout root = (FrameLayout) view;
                                                                                                                                    // Storing binding here, before the root is returned,
                                                                                                                                    // is what lets L and the tap handlers reach the
                                                                                                                                    // views afterward.
                                                                                                                                    this.binding = new MembershipBinding(root, btnVipCta, cbMembershipAgreement, ivPayAlipayCheck, ivPayWechatCheck, payOptionAlipay, payOptionWechat, planLifetime, planMonth, planYear, rowVipCompare, tvMembershipAgreement, tvPlanLifetimeDesc, tvPlanLifetimePill, tvPlanLifetimePrice, tvPlanMonthPill, tvPlanMonthPrice, tvPlanYearDesc, tvPlanYearPill, tvPlanYearPrice, tvSupportEmail, tvVipCompareEntry, tvVipSubtitle, vipBack, vipBottomBar, vipFixedBack, vipHeader, vipHeaderContent, vipShortRows, vipTitlebarFixed);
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
        // Example: if tv_plan_month_price is absent, every lookup before it succeeds, missingId
        // equals R.id.tv_plan_month_price, and the message ends with that id's full resource name
        // from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Calls super first, then drops the binding so the fragment no longer holds views from the
     * destroyed hierarchy. Any listener or coroutine that reads binding after this point gets
     * null.
     */
    @Override
    public final void D() {
        super.D();
        this.binding = null;
    }

    /**
     * Relies on C having set binding. It sets up insets, taps, the agreement span and plan
     * selection, then starts the two coroutines.
     */
    @Override
    public final void L(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The same space_2 size feeds the listeners for the header content and the fixed title
        // bar. The bottom bar below uses space_3 instead.
        int insetTopPadding = o().getDimensionPixelSize(R.dimen.space_2);
        ViewInsets.setApplyInsetsListener(((LinearLayout) binding.vipHeaderContent), new InsetsPaddingListener(insetTopPadding, 2));
        // Requesting insets right after installing each listener makes the listener run for the
        // current window insets instead of waiting for the next inset change.
        InsetsRequester.requestInsets((LinearLayout) binding.vipHeaderContent);
        ViewInsets.setApplyInsetsListener((FrameLayout) binding.vipTitlebarFixed, new InsetsPaddingListener(insetTopPadding, 3));
        InsetsRequester.requestInsets((FrameLayout) binding.vipTitlebarFixed);
        int insetTopPadding2 = o().getDimensionPixelSize(R.dimen.space_3);
        ViewInsets.setApplyInsetsListener((LinearLayout) binding.vipBottomBar, new InsetsPaddingListener(insetTopPadding2, 4));
        InsetsRequester.requestInsets((LinearLayout) binding.vipBottomBar);
        ((ImageView) binding.vipBack).setOnClickListener(new MembershipClickListener(this, 0));
        ((ImageView) binding.vipFixedBack).setOnClickListener(new MembershipClickListener(this, 1));
        ((LinearLayout) binding.rowVipCompare).setOnClickListener(new MembershipClickListener(this, 2));
        // The support_email string is passed as the format argument of support_email_label. A tap
        // handler with action index 3 is then attached to the same view.
        binding.tvSupportEmail.setText(q(R.string.support_email_label, p(R.string.support_email)));
        binding.tvSupportEmail.setOnClickListener(new MembershipClickListener(this, 3));
        TextView textView = binding.tvMembershipAgreement;
        FragmentAction agreementAction = new FragmentAction(this, 1);
        // Pairs one literal piece of text with agreementAction and hands the pair to
        // setClickableSpans, together with the notice string and the expire_red color.
        UiUtils.setClickableSpans(textView, R.string.membership_agree_notice, R.color.expire_red, DbUtil.listOf(new Pair("\u300a\u4f1a\u5458\u670d\u52a1\u534f\u8bae\u300b", agreementAction)));
        // The array order fixes each plan row's index: month is 0, year is 1 and lifetime is 2.
        // PillSelectionListener receives that index.
        LinearLayout[] plans = new LinearLayout[3];
        plans[0] = (LinearLayout) binding.planMonth;
        plans[1] = (LinearLayout) binding.planYear;
        plans[2] = (LinearLayout) binding.planLifetime;
        List list = ArraysKt.listOf(plans);
        int i = 0;
        for (Object obj : list) {
            int i2 = i + 1;
            // Index-overflow guard of indexed iteration. With three rows it cannot trigger.
            if (i < 0) {
                ArraysKt.throwIndexOverflow();
                throw null;
            }
            ((LinearLayout) obj).setOnClickListener(new PillSelectionListener(list, this, i));
            i = i2;
        }
        // The CTA uses action 4, and the two payment rows use 5 and 6. payOptionWechat is then
        // hidden with 8, which is View.GONE, so it takes no space while its listener stays set.
        binding.btnVipCta.setOnClickListener(new MembershipClickListener(this, 4));
        ((LinearLayout) binding.payOptionWechat).setOnClickListener(new MembershipClickListener(this, 5));
        ((LinearLayout) binding.payOptionAlipay).setOnClickListener(new MembershipClickListener(this, 6));
        ((LinearLayout) binding.payOptionWechat).setVisibility(8);
        MembershipLifecycleCoroutine block = new MembershipLifecycleCoroutine(this, null);
        // This coroutine runs in a lifecycle-bound scope and is cancelled with that lifecycle. Its
        // block holds this fragment.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(r()), null, block, 3);
        MembershipViewModel worker = getViewModel();
        ReloadStateContinuation coroutineBlock = new ReloadStateContinuation(worker, null);
        // The reload runs in the view model's scope, so it keeps going across view recreation
        // until the view model is cleared. Each run of L starts another reload.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(worker), null, coroutineBlock, 3);
    }

    /**
     * Needs session to be assigned. A logged-in session starts the purchase right away. Otherwise
     * the login intent is launched and the method returns without purchasing, leaving any
     * follow-up to the callback given in the constructor.
     */
    public final void startLoginOrPurchase() {
        SessionStore userSession = this.session;
        if (userSession != null) {
            if (userSession.isLoggedIn()) {
                startPurchase();
                return;
            }
            int defaultValue = LoginActivity.DEFAULT_VALUE;
            Context contextR = R();
            Intent intentV = new Intent(contextR, LoginActivity.class);
            this.loginLauncher.launch(intentV);
            return;
        }
        // Reached only when session is null.
        Intrinsics.throwUninitializedProperty("session");
        throw null;
    }

    /**
     * The first call creates or fetches the view model through the lazy holder. Later calls return
     * that same instance.
     */
    public final MembershipViewModel getViewModel() {
        return (MembershipViewModel) this.viewModel.getValue();
    }

    public final void startPurchase() {
        MembershipViewModel viewModel = getViewModel();
        // The payment channel is read from the state before the state is replaced below, so the
        // coroutine uses the channel shown at the time of the tap.
        PaymentChannel channel = ((UiState) getViewModel().planState.getValue()).selectedPayChannel;
        Intrinsics.checkNotNullParameter(channel, "channel");
        kotlinx.coroutines.flow.MutableStateFlow uiStateFlow = viewModel.planState;
        UiState uiState = (UiState) uiStateFlow.getValue();
        // While this flag is set, further calls return without launching another payment
        // coroutine.
        if (uiState.paying) {
            return;
        }
        Object value;
        // Rereads the current value and retries compareAndSet until no other writer changed the
        // state between the read and the write. This way, updates made to other fields in the
        // meantime are carried into the copy and not lost.
        while (!uiStateFlow.compareAndSet(value = uiStateFlow.getValue(), UiState.copy((UiState) value, null, true, null, null, null, 29))) {
        }
        // The plan comes from cycleState, a flow separate from planState.
        PlanType purchasePlan = (PlanType) viewModel.cycleState.getValue();
        PaymentResultContinuation coroutineBlock = new PaymentResultContinuation(viewModel, purchasePlan, channel, null);
        // The payment coroutine runs in the view model's scope, so it outlives the fragment's
        // view. It receives the view model, the plan and the channel chosen above.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, coroutineBlock, 3);
    }
}
