/*
 * Shows records grouped by day, with a swipeable pager of weeks above a record list. onCreateView
 * binds every required child into AllRecordsBinding. onViewCreated sets up the app bar, list and
 * week pager, then starts a coroutine in which AllRecordsLifecycleCollector works with the record
 * adapter. onDestroyView unregisters the pager callback, saves the list scroll state through the
 * view model and drops the binding. The view model is resolved lazily through viewModelDelegate,
 * and the week pages call its selectDay.
 */
package com.cyrorio.cyravia.ui.allrecords;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.media.DateUtils;

import app.media.DayStats;

import common.CoroutineDefaults;

import app.printing.DispatchingCallback;

import app.feedback.FeedbackDispatchFunction;


import coroutine.CoroutineLauncher;


import app.shelflife2.ShelfLifeOwnerLambda;

import app.stockin.state.OwnerStoreProvider;
import app.stockin.state.RecordAdapter;

import owners.OwnerLambda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cyrorio.cyravia.R;

import app.database.migration.StockInItemDao;

import app.cyravia.support.StockHelpersKt;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Lazy;

import kotlin.collections.EmptySet;

import app.allrecords.AllRecordsBinding;
import binding2.StateEmptyBinding;

import app.allrecords.AllRecordsClickListener;
import app.allrecords.RecordClickHandler;
import app.allrecords.AllRecordsLifecycleCollector;
import app.allrecords.AllRecordsViewModel;
import app.allrecords.WeekPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.Reflection;

import app.shared.AppBarBinding;

public final class AllRecordsFragment extends Hilt_AllRecordsFragment {
    /**
     * Non-null only between onCreateView and onDestroyView. Every method except
     * notifyVisibleWeeksChanged asserts it is non-null before use.
     */
    public AllRecordsBinding binding;
    /**
     * Assigned in onViewCreated; reading it earlier throws the uninitialized-property exception,
     * as notifyVisibleWeeksChanged shows.
     */
    public WeekPagerAdapter weekAdapter;
    public final StockInItemDao viewModelDelegate;
    /**
     * Starts as the shared empty set, so reads before any update see no days.
     */
    public Set daysWithData = EmptySet.INSTANCE;
    /**
     * Starts with all three counts at zero.
     */
    public DayStats dayStats;
    /**
     * One instance is kept so that the callback registered in onViewCreated is the same one
     * unregistered in onDestroyView.
     */
    public final DispatchingCallback pageChangeCallback;

    public AllRecordsFragment() {
        OwnerLambda ownerLambda = new OwnerLambda(5, this);
        // The store, extras and OwnerStoreProvider producers all share this one kotlin Lazy, so
        // its value is computed at most once. The view model itself is created only when
        // getViewModel first calls getValue.
        Lazy lazy = CoroutineDefaults.lazy(new OwnerLambda(6, ownerLambda));
        kotlin.reflect.KClass classOf = Reflection.getOrCreateKotlinClass(AllRecordsViewModel.class);
        ShelfLifeOwnerLambda storeProducer = new ShelfLifeOwnerLambda(lazy, 27);
        ShelfLifeOwnerLambda extrasProducer = new ShelfLifeOwnerLambda(lazy, 28);
        this.viewModelDelegate = new StockInItemDao(classOf, storeProducer, new OwnerStoreProvider(this, 12, lazy), extrasProducer);
        this.dayStats = new DayStats(0, 0, 0);
        this.pageChangeCallback = new DispatchingCallback(3, this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container (false), because the fragment manager
        // attaches the returned root itself.
        View root = layoutInflater.inflate(R.layout.fragment_all_records, viewGroup, false);
        // id always holds the id of the last view looked up, so when a lookup returns null the
        // exception at the end names exactly that view. For example, a layout lacking tv_month
        // fails with that resource's name.
        int id = R.id.appbar;
        View appBarView = ViewBindings.findChildViewById(root, R.id.appbar);
        if (appBarView != null) {
            AppBarBinding appBar = AppBarBinding.bind(appBarView);
            id = R.id.iv_summary_arrow;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.iv_summary_arrow);
            if (imageView != null) {
                id = R.id.layout_empty;
                View emptyView = ViewBindings.findChildViewById(root, R.id.layout_empty);
                if (emptyView != null) {
                    StateEmptyBinding emptyState = StateEmptyBinding.bind(emptyView);
                    id = R.id.layout_stat_total;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layout_stat_total);
                    if (linearLayout != null) {
                        id = R.id.layout_total_entry;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_total_entry);
                        if (constraintLayout != null) {
                            id = R.id.rv_records;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_records);
                            if (recyclerView != null) {
                                id = R.id.tv_day_barcode_count;
                                TextView barcodeCountView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_day_barcode_count);
                                if (barcodeCountView != null) {
                                    id = R.id.tv_day_goods_count;
                                    TextView goodsCountView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_day_goods_count);
                                    if (goodsCountView != null) {
                                        id = R.id.tv_day_label_goods_count;
                                        // These two labels are only checked for presence; they are
                                        // not stored in the binding.
                                        if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_day_label_goods_count)) != null) {
                                            id = R.id.tv_day_label_scan_count;
                                            if (((TextView) ViewBindings.findChildViewById(root, R.id.tv_day_label_scan_count)) != null) {
                                                id = R.id.tv_day_scan_count;
                                                TextView scanCountView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_day_scan_count);
                                                if (scanCountView != null) {
                                                    id = R.id.tv_month;
                                                    TextView monthView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_month);
                                                    if (monthView != null) {
                                                        id = R.id.vp_weeks;
                                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(root, R.id.vp_weeks);
                                                        if (viewPager2 != null) {
                                                            // The layout root must itself be a LinearLayout, or
                                                            // this cast throws ClassCastException.
                                                            LinearLayout rootLayout = (LinearLayout) root;
                                                            this.binding = new AllRecordsBinding(rootLayout, appBar, imageView, emptyState, constraintLayout, recyclerView, barcodeCountView, goodsCountView, scanCountView, monthView, viewPager2);
                                                            Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                            return rootLayout;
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
        // Reached only when one of the lookups above returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The callback is removed while the pager is still reachable through the binding, which is
        // cleared below.
        AllRecordsBinding pagerBinding = this.binding;
        Intrinsics.checkNotNull(pagerBinding);
        ((ViewPager2) pagerBinding.vpWeeks).unregisterOnPageChangeCallback(this.pageChangeCallback);
        AllRecordsBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        // The list's scroll state is passed to saveScrollState with the view model's placeholder
        // before the binding goes away.
        StockHelpersKt.saveScrollState((RecyclerView) listBinding.rvRecords, getViewModel().placeholder);
        // Drops the references to the destroyed views; from here on notifyVisibleWeeksChanged
        // skips its refresh.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        AllRecordsBinding backBinding = this.binding;
        Intrinsics.checkNotNull(backBinding);
        ((ImageView) ((AppBarBinding) backBinding.appBar).ivBack).setVisibility(0);
        AllRecordsBinding backClickBinding = this.binding;
        Intrinsics.checkNotNull(backClickBinding);
        ((ImageView) ((AppBarBinding) backClickBinding.appBar).ivBack).setOnClickListener(new AllRecordsClickListener(this, 0));
        AllRecordsBinding titleBinding = this.binding;
        Intrinsics.checkNotNull(titleBinding);
        ((TextView) ((AppBarBinding) titleBinding.appBar).tvTitle).setText(R.string.all_records_title);
        AllRecordsBinding checkBinding = this.binding;
        Intrinsics.checkNotNull(checkBinding);
        ((ImageView) ((AppBarBinding) checkBinding.appBar).ivCheck).setVisibility(0);
        AllRecordsBinding checkIconBinding = this.binding;
        Intrinsics.checkNotNull(checkIconBinding);
        ((ImageView) ((AppBarBinding) checkIconBinding.appBar).ivCheck).setImageResource(R.drawable.ic_check_bill);
        AllRecordsBinding checkDescriptionBinding = this.binding;
        Intrinsics.checkNotNull(checkDescriptionBinding);
        ((ImageView) ((AppBarBinding) checkDescriptionBinding.appBar).ivCheck).setContentDescription(getString(R.string.check_title));
        ((AppBarBinding) checkDescriptionBinding.appBar).actionWord.setText(R.string.check_title);
        AllRecordsBinding checkClickBinding = this.binding;
        Intrinsics.checkNotNull(checkClickBinding);
        ((ImageView) ((AppBarBinding) checkClickBinding.appBar).ivCheck).setOnClickListener(new AllRecordsClickListener(this, 1));
        RecordAdapter recordAdapter = new RecordAdapter(new RecordClickHandler(this, 0), new RecordClickHandler(this, 1));
        AllRecordsBinding listBinding = this.binding;
        Intrinsics.checkNotNull(listBinding);
        RecyclerView recyclerView = (RecyclerView) listBinding.rvRecords;
        requireActivity();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        AllRecordsBinding adapterBinding = this.binding;
        Intrinsics.checkNotNull(adapterBinding);
        ((RecyclerView) adapterBinding.rvRecords).setAdapter(recordAdapter);
        AllRecordsBinding animatorBinding = this.binding;
        Intrinsics.checkNotNull(animatorBinding);
        ((RecyclerView) animatorBinding.rvRecords).setItemAnimator(null);
        long baseWeekStart = WeekPagerAdapter.baseWeekStart;
        AllRecordsViewModel viewModel = getViewModel();
        // The pager adapter receives a function reference to the view model's selectDay taking a
        // long, so a day chosen on a week page goes straight to the view model.
        this.weekAdapter = new WeekPagerAdapter(new FeedbackDispatchFunction(1, viewModel, AllRecordsViewModel.class, "selectDay", "selectDay(J)V", 0, 0, 15));
        AllRecordsBinding pagerBinding = this.binding;
        Intrinsics.checkNotNull(pagerBinding);
        ViewPager2 weeksPager = (ViewPager2) pagerBinding.vpWeeks;
        WeekPagerAdapter weekPagerAdapter = this.weekAdapter;
        if (weekPagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("weekAdapter");
            throw null;
        }
        weeksPager.setAdapter(weekPagerAdapter);
        AllRecordsBinding currentWeekBinding = this.binding;
        Intrinsics.checkNotNull(currentWeekBinding);
        ((ViewPager2) currentWeekBinding.vpWeeks).setCurrentItem(CoroutineDefaults.toInt(DateUtils.startOfWeek(((Number) getViewModel().selectedDayState.a.getValue()).longValue())), false);
        AllRecordsBinding callbackBinding = this.binding;
        Intrinsics.checkNotNull(callbackBinding);
        ((ViewPager2) callbackBinding.vpWeeks).registerOnPageChangeCallback(this.pageChangeCallback);
        AllRecordsBinding totalEntryBinding = this.binding;
        Intrinsics.checkNotNull(totalEntryBinding);
        ((ConstraintLayout) totalEntryBinding.layoutTotalEntry).setOnClickListener(new AllRecordsClickListener(this, 2));
        AllRecordsBinding monthBinding = this.binding;
        Intrinsics.checkNotNull(monthBinding);
        ((TextView) monthBinding.tvMonth).setOnClickListener(new AllRecordsClickListener(this, 3));
        // lifecycleScope of the view lifecycle owner cancels this coroutine when the view is
        // destroyed, and each new view starts its own.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> new AllRecordsLifecycleCollector(this, recordAdapter).collect((kotlin.coroutines.Continuation) c), 3);
    }

    public final AllRecordsViewModel getViewModel() {
        // The first call makes the delegate create the view model; later calls return the same
        // instance.
        return (AllRecordsViewModel) viewModelDelegate.getValue();
    }

    // Refreshes the current week page and its direct neighbours once the pager is idle.
    public final void notifyVisibleWeeksChanged() {
        // After onDestroyView the binding is null, and the method does nothing.
        AllRecordsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ViewPager2 weeksPager = (ViewPager2) currentBinding.vpWeeks;
            // 0 is SCROLL_STATE_IDLE, so no redraw happens while the user is mid-swipe.
            if (weeksPager.getScrollState() == 0) {
                WeekPagerAdapter adapter = this.weekAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekAdapter");
                    throw null;
                }
                int currentItem = weeksPager.getCurrentItem();
                // The range is current-1 to current+1, clamped to 0 and 1200. Page 0 gives items 0
                // to 1 (count 2), page 600 gives 599 to 601 (count 3), and page 1200 gives 1199 to
                // 1200 (count 2).
                int start = currentItem - 1;
                if (start < 0) {
                    start = 0;
                }
                if (++currentItem > 1200) {
                    currentItem = 1200;
                }
                // False only when the current page is above 1201. For example, page 1500 gives
                // start 1499 and end 1200, so nothing is notified.
                if (currentItem >= start) {
                    // A null payload asks the adapter for a full rebind of those pages.
                    adapter.notifyItemRangeChanged(start, currentItem - start + 1, null);
                }
            }
        }
    }

    /** The week pages show the selected day and the days with records: redraw them after either changes. */
    public final void refreshRecords() {
        notifyVisibleWeeksChanged();
    }
}
