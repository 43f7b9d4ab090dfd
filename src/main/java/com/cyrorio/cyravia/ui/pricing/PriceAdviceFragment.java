/*
 * Displays a list of price advice in a RecyclerView, with an empty-state message and a copy
 * button. The adapter is built once per fragment instance with three callbacks back into it. The
 * view binding, by contrast, exists only while the view does. C inflates the layout and builds the
 * binding after checking each required view. onViewCreated configures the app bar, the list and
 * the buttons, then launches a collector in the view lifecycle scope. onDestroyView detaches the
 * adapter and drops the binding.
 */
package com.cyrorio.cyravia.ui.pricing;

import androidx.lifecycle.LifecycleOwnerKt;
import app.contribution.FragmentViewModelStoreLambda;

import core.CoroutineDefaults;

import app.ledger.collect.ViewModelFactoryProvider;

import coroutine.CoroutineLauncher;

import login.NavProvider;

import app.pricing.PriceAdviceAdapter;
import app.pricing.PriceAdviceSelectionCallback;
import app.pricing.PriceAdviceLifecycleCollector;
import app.pricing.PriceAdviceViewModel;
import app.pricing.PriceAdviceClickListener;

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

import bindings.FragmentPriceAdviceBinding;

import binding2.StateEmptyBinding;

import app.shared.AppBarBinding;

import reflect.NullChecks;
import reflect.ClassRefs;
import kotlin.reflect.KClass;

import kotlin.Lazy;

import app.media.ThunkDispatcher;

import views.ViewLookup;

/** 价格建议页。 */
public final class PriceAdviceFragment extends Hilt_PriceAdviceFragment {

    /**
     * Set in C and cleared in onDestroyView; read it through getBinding.
     */
    public FragmentPriceAdviceBinding binding;

    /**
     * ViewModelLazy creates the PriceAdviceViewModel on the first getValue call.
     */
    public final ViewModelLazy viewModel;
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached each time
     * the view is recreated.
     */
    public final PriceAdviceAdapter adapter = new PriceAdviceAdapter(new PriceAdviceSelectionCallback(this, 0), new ThunkDispatcher(10, this), new PriceAdviceSelectionCallback(this, 1));

    public PriceAdviceFragment() {
        // 以 Fragment 为作用域懒加载 ViewModel。
        NavProvider ownerProducer = new NavProvider(17, this);
        // One lazy store owner is shared by the store, extras and factory producers.
        Lazy storeOwner = CoroutineDefaults.lazyOf(new NavProvider(18, ownerProducer));
        KClass viewModelClass = ClassRefs.of(PriceAdviceViewModel.class);
        ViewModelFactoryProvider storeProducer = new ViewModelFactoryProvider(storeOwner, 19);
        ViewModelFactoryProvider extrasProducer = new ViewModelFactoryProvider(storeOwner, 20);
        FragmentViewModelStoreLambda factoryProducer = new FragmentViewModelStoreLambda(this, storeOwner, 21);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Throws IllegalArgumentException when called before C or after onDestroyView, instead of
     * returning null.
     */
    public final FragmentPriceAdviceBinding getBinding() {
        FragmentPriceAdviceBinding b = binding;
        if (b != null) {
            return b;
        }
        throw new IllegalArgumentException("FragmentPriceAdviceBinding 已释放");
    }

    public final PriceAdviceViewModel getViewModel() {
        // The first call creates the view model and later calls return the same instance, as
        // ViewModelLazy caches its value.
        return (PriceAdviceViewModel) viewModel.getValue();
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_price_advice, container, false);
        // missingId always names the view currently being looked up, so the exception reports the
        // first absent one.
        int missingId = R.id.appbar;
        View appbarView = ViewLookup.find(R.id.appbar, view);
        if (appbarView != null) {
            AppBarBinding appbar = AppBarBinding.bind(appbarView);
            missingId = R.id.btn_advice_copy;
            TextView btnAdviceCopy = (TextView) ViewLookup.find(R.id.btn_advice_copy, view);
            if (btnAdviceCopy != null) {
                missingId = R.id.layout_empty;
                View emptyView = ViewLookup.find(R.id.layout_empty, view);
                if (emptyView != null) {
                    // The empty-state include is bound through its own binding class, so its
                    // message view can be set later.
                    StateEmptyBinding layoutEmpty = StateEmptyBinding.bind(emptyView);
                    missingId = R.id.rv_advice;
                    RecyclerView rvAdvice = (RecyclerView) ViewLookup.find(R.id.rv_advice, view);
                    if (rvAdvice != null) {
                        missingId = R.id.tv_advice_footer;
                        TextView tvAdviceFooter = (TextView) ViewLookup.find(R.id.tv_advice_footer, view);
                        if (tvAdviceFooter != null) {
                            missingId = R.id.tv_advice_summary;
                            TextView tvAdviceSummary = (TextView) ViewLookup.find(R.id.tv_advice_summary, view);
                            if (tvAdviceSummary != null) {
                                // The root view must be a LinearLayout for this cast to succeed.
                                binding = new FragmentPriceAdviceBinding((LinearLayout) view, appbar, btnAdviceCopy, layoutEmpty,
                                        rvAdvice, tvAdviceFooter, tvAdviceSummary);
                                LinearLayout root = (LinearLayout) getBinding().root;
                                NullChecks.checkExpression(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        ((RecyclerView) getBinding().rvAdvice).setAdapter(null);
        // Cleared after the adapter is detached, because getBinding would throw once the binding
        // is null.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameter(view, "view");
        ((ImageView) ((AppBarBinding) getBinding().appbar).ivBack).setVisibility(View.VISIBLE);
        ((ImageView) ((AppBarBinding) getBinding().appbar).ivBack).setOnClickListener(new PriceAdviceClickListener(this, 0));
        ((TextView) ((AppBarBinding) getBinding().appbar).tvTitle).setText(R.string.price_advice_title);
        RecyclerView recyclerView = (RecyclerView) getBinding().rvAdvice;
        requireContext();
        // Each new view gets its own vertical LinearLayoutManager; only the adapter is reused.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ((RecyclerView) getBinding().rvAdvice).setAdapter(adapter);
        ((RecyclerView) getBinding().rvAdvice).setItemAnimator(null);
        ((StateEmptyBinding) getBinding().layoutEmpty).messageView.setText(R.string.price_advice_empty);
        ((TextView) getBinding().btnAdviceCopy).setOnClickListener(new PriceAdviceClickListener(this, 1));
        // Collection is tied to the view lifecycle, so it stops in step with onDestroyView.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new PriceAdviceLifecycleCollector(this, null), 3);
    }
}
