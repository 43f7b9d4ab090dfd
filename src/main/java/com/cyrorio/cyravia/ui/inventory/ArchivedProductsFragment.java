/*
 * Shows archived products as a vertical list with a back button, a title and an empty-state
 * message. The constructor sets up a lazily resolved ViewModel holder and a ProductListAdapter
 * whose item actions go through an ActionDispatcher bound to this fragment. inflateView binds the
 * layout into binding_back, and onViewCreated configures the views and starts a coroutine tied to
 * the view lifecycle. onDestroyView drops the binding, so binding_back is only usable between
 * inflateView and onDestroyView.
 */
package com.cyrorio.cyravia.ui.inventory;

import androidx.viewbinding.ViewBindings;
import app.media.ClickDispatcher;
import app.media.ActionDispatcher;

import app.contribution.FragmentSupplier;
import app.contribution.ViewModelSupplier;
import app.contribution.FragmentViewModelStoreLambda;

import app.common.CoroutineDefaults;


import app.inventory.ui.ProductListAdapter;
import app.inventory.ui.ArchivedProductsViewModel;
import app.inventory.ui.ArchivedProductsStarter;

import app.coroutines.CoroutineLauncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

import app.database.migration.StockInItemDao;

import binding2.ListBinding;
import binding2.StateEmptyBinding;

import app.shared.AppBarBinding;

import kotlin.Lazy;

import kotlin.reflect.KClass;
import app.kotlin.reflect.Reflection;

public final class ArchivedProductsFragment extends Hilt_ArchivedProductsFragment {
    /**
     * Non-null only between inflateView and onDestroyView; touching it outside that window throws
     * NullPointerException.
     */
    public ListBinding binding_back;
    public final ProductListAdapter adapter;
    public final StockInItemDao viewModel;
    /** viewModel under the name the restore action (ActionDispatcher kind 2) reads. */
    public final StockInItemDao viewModelLazy;

    public ArchivedProductsFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(18, this);
        // The owner behind the store and extras suppliers is wrapped in a Lazy, so it is not
        // looked up while the fragment is still being constructed.
        Lazy ownerLazy = CoroutineDefaults.lazy(new FragmentSupplier(19, fragmentSupplier));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ArchivedProductsViewModel.class);
        ViewModelSupplier storeSupplier = new ViewModelSupplier(19, ownerLazy);
        ViewModelSupplier extrasSupplier = new ViewModelSupplier(20, ownerLazy);
        FragmentViewModelStoreLambda factorySupplier = new FragmentViewModelStoreLambda(this, ownerLazy, 8);
        // Built from the ViewModel class and the store, factory and extras suppliers, all sharing
        // ownerLazy.
        this.viewModel = new StockInItemDao(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        // Same object as viewModel, not a second holder.
        this.viewModelLazy = this.viewModel;
        ActionDispatcher actionDispatcher = new ActionDispatcher(2, this);
        this.adapter = new ProductListAdapter(actionDispatcher);
    }

    @Override
    public final View inflateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_archived_products, container, false);
        // Starts at appbar so that, if the first lookup fails, the error names appbar; each later
        // failed lookup overwrites it with its own ID.
        int missingId = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appbarView != null) {
            AppBarBinding appBarBinding = AppBarBinding.bind(appbarView);
            View emptyView = ViewBindings.findChildViewById(view, R.id.layout_empty);
            if (emptyView != null) {
                StateEmptyBinding emptyBinding = StateEmptyBinding.bind(emptyView);
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_archived);
                if (recyclerView != null) {
                    // Casts the root to LinearLayout, so a layout with a different root type fails
                    // here with ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    binding_back = new ListBinding(root, appBarBinding, emptyBinding, recyclerView);
                    return root;
                }
                missingId = R.id.rv_archived;
            } else {
                missingId = R.id.layout_empty;
            }
        }
        // Example: if appbar and layout_empty are found but rv_archived is absent, missingId is
        // left at rv_archived, and the message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held after the view is gone while the
        // fragment lives on.
        binding_back = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((ImageView) binding_back.header.btnBack).setVisibility(0);
        // The back button is made visible (0 is View.VISIBLE), and its clicks go to a
        // ClickDispatcher bound to this fragment.
        ClickDispatcher clickDispatcher = new ClickDispatcher(3, this);
        ((ImageView) binding_back.header.btnBack).setOnClickListener(clickDispatcher);
        ((TextView) binding_back.header.tvTitle).setText(R.string.archived_products_title);
        RecyclerView recyclerView = binding_back.listView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView recyclerView2 = binding_back.listView;
        recyclerView2.setAdapter(adapter);
        RecyclerView recyclerView3 = binding_back.listView;
        // A null item animator turns off add, remove and change animations for the list.
        recyclerView3.setItemAnimator(null);
        TextView textView = binding_back.emptyState.messageView;
        textView.setText(R.string.archived_empty);
        // Launched in the view lifecycle's scope, so the coroutine is cancelled when the view is
        // destroyed rather than when the fragment is.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new ArchivedProductsStarter(this, null), 3);
    }
}
