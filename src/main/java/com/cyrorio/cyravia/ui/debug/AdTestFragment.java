/*
 * Debug screen for ad and quota testing. It inflates fragment_ad_test by hand into a
 * MembershipBinding, then wires the app-bar back icon and eleven buttons to AdTestClickListener
 * instances. It then asks DevTestViewModel to refresh and starts AdTestLifecycleCollectJob in the
 * view lifecycle scope. The view model is reached through a StockInItemDao built in the
 * constructor from suppliers that share one lazy owner. The binding exists only between
 * onCreateView() and onDestroyView(), and every use re-reads it behind a non-null check. adGateway
 * must be assigned before getAdGateway(), launchScan() or onDestroyView() use it; launchScan()
 * shows the scan quota dialog.
 */
package com.cyrorio.cyravia.ui.debug;

import androidx.lifecycle.LifecycleOwnerKt;
import app.contribution.FragmentSupplier;
import app.contribution.ViewModelSupplier;
import app.contribution.FragmentViewModelStoreLambda;

import app.commerce.AdTestClickListener;
import app.commerce.AdTestInvoker;
import app.commerce.AdTestLifecycleCollectJob;
import app.commerce.DevTestViewModel;

import utils.CoroutineDefaults;

import coroutines.CoroutineLauncher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.cyrorio.cyravia.R;

import ads.pangle.BannerAd;

import app.database.migration.StockInItemDao;

import kotlin.Lazy;

import binding2.MembershipBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import app.policy.QuotaState;

import app.common.AppUtils;

import app.shared.AppBarBinding;

import app.shared.DbUtil;

import views.ViewFinder;

public final class AdTestFragment extends Hilt_AdTestFragment {

    /**
     * Stays null until assigned from outside this class; while it is null, getAdGateway() throws
     * UninitializedPropertyAccessException.
     */
    public BannerAd adGateway;
    /**
     * Non-null only while the fragment has a view: onCreateView() sets it and onDestroyView()
     * clears it.
     */
    public MembershipBinding binding;
    /**
     * Holds the view-model lookup, not the view model; getViewModel() reads it through getValue(),
     * and nothing in the constructor reads it.
     */
    public final StockInItemDao viewModel;

    /**
     * Only builds lookup objects. Nothing here touches the fragment's context, arguments or view,
     * none of which exist during construction.
     */
    public AdTestFragment() {
        FragmentSupplier ownerSupplier = new FragmentSupplier(2, this);
        // One lazy owner is shared by all parts of the view-model lookup.
        Lazy lazyOwner = CoroutineDefaults.createLazy(new FragmentSupplier(3, ownerSupplier));
        // This KClass decides what getViewModel() may cast to, so it must stay in step with that
        // cast.
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(DevTestViewModel.class);
        ViewModelSupplier storeSupplier = new ViewModelSupplier(2, lazyOwner);
        ViewModelSupplier extrasSupplier = new ViewModelSupplier(3, lazyOwner);
        // Unlike the two ViewModelSupplier instances, the factory supplier also captures the
        // fragment itself.
        FragmentViewModelStoreLambda factorySupplier = new FragmentViewModelStoreLambda(this, lazyOwner, 1);
        // The constructor takes the class, then the store, then the factory, then the extras.
        // Swapping the two ViewModelSupplier arguments would still compile but would mix up store
        // and extras.
        viewModel = new StockInItemDao(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
    }

    /**
     * Static helper that takes the fragment explicitly. The fragment must be attached and have a
     * view, because requireContext() and getViewLifecycleOwner() throw otherwise; z is forwarded
     * unchanged to the dialog.
     */
    public static final void launchScan(AdTestFragment adTestFragment, QuotaState quotaState, boolean z) {
        Context requireContext = adTestFragment.requireContext();
        // The label is the scan_inbound feature's name, as the quota rows show it (not a generic
        // label).
        String string = adTestFragment.getString(com.cyrorio.cyravia.R.string.quota_feature_scan_inbound);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Passes the view lifecycle scope, the view model's loadingState and the gateway's
        // isVisible() result to the dialog. The two AdTestInvoker callbacks differ only in their
        // selector, 0 and 1. getAdGateway() throws here if the gateway was never assigned.
        AppUtils.showQuotaLimitDialog(requireContext, quotaState, string, z, LifecycleOwnerKt.getLifecycleScope(adTestFragment.getViewLifecycleOwner()), adTestFragment.getViewModel().loadingState, adTestFragment.getAdGateway().isVisible(), new AdTestInvoker(adTestFragment, 0), new AdTestInvoker(adTestFragment, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false so the fragment manager adds the root itself; the container is
        // passed only so that layout params resolve.
        View inflate = inflater.inflate(R.layout.fragment_ad_test, container, false);
        // i is reassigned before each lookup, so when a lookup returns null and the nested ifs
        // fall through, i holds that view's ID.
        int i = R.id.appbar;
        View childView = ViewFinder.findChildView(R.id.appbar, inflate);
        if (childView != null) {
            // The app bar child gets its own binding object, which MembershipBinding keeps as
            // appBar and onViewCreated() later reads.
            AppBarBinding bind = AppBarBinding.bind(childView);
            i = R.id.btn_clear_log;
            TextView textView = (TextView) ViewFinder.findChildView(R.id.btn_clear_log, inflate);
            if (textView != null) {
                i = R.id.btn_detach_banner;
                TextView textView2 = (TextView) ViewFinder.findChildView(R.id.btn_detach_banner, inflate);
                if (textView2 != null) {
                    i = R.id.btn_ff_cap;
                    TextView textView3 = (TextView) ViewFinder.findChildView(R.id.btn_ff_cap, inflate);
                    if (textView3 != null) {
                        i = R.id.btn_ff_window;
                        TextView textView4 = (TextView) ViewFinder.findChildView(R.id.btn_ff_window, inflate);
                        if (textView4 != null) {
                            i = R.id.btn_refresh;
                            TextView textView5 = (TextView) ViewFinder.findChildView(R.id.btn_refresh, inflate);
                            if (textView5 != null) {
                                i = R.id.btn_reset_privacy;
                                TextView textView6 = (TextView) ViewFinder.findChildView(R.id.btn_reset_privacy, inflate);
                                if (textView6 != null) {
                                    i = R.id.btn_reset_quota;
                                    TextView textView7 = (TextView) ViewFinder.findChildView(R.id.btn_reset_quota, inflate);
                                    if (textView7 != null) {
                                        i = R.id.btn_run;
                                        TextView textView8 = (TextView) ViewFinder.findChildView(R.id.btn_run, inflate);
                                        if (textView8 != null) {
                                            i = R.id.btn_run_banner;
                                            TextView textView9 = (TextView) ViewFinder.findChildView(R.id.btn_run_banner, inflate);
                                            if (textView9 != null) {
                                                i = R.id.btn_run_banner_320;
                                                TextView textView10 = (TextView) ViewFinder.findChildView(R.id.btn_run_banner_320, inflate);
                                                if (textView10 != null) {
                                                    i = R.id.btn_scan_once;
                                                    TextView textView11 = (TextView) ViewFinder.findChildView(R.id.btn_scan_once, inflate);
                                                    if (textView11 != null) {
                                                        i = R.id.container_ad_test_banner;
                                                        // The only FrameLayout cast; every other child
                                                        // except the app bar is cast to TextView, so
                                                        // changing a view's type in the layout needs a
                                                        // matching change here.
                                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(R.id.container_ad_test_banner, inflate);
                                                        if (frameLayout != null) {
                                                            i = R.id.tv_env_app_id;
                                                            TextView textView12 = (TextView) ViewFinder.findChildView(R.id.tv_env_app_id, inflate);
                                                            if (textView12 != null) {
                                                                i = R.id.tv_env_banner_ready;
                                                                TextView textView13 = (TextView) ViewFinder.findChildView(R.id.tv_env_banner_ready, inflate);
                                                                if (textView13 != null) {
                                                                    i = R.id.tv_env_banner_slot_id;
                                                                    TextView textView14 = (TextView) ViewFinder.findChildView(R.id.tv_env_banner_slot_id, inflate);
                                                                    if (textView14 != null) {
                                                                        i = R.id.tv_env_build;
                                                                        TextView textView15 = (TextView) ViewFinder.findChildView(R.id.tv_env_build, inflate);
                                                                        if (textView15 != null) {
                                                                            i = R.id.tv_env_channel;
                                                                            TextView textView16 = (TextView) ViewFinder.findChildView(R.id.tv_env_channel, inflate);
                                                                            if (textView16 != null) {
                                                                                i = R.id.tv_env_gateway_ready;
                                                                                TextView textView17 = (TextView) ViewFinder.findChildView(R.id.tv_env_gateway_ready, inflate);
                                                                                if (textView17 != null) {
                                                                                    i = R.id.tv_env_privacy;
                                                                                    TextView textView18 = (TextView) ViewFinder.findChildView(R.id.tv_env_privacy, inflate);
                                                                                    if (textView18 != null) {
                                                                                        i = R.id.tv_env_sdk;
                                                                                        TextView textView19 = (TextView) ViewFinder.findChildView(R.id.tv_env_sdk, inflate);
                                                                                        if (textView19 != null) {
                                                                                            i = R.id.tv_env_simulated;
                                                                                            TextView textView20 = (TextView) ViewFinder.findChildView(R.id.tv_env_simulated, inflate);
                                                                                            if (textView20 != null) {
                                                                                                i = R.id.tv_env_slot_id;
                                                                                                TextView textView21 = (TextView) ViewFinder.findChildView(R.id.tv_env_slot_id, inflate);
                                                                                                if (textView21 != null) {
                                                                                                    i = R.id.tv_last_result;
                                                                                                    TextView textView22 = (TextView) ViewFinder.findChildView(R.id.tv_last_result, inflate);
                                                                                                    if (textView22 != null) {
                                                                                                        i = R.id.tv_log;
                                                                                                        TextView textView23 = (TextView) ViewFinder.findChildView(R.id.tv_log, inflate);
                                                                                                        if (textView23 != null) {
                                                                                                            i = R.id.tv_quota_cap;
                                                                                                            TextView textView24 = (TextView) ViewFinder.findChildView(R.id.tv_quota_cap, inflate);
                                                                                                            if (textView24 != null) {
                                                                                                                i = R.id.tv_quota_decision;
                                                                                                                TextView textView25 = (TextView) ViewFinder.findChildView(R.id.tv_quota_decision, inflate);
                                                                                                                if (textView25 != null) {
                                                                                                                    i = R.id.tv_quota_remaining;
                                                                                                                    TextView textView26 = (TextView) ViewFinder.findChildView(R.id.tv_quota_remaining, inflate);
                                                                                                                    if (textView26 != null) {
                                                                                                                        i = R.id.tv_quota_used;
                                                                                                                        TextView textView27 = (TextView) ViewFinder.findChildView(R.id.tv_quota_used, inflate);
                                                                                                                        if (textView27 != null) {
                                                                                                                            i = R.id.tv_quota_window;
                                                                                                                            TextView textView28 = (TextView) ViewFinder.findChildView(R.id.tv_quota_window, inflate);
                                                                                                                            if (textView28 != null) {
                                                                                                                                // The layout's root must be a LinearLayout, or this
                                                                                                                                // cast throws ClassCastException.
                                                                                                                                LinearLayout root = (LinearLayout) inflate;
                                                                                                                                // Arguments follow the exact lookup order above;
                                                                                                                                // reordering either side would put views into the
                                                                                                                                // wrong binding fields.
                                                                                                                                this.binding = new MembershipBinding(root, bind, textView, textView2, textView3, textView4, textView5, textView6,
                                                                                                                                        textView7, textView8, textView9, textView10, textView11, frameLayout, textView12, textView13, textView14, textView15, textView16,
                                                                                                                                        textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, textView27,
                                                                                                                                        textView28);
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
        // Reached only when a lookup returned null. For example, if btn_refresh is absent, i still
        // holds R.id.btn_refresh and the message names that resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Preloads for the home_feed and stock_records_bottom keys are requested before
        // super.onDestroyView(), while the view still exists, and this runs each time the view is
        // torn down.
        getAdGateway().preload("home_feed");
        getAdGateway().preload("stock_records_bottom");
        super.onDestroyView();
        // Cleared after super so the fragment, which can outlive its view, stops holding view
        // references; a later binding read fails its non-null check.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MembershipBinding membershipBinding = this.binding;
        // Each access re-reads this.binding and asserts it is non-null; any call after
        // onDestroyView() would throw NullPointerException here.
        Intrinsics.checkNotNull(membershipBinding);
        ((ImageView) ((AppBarBinding) membershipBinding.appBar).navIcon).setVisibility(0);
        MembershipBinding membershipBinding2 = this.binding;
        Intrinsics.checkNotNull(membershipBinding2);
        ((ImageView) ((AppBarBinding) membershipBinding2.appBar).navIcon).setOnClickListener(new AdTestClickListener(this, 0));
        MembershipBinding membershipBinding3 = this.binding;
        Intrinsics.checkNotNull(membershipBinding3);
        ((TextView) ((AppBarBinding) membershipBinding3.appBar).titleText).setText(R.string.ad_test_title);
        MembershipBinding membershipBinding4 = this.binding;
        Intrinsics.checkNotNull(membershipBinding4);
        membershipBinding4.btnRefresh.setOnClickListener(new AdTestClickListener(this, 6));
        MembershipBinding membershipBinding5 = this.binding;
        Intrinsics.checkNotNull(membershipBinding5);
        membershipBinding5.btnResetPrivacy.setOnClickListener(new AdTestClickListener(this, 10));
        MembershipBinding membershipBinding6 = this.binding;
        Intrinsics.checkNotNull(membershipBinding6);
        membershipBinding6.btnResetQuota.setOnClickListener(new AdTestClickListener(this, 4));
        MembershipBinding membershipBinding7 = this.binding;
        Intrinsics.checkNotNull(membershipBinding7);
        membershipBinding7.btnRun.setOnClickListener(new AdTestClickListener(this, 5));
        MembershipBinding membershipBinding8 = this.binding;
        Intrinsics.checkNotNull(membershipBinding8);
        membershipBinding8.btnRunBanner.setOnClickListener(new AdTestClickListener(this, 7));
        MembershipBinding membershipBinding9 = this.binding;
        Intrinsics.checkNotNull(membershipBinding9);
        membershipBinding9.btnRunBanner320.setOnClickListener(new AdTestClickListener(this, 8));
        MembershipBinding membershipBinding10 = this.binding;
        Intrinsics.checkNotNull(membershipBinding10);
        membershipBinding10.btnScanOnce.setOnClickListener(new AdTestClickListener(this, 1));
        MembershipBinding membershipBinding11 = this.binding;
        Intrinsics.checkNotNull(membershipBinding11);
        membershipBinding11.btnClearLog.setOnClickListener(new AdTestClickListener(this, 11));
        MembershipBinding membershipBinding12 = this.binding;
        Intrinsics.checkNotNull(membershipBinding12);
        membershipBinding12.btnDetachBanner.setOnClickListener(new AdTestClickListener(this, 9));
        MembershipBinding membershipBinding13 = this.binding;
        Intrinsics.checkNotNull(membershipBinding13);
        membershipBinding13.btnFfCap.setOnClickListener(new AdTestClickListener(this, 3));
        MembershipBinding membershipBinding14 = this.binding;
        Intrinsics.checkNotNull(membershipBinding14);
        membershipBinding14.btnFfWindow.setOnClickListener(new AdTestClickListener(this, 2));
        // Runs on every view creation, so returning to this screen from the back stack also
        // reloads the data.
        getViewModel().refresh();
        // The view lifecycle scope cancels the job when the view is destroyed, before binding is
        // cleared in onDestroyView(), so the collector does not outlive the views it may update.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new AdTestLifecycleCollectJob(this, null), 3);
    }

    /**
     * Returns the assigned gateway, otherwise throws UninitializedPropertyAccessException naming
     * adGateway; the throw after that call is never reached, since the call always throws.
     */
    public final BannerAd getAdGateway() {
        BannerAd bannerAd = this.adGateway;
        if (bannerAd != null) {
            return bannerAd;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adGateway");
        throw null;
    }

    /**
     * Casts to DevTestViewModel, the class the lookup was built with in the constructor.
     */
    public final DevTestViewModel getViewModel() {
        return (DevTestViewModel) this.viewModel.getValue();
    }

    /**
     * Maps true to ad_test_yes and false to ad_test_no in the current locale. getString() reads
     * resources through requireContext(), so the fragment must be attached.
     */
    public final String formatYesNo(boolean z) {
        String string = getString(z ? R.string.ad_test_yes : R.string.ad_test_no);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
