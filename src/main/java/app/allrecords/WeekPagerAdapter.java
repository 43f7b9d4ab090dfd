/*
 * Pages a seven-day strip back in time from the current week, one week per page. Each day is bound
 * with its weekday label, date, data dot, selection and whether it can be picked. Selection and
 * the data set are plain mutable fields read at bind time, so a change shows only once a page is
 * bound again. Clicks become day starts that are sent to the listener given at construction.
 */
package app.allrecords;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import app.barcode.SwitchDelegate;
import binding2.RowBinding;
import app.media.DateUtils;
import app.view.ViewInflater;

import com.cyrorio.cyravia.R;

import Q0.C0_2;
import Q0.c0_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function1;

public final class WeekPagerAdapter extends c0_2 {
    /**
     * Computed once, at class-loading time. If the app stays running past the end of the week, page
     * 1200 still shows the week that was current at load.
     */
    public static final long baseWeekStart = DateUtils.startOfWeek(DateUtils.startOfToday());
    public static final String[] weekdayLabels = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * The constructor casts the given function to y5.i, so a Function1 of any other class fails
     * there with ClassCastException.
     */
    public final y5.i listener;
    public long selectedDay;
    /**
     * Starts empty, so no dots show until the fragment supplies the set.
     */
    public Set daysWithData = EmptySet.INSTANCE;

    public WeekPagerAdapter(Function1 function1) {
        this.listener = (y5.i) function1;
    }

    // Page 1200 is the current week; earlier pages go back one week each
    @Override
    public final int c() {
        return 1201;
    }

    @Override
    public final void i(C0_2 recyclerViewHolder, int position) {
        WeekPageViewHolder weekPageViewHolder = (WeekPageViewHolder) recyclerViewHolder;
        // Today is read once per bind, and days after today are disabled and faded. A page bound
        // before midnight keeps the next day disabled until it is bound again.
        long startOfToday = DateUtils.startOfToday();
        Calendar calendar = Calendar.getInstance();
        for (int dayIndex = 0; dayIndex < 7; dayIndex++) {
            RowBinding rowBinding = (RowBinding) weekPageViewHolder.dayViews.get(dayIndex);
            // Each day is baseWeekStart plus whole calendar weeks, then dayIndex calendar days.
            calendar.setTimeInMillis(baseWeekStart);
            // For example, position 1198 and dayIndex 3 give (1198 - 1200) * 7 + 3 = -11, which is
            // eleven days before baseWeekStart. Adding days through Calendar keeps each result at
            // local midnight across daylight saving changes.
            calendar.add(Calendar.DAY_OF_MONTH, (position - 1200) * 7 + dayIndex);
            long dayStart = calendar.getTimeInMillis();
            // Selection needs an exact millisecond match, so selectedDay must be a day start
            // produced the same way.
            boolean isSelected = dayStart == this.selectedDay;
            boolean isSelectable = dayStart <= startOfToday;
            View root = rowBinding.root;
            TextView weekdayView = rowBinding.subtitleView;
            weekdayView.setText(weekdayLabels[dayIndex]);
            // Bold for the selected day. The current typeface is passed in to keep its family.
            weekdayView.setTypeface(weekdayView.getTypeface(), isSelected ? Typeface.BOLD : Typeface.NORMAL);
            rowBinding.titleView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            rowBinding.dot.setVisibility(this.daysWithData.contains(dayStart) ? View.VISIBLE : View.INVISIBLE);
            root.setSelected(isSelected);
            root.setEnabled(isSelectable);
            root.setAlpha(isSelectable ? 1.0f : 0.35f);
            // A new listener is set on every bind, so a recycled cell never keeps the day of an
            // earlier page.
            root.setOnClickListener(new WeekDayClickListener(this, dayStart));
        }
    }

    @Override
    public final C0_2 k(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_week_page, viewGroup, false);
        if (view != null) {
            SwitchDelegate switchDelegate = new SwitchDelegate(29, (LinearLayout) view);
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            // The bind loop reads dayViews at indices 0 to 6, so this range must yield at least
            // seven cells.
            kotlin.ranges.IntProgression dayRange = Z5.d_2.N(0, 7);
            ArrayList arrayList = new ArrayList(l5.l_2.X(dayRange));
            Iterator it = dayRange.iterator();
            while (it.hasNext()) {
                ((kotlin.collections.IntIterator) it).nextInt();
                LinearLayout switchView = (LinearLayout) switchDelegate.target;
                // Each cell is inflated against the page for its layout params but not attached.
                // It is then added explicitly, so the cells appear in loop order.
                View inflate = from.inflate(R.layout.item_week_day, (ViewGroup) switchView, false);
                switchView.addView(inflate);
                int missingId = R.id.dot;
                // missingId is set before each lookup, so the exception names the first view id that was
                // not found.
                View dotView = ViewBindings.findChildViewById(inflate, R.id.dot);
                if (dotView != null) {
                    missingId = R.id.tv_date;
                    TextView dateView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_date);
                    if (dateView != null) {
                        missingId = R.id.tv_weekday;
                        TextView weekdayView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_weekday);
                        if (weekdayView != null) {
                            arrayList.add(new RowBinding((LinearLayout) inflate, dotView, dateView, weekdayView));
                            continue;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            return new WeekPageViewHolder(switchDelegate, arrayList);
        }
        // A null result from ViewInflater.inflate fails with a NullPointerException naming
        // rootView.
        throw new NullPointerException("rootView");
    }
}
