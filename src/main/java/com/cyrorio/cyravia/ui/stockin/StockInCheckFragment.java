/*
 * Drives the stock-in check screen. It binds the inflated layout by hand and wires the back
 * button, undo button, search box and clear button to listeners. It shows an adapter-backed list
 * and starts a StockInCheckLoader coroutine tied to the view's lifecycle. The view model comes
 * through ViewModelDelegate, and the adapter lives as long as the fragment, while binding and
 * collectJob live only between onCreateView and onDestroyView. A guide dialog appears on entry
 * until a saved preference says it has been shown.
 */
package com.cyrorio.cyravia.ui.stockin;

import app.media.ActionDispatcher;
import app.media.AnimatedDialog;
import app.media.DialogPosition;

import app.contribution.FragmentViewModelStoreLambda;

import core.CoreUtils;

import app.feedback.TextChangeListener;

import util.KtxUtils;

import coroutines.CoroutineLauncher;
import coroutines.DeferredJob;
import coroutines.CoroutineJob;

import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeOwnerLambda;

import state.CheckAdapter;
import app.stockin.state.CheckClickListener;
import state.StockInCheckLoader;
import app.stockin.state.StockInItemViewModel;

import app.shared.AppBarBinding;

import binding.FragmentStockInCheckBinding;
import binding.ViewModelDelegate;

import kotlin.Lazy;

import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import flow.EmptyValue;

import ui.handlers.ClickHandler;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

public final class StockInCheckFragment extends Hilt_StockInCheckFragment {

    public FragmentStockInCheckBinding binding;
    public final CheckAdapter adapter;
    public final ViewModelDelegate viewModelDelegate;
    public DeferredJob collectJob;
    public Object uiState = EmptyValue.INSTANCE;

    /**
     * The producers form a chain: the first wraps this fragment, the lazy one wraps that, and the
     * store and extras producers share that single Lazy, while the factory producer gets both this
     * fragment and the Lazy, so every part of the view-model lookup resolves the owner through the
     * same Lazy.
     */
    public StockInCheckFragment() {
        producers.OwnerProducer fragmentOwner = new producers.OwnerProducer(5, this);
        Lazy lazy = CoreUtils.lazy(new producers.OwnerProducer(6, fragmentOwner));
        KClass kClass = Reflection.kotlinClassOf(StockInItemViewModel.class);
        ShelfLifeOwnerLambda storeProducer = new ShelfLifeOwnerLambda(lazy, 3);
        ShelfLifeOwnerLambda extrasProducer = new ShelfLifeOwnerLambda(lazy, 4);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, lazy, 29);
        viewModelDelegate = new ViewModelDelegate(kClass, storeProducer, factoryProducer, extrasProducer);
        // Built with the fragment, not the view, so it survives onDestroyView and is set on the
        // new RecyclerView in each onViewCreated.
        adapter = new CheckAdapter(new ActionDispatcher(5, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_stock_in_check, container, false);
        // missingId always names the view being looked up, and each successful find moves it to
        // the next id, so a failure reports the first absent view. Example: if the appbar and undo
        // button exist but btn_clear_check_search does not, the exception names
        // btn_clear_check_search.
        int missingId = R.id.appbar;
        View appbarView = KtxUtils.findChildViewById(R.id.appbar, rootView);
        if (appbarView != null) {
            AppBarBinding appbarBinding = AppBarBinding.bind(appbarView);
            missingId = R.id.btn_check_undo;
            TextView btnUndo = (TextView) KtxUtils.findChildViewById(R.id.btn_check_undo, rootView);
            if (btnUndo != null) {
                missingId = R.id.btn_clear_check_search;
                ImageView btnClearSearch = (ImageView) KtxUtils.findChildViewById(R.id.btn_clear_check_search, rootView);
                if (btnClearSearch != null) {
                    missingId = R.id.et_check_search;
                    EditText etSearch = (EditText) KtxUtils.findChildViewById(R.id.et_check_search, rootView);
                    if (etSearch != null) {
                        missingId = R.id.layout_check_undo;
                        LinearLayout layoutUndo = (LinearLayout) KtxUtils.findChildViewById(R.id.layout_check_undo, rootView);
                        if (layoutUndo != null) {
                            missingId = R.id.rv_check;
                            RecyclerView rv = (RecyclerView) KtxUtils.findChildViewById(R.id.rv_check, rootView);
                            if (rv != null) {
                                missingId = R.id.tv_check_progress;
                                TextView tvProgress = (TextView) KtxUtils.findChildViewById(R.id.tv_check_progress, rootView);
                                if (tvProgress != null) {
                                    missingId = R.id.tv_check_undo_label;
                                    TextView tvUndoLabel = (TextView) KtxUtils.findChildViewById(R.id.tv_check_undo_label, rootView);
                                    if (tvUndoLabel != null) {
                                        // The root is cast to LinearLayout, so the layout's root
                                        // element must be one, or this throws ClassCastException.
                                        LinearLayout root = (LinearLayout) rootView;
                                        binding = new FragmentStockInCheckBinding(root,
                                            appbarBinding, btnUndo, btnClearSearch, etSearch, layoutUndo, rv, tvProgress, tvUndoLabel);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // The collecting job is cancelled and dropped before the framework tears the view down,
        // and the binding is cleared afterwards, so the fragment no longer reaches the old views
        // through binding.
        CoroutineJob job = collectJob;
        if (job != null) {
            job.cancel(null);
        }
        collectJob = null;
        super.onDestroyView();
        // Any use of binding after this point and before the next onCreateView throws
        // NullPointerException.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageView) ((AppBarBinding) binding.appBar).backButton).setVisibility(0);
        ((ImageView) ((AppBarBinding) binding.appBar).backButton).setOnClickListener(new CheckClickListener(this, 0));
        ((TextView) ((AppBarBinding) binding.appBar).titleText).setText(R.string.check_title);

        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        ((RecyclerView) binding.recyclerView).setItemAnimator(null);

        ((TextView) binding.undoButton).setOnClickListener(new CheckClickListener(this, 1));

        ((ImageView) binding.clearSearchButton).setVisibility(8);
        ((EditText) binding.searchInput).addTextChangedListener(new TextChangeListener(6, this));
        ((ImageView) binding.clearSearchButton).setOnClickListener(new CheckClickListener(this, 2));

        // Launched in the view lifecycle scope, so the loader is cancelled when the view is
        // destroyed and starts again with each new view.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()),
            null, new StockInCheckLoader(this, null), 3);

        // 首次进入显示引导弹窗
        android.content.SharedPreferences prefs = requireContext()
                .getSharedPreferences("stock_in_check", 0);
        // The flag defaults to false, so with no saved value the dialog shows on every view
        // creation until true is stored under guide_shown.
        if (!prefs.getBoolean("guide_shown", false)) {
            AnimatedDialog dialog = new AnimatedDialog(requireContext(),
                DialogPosition.CENTER, 28);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_check_guide, null);
            dialog.setContentView(dialogView);
            dialogView.findViewById(R.id.btn_check_guide_ok)
                    .setOnClickListener(new ClickHandler(this, dialog));
            dialog.show();
        }
    }

    public final StockInItemViewModel getViewModel() {
        // The cast relies on the delegate having been built with StockInItemViewModel's KClass in
        // the constructor.
        return (StockInItemViewModel) viewModelDelegate.getValue();
    }

    /** Item ids of the rows shown last, to tell a reorder from a change. */
    public java.util.List lastRowIds = java.util.Collections.emptyList();

    /** The timer that hides the undo row; a newer undo cancels it. */
    public kotlinx.coroutines.Job undoJob;

    /** Puts row [pos] back at offset [top] once the list is laid out, so a reordered list does not jump. */
    public final void scrollToPosition(int pos, LinearLayoutManager lm, int top) {
        // A new Handler on the main looper is made per call; the runnable carries this fragment,
        // the position, the layout manager and the offset, and runs on the main thread even when
        // called from another thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new app.stockin.state.ScrollToPositionRunnable(this, pos, lm, top));
    }
}
