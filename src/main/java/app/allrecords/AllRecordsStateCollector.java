/*
 * Collects three flows for the records fragment, and the mode picks which one. Mode 0 takes day
 * totals and writes them to the header, mode 1 takes the selected day start and moves the week
 * strip and month label to it, and any other mode takes the set of days with data and passes it to
 * the week adapter. Each branch writes state onto the fragment before its views and returns Unit
 * without suspending. The binding is null-checked on every access, so an emission after the
 * binding is cleared throws a NullPointerException.
 */
package app.allrecords;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.media.DateUtils;
import app.media.DayStats;
import app.ui.ViewHelpers;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment;

import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class AllRecordsStateCollector implements FlowCollector {
    public final int mode;
    public final AllRecordsFragment fragment;

    public AllRecordsStateCollector(AllRecordsFragment allRecordsFragment, int i) {
        this.mode = i;
        this.fragment = allRecordsFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        AllRecordsFragment allRecordsFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // The stats are cached on the fragment, and the three counts below are read back
                // from that cached field.
                allRecordsFragment.dayStats = (DayStats) obj;
                AllRecordsBinding allRecordsBinding = allRecordsFragment.binding;
                Intrinsics.checkNotNull(allRecordsBinding);
                ((TextView) allRecordsBinding.tvScanCount).setText(String.valueOf(allRecordsFragment.dayStats.scanCount));
                AllRecordsBinding allRecordsBinding2 = allRecordsFragment.binding;
                Intrinsics.checkNotNull(allRecordsBinding2);
                ((TextView) allRecordsBinding2.tvBarcodeCount).setText(String.valueOf(allRecordsFragment.dayStats.barcodeCount));
                AllRecordsBinding allRecordsBinding3 = allRecordsFragment.binding;
                Intrinsics.checkNotNull(allRecordsBinding3);
                ((TextView) allRecordsBinding3.tvTotalQuantity).setText(String.valueOf(allRecordsFragment.dayStats.totalQuantity));
                AllRecordsBinding allRecordsBinding4 = allRecordsFragment.binding;
                Intrinsics.checkNotNull(allRecordsBinding4);
                ImageView imageView = (ImageView) allRecordsBinding4.ivSummaryArrow;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivSummaryArrow");
                AllRecordsBinding allRecordsBinding5 = allRecordsFragment.binding;
                Intrinsics.checkNotNull(allRecordsBinding5);
                ConstraintLayout constraintLayout = (ConstraintLayout) allRecordsBinding5.layoutTotalEntry;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "layoutTotalEntry");
                // The arrow and the total entry row are bound from the same total quantity that
                // tvTotalQuantity shows.
                ViewHelpers.bindTotalEntry(imageView, constraintLayout, allRecordsFragment.dayStats.totalQuantity);
                return unit;
            case 1:
                long longValue = ((Number) obj).longValue();
                WeekPagerAdapter weekPagerAdapter = allRecordsFragment.weekAdapter;
                // weekAdapter is assigned elsewhere on the fragment. A selected-day emission that
                // arrives before that throws UninitializedPropertyAccessException instead of being
                // dropped.
                if (weekPagerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekAdapter");
                    throw null;
                }
                weekPagerAdapter.selectedDay = longValue;
                Pair yearMonth = DateUtils.yearMonth(longValue);
                int intValue = ((Number) yearMonth.getFirst()).intValue();
                int intValue2 = ((Number) yearMonth.getSecond()).intValue();
                AllRecordsBinding allRecordsBinding6 = allRecordsFragment.binding;
                Intrinsics.checkNotNull(allRecordsBinding6);
                ((TextView) allRecordsBinding6.tvMonth).setText(allRecordsFragment.q(R.string.month_label, Integer.valueOf(intValue), Integer.valueOf(intValue2)));
                String[] weekdayLabels = WeekPagerAdapter.weekdayLabels;
                int pageIndex = ViewHelpers.weekPageIndex(DateUtils.startOfWeek(longValue));
                AllRecordsBinding allRecordsBinding7 = allRecordsFragment.binding;
                Intrinsics.checkNotNull(allRecordsBinding7);
                // The pager moves only when the day's week is on another page, so picking another
                // day in the visible week leaves it where it is. When it does move, it scrolls
                // smoothly.
                if (((ViewPager2) allRecordsBinding7.vpWeeks).getCurrentItem() != pageIndex) {
                    AllRecordsBinding allRecordsBinding8 = allRecordsFragment.binding;
                    Intrinsics.checkNotNull(allRecordsBinding8);
                    ((ViewPager2) allRecordsBinding8.vpWeeks).setCurrentItem(pageIndex, true);
                }
                allRecordsFragment.refreshRecords();
                return unit;
            default:
                Set set = (Set) obj;
                // The set is also kept on the fragment, where the calendar-dialog click branch
                // reads it. It is then handed to the adapter, whose day cells show a dot for its
                // members.
                allRecordsFragment.daysWithData = set;
                WeekPagerAdapter weekPagerAdapter2 = allRecordsFragment.weekAdapter;
                if (weekPagerAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("weekAdapter");
                    throw null;
                }
                Intrinsics.checkNotNullParameter(set, "<set-?>");
                weekPagerAdapter2.daysWithData = set;
                allRecordsFragment.refreshRecords();
                return unit;
        }
    }
}
