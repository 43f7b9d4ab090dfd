/*
 * Forwards a click on a week-strip day to the adapter's listener, passing that day's start boxed
 * as a Long. The listener is read from the adapter at click time rather than captured.
 */
package app.allrecords;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class WeekDayClickListener implements View.OnClickListener {
    public final WeekPagerAdapter adapter;
    public final long dayStart;

    public WeekDayClickListener(WeekPagerAdapter weekPagerAdapter, long dayStart) {
        this.adapter = weekPagerAdapter;
        this.dayStart = dayStart;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Function1) this.adapter.listener).invoke(Long.valueOf(this.dayStart));
    }
}
