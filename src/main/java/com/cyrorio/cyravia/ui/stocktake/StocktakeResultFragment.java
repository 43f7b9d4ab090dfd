/*
 * Shows the result of a stocktake draft: it inflates the result layout into a ProfileBinding,
 * wires the app bar, buttons, scope switch, partial-submit checkbox and result list, and starts
 * two collectors in the view's lifecycle scope. The StocktakeViewModel comes from
 * viewModelDelegate through getViewModel. onViewCreated closes the host activity at once when the
 * view model's draftId is not positive. The binding and both dialogs belong to one view instance:
 * onCreateView sets the binding, onViewCreated reads it, and onDestroyView dismisses the dialogs
 * and clears all three fields.
 */
package com.cyrorio.cyravia.ui.stocktake;

import androidx.lifecycle.LifecycleOwnerKt;
import helpers.CoroutineDefaults;

import coroutines.CoroutineLauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.AppBarBinding;

import binding2.ProfileBinding;

import com.cyrorio.cyravia.R;

import app.media.AnimatedDialog;
import app.media.ExtractorFunction;
import app.media.ThunkDispatcher;

import factories.FactoryProducer;

import app.stocktake2.InterstitialGate;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import lazies.SynchronizedLazy;

import producers.OwnerBoundProducer;
import producers.OwnerProducer;

import kotlin.reflect.KClass;
import runtime.ClassLookup;
import runtime.NullChecks;

import app.stocktake.ResultAdLoadCollector;
import app.stocktake.StocktakeResultAdapter;
import app.stocktake.StocktakeResultCheckListener;
import app.stocktake.StocktakeResultClickListener;
import app.stocktake.StocktakeViewModel;
import app.stocktake.SubmitInterstitialCollector;

import app.sync.SyncScheduler;

import app.database.migration.StockInItemDao;

import views.ViewFinder;

public final class StocktakeResultFragment extends Hilt_StocktakeResultFragment {

    /**
     * The pattern "HH:mm" gives a 24-hour clock with two digits each, so 9:05 pm formats as
     * "21:05". Digits follow the device locale read at class-loading time.
     */
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public InterstitialGate interstitialGate;
    public SyncScheduler helper;
    public final StockInItemDao viewModelDelegate;
    /**
     * onViewCreated reads this with getValue() and casts the value to StocktakeResultAdapter
     * before installing it on the result list, so the initializer must yield that type or the cast
     * throws ClassCastException.
     */
    public final SynchronizedLazy adapterDelegate;
    /**
     * Two further adapters that differ only in the ExtractorFunction code they are built with (9
     * and 10); they are created with the fragment and so live as long as it, not as long as its
     * view.
     */
    public final StocktakeResultAdapter summaryAdapter;
    public final StocktakeResultAdapter diffAdapter;
    /**
     * Both dialog fields are dismissed and set to null in onDestroyView; a dialog shown without
     * being stored here is not reached by that cleanup.
     */
    public AnimatedDialog progressDialog;
    public AnimatedDialog confirmDialog;
    /**
     * Non-null only between onCreateView and onDestroyView; every use in onViewCreated re-reads
     * the field and passes it through checkNotNull.
     */
    public ProfileBinding binding;

    public StocktakeResultFragment() {
        // view model scoped to the owner produced by the lazy delegate
        OwnerProducer ownerProducer = new OwnerProducer(25, this);
        Lazy ownerLazy = CoroutineDefaults.lazy(new OwnerProducer(26, ownerProducer));
        KClass viewModelClass = ClassLookup.classOf(StocktakeViewModel.class);
        OwnerBoundProducer storeProducer = new OwnerBoundProducer(ownerLazy, 21);
        OwnerBoundProducer extrasProducer = new OwnerBoundProducer(ownerLazy, 22);
        FactoryProducer factoryProducer = new FactoryProducer(this, 8, ownerLazy);
        // The class handed to the delegate is StocktakeViewModel's, which matches the cast in
        // getViewModel.
        viewModelDelegate = new StockInItemDao(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        ThunkDispatcher adapterInitializer = new ThunkDispatcher(14, this);
        adapterDelegate = new SynchronizedLazy(adapterInitializer);
        summaryAdapter = new StocktakeResultAdapter(new ExtractorFunction(9));
        diffAdapter = new StocktakeResultAdapter(new ExtractorFunction(10));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here too would add it twice.
        View root = inflater.inflate(R.layout.fragment_stocktake_result, container, false);

        // viewId is set before each lookup so that, if the view is absent, the exception message
        // carries that ID's full resource name from getResourceName; for example, a layout without
        // btn_sync fails with the name of R.id.btn_sync.
        int viewId = R.id.appbar;
        View appbarView = ViewFinder.findChildView(R.id.appbar, root);
        if (appbarView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        // The app bar gets its own AppBarBinding; onViewCreated reaches the back button and the
        // title through it.
        AppBarBinding appbarBinding = AppBarBinding.bind(appbarView);
        viewId = R.id.btn_invert;
        TextView btnInvert = (TextView) ViewFinder.findChildView(R.id.btn_invert, root);
        if (btnInvert == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.btn_select_all;
        TextView btnSelectAll = (TextView) ViewFinder.findChildView(R.id.btn_select_all, root);
        if (btnSelectAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.btn_submit;
        TextView btnSubmit = (TextView) ViewFinder.findChildView(R.id.btn_submit, root);
        if (btnSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.btn_sync;
        ImageView btnSync = (ImageView) ViewFinder.findChildView(R.id.btn_sync, root);
        if (btnSync == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.cb_partial_submit;
        CheckBox cbPartialSubmit = (CheckBox) ViewFinder.findChildView(R.id.cb_partial_submit, root);
        if (cbPartialSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.iv_only_diff;
        ImageView ivOnlyDiff = (ImageView) ViewFinder.findChildView(R.id.iv_only_diff, root);
        if (ivOnlyDiff == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.layout_only_diff;
        LinearLayout layoutOnlyDiff = (LinearLayout) ViewFinder.findChildView(R.id.layout_only_diff, root);
        if (layoutOnlyDiff == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.rv_result;
        RecyclerView rvResult = (RecyclerView) ViewFinder.findChildView(R.id.rv_result, root);
        if (rvResult == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.switch_scope;
        SwitchCompat switchScope = (SwitchCompat) ViewFinder.findChildView(R.id.switch_scope, root);
        if (switchScope == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.tv_book_updated;
        TextView tvBookUpdated = (TextView) ViewFinder.findChildView(R.id.tv_book_updated, root);
        if (tvBookUpdated == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.tv_partial_hint;
        TextView tvPartialHint = (TextView) ViewFinder.findChildView(R.id.tv_partial_hint, root);
        if (tvPartialHint == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.tv_selected_count;
        TextView tvSelectedCount = (TextView) ViewFinder.findChildView(R.id.tv_selected_count, root);
        if (tvSelectedCount == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.tv_stat_diff;
        TextView tvStatDiff = (TextView) ViewFinder.findChildView(R.id.tv_stat_diff, root);
        if (tvStatDiff == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.tv_stat_equal;
        TextView tvStatEqual = (TextView) ViewFinder.findChildView(R.id.tv_stat_equal, root);
        if (tvStatEqual == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.tv_stat_pending;
        TextView tvStatPending = (TextView) ViewFinder.findChildView(R.id.tv_stat_pending, root);
        if (tvStatPending == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        viewId = R.id.tv_stat_unscanned;
        TextView tvStatUnscanned = (TextView) ViewFinder.findChildView(R.id.tv_stat_unscanned, root);
        if (tvStatUnscanned == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        // The cast requires the layout's root element to be a LinearLayout; any other root throws
        // ClassCastException here.
        LinearLayout rootLayout = (LinearLayout) root;
        // The arguments are positional, so their order must match the ProfileBinding constructor;
        // onViewCreated reads them back through that class's own field names.
        this.binding = new ProfileBinding(
                rootLayout,
                appbarBinding,
                btnInvert,
                btnSelectAll,
                btnSubmit,
                btnSync,
                cbPartialSubmit,
                ivOnlyDiff,
                layoutOnlyDiff,
                rvResult,
                switchScope,
                tvBookUpdated,
                tvPartialHint,
                tvSelectedCount,
                tvStatDiff,
                tvStatEqual,
                tvStatPending,
                tvStatUnscanned
        );
        NullChecks.checkExpressionNotNull(rootLayout, "getRoot(...)");
        return rootLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each dialog is dismissed before its field is cleared, so a dialog still showing does not
        // outlive the view it was opened over.
        AnimatedDialog progress = this.progressDialog;
        if (progress != null) {
            progress.dismiss();
        }
        this.progressDialog = null;
        AnimatedDialog confirm = this.confirmDialog;
        if (confirm != null) {
            confirm.dismiss();
        }
        this.confirmDialog = null;
        // After this, every checkNotNull(binding) in this fragment throws, so nothing may read
        // binding once the view is gone.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameterNotNull(view, "view");
        // Runs in the view lifecycle scope, which is cancelled when the view is destroyed; it
        // starts before the draftId check below, so it is already running on the path that
        // finishes the activity.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> new SubmitInterstitialCollector(this).run((kotlin.coroutines.Continuation) c), 3);
        // A draftId of zero or less means there is no draft to show, so the host activity is
        // finished and no view is wired. For example, draftId 0 stops here, while draftId 12 goes
        // on.
        if (getViewModel().draftId <= 0L) {
            requireActivity().finish();
            return;
        }
        // The back button is made visible (0 is View.VISIBLE) and gets click code 3; the title is
        // set from stocktake_result_title.
        ProfileBinding profileBinding = this.binding;
        NullChecks.checkNotNull(profileBinding);
        ((ImageView) ((AppBarBinding) profileBinding.header).backButton).setVisibility(0);
        ProfileBinding profileBinding2 = this.binding;
        NullChecks.checkNotNull(profileBinding2);
        ((ImageView) ((AppBarBinding) profileBinding2.header).backButton).setOnClickListener(new StocktakeResultClickListener(this, 3));
        ProfileBinding profileBinding3 = this.binding;
        NullChecks.checkNotNull(profileBinding3);
        ((TextView) ((AppBarBinding) profileBinding3.header).titleView).setText(
                R.string.stocktake_result_title);
        ProfileBinding profileBinding4 = this.binding;
        NullChecks.checkNotNull(profileBinding4);
        // root, nameView and titleView each get their own StocktakeResultClickListener, with codes
        // 4, 5 and 6.
        profileBinding4.root.setOnClickListener(new StocktakeResultClickListener(this, 4));
        ProfileBinding profileBinding5 = this.binding;
        NullChecks.checkNotNull(profileBinding5);
        profileBinding5.nameView.setOnClickListener(new StocktakeResultClickListener(this, 5));
        ProfileBinding profileBinding6 = this.binding;
        NullChecks.checkNotNull(profileBinding6);
        profileBinding6.titleView.setOnClickListener(new StocktakeResultClickListener(this, 6));
        // countView is used as a SwitchCompat and emptyState as a CheckBox; the casts throw
        // ClassCastException if those binding fields hold any other widget type.
        ProfileBinding profileBinding7 = this.binding;
        NullChecks.checkNotNull(profileBinding7);
        ((SwitchCompat) profileBinding7.countView).setOnCheckedChangeListener(
                new StocktakeResultCheckListener(this, 2));
        ProfileBinding profileBinding8 = this.binding;
        NullChecks.checkNotNull(profileBinding8);
        ((CheckBox) profileBinding8.emptyState).setOnCheckedChangeListener(
                new StocktakeResultCheckListener(this, 3));
        ProfileBinding profileBinding9 = this.binding;
        NullChecks.checkNotNull(profileBinding9);
        // iconView and emailView get click codes 7 and 0, so every click listener set up here has
        // a distinct code.
        profileBinding9.iconView.setOnClickListener(new StocktakeResultClickListener(this, 7));
        ProfileBinding profileBinding10 = this.binding;
        NullChecks.checkNotNull(profileBinding10);
        profileBinding10.emailView.setOnClickListener(new StocktakeResultClickListener(this, 0));
        ProfileBinding profileBinding11 = this.binding;
        NullChecks.checkNotNull(profileBinding11);
        // chartView is used as the result RecyclerView.
        RecyclerView recyclerview = (RecyclerView) profileBinding11.chartView;
        // The result is unused; the call only makes the method throw IllegalStateException if the
        // fragment has no context at this point.
        requireContext();
        // A plain vertical linear list in normal, not reversed, order.
        recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The list's adapter comes from adapterDelegate, not from summaryAdapter or diffAdapter.
        ProfileBinding profileBinding12 = this.binding;
        NullChecks.checkNotNull(profileBinding12);
        ((RecyclerView) profileBinding12.chartView).setAdapter(
                (StocktakeResultAdapter) this.adapterDelegate.getValue());
        // Started last, once the list has its layout manager and adapter; like the first
        // collector, it stops with the view lifecycle.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> new ResultAdLoadCollector(this).run((kotlin.coroutines.Continuation) c), 3);
    }

    /**
     * Reads the delegate on each call and casts its value, so callers always get the instance the
     * delegate holds.
     */
    public final StocktakeViewModel getViewModel() {
        return (StocktakeViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Duration 0 is Toast.LENGTH_SHORT; requireContext() throws IllegalStateException when the
     * fragment is detached, so a late call fails instead of showing nothing.
     */
    public final void showToast(String str) {
        Toast.makeText(requireContext(), str, 0).show();
    }
}
