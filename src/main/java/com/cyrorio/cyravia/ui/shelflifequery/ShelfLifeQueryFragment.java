/*
 * Shows the shelf-life query screen. C inflates the layout into a ProfileBinding. onViewCreated
 * wires the app bar, barcode field, preset chips, query controls and result list, then starts
 * collecting ViewModel state in the view's lifecycle scope. The ViewModel comes from a
 * ViewModelLazy built in the constructor. Results go to an ExpireAdapter followed by a
 * FooterAdapter in one ConcatAdapter. The binding and the chip map only live between C and
 * onDestroyView, and both are reset there so the next view rebuilds them. A first search runs only
 * while the ViewModel has not yet queried, applying a valid start preset from the arguments.
 */
package com.cyrorio.cyravia.ui.shelflifequery;

import androidx.lifecycle.LifecycleOwnerKt;
import app.media.DateUtils;
import media.FragmentLambda;
import app.media.ScrollListener;

import app.contribution.FragmentViewModelStoreLambda;

import checks.CoroutineDefaults;

import app.feedback.TextChangeListener;

import app.shelflife.ExpireAdapter;
import app.shelflife.ExpireListMode;

import coroutines.CoroutineLauncher;

import ui.handlers.ClickHandler;

import androidx.recyclerview.widget.ConcatAdapter;

import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeOwnerLambda;

import shelflife.ShelfLifeClickListener;
import shelflife.ShelfLifeQueryState;
import shelflife.ShelfLifeQueryViewModel;
import shelflife.ShelfLifeQueryLaunchBlock;
import shelflife.ShelfLifeItemHandler;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

import androidx.lifecycle.ViewModelLazy;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import app.kotlin.collections.Failure;
import base.LockedLazy;

import flow.EmptySetHolder;

import binding2.ProfileBinding;
import binding2.StateEmptyBinding;

import app.shared.AppBarBinding;

import util.ViewLookup;

import app.inventory.QueryRange;

import kotlin.reflect.KClass;
import reflect.ClassRefs;
import reflect.NullChecks;

import kotlin.ResultKt;

/**
 * 保质期查询：预设天数区间（今日/7/15/30/60/已过期）与自定义日期区间，
 * 结果列表复用 [app.shelflife.ExpireAdapter]，支持条码筛选。
 */
public final class ShelfLifeQueryFragment extends Hilt_ShelfLifeQueryFragment {

    /**
     * Resolved on the first getViewModel call. The three producers given to ViewModelLazy are all
     * built over the same Lazy instance, so that value is computed at most once for all of them.
     */
    public final ViewModelLazy viewModel;
    /**
     * Created once per fragment and reused across view recreations. onDestroyView detaches the
     * list's adapter, so a destroyed view is not left attached to it.
     */
    public final ExpireAdapter resultAdapter;
    public final shelflife.FooterAdapter headerAdapter = new shelflife.FooterAdapter();
    public ProfileBinding binding;
    // 预设区间与对应 chip 的映射
    public LockedLazy presetChips;

    /**
     * Captured once at construction, so it keeps the day the fragment was created even if the
     * screen stays open past midnight.
     */
    public final long createdAt = DateUtils.startOfToday();

    public ShelfLifeQueryFragment() {
        ShelfLifeProviderLambda ownerProducer = new ShelfLifeProviderLambda(3, this);
        Lazy viewModels$delegate = CoroutineDefaults.lazy(new ShelfLifeProviderLambda(4, ownerProducer));
        KClass kClass = ClassRefs.classOf(ShelfLifeQueryViewModel.class);
        ShelfLifeOwnerLambda shelfLifeOwnerLambda = new ShelfLifeOwnerLambda(viewModels$delegate, 1);
        ShelfLifeOwnerLambda shelfLifeOwnerLambda2 = new ShelfLifeOwnerLambda(viewModels$delegate, 2);
        FragmentViewModelStoreLambda fragmentViewModelStoreLambda = new FragmentViewModelStoreLambda(this, viewModels$delegate, 28);
        ViewModelLazy shelfLifeQueryViewModel$delegate = new ViewModelLazy(kClass, shelfLifeOwnerLambda, fragmentViewModelStoreLambda, shelfLifeOwnerLambda2);
        this.viewModel = shelfLifeQueryViewModel$delegate;
        // Both item handlers hold this fragment, so the adapter is tied to the fragment's lifetime
        // rather than to any single view.
        this.resultAdapter = new ExpireAdapter(
                new ShelfLifeItemHandler(this, 0),
                null,
                null,
                new ShelfLifeItemHandler(this, 1),
                6);
        this.presetChips = new LockedLazy(new FragmentLambda(12, this));
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_shelf_life_query, container, false);
        int i = R.id.appbar;
        View findRequiredView = ViewLookup.findRequiredView(R.id.appbar, inflate);
        if (findRequiredView != null) {
            AppBarBinding bind = AppBarBinding.bind(findRequiredView);
            i = R.id.btn_clear_barcode;
            ImageView imageView = (ImageView) ViewLookup.findRequiredView(R.id.btn_clear_barcode, inflate);
            if (imageView != null) {
                i = R.id.btn_query;
                ImageView imageView2 = (ImageView) ViewLookup.findRequiredView(R.id.btn_query, inflate);
                if (imageView2 != null) {
                    i = R.id.chip_expired;
                    TextView textView = (TextView) ViewLookup.findRequiredView(R.id.chip_expired, inflate);
                    if (textView != null) {
                        i = R.id.chip_today;
                        TextView textView2 = (TextView) ViewLookup.findRequiredView(R.id.chip_today, inflate);
                        if (textView2 != null) {
                            i = R.id.chip_within_15;
                            TextView textView3 = (TextView) ViewLookup.findRequiredView(R.id.chip_within_15, inflate);
                            if (textView3 != null) {
                                i = R.id.chip_within_30;
                                TextView textView4 = (TextView) ViewLookup.findRequiredView(R.id.chip_within_30, inflate);
                                if (textView4 != null) {
                                    i = R.id.chip_within_60;
                                    TextView textView5 = (TextView) ViewLookup.findRequiredView(R.id.chip_within_60, inflate);
                                    if (textView5 != null) {
                                        i = R.id.chip_within_7;
                                        TextView textView6 = (TextView) ViewLookup.findRequiredView(R.id.chip_within_7, inflate);
                                        if (textView6 != null) {
                                            i = R.id.et_barcode;
                                            EditText editText = (EditText) ViewLookup.findRequiredView(R.id.et_barcode, inflate);
                                            if (editText != null) {
                                                i = R.id.iv_strip_arrow;
                                                ImageView imageView3 = (ImageView) ViewLookup.findRequiredView(R.id.iv_strip_arrow, inflate);
                                                if (imageView3 != null) {
                                                    i = R.id.iv_strip_icon;
                                                    ImageView imageView4 = (ImageView) ViewLookup.findRequiredView(R.id.iv_strip_icon, inflate);
                                                    if (imageView4 != null) {
                                                        i = R.id.layout_empty;
                                                        View findRequiredView2 = ViewLookup.findRequiredView(R.id.layout_empty, inflate);
                                                        if (findRequiredView2 != null) {
                                                            StateEmptyBinding bind2 = StateEmptyBinding.bind(findRequiredView2);
                                                            i = R.id.layout_query_drawer;
                                                            LinearLayout linearLayout = (LinearLayout) ViewLookup.findRequiredView(R.id.layout_query_drawer, inflate);
                                                            if (linearLayout != null) {
                                                                i = R.id.layout_query_panel;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewLookup.findRequiredView(R.id.layout_query_panel, inflate);
                                                                if (linearLayout2 != null) {
                                                                    i = R.id.layout_query_strip;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewLookup.findRequiredView(R.id.layout_query_strip, inflate);
                                                                    if (linearLayout3 != null) {
                                                                        i = R.id.rv_results;
                                                                        RecyclerView recyclerView = (RecyclerView) ViewLookup.findRequiredView(R.id.rv_results, inflate);
                                                                        if (recyclerView != null) {
                                                                            i = R.id.tv_custom_range;
                                                                            TextView textView7 = (TextView) ViewLookup.findRequiredView(R.id.tv_custom_range, inflate);
                                                                            if (textView7 != null) {
                                                                                i = R.id.tv_strip_summary;
                                                                                TextView textView8 = (TextView) ViewLookup.findRequiredView(R.id.tv_strip_summary, inflate);
                                                                                if (textView8 != null) {
                                                                                    // The inflated root itself must be the LinearLayout.
                                                                                    // The binding stored here stays non-null until
                                                                                    // onDestroyView.
                                                                                    LinearLayout root = (LinearLayout) inflate;
                                                                                    this.binding = new ProfileBinding(root, bind, imageView, imageView2, textView, textView2, textView3, textView4, textView5, textView6, editText, imageView3, bind2, linearLayout, linearLayout3, recyclerView, textView7, textView8);
                                                                                    NullChecks.checkNotNullExpressionValue(root, "getRoot(...)");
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout missing rv_results
        // leaves i at that ID, and the message carries its resource name.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ProfileBinding profileBinding = this.binding;
        // The binding must still be present, so this check fails if onDestroyView runs without a
        // view created since the last call. The RecyclerView's adapter is then set to null.
        NullChecks.checkNotNull(profileBinding);
        ((RecyclerView) profileBinding.dividerView).setAdapter(null);
        // Clearing the field drops references to the destroyed views. Anything running after this
        // point must not read binding.
        this.binding = null;
        // The chip map is rebuilt lazily from the next view's binding.
        this.presetChips = new LockedLazy(new FragmentLambda(12, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        // Each step rereads the binding field and checks it, so use after onDestroyView fails fast
        // instead of touching stale views.
        ProfileBinding profileBinding = this.binding;
        NullChecks.checkNotNull(profileBinding);
        ((ImageView) ((AppBarBinding) profileBinding.header).ivBack).setVisibility(View.VISIBLE);
        ProfileBinding profileBinding2 = this.binding;
        NullChecks.checkNotNull(profileBinding2);
        ((ImageView) ((AppBarBinding) profileBinding2.header).ivBack).setOnClickListener(new ShelfLifeClickListener(this, 0));
        ProfileBinding profileBinding3 = this.binding;
        NullChecks.checkNotNull(profileBinding3);
        ((TextView) ((AppBarBinding) profileBinding3.header).tvTitle).setText(R.string.shelf_life_query_title);
        ProfileBinding profileBinding4 = this.binding;
        NullChecks.checkNotNull(profileBinding4);
        ((StateEmptyBinding) profileBinding4.emptyState).messageView.setText(R.string.query_empty);
        ProfileBinding profileBinding5 = this.binding;
        NullChecks.checkNotNull(profileBinding5);
        ((EditText) profileBinding5.countView).addTextChangedListener(new TextChangeListener(5, this));
        ProfileBinding profileBinding6 = this.binding;
        NullChecks.checkNotNull(profileBinding6);
        profileBinding6.iconView.setOnClickListener(new ShelfLifeClickListener(this, 1));
        // The first getValue computes the chip map for this view. Each chip gets a ClickHandler
        // carrying its own QueryRange, so one handler type serves every preset.
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) presetChips.getValue()).entrySet()) {
            QueryRange queryRange = (QueryRange) entry.getKey();
            Object component2 = entry.getValue();
            NullChecks.checkNotNullExpressionValue(component2, "component2(...)");
            ((TextView) component2).setOnClickListener(new ClickHandler(this, 8, queryRange));
        }
        ProfileBinding profileBinding7 = this.binding;
        NullChecks.checkNotNull(profileBinding7);
        profileBinding7.actionView.setOnClickListener(new ShelfLifeClickListener(this, 2));
        ProfileBinding profileBinding8 = this.binding;
        NullChecks.checkNotNull(profileBinding8);
        profileBinding8.avatarView.setOnClickListener(new ShelfLifeClickListener(this, 3));
        ProfileBinding profileBinding9 = this.binding;
        NullChecks.checkNotNull(profileBinding9);
        ((LinearLayout) profileBinding9.sectionView).setOnClickListener(new ShelfLifeClickListener(this, 4));
        ProfileBinding profileBinding10 = this.binding;
        NullChecks.checkNotNull(profileBinding10);
        RecyclerView recyclerView = (RecyclerView) profileBinding10.dividerView;
        requireContext();
        // A new LinearLayoutManager is made for each view, because a layout manager cannot be
        // shared between RecyclerViews.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        ProfileBinding profileBinding11 = this.binding;
        NullChecks.checkNotNull(profileBinding11);
        RecyclerView recyclerView2 = (RecyclerView) profileBinding11.dividerView;
        RecyclerView.Adapter[] adapters = new RecyclerView.Adapter[2];
        adapters[0] = this.resultAdapter;
        adapters[1] = this.headerAdapter;
        // ConcatAdapter shows its adapters in array order, so result rows come first and the
        // FooterAdapter rows after them.
        recyclerView2.setAdapter(new ConcatAdapter(adapters));
        ProfileBinding profileBinding12 = this.binding;
        NullChecks.checkNotNull(profileBinding12);
        RecyclerView recyclerView3 = (RecyclerView) profileBinding12.dividerView;
        // With no item animator, list updates replace rows in place without animation.
        recyclerView3.setItemAnimator(null);
        this.resultAdapter.applyMode(ExpireListMode.RECORD_STATUS, EmptySetHolder.INSTANCE);
        ProfileBinding profileBinding13 = this.binding;
        NullChecks.checkNotNull(profileBinding13);
        ((RecyclerView) profileBinding13.dividerView).addOnScrollListener(new ScrollListener(5, this));
        // Collection runs in the view's lifecycle scope, so it stops when this view is destroyed
        // and starts again with the next onViewCreated.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, new ShelfLifeQueryLaunchBlock(this, null), 3);
        ShelfLifeQueryViewModel viewModel = getViewModel();
        QueryRange queryRange = null;
        BaseBundle arguments = getArguments();
        // Uses the same validation as the activity: only a QueryRange name other than CUSTOM
        // becomes a preset. A bad name yields a Failure and is ignored, leaving queryRange null.
        String string = arguments != null ? arguments.getString("startPreset") : null;
        if (string != null) {
            Object resultObj;
            try {
                resultObj = QueryRange.valueOf(string);
            } catch (Throwable t) {
                resultObj = ResultKt.createFailure(t);
            }
            QueryRange parsed = (QueryRange) (resultObj instanceof Failure ? null : resultObj);
            if (parsed != null && parsed != QueryRange.CUSTOM) {
                queryRange = parsed;
            }
        }
        // The ViewModel outlives the view, so once its state says queried, a recreated view
        // neither reapplies the preset nor searches again. The user's current range and results
        // are kept.
        if (((ShelfLifeQueryState) viewModel.stateFlow.getValue()).queried) {
            return;
        }
        // setPreset must come before search so the first query uses the preset. Without one,
        // search runs with whatever range the ViewModel already holds.
        if (queryRange != null) {
            viewModel.setPreset(queryRange);
        }
        viewModel.search();
    }

    /**
     * Picks the label from which ends of the custom range are set. With both, it formats the two
     * dates into query_custom_range_fmt. With only a start, it asks for the end date. With
     * neither, or only an end, it shows the generic custom-date prompt.
     */
    public final String formatCustomRange(ShelfLifeQueryState shelfLifeQueryState) {
        Long l = shelfLifeQueryState.customStart;
        Long l2 = shelfLifeQueryState.customEnd;
        if (l == null || l2 == null) {
            if (l != null) {
                String p = getString(R.string.query_custom_pick_end);
                NullChecks.checkNotNullExpressionValue(p, "getString(...)");
                return p;
            }
            String p2 = getString(R.string.query_custom_date);
            NullChecks.checkNotNullExpressionValue(p2, "getString(...)");
            return p2;
        }
        String q = getString(R.string.query_custom_range_fmt, DateUtils.formatDate(l), DateUtils.formatDate(l2));
        NullChecks.checkNotNullExpressionValue(q, "getString(...)");
        return q;
    }

    public final ShelfLifeQueryViewModel getViewModel() {
        // The first call creates the ViewModel through the lazy delegate. Later calls return that
        // same instance.
        return (ShelfLifeQueryViewModel) this.viewModel.getValue();
    }
}
