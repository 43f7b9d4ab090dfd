/*
 * Binds the month calendar's cells from a list of CalendarDay items. Each cell gets its day of
 * month, a dot when the day has data, a selected state for the selected day, and a faded, disabled
 * look outside the selectable range. The selection, the data set and the upper limit are final
 * fields set at construction, so a different selection needs a new adapter.
 */
package app.allrecords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feedback.ItemDiffCallback;
import app.printing.DispatchLambda;

import Q0.C0_2;
import Q0.U_2;

import java.util.Calendar;
import java.util.Set;

import ui.handlers.ClickHandler;

public final class CalendarDayAdapter extends U_2 {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(16);
    public final DispatchLambda dayClickListener;
    public final Set daysWithData;
    /**
     * Inclusive upper bound, so a day whose start equals this value can still be picked.
     */
    public final long maxSelectableDay;
    public final long selectedDay;

    public CalendarDayAdapter(long selectedDay, Set daysWithData, long maxSelectableDay, DispatchLambda dayClickListener) {
        super(DIFF_CALLBACK);
        this.selectedDay = selectedDay;
        this.daysWithData = daysWithData;
        this.maxSelectableDay = maxSelectableDay;
        this.dayClickListener = dayClickListener;
    }

    @Override
    public final void i(C0_2 recyclerViewHolder, int i) {
        DayViewHolder dayViewHolder = (DayViewHolder) recyclerViewHolder;
        CalendarDay calendarDay = (CalendarDay) q(i);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(calendarDay.dayStart);
        ItemCalendarDayBinding scanFeedback = dayViewHolder.binding;
        TextView textView = (TextView) scanFeedback.dateView;
        LinearLayout linearLayout = (LinearLayout) scanFeedback.root;
        textView.setText(String.valueOf(calendar.get(5)));
        ((View) scanFeedback.dot).setVisibility(this.daysWithData.contains(Long.valueOf(calendarDay.dayStart)) ? 0 : 4);
        linearLayout.setSelected(calendarDay.dayStart == this.selectedDay);
        // Only days of the shown month up to the last selectable day can be picked
        boolean selectable = calendarDay.inMonth && calendarDay.dayStart <= this.maxSelectableDay;
        linearLayout.setEnabled(selectable);
        linearLayout.setAlpha(selectable ? 1.0f : 0.35f);
        linearLayout.setOnClickListener(new ClickHandler(this, 19, calendarDay));
    }

    @Override
    public final C0_2 k(ViewGroup viewGroup, int i) {
        return new DayViewHolder(ItemCalendarDayBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }
}
