/*
 * Passes values from the records screen's view-model flows into the fragment's views, and kind
 * picks which flow an instance serves. Kind 0 takes a DayStats and shows its counts. Kind 1 takes
 * the selected day start and updates the week pager and month label. Kind 2 takes the set of days
 * with records. Any other kind sets the banner controller's expanded flag. Each case reads
 * fragment.binding again and checks it, so a null binding throws rather than being written to.
 */
package app.stockout.coroutines;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.allrecords.WeekPagerAdapter;
import binding2.PagerBinding;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment;
import kotlin.coroutines.Continuation;
import display.CoroutineDefaults;
import kotlinx.coroutines.flow.FlowCollector;
import app.kotlin.collections.Pair;
import kotlin.Unit;
import app.media.DateUtils;
import app.media.DayStats;
import app.media.ViewAttachController;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class StockOutRecordsCollector implements FlowCollector {
    // selects which of the merged collectors this instance runs
    public final int kind;
    public final StockOutRecordsFragment fragment;

    public StockOutRecordsCollector(StockOutRecordsFragment stockOutRecordsFragment, int i) {
        this.kind = i;
        this.fragment = stockOutRecordsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        StockOutRecordsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The DayStats is also kept on the fragment, and the lines below read their values
                // back from there.
                fragment.selectedDate = (DayStats) obj;
                PagerBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The mapping is by code, not by view name: scanCount goes to rowLayout,
                // barcodeCount to totalQuantityView and totalQuantity to manualCountView.
                binding.rowLayout.setText(String.valueOf(fragment.selectedDate.scanCount));
                PagerBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.totalQuantityView.setText(String.valueOf(fragment.selectedDate.barcodeCount));
                PagerBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.manualCountView.setText(String.valueOf(fragment.selectedDate.totalQuantity));
                PagerBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                ImageView ivSummaryArrow = binding4.ivSummaryArrow;
                Intrinsics.checkNotNullExpressionValue(ivSummaryArrow, "ivSummaryArrow");
                PagerBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                ConstraintLayout layoutTotalEntry = binding5.layoutTotalEntry;
                Intrinsics.checkNotNullExpressionValue(layoutTotalEntry, "layoutTotalEntry");
                CoroutineDefaults.updateTotalEntry(ivSummaryArrow, layoutTotalEntry, fragment.selectedDate.totalQuantity);
                return unit;
            case 1:
                long longValue = ((Number) obj).longValue();
                WeekPagerAdapter weekPagerAdapter = fragment.weekAdapter;
                // weekAdapter is assigned after construction. If a day arrives before it is set,
                // Kotlin's uninitialized-property error is thrown, and the throw null after it
                // never runs.
                if (weekPagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekAdapter");
                    throw null;
                }
                weekPagerAdapter.selectedDay = longValue;
                // yearMonth splits the day start into a pair, and its first and second values
                // become the two arguments of R.string.month_label.
                Pair pair = Pair.from(DateUtils.yearMonth(longValue));
                int intValue = ((Number) pair.first).intValue();
                int intValue2 = ((Number) pair.second).intValue();
                PagerBinding binding6 = fragment.binding;
                Intrinsics.checkNotNull(binding6);
                binding6.totalQuantityLabelView.setText(fragment.getString(R.string.month_label, Integer.valueOf(intValue), Integer.valueOf(intValue2)));
                String[] strArr = WeekPagerAdapter.weekdayLabels;
                int weekIndex = CoroutineDefaults.weekIndex(DateUtils.startOfWeek(longValue));
                PagerBinding binding7 = fragment.binding;
                Intrinsics.checkNotNull(binding7);
                // The pager moves only when the day's week page differs from the current one, so
                // emitting the same day again does not restart the smooth scroll.
                if (binding7.viewPagerBottom.getCurrentItem() != weekIndex) {
                    PagerBinding binding8 = fragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.viewPagerBottom.setCurrentItem(weekIndex, true);
                }
                // refreshWeekRange runs after both a day change and a change to the days with
                // data, keeping the range in step with either.
                fragment.refreshWeekRange();
                return unit;
            case 2:
                Set selected = (Set) obj;
                fragment.selectedDays = selected;
                WeekPagerAdapter weekPagerAdapter2 = fragment.weekAdapter;
                if (weekPagerAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekAdapter");
                    throw null;
                }
                // A null set throws here, before the adapter's daysWithData is replaced.
                Intrinsics.checkNotNullParameter(selected, "<set-?>");
                weekPagerAdapter2.daysWithData = selected;
                fragment.refreshWeekRange();
                return unit;
            default:
                boolean expanded = ((Boolean) obj).booleanValue();
                ((ViewAttachController) fragment.backPressedHandler.getValue()).setExpanded(expanded);
                return unit;
        }
    }
}
