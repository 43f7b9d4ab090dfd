/*
 * Shows the low-stock list: a header with a back button and a title, an empty-state message, and a
 * RecyclerView fed by a single adapter. C inflates the layout and builds a ListBinding. L fills in
 * the header and the list and starts LowStockStartObserver on the view's lifecycle scope. D
 * detaches the adapter and drops the binding. The view model is created lazily through
 * ViewModelLazy, and the adapter is given an ActionDispatcher that holds this fragment.
 */
package com.cyrorio.cyravia.ui.lowstock;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.media.ClickDispatcher;
import app.media.ActionDispatcher;

import app.contribution.FragmentViewModelStoreLambda;

import D.e;

import app.ledger.collect.ViewModelFactoryProvider;

import H5.A_2;

import login.NavProvider;

import stockalerts.LowStockAdapter;
import lowstock.LowStockStartObserver;
import stockalerts.LowStockViewModel;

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

import androidx.lifecycle.ViewModelLazy;

import binding2.ListBinding;
import binding2.StateEmptyBinding;

import app.shared.AppBarBinding;

import app.kotlin.reflect.k_2;
import app.kotlin.reflect.r_2;

public final class LowStockFragment extends Hilt_LowStockFragment {

    /**
     * Set in C and nulled in D; L reads it repeatedly, so L must run while the binding is set.
     */
    public ListBinding binding;
    public final ViewModelLazy viewModel;
    public final LowStockAdapter adapter;

    public LowStockFragment() {
        NavProvider navProvider = new NavProvider(2, this);
        // One lazy value is shared by the store, extras and factory providers below, so all three
        // resolve from the same source.
        kotlin.Lazy lazy = e.A(new NavProvider(3, navProvider));
        kotlin.reflect.KClass viewModelClass = r_2.a(LowStockViewModel.class);
        ViewModelFactoryProvider storeProvider = new ViewModelFactoryProvider(lazy, 3);
        ViewModelFactoryProvider extrasProvider = new ViewModelFactoryProvider(lazy, 4);
        FragmentViewModelStoreLambda factoryLambda = new FragmentViewModelStoreLambda(this, lazy, 15);
        this.viewModel = new ViewModelLazy(viewModelClass, storeProvider, factoryLambda, extrasProvider);
        // Created once per fragment instance, so the same adapter is reattached each time L runs
        // again for a new view.
        this.adapter = new LowStockAdapter(new ActionDispatcher(3, this));
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        k_2.e(inflater, "inflater");
        // attachToRoot is false, so container only supplies layout parameters and the root is
        // returned unattached.
        View root = inflater.inflate(R.layout.fragment_low_stock, container, false);
        // missingId tracks the lookup that failed. A missing appbar leaves R.id.appbar, a missing
        // layout_empty leaves nextId at R.id.layout_empty, and a missing rv_low_stock leaves it at
        // R.id.rv_low_stock; each case falls through to the throw.
        int missingId = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(root, R.id.appbar);
        if (appbarView != null) {
            AppBarBinding appBar = AppBarBinding.bind(appbarView);
            int nextId = R.id.layout_empty;
            View emptyView = ViewBindings.findChildViewById(root, R.id.layout_empty);
            if (emptyView != null) {
                StateEmptyBinding emptyState = StateEmptyBinding.bind(emptyView);
                nextId = R.id.rv_low_stock;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_low_stock);
                if (recyclerView != null) {
                    this.binding = new ListBinding((LinearLayout) root, appBar, emptyState, recyclerView);
                    k_2.d((LinearLayout) root, "getRoot(...)");
                    return (LinearLayout) root;
                }
            }
            missingId = nextId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void D() {
        super.D();
        ListBinding listBinding = this.binding;
        k_2.b(listBinding);
        // Detaching first stops the long-lived adapter field from keeping a link to the
        // RecyclerView after the binding is dropped.
        listBinding.listView.setAdapter(null);
        this.binding = null;
    }

    @Override
    public final void L(View view, Bundle savedInstanceState) {
        k_2.e(view, "view");
        ListBinding listBinding = this.binding;
        k_2.b(listBinding);
        ((ImageView) listBinding.header.ivBack).setVisibility(View.VISIBLE);
        ListBinding listBinding2 = this.binding;
        k_2.b(listBinding2);
        ((ImageView) listBinding2.header.ivBack).setOnClickListener(new ClickDispatcher(4, this));
        ListBinding listBinding3 = this.binding;
        k_2.b(listBinding3);
        ((TextView) listBinding3.header.tvTitle).setText(R.string.low_stock_page_title);
        ListBinding listBinding4 = this.binding;
        k_2.b(listBinding4);
        ((ImageView) listBinding4.header.ivAction).setVisibility(View.GONE);
        ListBinding listBinding5 = this.binding;
        k_2.b(listBinding5);
        listBinding5.emptyState.messageView.setText(R.string.low_stock_empty);
        ListBinding listBinding6 = this.binding;
        k_2.b(listBinding6);
        RecyclerView recyclerView = listBinding6.listView;
        R();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ListBinding listBinding7 = this.binding;
        k_2.b(listBinding7);
        listBinding7.listView.setAdapter(this.adapter);
        // The scope passed to A_2.n belongs to the view lifecycle owner, so it is cancelled when
        // the view's lifecycle is destroyed, not when the fragment itself is.
        A_2.n(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new LowStockStartObserver(this), 3);
    }
}
