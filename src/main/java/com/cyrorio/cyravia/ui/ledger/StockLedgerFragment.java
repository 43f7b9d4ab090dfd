/*
 * Shows the stock ledger for the barcode given in the host intent's "extra_barcode" extra, driving
 * its views from StockLedgerViewModel flows. C inflates the layout and builds the FormBinding. L
 * wires listeners and the list, seeds the view model once, and narrows the date preset to the
 * entitled history window. D drops the binding again, and render and updatePendingBanner, which
 * read current flow values to set visibility and text, return early without a binding, so they do
 * nothing outside the span from C to D. commerceRepository and unlockHistoryWindowWithAd are
 * assigned by the superclass during attach, and the methods that read them throw if they are still
 * unset.
 */
package com.cyrorio.cyravia.ui.ledger;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.context.CameraResultCallback;

import app.media.ScrollListener;

import app.contribution.FragmentSupplier;
import app.contribution.ViewModelSupplier;
import app.contribution.FragmentViewModelStoreLambda;

import D.e;

import app.ledger.collect.StockLedgerViewModel;
import app.ledger.collect.StockLedgerAdapter;
import app.ledger.collect.StockLedgerClickListener;
import app.ledger.collect.LedgerLifecycleCollector;
import app.ledger.collect.ViewModelFactoryProvider;

import H5.A_2;

import K5.N_2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.shared.AppBarBinding;

import binding2.FormBinding;
import binding2.StateEmptyBinding;

import com.cyrorio.cyravia.R;

import app.account2.CommerceSnapshot;
import app.account2.EntitlementRepository;

import app.auth.ErrorKind;
import app.auth.LoadingEvent;

import androidx.lifecycle.ViewModelLazy;

import java.util.List;

import kotlin.Lazy;

import app.policy.Entitlement;
import app.policy.PlanConfig;

import app.inventory.DatePreset;
import app.inventory.StockLedgerRange;

import app.stocktake2.HistoryWindowUseCase;

import app.kotlin.reflect.r_2;

public final class StockLedgerFragment extends Hilt_StockLedgerFragment {
    public EntitlementRepository commerceRepository;
    public HistoryWindowUseCase unlockHistoryWindowWithAd;
    public FormBinding binding;
    public final ViewModelLazy viewModelLazy;
    /**
     * Created once per fragment with StockLedgerAdapter.DIFF_CALLBACK, so the same adapter is
     * attached to each new RecyclerView that L sets up.
     */
    public final StockLedgerAdapter adapter;
    public final MutableStateFlow pending = N_2.b(Boolean.FALSE);
    /**
     * Kept as a field so the exact instance added in L can be removed in D.
     */
    public final ScrollListener scrollListener;

    /**
     * Only the suppliers are wired here. The view model itself is obtained on the first
     * getViewModel() call.
     */
    public StockLedgerFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(28, this);
        // All three producers below are built from this one ownerLazy rather than each making its
        // own.
        Lazy ownerLazy = e.A(new FragmentSupplier(29, fragmentSupplier));
        kotlin.reflect.KClass viewModelClass = r_2.a(StockLedgerViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(29, ownerLazy);
        ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(ownerLazy, 0);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, ownerLazy, 13);
        // androidx ViewModelLazy takes the class, then the store producer, the factory producer
        // and the extras producer, in that order.
        this.viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.adapter = new StockLedgerAdapter(StockLedgerAdapter.DIFF_CALLBACK);
        this.scrollListener = new ScrollListener(2, this);
    }

    public final StockLedgerViewModel getViewModel() {
        // Later calls return the instance cached by ViewModelLazy, so every caller in this
        // fragment sees the same view model.
        return (StockLedgerViewModel) this.viewModelLazy.getValue();
    }

    public final int historyLimitDays() {
        // Requires injection to have run. With commerceRepository unset, the Kotlin helper throws,
        // and the throw null after it is never reached.
        EntitlementRepository repository = this.commerceRepository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commerceRepository");
            throw null;
        }
        // Reads the snapshot's current value, not a subscription, so an entitlement change counts
        // only on the next call. Example: entitlement.pro true picks planConfig.pro and returns
        // its historyDays; pro false returns planConfig.free.historyDays.
        CommerceSnapshot commerceSnapshot = (CommerceSnapshot) repository.getState().getValue();
        Entitlement entitlement = commerceSnapshot.entitlement;
        PlanConfig planConfig = commerceSnapshot.planConfig;
        return (entitlement.pro ? planConfig.pro : planConfig.free).historyDays;
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the container only supplies layout params and the fragment
        // returns the inflated view itself.
        View view = inflater.inflate(R.layout.fragment_stock_ledger, group, false);
        // id always holds the view being looked up, so when a lookup returns null the nested ifs
        // fall through to the throw with that id. For example, a missing btn_sync_now leaves id at
        // R.id.btn_sync_now and the message names that resource.
        int id = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            AppBarBinding appBarBinding = AppBarBinding.bind(appbarView);
            id = R.id.btn_retry;
            TextView btnRetry = (TextView) ViewBindings.findChildViewById(view, R.id.btn_retry);
            if (btnRetry != null) {
                id = R.id.btn_sync_now;
                TextView btnSyncNow = (TextView) ViewBindings.findChildViewById(view, R.id.btn_sync_now);
                if (btnSyncNow != null) {
                    id = R.id.layout_empty;
                    View layoutEmptyView = ViewBindings.findChildViewById(view, R.id.layout_empty);
                    if (layoutEmptyView != null) {
                        StateEmptyBinding emptyBinding = StateEmptyBinding.bind(layoutEmptyView);
                        id = R.id.layout_error;
                        LinearLayout layoutError = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_error);
                        if (layoutError != null) {
                            id = R.id.layout_loading;
                            FrameLayout layoutLoading = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_loading);
                            if (layoutLoading != null) {
                                id = R.id.layout_pending;
                                LinearLayout layoutPending = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_pending);
                                if (layoutPending != null) {
                                    id = R.id.layout_range;
                                    LinearLayout layoutRange = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_range);
                                    if (layoutRange != null) {
                                        id = R.id.rv_ledger;
                                        RecyclerView rvLedger = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_ledger);
                                        if (rvLedger != null) {
                                            id = R.id.swipe_refresh;
                                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                                            if (swipeRefresh != null) {
                                                id = R.id.tv_error;
                                                TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                                                if (tvError != null) {
                                                    id = R.id.tv_forbidden;
                                                    TextView tvForbidden = (TextView) ViewBindings.findChildViewById(view, R.id.tv_forbidden);
                                                    if (tvForbidden != null) {
                                                        id = R.id.tv_pending;
                                                        TextView tvPending = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pending);
                                                        if (tvPending != null) {
                                                            id = R.id.tv_range;
                                                            TextView tvRange = (TextView) ViewBindings.findChildViewById(view, R.id.tv_range);
                                                            if (tvRange != null) {
                                                                id = R.id.tv_total;
                                                                TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total);
                                                                if (tvTotal != null) {
                                                                    LinearLayout root;
                                                                    // The root is cast to LinearLayout, so the layout's
                                                                    // top element must be one. binding stays null if any
                                                                    // lookup above fails.
                                                                    this.binding = new FormBinding(root = (LinearLayout) view, appBarBinding, btnRetry, btnSyncNow, emptyBinding, layoutError, layoutLoading, layoutPending, layoutRange, rvLedger, swipeRefresh, tvError, tvForbidden, tvPending, tvRange, tvTotal);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void L(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A missing extra becomes the empty string, so the G5.e.l0 test and the later
        // searchKeyword assignment never see null. When that test is true, P().finish() is called
        // and none of the view setup below runs.
        String stringExtra = P().getIntent().getStringExtra("extra_barcode");
        if (stringExtra == null) {
            stringExtra = "";
        }
        if (G5.e.l0(stringExtra)) {
            P().finish();
            return;
        }
        // Each step rereads this.binding and asserts it non-null, relying on C having set it
        // before this method runs.
        FormBinding formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((ImageView) formBinding.appbar.ivBack).setVisibility(View.VISIBLE);
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((ImageView) formBinding.appbar.ivBack).setOnClickListener(new StockLedgerClickListener(this, 0));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((TextView) formBinding.appbar.tvTitle).setText(R.string.stock_ledger_title);
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((LinearLayout) formBinding.layoutRange).setOnClickListener(new StockLedgerClickListener(this, 1));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        formBinding.btnRetry.setOnClickListener(new StockLedgerClickListener(this, 2));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        formBinding.btnSyncNow.setOnClickListener(new StockLedgerClickListener(this, 3));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((SwipeRefreshLayout) formBinding.swipeRefresh).setColorSchemeResources(R.color.brand);
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((SwipeRefreshLayout) formBinding.swipeRefresh).setOnRefreshListener(new CameraResultCallback(6, this));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        RecyclerView rvLedger = (RecyclerView) formBinding.rvLedger;
        R();
        // Orientation 1 is LinearLayoutManager.VERTICAL and reverseLayout is false, so rows run
        // top to bottom.
        rvLedger.setLayoutManager(new LinearLayoutManager(rvLedger.getContext(), 1, false));
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((RecyclerView) formBinding.rvLedger).setAdapter(this.adapter);
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((RecyclerView) formBinding.rvLedger).setItemAnimator(null);
        formBinding = this.binding;
        Intrinsics.checkNotNull(formBinding);
        ((RecyclerView) formBinding.rvLedger).addOnScrollListener(this.scrollListener);
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null, (kotlin.jvm.functions.Function2) (s, c) -> new LedgerLifecycleCollector(this).invoke((kotlinx.coroutines.CoroutineScope) s, (kotlin.coroutines.Continuation) c), 3);
        StockLedgerViewModel stockLedgerViewModel = getViewModel();
        // started lives on the view model, so when the view is recreated and the same view model
        // is returned, the barcode is not seeded again and reset() is not repeated; only the first
        // pass for that view model sets searchKeyword and resets.
        if (!stockLedgerViewModel.started) {
            stockLedgerViewModel.started = true;
            stockLedgerViewModel.searchKeyword = stringExtra;
            stockLedgerViewModel.reset();
        }
        // Throws in the same way as historyLimitDays when the use case was never injected.
        HistoryWindowUseCase historyWindowUseCase = this.unlockHistoryWindowWithAd;
        if (historyWindowUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockHistoryWindowWithAd");
            throw null;
        }
        // The entitled day limit passes through adjustHistoryWindow, and a result of 0 or less
        // skips the check. Example: a window of 30 with a 90-day preset, or with no preset,
        // selects DatePreset.MONTH, while a 7-day preset is kept.
        int historyWindow = historyWindowUseCase.adjustHistoryWindow(historyLimitDays());
        DatePreset preset = ((StockLedgerRange) getViewModel().getSelectedMonthFlow().getValue()).preset;
        // Switch to the month preset when the selected range exceeds the allowed history window.
        if (historyWindow > 0 && (preset == null || preset.days > historyWindow)) {
            getViewModel().selectPreset(DatePreset.MONTH);
        }
    }

    @Override
    public final void D() {
        // With binding cleared below, later calls to render and updatePendingBanner do nothing
        // until C runs again.
        super.D();
        FormBinding formBinding = this.binding;
        // Requires a view created by C, because the listener is taken off the RecyclerView held in
        // the binding.
        Intrinsics.checkNotNull(formBinding);
        ((RecyclerView) formBinding.rvLedger).removeOnScrollListener(this.scrollListener);
        this.binding = null;
    }

    public final void updatePendingBanner() {
        FormBinding formBinding = this.binding;
        // Does nothing when the view is gone. Visibility and text use separate conditions: count 3
        // with offline true hides the banner but still formats its text with 3, while count 0
        // hides it and leaves the previous text unchanged.
        if (formBinding != null) {
            int pendingCount = ((Number) getViewModel().getPendingSyncCount().getValue()).intValue();
            formBinding.layoutPending.setVisibility(pendingCount > 0 && !((Boolean) getViewModel().getPausedFlow().getValue()).booleanValue()
                    && !((Boolean) getViewModel().getOfflineFlow().getValue()).booleanValue() ? View.VISIBLE : View.GONE);
            if (pendingCount > 0) {
                formBinding.tvPending.setText(q(R.string.stock_ledger_pending_fmt, Integer.valueOf(pendingCount)));
            }
        }
    }

    public static final void render(StockLedgerFragment stockLedgerFragment) {
        FormBinding formBinding = stockLedgerFragment.binding;
        if (formBinding == null) {
            return;
        }
        TextView tvTotal = formBinding.tvTotal;
        StateEmptyBinding statusBinding = (StateEmptyBinding) formBinding.layoutEmpty;
        View root = statusBinding.root;
        // Each flow's current value is read once here, and every visibility below is derived from
        // loading, items, error, forbidden (the paused flow) and offline.
        boolean loading = (Boolean) stockLedgerFragment.getViewModel().getLoadingFlow().getValue();
        List items = (List) stockLedgerFragment.getViewModel().getItemsFlow().getValue();
        ErrorKind error = (ErrorKind) stockLedgerFragment.getViewModel().getErrorFlow().getValue();
        boolean forbidden = (Boolean) stockLedgerFragment.getViewModel().getPausedFlow().getValue();
        boolean offline = (Boolean) stockLedgerFragment.getViewModel().getOfflineFlow().getValue();
        View tvForbidden = formBinding.tvForbidden;
        int i = View.GONE;
        tvForbidden.setVisibility(forbidden ? View.VISIBLE : View.GONE);
        // The paused state outranks errors: with forbidden true only tvForbidden shows, though the
        // error text below is still set.
        formBinding.layoutError.setVisibility(error != null && !forbidden ? View.VISIBLE : View.GONE);
        if (error != null) {
            TextView tvError = formBinding.tvError;
            String message;
            // LoadingEvent.INSTANCE maps to the network error string. Unknown and Server use their
            // own message when it is non-null. Any other error kind, or a null message, falls back
            // to stock_ledger_load_failed.
            if (error.equals(LoadingEvent.INSTANCE)) {
                message = stockLedgerFragment.p(R.string.stocktake_network_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            } else if (error instanceof ErrorKind.Unknown) {
                message = ((ErrorKind.Unknown) error).getMessage();
                if (message == null) {
                    message = stockLedgerFragment.p(R.string.stock_ledger_load_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }
            } else if (error instanceof ErrorKind.Server) {
                message = ((ErrorKind.Server) error).getMessage();
                if (message == null) {
                    message = stockLedgerFragment.p(R.string.stock_ledger_load_failed);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                }
            } else {
                message = stockLedgerFragment.p(R.string.stock_ledger_load_failed);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            tvError.setText(message);
        }
        ((FrameLayout) formBinding.layoutLoading).setVisibility(loading && items.isEmpty() && error == null && !forbidden ? View.VISIBLE : View.GONE);
        // The empty view needs loading finished, no error, no items and forbidden false. Its text
        // then depends on offline, so offline true gives stock_ledger_offline.
        root.setVisibility(!loading && error == null && items.isEmpty() && !forbidden ? View.VISIBLE : View.GONE);
        if (root.getVisibility() == View.VISIBLE) {
            statusBinding.messageView.setText(offline ? R.string.stock_ledger_offline : R.string.stock_ledger_empty);
        }
        ((LinearLayout) formBinding.layoutRange).setVisibility(!forbidden && !offline ? View.VISIBLE : View.GONE);
        long total = ((Number) stockLedgerFragment.getViewModel().getTotalFlow().getValue()).longValue();
        // The total text is formatted from the getTotalFlow value even while the view is hidden.
        tvTotal.setVisibility(!items.isEmpty() && !forbidden ? View.VISIBLE : i);
        tvTotal.setText(stockLedgerFragment.q(R.string.stock_ledger_total, Long.valueOf(total)));
        // Ends with the pending banner, so each render that finds a binding also refreshes it.
        stockLedgerFragment.updatePendingBanner();
    }

    /** The names StockLedgerCallback and StockLedgerClickListener call. */
    public static final void renderListState(StockLedgerFragment fragment) { render(fragment); }

    /**
     * Refreshes only the pending banner, not the rest of what render sets.
     */
    public final void refreshList() { updatePendingBanner(); }

    /**
     * Returns the same value as historyLimitDays, including its throw when commerceRepository is
     * unset.
     */
    public final int historyWindowKey() { return historyLimitDays(); }
}
