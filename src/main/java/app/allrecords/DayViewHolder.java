/*
 * Holder for one calendar day cell, keeping the inflated binding so the adapter can reach the
 * cell's date, dot and root views.
 */
package app.allrecords;

import Q0.C0_2;

import android.widget.LinearLayout;


public final class DayViewHolder extends C0_2 {
    public final ItemCalendarDayBinding binding;

    public DayViewHolder(ItemCalendarDayBinding scanFeedback) {
        super((LinearLayout) scanFeedback.root);
        this.binding = scanFeedback;
    }
}
