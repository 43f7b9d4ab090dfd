/*
 * Shows the stocktake history list with separate loading, empty and error panels. The view model
 * is resolved lazily through a StockInItemDao wrapper. onCreateView builds a
 * FragmentStocktakeHistoryBinding from nine required child views, or throws naming the first one
 * missing. onViewCreated wires the app bar, retry and range clicks, the RecyclerView, and a
 * coroutine on the view lifecycle that runs collectLifecycle. bindUi derives panel visibility from
 * the view model's loading, pages, error and offline flows. binding is valid only between
 * onCreateView and onDestroyView, which detaches the scroll listener and nulls it.
 */
package com.cyrorio.cyravia.ui.stocktake;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.media.ActionDispatcher;

import app.media.ScrollListener;

import defaults.CoroutineDefaults;

import coroutines.CoroutineLauncher;

import app.account2.CommerceSnapshot;
import app.account2.EntitlementRepository;

import app.auth.ErrorKind;
import app.auth.LoadingEvent;

import app.database.migration.StockInItemDao;
import com.cyrorio.cyravia.databinding.FragmentStocktakeHistoryBinding;

import app.flow.combine.FlowUtils;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Lazy;

import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import app.shared.AppBarBinding;

import app.shelflife2.ShelfLifeOwnerLambda;
import app.shelflife2.ShelfLifeProviderLambda;

import app.stockin.state.OwnerStoreProvider;

import app.stocktake.HistoryClickListener;
import app.stocktake.HistoryViewModel;
import app.stocktake.StocktakeHistoryAdapter;

import app.stocktake2.HistoryWindowUseCase;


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

import binding2.StateEmptyBinding;

import com.cyrorio.cyravia.R;

import java.util.List;

public final class StocktakeHistoryFragment extends Hilt_StocktakeHistoryFragment {

    /**
     * Set by onCreateView and nulled by onDestroyView. bindUi checks it for null, while
     * onViewCreated and onDestroyView assume it is set.
     */
    public FragmentStocktakeHistoryBinding binding;

    /**
     * Must be assigned before getHistoryPageSize is called, because it is dereferenced there
     * without a null check.
     */
    public EntitlementRepository commerceRepository;
    public HistoryWindowUseCase hostRouter;

    /**
     * Holds the lazy HistoryViewModel lookup built in the constructor; getViewModel reads it
     * through getValue and casts the result.
     */
    public final StockInItemDao viewModel;

    public final StocktakeHistoryAdapter adapter;

    public final MutableStateFlow offlineState = FlowUtils.mutableStateFlow(Boolean.FALSE);

    public final ScrollListener scrollListener;

    public StocktakeHistoryFragment() {
        // The owner supplier is wrapped in a Lazy, so the store, extras and factory suppliers all
        // share the single owner value it yields once it is first needed.
        ShelfLifeProviderLambda ownerLambda = new ShelfLifeProviderLambda(23, this);
        Lazy lazyOwner = CoroutineDefaults.lazy(new ShelfLifeProviderLambda(24, ownerLambda));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HistoryViewModel.class);
        ShelfLifeOwnerLambda storeLambda = new ShelfLifeOwnerLambda(lazyOwner, 19);
        ShelfLifeOwnerLambda extrasLambda = new ShelfLifeOwnerLambda(lazyOwner, 20);
        OwnerStoreProvider factoryLambda = new OwnerStoreProvider(this, 7, lazyOwner);
        viewModel = new StockInItemDao(viewModelClass, storeLambda, factoryLambda, extrasLambda);
        // The adapter and scroll listener are created once per fragment instance and reused across
        // view recreations. The listener is added in onViewCreated and removed in onDestroyView,
        // so each view has it attached once.
        adapter = new StocktakeHistoryAdapter(new ActionDispatcher(6, this));
        scrollListener = new ScrollListener(7, this);
    }

    public final HistoryViewModel getViewModel() {
        return (HistoryViewModel) viewModel.getValue();
    }

    /**
     * Reads historyDays from the pro plan when the current entitlement is pro, and from the free
     * plan otherwise; for example, a snapshot with pro false reads planConfig.free.historyDays.
     * Requires the repository's current state value to be non-null.
     */
    public final int getHistoryPageSize() {
        CommerceSnapshot state = (CommerceSnapshot) commerceRepository.getState().getValue();
        return (state.entitlement.pro ? state.planConfig.pro : state.planConfig.free).historyDays;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Passing false as the third argument inflates against the container's layout parameters
        // without attaching the view; the returned root is attached later by the fragment
        // machinery.
        View view = inflater.inflate(R.layout.fragment_stocktake_history, container, false);
        // id always holds the id of the view being looked up, so when a lookup fails the exception
        // below names that view. For example, a missing rv_history leaves id at R.id.rv_history.
        int id = R.id.appbar;
        View appBar = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBar != null) {
            AppBarBinding appBarBinding = AppBarBinding.bind(appBar);
            id = R.id.btn_retry;
            TextView retryButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_retry);
            if (retryButton != null) {
                id = R.id.layout_empty;
                View el = ViewBindings.findChildViewById(view, R.id.layout_empty);
                if (el != null) {
                    StateEmptyBinding stateBinding = StateEmptyBinding.bind(el);
                    id = R.id.layout_error;
                    LinearLayout layoutError = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_error);
                    if (layoutError != null) {
                        id = R.id.layout_loading;
                        FrameLayout layoutLoading = (FrameLayout) ViewBindings.findChildViewById(view, R.id.layout_loading);
                        if (layoutLoading != null) {
                            id = R.id.layout_range;
                            LinearLayout layoutRange = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_range);
                            if (layoutRange != null) {
                                id = R.id.rv_history;
                                RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_history);
                                if (rvHistory != null) {
                                    id = R.id.tv_error;
                                    TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                                    if (tvError != null) {
                                        id = R.id.tv_range;
                                        TextView tvRange = (TextView) ViewBindings.findChildViewById(view, R.id.tv_range);
                                        if (tvRange != null) {
                                            LinearLayout root;
                                            // The root is cast to LinearLayout, so the layout's
                                            // top element must be one.
                                            binding = new FragmentStocktakeHistoryBinding(root = (LinearLayout) view, appBarBinding, retryButton, stateBinding, layoutError, layoutLoading, layoutRange, rvHistory, tvError, tvRange);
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
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The listener is removed while binding is still non-null. Nulling binding afterwards
        // turns later bindUi calls into no-ops.
        FragmentStocktakeHistoryBinding binding = this.binding;
        ((RecyclerView) binding.rvHistory).removeOnScrollListener(scrollListener);
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Back, retry and range clicks all go to HistoryClickListener, told apart by the tags 0, 1
        // and 2.
        FragmentStocktakeHistoryBinding binding = this.binding;
        ((ImageView) ((AppBarBinding) binding.appBar).backButton).setVisibility(View.VISIBLE);
        FragmentStocktakeHistoryBinding binding2 = this.binding;
        ((ImageView) ((AppBarBinding) binding2.appBar).backButton).setOnClickListener(new HistoryClickListener(this, 0));
        FragmentStocktakeHistoryBinding binding3 = this.binding;
        ((TextView) ((AppBarBinding) binding3.appBar).titleView).setText(R.string.stocktake_history_title);
        FragmentStocktakeHistoryBinding binding4 = this.binding;
        ((TextView) binding4.btnRetry).setOnClickListener(new HistoryClickListener(this, 1));
        FragmentStocktakeHistoryBinding binding5 = this.binding;
        ((LinearLayout) binding5.layoutRange).setOnClickListener(new HistoryClickListener(this, 2));
        FragmentStocktakeHistoryBinding binding6 = this.binding;
        RecyclerView history = (RecyclerView) binding6.rvHistory;
        // Throws when the fragment is not attached.
        requireContext();
        // A plain LinearLayoutManager gives a vertical list. The item animator is cleared below,
        // so list updates redraw without change animations.
        history.setLayoutManager(new LinearLayoutManager(requireContext()));
        FragmentStocktakeHistoryBinding binding7 = this.binding;
        ((RecyclerView) binding7.rvHistory).setAdapter(adapter);
        FragmentStocktakeHistoryBinding binding8 = this.binding;
        ((RecyclerView) binding8.rvHistory).setItemAnimator(null);
        FragmentStocktakeHistoryBinding binding9 = this.binding;
        ((RecyclerView) binding9.rvHistory).addOnScrollListener(scrollListener);
        // The collector is launched in the view lifecycle's scope, so it is cancelled when the
        // view is destroyed, even if the fragment instance survives.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> app.stocktake.HistoryLifecycleCollectorKt.collectLifecycle(this, (kotlin.coroutines.Continuation) c), 3);
    }

    /**
     * Does nothing when binding is null, that is, before onCreateView or after onDestroyView. The
     * view-model flows are read by their current values, so each call reflects the latest state.
     */
    public static final void bindUi(StocktakeHistoryFragment host) {
        FragmentStocktakeHistoryBinding binding = host.binding;
        if (binding != null) {
            StateEmptyBinding layoutEmpty = (StateEmptyBinding) binding.layoutEmpty;
            View root = layoutEmpty.root;
            boolean isLoading = (Boolean) host.getViewModel().getLoadingFlow().getValue();
            List items = (List) host.getViewModel().getPagesFlow().getValue();
            ErrorKind error = (ErrorKind) host.getViewModel().getErrorFlow().getValue();

            // Traced cases: any error shows only the error layout, whatever the other two values
            // are. Loading with no items and no error shows only the loading frame. Not loading
            // with no items and no error shows only the empty view. Loaded items with no error
            // hide all three panels.
            LinearLayout layoutError = (LinearLayout) binding.layoutError;
            layoutError.setVisibility(error != null ? View.VISIBLE : View.GONE);

            if (error != null) {
                TextView tvError = (TextView) binding.tvError;
                String errorText;
                // A network error uses a fixed string. Server and Unknown errors show their own
                // message, or the generic load-failed text when that message is null. Any other
                // kind gets the generic text.
                if (error.equals(ErrorKind.Network.INSTANCE)) {
                    errorText = host.getString(R.string.stocktake_network_error);
                } else if (error instanceof ErrorKind.Server) {
                    String msg = ((ErrorKind.Server) error).getMessage();
                    if (msg == null) {
                        msg = host.getString(R.string.stocktake_history_load_failed);
                    }
                    errorText = msg;
                } else if (error instanceof ErrorKind.Unknown) {
                    String msg = ((ErrorKind.Unknown) error).getMessage();
                    if (msg == null) {
                        msg = host.getString(R.string.stocktake_history_load_failed);
                    }
                    errorText = msg;
                } else {
                    errorText = host.getString(R.string.stocktake_history_load_failed);
                }
                tvError.setText(errorText);
            }

            ((FrameLayout) binding.layoutLoading).setVisibility(isLoading && items.isEmpty() && error == null ? View.VISIBLE : View.GONE);
            root.setVisibility(!isLoading && error == null && items.isEmpty() ? View.VISIBLE : View.GONE);

            // The message is set only while the empty view is visible: the offline flow being true
            // picks the offline text, and otherwise the plain empty text is used.
            if (root.getVisibility() == View.VISIBLE) {
                layoutEmpty.messageView.setText(
                        ((Boolean) host.getViewModel().getOfflineFlow().getValue()) ? R.string.stocktake_history_offline : R.string.stocktake_history_empty
                );
            }
        }
    }
}
