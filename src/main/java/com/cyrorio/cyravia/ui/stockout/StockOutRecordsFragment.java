/*
 * Shows stock-out records for a chosen day, with a swipeable strip of weeks above them.
 * onCreateView inflates the layout and builds the binding. onViewCreated wires the header, the
 * record list and the week pager, then starts a coroutine that feeds records into the list.
 * onDestroyView unregisters the pager callback and the back-press registration before it drops the
 * binding. The view model is resolved lazily, and the week adapter holds a reference to the view
 * model's selectDay, so a picked day goes straight there. refreshWeekRange rebinds the visible
 * week pages and does nothing once the binding is gone.
 */
package com.cyrorio.cyravia.ui.stockout;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.media.DateUtils;
import app.media.DayStats;
import app.media.ViewAttachController;

import support.CoroutineDefaults;

import app.printing.DispatchingCallback;

import app.feedback.FeedbackDispatchFunction;


import concurrent.CoroutineLauncher;


import app.shelflife2.ShelfLifeProviderLambda;
import app.shelflife2.ShelfLifeOwnerLambda;

import app.stockin.state.OwnerStoreProvider;
import app.stockin.state.RecordAdapter;

import app.stockout.coroutines.StockOutRecordsLazyProvider;
import app.stockout.coroutines.StockOutRecordClickHandler;
import app.stockout.coroutines.StockOutRecordsClickListener;
import app.stockout.coroutines.StockOutSummaryViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.shared.AppBarBinding;

import com.cyrorio.cyravia.R;

import ads.pangle.BannerAd;

import app.database.migration.StockInItemDao;

import java.util.ArrayList;
import java.util.Set;

import app.kotlin.collections.SynchronizedLazyImpl;

import kotlin.collections.EmptySet;

import binding2.PagerBinding;
import binding2.StateEmptyBinding;

import app.allrecords.WeekPagerAdapter;

import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.Reflection;

public final class StockOutRecordsFragment extends Hilt_StockOutRecordsFragment{

   /**
    * Set in onCreateView and null again after onDestroyView, so code that can run after the view
    * is gone, such as refreshWeekRange, must check it for null.
    */
   public PagerBinding binding;
   public BannerAd bannerAd;
   /**
    * Built from the view model's class and three lambdas that share one lazy owner; the view model
    * itself is only obtained when getViewModel is first called.
    */
   public final StockInItemDao viewModelLazy;
   /**
    * Starts as an empty set.
    */
   public Set selectedDays;
   /**
    * Creates its ViewAttachController only on the first getValue; onDestroyView reads it, which
    * builds the controller if nothing else has done so.
    */
   public final SynchronizedLazyImpl backPressedHandler;
   public DayStats selectedDate;
    /**
     * The same instance is registered in onViewCreated and unregistered in onDestroyView;
     * unregistering needs that identical object, which is why it is kept in a final field.
     */
    public final DispatchingCallback pageChangeCallback;
   /**
    * Assigned in onViewCreated; refreshWeekRange throws the uninitialized-property error if its
    * binding exists but this is still null.
    */
   public WeekPagerAdapter weekAdapter;

   public StockOutRecordsFragment() {
      final var innerLambda = new ShelfLifeProviderLambda(9, this);
      // The owner is a lazy value whose provider wraps innerLambda, which captures this fragment,
      // so the owner is only looked up when the view model is first needed.
      final var lazyOwner = CoroutineDefaults.lazy(new ShelfLifeProviderLambda(10, innerLambda));
      this.viewModelLazy = new StockInItemDao(
         Reflection.getKClass(StockOutSummaryViewModel.class),
         new ShelfLifeOwnerLambda(lazyOwner, 7),
         new OwnerStoreProvider(this, 1, lazyOwner),
         new ShelfLifeOwnerLambda(lazyOwner, 8)
      );
      this.selectedDays = EmptySet.INSTANCE;
      // The date stays DayStats(0, 0, 0) until a real day replaces it.
      this.selectedDate = new DayStats(0, 0, 0);
      this.pageChangeCallback = new DispatchingCallback(1, this);
      this.backPressedHandler = new SynchronizedLazyImpl(new StockOutRecordsLazyProvider(this, 0));
   }

   /**
    * Every view-model access in this class goes through here, so the view model is resolved only
    * when first needed.
    */
   public final StockOutSummaryViewModel getViewModel() {
       return (StockOutSummaryViewModel) this.viewModelLazy.getValue();
   }

    @Override
    public final void onDestroyView() {
        // Reading the lazy builds the controller if it was never used. When the controller is
        // expanded, the flag is cleared before its key is unregistered, so a later pass through
        // here does not unregister it a second time.
        final var backPressedHandler = (ViewAttachController) this.backPressedHandler.getValue();

        if (backPressedHandler.expanded) {
            backPressedHandler.expanded = false;
            backPressedHandler.gateway.unregister(backPressedHandler.key);
        }

        // super.onDestroyView runs while the binding is still held, so the pager is still
        // reachable when the page callback is unregistered below.
        super.onDestroyView();

        PagerBinding binding = this.binding;
        // Removing the callback stops page changes from reaching this fragment after its view is
        // gone; the binding is cleared only after that.
        binding.pager.unregisterOnPageChangeCallback(this.pageChangeCallback);
        this.binding = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container, because the fragment manager adds the returned
        // view itself.
        View inflate = inflater.inflate(R.layout.fragment_stock_out_records, container, false);
        // i2 always holds the id of the view being looked up, so when a lookup returns null the
        // exception below names that view; for example, a layout without tv_month leaves i2 at
        // R.id.tv_month.
        int i2 = R.id.appbar;
        View findRequiredView = ViewBindings.findChildViewById(inflate, R.id.appbar);
        if (findRequiredView != null) {
            AppBarBinding barBind = AppBarBinding.bind(findRequiredView);
            i2 = R.id.container_records_ad;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.container_records_ad);
            if (frameLayout != null) {
                i2 = R.id.iv_summary_arrow;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_summary_arrow);
                if (imageView != null) {
                    i2 = R.id.layout_empty;
                    View findRequiredView_ = ViewBindings.findChildViewById(inflate, R.id.layout_empty);
                    if (findRequiredView_ != null) {
                        StateEmptyBinding stateEmptyBind = StateEmptyBinding.bind(findRequiredView_);
                        i2 = R.id.layout_stat_total;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.layout_stat_total);
                        if (linearLayout != null) {
                            i2 = R.id.layout_total_entry;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.layout_total_entry);
                            if (constraintLayout != null) {
                                i2 = R.id.rv_records;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_records);
                                if (recyclerView != null) {
                                    i2 = R.id.tv_day_barcode_count;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_day_barcode_count);
                                    if (textView != null) {
                                        i2 = R.id.tv_day_goods_count;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_day_goods_count);
                                        if (textView2 != null) {
                                            i2 = R.id.tv_day_label_goods_count;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_day_label_goods_count);
                                            if (textView3 != null) {
                                                i2 = R.id.tv_day_label_scan_count;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_day_label_scan_count);
                                                if (textView4 != null) {
                                                    i2 = R.id.tv_day_scan_count;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_day_scan_count);
                                                    if (textView5 != null) {
                                                        i2 = R.id.tv_month;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_month);
                                                        if (textView6 != null) {
                                                            i2 = R.id.vp_weeks;
                                                            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vp_weeks);
                                                            if (viewPager2 != null) {
                                                                // The root view is cast to LinearLayout, so the
                                                                // layout's root element must be a LinearLayout.
                                                                this.binding = new PagerBinding((LinearLayout) inflate, barBind, frameLayout, imageView, stateEmptyBind, constraintLayout, recyclerView, textView, textView2, textView5, textView6, viewPager2);

                                                                LinearLayout linearLayout2 = (LinearLayout) inflate;
                                                                Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                                                                return linearLayout2;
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
        // Reached only when a lookup returned null; getResourceName turns i2 into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

   @Override
   public final void onViewCreated(
      View p0, Bundle arg2
   ) {
      Intrinsics.checkNotNullParameter(p0, "view");
      // The header's back button is made visible and given this fragment's click listener.
      ImageView v2 = (ImageView) this.binding.header.backButton;
      v2.setVisibility(View.VISIBLE);
      ImageView v0 = (ImageView) this.binding.header.backButton;
      v0.setOnClickListener(new StockOutRecordsClickListener(this, 0));
      TextView v0_1 = (TextView) this.binding.header.titleView;
      v0_1.setText(R.string.stock_out_records_title);
      this.binding.emptyState.messageView.setText(R.string.stock_out_empty_records);
      StockOutRecordClickHandler v1 = new StockOutRecordClickHandler(this, 0);
      StockOutRecordClickHandler v7 = new StockOutRecordClickHandler(this, 1);
      // The adapter receives two click handlers bound to this fragment, built from the same class
      // with different integer selectors.
      RecordAdapter v8 = new RecordAdapter(v1, v7);
      RecyclerView v1_1 = this.binding.listView;
      LinearLayoutManager v7_1 = new LinearLayoutManager(this.requireContext());
      v1_1.setLayoutManager(v7_1);
      this.binding.listView.setAdapter(v8);
      // With no item animator, the updates pushed by the records collector are applied without
      // change animations.
      this.binding.listView.setItemAnimator(null);
      // Reading the static field forces WeekPagerAdapter's class, initialising it.
      long v1_2 = WeekPagerAdapter.baseWeekStart;
      // A function reference to the view model's selectDay, which takes a long, so the week
      // adapter can report a picked day without holding the fragment.
      FeedbackDispatchFunction v7_2 = new FeedbackDispatchFunction(1, this.getViewModel(), StockOutSummaryViewModel.class, "selectDay", "selectDay(J)V", 0, 0, 8);
      this.weekAdapter = new WeekPagerAdapter(v7_2);
      ViewPager2 v1_4 = this.binding.pager;
      WeekPagerAdapter v7_3 = this.weekAdapter;
      if(v7_3 != null) {
         v1_4.setAdapter(v7_3);
         // Opens the pager on the week that holds the view model's selected day. The day's value
         // is reduced to the start of its week, mapped to a page index, and jumped to without
         // smooth scrolling.
         this.binding.pager.setCurrentItem(app.ui.ViewHelpers.weekPageIndex(DateUtils.startOfWeek(((Number) this.getViewModel().selectedDayFlow.source.getValue()).longValue())), false);
         // Registered only after the first jump, so that jump is not reported to the callback.
         this.binding.pager.registerOnPageChangeCallback(this.pageChangeCallback);
         this.binding.contentLayout.setOnClickListener(new StockOutRecordsClickListener(this, 1));
         this.binding.footerView.setOnClickListener(new StockOutRecordsClickListener(this, 2));

         // Runs in the view lifecycle scope, so collecting records is cancelled when the view is
         // destroyed; it receives the adapter v8 so it can push rows into it.
         CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), null, (kotlin.jvm.functions.Function2) (s, c) -> app.stockout.coroutines.CollectRecordsJobKt.collectRecordsJob(this, v8, (kotlin.coroutines.Continuation) c), 3);
         return;
      }

      Intrinsics.throwUninitializedPropertyAccessException("weekAdapter");
   }

    // Rebinds the current week page and its direct neighbours while the pager is idle.
    public final void refreshWeekRange() {
        PagerBinding binding = this.binding;
        if (binding == null) {
            return;
        }
        ViewPager2 pager = binding.pager;

        // 0 is ViewPager2.SCROLL_STATE_IDLE, so no pages are rebound while a drag or settle is in
        // progress.
        if (pager.getScrollState() != 0) {
            return;
        }
        WeekPagerAdapter v9 = this.weekAdapter;

        if(v9 != null) {
            int currentItem = pager.getCurrentItem();

            // The range is clamped at both ends. For currentItem 5, pages 4 to 6 are rebound
            // (count 3); for currentItem 0, startPos stays 0 and the count is 2.
            int startPos = currentItem - 1;
            if (startPos < 0) {
                startPos = 0;
            }
            int endPos = currentItem + 1;
            // endPos is capped at 1200, so currentItem 1200 rebinds only pages 1199 and 1200.
            if (endPos > 1200) {
                endPos = 1200;
            }
            if (endPos >= startPos) {
                // A null payload makes the adapter run a full bind for each page in the range.
                v9.notifyItemRangeChanged(startPos, endPos - startPos + 1, null);
            }
            return;
        }

        Intrinsics.throwUninitializedPropertyAccessException("weekAdapter");
    }


}
