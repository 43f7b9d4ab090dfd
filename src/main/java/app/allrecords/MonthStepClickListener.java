/*
 * Moves the month shown in the calendar dialog back by one when mode is 0 and forward by one for
 * any other mode. It then rebinds the dialog through AppHelpers.bindCalendarMonth.
 */
package app.allrecords;

import android.content.Context;
import android.view.View;

import app.context.AppHelpers;
import app.media.DateUtils;
import app.shared.CalendarBinding;

import kotlin.jvm.internal.Ref;

public final class MonthStepClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * The month lives in a shared LongRef rather than a plain field, so back and forward listeners
     * built on the same ref move one common month. The ref is changed before the rebind so the
     * rebind sees the new value.
     */
    public final Ref.LongRef monthHolder;
    public final CalendarBinding binding;
    public final Context context;
    public final long selectedDay;
    public final CalendarDayAdapter adapter;

    public MonthStepClickListener(Ref.LongRef longRef, CalendarBinding calendarBinding, Context context, long selectedDay, CalendarDayAdapter calendarDayAdapter, int i) {
        this.mode = i;
        this.monthHolder = longRef;
        this.binding = calendarBinding;
        this.context = context;
        this.selectedDay = selectedDay;
        this.adapter = calendarDayAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Ref.LongRef longRef = this.monthHolder;
                longRef.element = DateUtils.addMonths(-1, longRef.element);
                AppHelpers.bindCalendarMonth(longRef, this.binding, this.context, this.selectedDay, this.adapter);
                return;
            default:
                Ref.LongRef longRef2 = this.monthHolder;
                longRef2.element = DateUtils.addMonths(1, longRef2.element);
                AppHelpers.bindCalendarMonth(longRef2, this.binding, this.context, this.selectedDay, this.adapter);
                return;
        }
    }
}
