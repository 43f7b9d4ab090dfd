/*
 * Builds the benefit comparison screen. The view model field lazily resolves a ProductViewModel, C
 * inflates the layout into an AppBarBinding, L fills in the app bar and starts two coroutines, and
 * D drops the binding. The binding is therefore non-null only between C and D, and each use in L
 * asserts this with k_2.b before dereferencing it.
 */
package com.cyrorio.cyravia.ui.commerce;

import D.e;


import H5.A_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import com.cyrorio.cyravia.R;

import app.context.CameraResultCallback;

import app.shared.AppBarBinding;

import androidx.lifecycle.ViewModelLazy;

import java.util.WeakHashMap;

import kotlin.Lazy;

import lambda.ProducerLambda;

import app.media.ClickDispatcher;

import app.membership.BenefitCompareLifecycleCollector;
import app.membership.ClearUnlockCacheContinuation;
import membership.ExtrasProducerLambda;
import app.membership.ProductViewModel;

import q0.B_2;
import q0.D_2;

import app.shelflife2.ShelfLifeOwnerLambda;

import app.stockin.state.OwnerStoreProvider;

import app.kotlin.reflect.k_2;
import app.kotlin.reflect.r_2;

public final class BenefitCompareFragment extends Hilt_BenefitCompareFragment {
    public AppBarBinding binding;

    public final ViewModelLazy viewModel;

    public BenefitCompareFragment() {
        ProducerLambda ownerProducer = new ProducerLambda(7, this);
        // View model store owner is resolved lazily on first access
        Lazy lazyHolderLazy = e.A(new ProducerLambda(8, ownerProducer));
        // ViewModelLazy takes the class and then the store, factory and extras producers. All
        // three producers share lazyHolderLazy, so they resolve the same owner, and nothing is
        // created until viewModel.getValue() is first called.
        this.viewModel = new ViewModelLazy(r_2.a(ProductViewModel.class), new ShelfLifeOwnerLambda(lazyHolderLazy, 29), new OwnerStoreProvider(this, 13, lazyHolderLazy), new ExtrasProducerLambda(lazyHolderLazy, 0));
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        k_2.e(inflater, "inflater");
        View viewInflate = inflater.inflate(R.layout.fragment_benefit_compare, container, false);
        // i tracks the id being looked up, so the exception below names the first missing view.
        // For example, if appbar is found but vip_compare_groups is missing, the message reports
        // vip_compare_groups.
        int i = R.id.appbar;
        View viewFindChild = ViewBindings.findChildViewById(viewInflate, R.id.appbar);
        if (viewFindChild != null) {
            AppBarBinding appBarBindingBind = AppBarBinding.bind(viewFindChild);
            i = R.id.vip_compare_groups;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.vip_compare_groups);
            if (linearLayout != null) {
                i = R.id.vip_compare_scroll;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.vip_compare_scroll);
                if (nestedScrollView != null) {
                    LinearLayout linearLayoutRoot = (LinearLayout) viewInflate;
                    this.binding = new AppBarBinding(linearLayoutRoot, appBarBindingBind, linearLayout, nestedScrollView);
                    // L reads inner back as an AppBarBinding to reach the app bar's views.
                    this.binding.inner = appBarBindingBind;
                    k_2.d(linearLayoutRoot, "getRoot(...)");
                    return linearLayoutRoot;
                }
            }
        }
        // Reached only when one of the three required children is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void D() {
        super.D();
        // Cleared after super.D(), so the k_2.b assertions in L would fail until C builds a new
        // binding.
        this.binding = null;
    }

    @Override
    public final void L(View view, Bundle savedInstanceState) {
        k_2.e(view, "view");
        AppBarBinding appBarBinding = this.binding;
        k_2.b(appBarBinding);
        ((ImageView) ((AppBarBinding) appBarBinding.inner).firstView).setVisibility(0);
        AppBarBinding appBarBinding2 = this.binding;
        k_2.b(appBarBinding2);
        ((ImageView) ((AppBarBinding) appBarBinding2.inner).firstView).setOnClickListener(new ClickDispatcher(13, this));
        AppBarBinding appBarBinding3 = this.binding;
        k_2.b(appBarBinding3);
        ((TextView) ((AppBarBinding) appBarBinding3.inner).secondView).setText(R.string.vip_compare_title);
        AppBarBinding appBarBinding4 = this.binding;
        k_2.b(appBarBinding4);
        LinearLayout root = (LinearLayout) appBarBinding4.root;
        CameraResultCallback listener = new CameraResultCallback(27, this);
        D_2.u(root, listener);
        AppBarBinding appBarBinding5 = this.binding;
        k_2.b(appBarBinding5);
        B_2.c((LinearLayout) appBarBinding5.root);
        // The collector runs in the lifecycle scope of r(). The cache-clearing continuation below
        // runs in the view model's own scope, so it is tied to the view model's lifetime rather
        // than to this view.
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null, new BenefitCompareLifecycleCollector(this, null), 3);
        // getValue() creates the ProductViewModel on first use through the producers set up in the
        // constructor.
        ProductViewModel productViewModel = (ProductViewModel) this.viewModel.getValue();
        A_2.n(ViewModelKt.getViewModelScope(productViewModel), null, new ClearUnlockCacheContinuation(productViewModel, null), 3);
    }
}
