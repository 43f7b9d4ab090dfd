/*
 * Shows the list of submitted feedback, backed by a FeedbackListViewModel. onCreateView builds and
 * checks the binding, and onViewCreated wires the app bar, a vertical list, two action buttons and
 * a collector in the view lifecycle scope. State lives in the view model's MutableStateFlow of
 * FeedbackListUiState. onResume switches that state to loading and then starts FeedbackListLoader
 * in the view model's scope, so the list is requested again on every resume. The adapter receives
 * a reference to this fragment's categoryLabel function.
 */
package com.cyrorio.cyravia.ui.feedback;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import app.media.ActionDispatcher;

import app.contribution.FragmentSupplier;
import app.contribution.ViewModelSupplier;
import app.contribution.FragmentViewModelStoreLambda;

import common.CoroutineDefaults;

import app.feedback.FeedbackClickListener;
import app.feedback.FeedbackDispatchFunction;
import app.feedback.FeedbackListLifecycleCollector;
import app.feedback.FeedbackListUiState;
import app.feedback.FeedbackListLoader;
import app.feedback.FeedbackListViewModel;
import app.feedback.FeedbackAdapter;

import androidx.viewbinding.ViewBindings;

import coroutines.CoroutineLauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

import app.database.migration.StockInItemDao;
import data.FragmentFeedbackListBinding;

import java.util.List;

import kotlin.Lazy;

import app.shared.AppBarBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FeedbackListFragment extends Hilt_FeedbackListFragment {

    public FragmentFeedbackListBinding binding;

    /**
     * Built with the list view model class and producers sharing one owner. onResume reads it with
     * getValue() and casts the result to FeedbackListViewModel.
     */
    public final StockInItemDao viewModel;

    public final FeedbackAdapter feedbackAdapter;

    public FeedbackListFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(12, this);
        // The owner supplier is wrapped in a Lazy that all three producers share, so the owner is
        // resolved on first use rather than while the fragment is being constructed.
        Lazy ownerLazy = CoroutineDefaults.lazy(new FragmentSupplier(13, fragmentSupplier));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(FeedbackListViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(12, ownerLazy);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(13, ownerLazy);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, ownerLazy, 5);
        viewModel = new StockInItemDao(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        // The first callback is a function reference to categoryLabel, identified by name and by a
        // JVM signature that takes a FeedbackListViewModel.FeedbackItem and returns a String. The
        // second callback is built with this fragment.
        feedbackAdapter = new FeedbackAdapter(new FeedbackDispatchFunction(1, this, FeedbackListFragment.class, "categoryLabel",
                "categoryLabel(Lcom/cyrorio/cyravia/ui/feedback/FeedbackListViewModel$FeedbackItem;)Ljava/lang/String;",
                0, 0, 0), new ActionDispatcher(1, this));
    }

    /**
     * Each required child is looked up in order, with id set before the lookup, so a null result
     * reports the first missing view. For example, a layout without btn_new throws "Missing
     * required view with ID: " followed by btn_new's resource name.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_feedback_list, group, false);
        int id = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            AppBarBinding appbar = AppBarBinding.bind(appbarView);
            id = R.id.btn_manual;
            TextView btnManual = (TextView) ViewBindings.findChildViewById(view, R.id.btn_manual);
            if (btnManual != null) {
                id = R.id.btn_new;
                TextView btnNew = (TextView) ViewBindings.findChildViewById(view, R.id.btn_new);
                if (btnNew != null) {
                    id = R.id.rv_feedback;
                    RecyclerView rvFeedback = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_feedback);
                    if (rvFeedback != null) {
                        id = R.id.tv_empty;
                        TextView tvEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty);
                        if (tvEmpty != null) {
                            LinearLayout root;
                            binding = new FragmentFeedbackListBinding(root = (LinearLayout) view, appbar, btnManual, btnNew, rvFeedback, tvEmpty);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns early while loading is already true, so resuming twice during one load does not
     * start a second loader.
     */
    @Override
    public final void onResume() {
        super.onResume();
        FeedbackListViewModel model = (FeedbackListViewModel) viewModel.getValue();
        MutableStateFlow mutableState = model.mutableState;
        if (((FeedbackListUiState) mutableState.getValue()).loading) {
            return;
        }
        // Switch to the loading state, keeping the current items.
        Object expected;
        List items;
        // If another writer replaces the state between the read and compareAndSet, the loop
        // re-reads and retries, so that writer's items are not overwritten with stale ones. For
        // example, ([a, b], false) becomes ([a, b], true).
        do {
            Object current;
            expected = current = mutableState.getValue();
            items = ((FeedbackListUiState) current).items;
            Intrinsics.checkNotNullParameter(items, "items");
        } while (!mutableState.compareAndSet(expected, new FeedbackListUiState(items, true)));
        // Launched only after the state shows loading, and in the view model's scope, so the load
        // is not cancelled along with the view.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, new FeedbackListLoader(model, null), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Visibility 0 is View.VISIBLE. The right app bar button uses click listener variant 0,
        // while btn_manual and btn_new below use variants 1 and 2.
        FragmentFeedbackListBinding backBinding = binding;
        Intrinsics.checkNotNull(backBinding);
        ((ImageView) ((AppBarBinding) backBinding.appbar).btnRight).setVisibility(0);
        FragmentFeedbackListBinding clickBinding = binding;
        Intrinsics.checkNotNull(clickBinding);
        ((ImageView) ((AppBarBinding) clickBinding.appbar).btnRight).setOnClickListener(new FeedbackClickListener(this, 0));
        FragmentFeedbackListBinding titleBinding = binding;
        Intrinsics.checkNotNull(titleBinding);
        ((TextView) ((AppBarBinding) titleBinding.appbar).tvTitle).setText(R.string.feedback_title);
        FragmentFeedbackListBinding layoutBinding = binding;
        Intrinsics.checkNotNull(layoutBinding);
        RecyclerView rvFeedback = (RecyclerView) layoutBinding.rvFeedback;
        requireContext();
        // Orientation 1 is the vertical orientation, and false means the items are not laid out in
        // reverse.
        rvFeedback.setLayoutManager(new LinearLayoutManager(rvFeedback.getContext(), 1, false));
        FragmentFeedbackListBinding adapterBinding = binding;
        Intrinsics.checkNotNull(adapterBinding);
        ((RecyclerView) adapterBinding.rvFeedback).setAdapter(feedbackAdapter);
        FragmentFeedbackListBinding manualBinding = binding;
        Intrinsics.checkNotNull(manualBinding);
        ((TextView) manualBinding.btnManual).setOnClickListener(new FeedbackClickListener(this, 1));
        FragmentFeedbackListBinding newBinding = binding;
        Intrinsics.checkNotNull(newBinding);
        ((TextView) newBinding.btnNew).setOnClickListener(new FeedbackClickListener(this, 2));
        // Runs in the view lifecycle scope, so the collector is cancelled when the view is
        // destroyed and launched again with each new view.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new FeedbackListLifecycleCollector(this, null), 3);
    }
}
