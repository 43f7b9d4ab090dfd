/*
 * Shows the screen for entering missing prices. It builds its view binding by hand from
 * fragment_price_fill, then wires the back button, the save button, the empty-state message and
 * the RecyclerView, and hands a PriceFillLifecycleCollector to A_2.n along with the view
 * lifecycle's scope. The view model is a ProductScopeViewModel held lazily in viewModelHolder. The
 * list adapter is the PriceInputController obtained from adapterHolder. The binding field is set
 * in C and cleared in D, so every getBinding call has to fall between those two points or it
 * throws.
 */
package com.cyrorio.cyravia.ui.pricing;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.contribution.FragmentViewModelStoreLambda;

import D.e;

import app.ledger.collect.ViewModelFactoryProvider;

import H5.A_2;

import login.NavProvider;

import app.pricing.PriceInputController;
import app.pricing.PriceFillClickListener;
import app.pricing.PriceFillLifecycleCollector;
import app.pricing.ProductScopeViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import app.kotlin.collections.h_2;

import binding2.StateEmptyBinding;

import app.shared.AppBarBinding;

import bindings.FragmentFeedbackBinding;

import app.kotlin.reflect.k_2;
import app.kotlin.reflect.r_2;

import app.media.ThunkDispatcher;

import com.cyrorio.cyravia.R;

public final class PriceFillFragment extends Hilt_PriceFillFragment {
    /**
     * Non-null only between C and D; read it through getBinding, which turns a null into an
     * exception.
     */
    public FragmentFeedbackBinding binding;
    public final ViewModelLazy viewModelHolder;
    public final h_2 adapterHolder;

    public PriceFillFragment() {
        // One ownerLazy is shared by all three producers below, so the store and the factories
        // resolve against the same owner.
        Lazy ownerLazy = e.A(new NavProvider(20, new NavProvider(19, this)));
        kotlin.reflect.KClass viewModelClass = r_2.a(ProductScopeViewModel.class);
        // ViewModelLazy creates nothing here; the view model is built on the first getValue and
        // that same instance is returned afterwards.
        this.viewModelHolder = new ViewModelLazy(viewModelClass, new ViewModelFactoryProvider(ownerLazy, 21), new FragmentViewModelStoreLambda(this, ownerLazy, 22), new ViewModelFactoryProvider(ownerLazy, 22));
        // Lives as long as the fragment, not the view, so the same adapter is reattached to each
        // new RecyclerView in L.
        this.adapterHolder = new h_2(new ThunkDispatcher(11, this));
    }

    /**
     * Looks up each required child in order and keeps in failedId the ID of the first one missing,
     * so the exception names it; for example, with appbar and btn_fill_save present but
     * layout_empty absent, failedInnerId is layout_empty when the else branch copies it into
     * failedId.
     */
    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        k_2.e(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_price_fill, container, false);
        int failedId = R.id.appbar;
        View findView = ViewBindings.findChildViewById(inflate, R.id.appbar);
        if (findView != null) {
            AppBarBinding bind = AppBarBinding.bind(findView);
            int failedInnerId = R.id.btn_fill_save;
            TextView button2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.btn_fill_save);
            if (button2 != null) {
                failedInnerId = R.id.layout_empty;
                View findView2 = ViewBindings.findChildViewById(inflate, R.id.layout_empty);
                if (findView2 != null) {
                    StateEmptyBinding bind2 = StateEmptyBinding.bind(findView2);
                    int failedListId = R.id.rv_fill;
                    RecyclerView samplingHint = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_fill);
                    if (samplingHint != null) {
                        failedListId = R.id.tv_fill_cost_hint;
                        // tv_fill_cost_hint must exist, but only its presence is checked; it is
                        // not kept in the binding.
                        if ((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_fill_cost_hint) != null) {
                            failedListId = R.id.tv_fill_hint;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_fill_hint);
                            if (textView2 != null) {
                                this.binding = new FragmentFeedbackBinding((LinearLayout) inflate, bind, button2, bind2, samplingHint, textView2);
                                LinearLayout root = (LinearLayout) getBinding().root;
                                k_2.d(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                    // Reached when rv_fill or either hint text is missing; failedListId already
                    // holds the ID that was tested last.
                    failedId = failedListId;
                } else {
                    failedId = failedInnerId;
                }
            } else {
                failedId = failedInnerId;
            }
        }
        // Also reached when appbar itself is missing, with failedId still at its starting value.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(failedId)));
    }

    /**
     * Detaches the long-lived adapter so it no longer holds an observer from the RecyclerView of a
     * view that is going away.
     */
    @Override
    public final void D() {
        ((RecyclerView) getBinding().fillList).setAdapter(null);
        // Cleared only after the detach, because that step reads the binding through getBinding
        // and would throw if this ran first.
        this.binding = null;
        // Marks the lifecycle callback as handled.
        super.D();
    }

    /**
     * Every getBinding call here relies on C having set the binding just before.
     */
    @Override
    public final void L(View view, Bundle savedInstanceState) {
        k_2.e(view, "view");
        ((ImageView) ((AppBarBinding) getBinding().appBar).ivBack).setVisibility(0);
        ((ImageView) ((AppBarBinding) getBinding().appBar).ivBack).setOnClickListener(new PriceFillClickListener(this, 0));
        ((TextView) ((AppBarBinding) getBinding().appBar).tvTitle).setText(R.string.price_fill_title);
        RecyclerView fillList = (RecyclerView) getBinding().fillList;
        R();
        // The layout manager is set before the adapter; the item animator is then removed so list
        // updates redraw rows without change animations.
        fillList.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) getBinding().fillList).setAdapter((PriceInputController) this.adapterHolder.getValue());
        ((RecyclerView) getBinding().fillList).setItemAnimator(null);
        ((StateEmptyBinding) getBinding().emptyBinding).messageView.setText(R.string.price_fill_empty);
        ((TextView) getBinding().fillSaveButton).setOnClickListener(new PriceFillClickListener(this, 1));
        A_2.n(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new PriceFillLifecycleCollector(this, null), 3);
    }

    /**
     * Throws IllegalArgumentException before C has run or after D has cleared the field.
     */
    public final FragmentFeedbackBinding getBinding() {
        FragmentFeedbackBinding fragmentFeedbackBinding = this.binding;
        if (fragmentFeedbackBinding == null) {
            throw new IllegalArgumentException("FragmentPriceFillBinding 已释放");
        }
        return fragmentFeedbackBinding;
    }

    public final ProductScopeViewModel getViewModel() {
        return (ProductScopeViewModel) this.viewModelHolder.getValue();
    }
}
