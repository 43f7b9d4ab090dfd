/*
 * Routes ViewPager2 page-change events to one of several screens, choosing the behaviour from an
 * integer kind fixed at construction. Kind 0 refreshes the print preview page indicator. Kind 1
 * drives the stock-out week pager. Kind 2 forwards each event to a list of other callbacks. The
 * all-records week pager takes kind 3 for scroll-state events and any kind other than 0 to 2 for
 * page selection. For both week pagers, selecting a page moves the view model's selected day into
 * the newly shown week, and the fragment refreshes its week range once scrolling settles.
 */
package app.printing;

import app.allrecords.AllRecordsViewModel;
import app.allrecords.WeekPagerAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.fragment.app.Fragment;
import app.media.DateUtils;
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;
import app.stockout.coroutines.StockOutSummaryViewModel;

import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment;
import com.cyrorio.cyravia.ui.document.PrintPreviewFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.ConcurrentModificationException;

public final class DispatchingCallback extends OnPageChangeCallback {
    public final int kind;
    public final Object target;

    /**
     * The target is cast back to the fragment type that the kind expects. Kind 0 needs a
     * PrintPreviewFragment, 1 a StockOutRecordsFragment and 3 an AllRecordsFragment, and a
     * mismatch fails with ClassCastException on the first event.
     */
    public DispatchingCallback(int i, Fragment baseFragment) {
        this.kind = i;
        this.target = baseFragment;
    }

    /**
     * This is the composite form: kind 2 with an empty list of callbacks, to which the dispatch
     * loops forward every event in list order.
     */
    public DispatchingCallback() {
        this.kind = 2;
        this.target = new ArrayList(3);
    }

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageScrollStateChanged(int state) {
        switch (this.kind) {
            case 1:
                // State 0 is ViewPager2.SCROLL_STATE_IDLE, so the week range is refreshed only
                // once a swipe has settled, not on every drag or settling change.
                if (state == 0) {
                    ((StockOutRecordsFragment) this.target).refreshWeekRange();
                }
                break;
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    // The size is read once before looping. A ConcurrentModificationException
                    // raised while dispatching is rethrown below as IllegalStateException, with
                    // the original as its cause.
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((OnPageChangeCallback) arrayList.get(index)).onPageScrollStateChanged(state);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            case 3:
                if (state == 0) {
                    ((AllRecordsFragment) this.target).notifyVisibleWeeksChanged();
                }
                break;
            // Kinds 0 and 2 take no extra action here, and kind 0 ignores scroll-state changes
            // entirely.
            default:
                break;
        }
    }

    @Override // ViewPager2.OnPageChangeCallback
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the composite kind forwards scroll offsets; every other kind ignores them.
        switch (this.kind) {
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((OnPageChangeCallback) arrayList.get(index)).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    break;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                break;
        }
    }

    @Override // ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                // Kind 0 only refreshes the preview's page indicator, and the position is not
                // passed on.
                PrintPreviewFragment.updatePageIndicator((PrintPreviewFragment) this.target);
                break;
            case 1: {
                // Start of the week shown on this page; page 1200 is the base week.
                long weekStart = (position - 1200) * 604800000L + WeekPagerAdapter.baseWeekStart;
                StockOutRecordsFragment stockOutRecordsFragment = (StockOutRecordsFragment) this.target;
                long selected = ((Number) stockOutRecordsFragment.getViewModel().selectedDayFlow.getValue()).longValue();
                // The selected day moves only when it lies outside [weekStart, weekStart + 7
                // days), so a selection already in the shown week stays put. Example: position
                // 1201 gives weekStart = baseWeekStart + 604800000, one week after the base week.
                if (weekStart > selected || selected >= 604800000L + weekStart) {
                    // Keep the same weekday in the newly shown week, but never past today.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(selected);
                    // Calendar field 7 is DAY_OF_WEEK, with Sunday = 1. A Wednesday selection
                    // gives (4 - 1) * 86400000 = 259200000 ms past weekStart, counting weekStart
                    // as weekday offset 0.
                    long sameWeekday = (calendar.get(7) - 1) * 86400000L + weekStart;
                    StockOutSummaryViewModel viewModel = stockOutRecordsFragment.getViewModel();
                    // Capping at startOfToday keeps a swipe into the current or a later week from
                    // selecting a day after today.
                    long min = Math.min(sameWeekday, DateUtils.startOfToday());
                    MutableStateFlow selectedDay = viewModel.selectedDay;
                    selectedDay.setValue(Long.valueOf(min));
                }
                // The refresh runs on every selection, whether or not the selected day changed.
                stockOutRecordsFragment.refreshWeekRange();
                break;
            }
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((OnPageChangeCallback) arrayList.get(index)).onPageSelected(position);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
                break;
            // Any kind other than 0, 1 and 2 lands here and is handled as the all-records pager.
            // It uses the same week arithmetic as kind 1, but reads selectedDayState and writes
            // the all-records view model's selectedDay.
            default: {
                long weekStart = (position - 1200) * 604800000L + WeekPagerAdapter.baseWeekStart;
                AllRecordsFragment allRecordsFragment = (AllRecordsFragment) this.target;
                long selected = ((Number) allRecordsFragment.getViewModel().selectedDayState.getValue()).longValue();
                if (weekStart > selected || selected >= 604800000L + weekStart) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(selected);
                    long sameWeekday = (calendar.get(7) - 1) * 86400000L + weekStart;
                    AllRecordsViewModel viewModel = allRecordsFragment.getViewModel();
                    long min = Math.min(sameWeekday, DateUtils.startOfToday());
                    kotlinx.coroutines.flow.MutableStateFlow selectedDay = viewModel.selectedDay;
                    selectedDay.setValue(Long.valueOf(min));
                }
                allRecordsFragment.notifyVisibleWeeksChanged();
                break;
            }
        }
    }
}
