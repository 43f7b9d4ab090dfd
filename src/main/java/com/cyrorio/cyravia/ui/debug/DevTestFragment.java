/*
 * Builds a developer test screen backed by a CommerceViewModel. The constructor sets up a view
 * model that is created lazily, C inflates fragment_dev_test and collects its views into a
 * FormBinding, L wires seven click handlers and starts two coroutines, and D clears the binding.
 * The binding field is the state these methods share: C sets it and D sets it back to null, so L
 * reads it afresh for every step. Each click listener is a DevTestClickListener told apart only by
 * an index from 0 to 6.
 */
package com.cyrorio.cyravia.ui.debug;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import app.commerce.CommerceViewModel;
import app.commerce.DevTestClickListener;
import app.commerce.DevTestLifecycleCollectJob;
import app.commerce.RefreshMembershipJob;

import app.contribution.FragmentSupplier;
import app.contribution.FragmentViewModelStoreLambda;
import app.contribution.ViewModelSupplier;

import D.e;


import H5.A_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.cyrorio.cyravia.R;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

import binding2.FormBinding;

import app.shared.AppBarBinding;

import app.kotlin.reflect.k_2;
import app.kotlin.reflect.r_2;

public final class DevTestFragment extends Hilt_DevTestFragment {
    /**
     * Set in C and cleared in D, so it holds views only while the inflated layout exists; any
     * access after D finds null until C runs again.
     */
    public FormBinding binding;
    /**
     * Nothing is created here: the CommerceViewModel is made or fetched on the first getValue()
     * call through getViewModel.
     */
    public final ViewModelLazy viewModelDelegate;

    public DevTestFragment() {
        // The leading integers (4, then 5) travel with the wrapped object. The same supplier
        // classes are built with 6 and 7 in PrintPreviewFragment, so each number pairs with its
        // own case.
        FragmentSupplier fragmentSupplier = new FragmentSupplier(4, this);

        // e.A returns the single Lazy that both ViewModelSupplier instances and the factory lambda
        // read from, so all three see the same holder.
        Lazy lazyHolder = e.A(
                new FragmentSupplier(5, fragmentSupplier));

        // ViewModelLazy takes a KClass as its first argument; it comes here from
        // CommerceViewModel.class through r_2.a.
        kotlin.reflect.KClass viewModelClass = r_2.a(CommerceViewModel.class);

        ViewModelSupplier viewModelStoreSupplier = 
                new ViewModelSupplier(4, lazyHolder);
        ViewModelSupplier factorySupplier = new ViewModelSupplier(5, lazyHolder);

        FragmentViewModelStoreLambda factoryLambda = 
                new FragmentViewModelStoreLambda(this, lazyHolder, 2);

        // In ViewModelLazy's argument order, viewModelStoreSupplier fills the store slot,
        // factoryLambda the factory slot and factorySupplier the creation-extras slot.
        viewModelDelegate = new ViewModelLazy(
                viewModelClass, viewModelStoreSupplier, factoryLambda, factorySupplier);
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup group) {
        k_2.e(inflater, "inflater");

        // Inflates with attachToRoot false, so the root is returned unattached and the caller adds
        // it to group.
        View view = inflater.inflate(R.layout.fragment_dev_test, group, false);

        // id is updated before each lookup so that when one returns null and control falls out of
        // the nesting, the exception names the first missing view. For example, if btn_redeem is
        // absent, id still holds R.id.btn_redeem when the throw is reached.
        int id = R.id.appbar;
        View appBarView = ViewBindings.findChildViewById(view, R.id.appbar);

        if (appBarView != null) {
            AppBarBinding appBarBinding = AppBarBinding.bind(appBarView);

            id = R.id.btn_crash_test;
            TextView btnCrashTest = (TextView) ViewBindings.findChildViewById(view, R.id.btn_crash_test);

            if (btnCrashTest != null) {
                id = R.id.btn_redeem;
                TextView btnRedeem = (TextView) ViewBindings.findChildViewById(view, R.id.btn_redeem);

                if (btnRedeem != null) {
                    id = R.id.btn_refresh;
                    TextView btnRefresh = (TextView) ViewBindings.findChildViewById(view, R.id.btn_refresh);

                    if (btnRefresh != null) {
                        id = R.id.card_crash_test;
                        // card_crash_test is required to exist but is not kept in the binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.card_crash_test) != null) {

                            id = R.id.container_quota;
                            LinearLayout containerQuota = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container_quota);

                            if (containerQuota != null) {
                                id = R.id.et_redeem_code;
                                EditText etRedeemCode = (EditText) ViewBindings.findChildViewById(view, R.id.et_redeem_code);

                                if (etRedeemCode != null) {
                                    id = R.id.row_ad_test;
                                    LinearLayout rowAdTest = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_ad_test);

                                    if (rowAdTest != null) {
                                        id = R.id.row_contribute;
                                        LinearLayout rowContribute = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_contribute);

                                        if (rowContribute != null) {
                                            id = R.id.row_http_log;
                                            LinearLayout rowHttpLog = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_http_log);

                                            if (rowHttpLog != null) {
                                                id = R.id.switch_http_log;
                                                SwitchCompat switchHttpLog = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.switch_http_log);

                                                if (switchHttpLog != null) {
                                                    id = R.id.tv_env_api;
                                                    TextView tvEnvApi = (TextView) ViewBindings.findChildViewById(view, R.id.tv_env_api);

                                                    if (tvEnvApi != null) {
                                                        id = R.id.tv_env_build;
                                                        TextView tvEnvBuild = (TextView) ViewBindings.findChildViewById(view, R.id.tv_env_build);

                                                        if (tvEnvBuild != null) {
                                                            id = R.id.tv_membership_desc;
                                                            TextView tvMembershipDesc = (TextView) ViewBindings.findChildViewById(view, R.id.tv_membership_desc);

                                                            if (tvMembershipDesc != null) {
                                                                id = R.id.tv_membership_status;
                                                                TextView tvMembershipStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_membership_status);

                                                                if (tvMembershipStatus != null) {
                                                                    id = R.id.tv_quota_empty;
                                                                    TextView tvQuotaEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tv_quota_empty);

                                                                    if (tvQuotaEmpty != null) {
                                                                        LinearLayout root;
                                                                        // root is the inflated view cast to LinearLayout, so
                                                                        // the layout's top element must be a LinearLayout or
                                                                        // the cast throws ClassCastException.
                                                                        binding = new FormBinding(
                                                                                root = (LinearLayout) view,
                                                                                appBarBinding,
                                                                                btnCrashTest,
                                                                                btnRedeem,
                                                                                btnRefresh,
                                                                                containerQuota,
                                                                                etRedeemCode,
                                                                                rowAdTest,
                                                                                rowContribute,
                                                                                rowHttpLog,
                                                                                switchHttpLog,
                                                                                tvEnvApi,
                                                                                tvEnvBuild,
                                                                                tvMembershipDesc,
                                                                                tvMembershipStatus,
                                                                                tvQuotaEmpty
                                                                        );
                                                                        k_2.d(root, "getRoot(...)");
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
        // Reached only when some lookup returned null; getResourceName turns the remembered id
        // into its name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void D() {
        super.D();
        // Clearing the field drops the references to the inflated views after super.D() has run;
        // later uses must wait until C sets it again.
        binding = null;
    }

    @Override
    public final void L(View view, Bundle bundle) {
        k_2.e(view, "view");

        // Each step re-reads the field and hands it to k_2.b instead of reusing one local.
        // setVisibility(0) is View.VISIBLE.
        FormBinding binding1 = binding;
        k_2.b(binding1);
        ((ImageView) binding1.headerView.backButton).setVisibility(0);

        FormBinding binding2 = binding;
        k_2.b(binding2);
        ((ImageView) binding2.headerView.backButton).setOnClickListener(
                new DevTestClickListener(this, 0));

        FormBinding binding3 = binding;
        k_2.b(binding3);
        ((TextView) binding3.headerView.titleText).setText(R.string.dev_test_title);

        FormBinding binding4 = binding;
        k_2.b(binding4);
        // The listeners go on the back button (index 0), subtitleView (1), valueView (2),
        // contentHolder (3), divider (4), actionRow (5) and titleView (6); the index is the only
        // thing that tells them apart here.
        binding4.subtitleView.setOnClickListener(new DevTestClickListener(this, 1));

        FormBinding binding5 = binding;
        k_2.b(binding5);
        binding5.valueView.setOnClickListener(new DevTestClickListener(this, 2));

        FormBinding binding6 = binding;
        k_2.b(binding6);
        ((LinearLayout) binding6.contentHolder).setOnClickListener(new DevTestClickListener(this, 3));

        FormBinding binding7 = binding;
        k_2.b(binding7);
        ((LinearLayout) binding7.divider).setOnClickListener(new DevTestClickListener(this, 4));

        FormBinding binding8 = binding;
        k_2.b(binding8);
        binding8.actionRow.setOnClickListener(new DevTestClickListener(this, 5));

        FormBinding binding9 = binding;
        k_2.b(binding9);
        binding9.titleView.setOnClickListener(new DevTestClickListener(this, 6));

        // DevTestLifecycleCollectJob runs in the lifecycle scope of r(). RefreshMembershipJob
        // below runs in the view model's scope, which is cancelled only when the view model is
        // cleared, not with that lifecycle.
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null,
                new DevTestLifecycleCollectJob(this, null), 3);

        // Calling getViewModel here makes the ViewModelLazy create or fetch the CommerceViewModel
        // before the refresh job is launched.
        CommerceViewModel viewModel = getViewModel();

        A_2.n(ViewModelKt.getViewModelScope(viewModel), null,
                new RefreshMembershipJob(viewModel, null), 3);
    }

    /**
     * Goes through viewModelDelegate.getValue(), which creates the view model once and returns the
     * cached instance on later calls.
     */
    public final CommerceViewModel getViewModel() {
        return (CommerceViewModel) viewModelDelegate.getValue();
    }
}
