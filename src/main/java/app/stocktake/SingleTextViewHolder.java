/*
 * Keeps a CalendarBinding and hands its root, cast to TextView, to the base class Q0.C0_2.
 */
package app.stocktake;

import android.widget.TextView;

import app.shared.CalendarBinding;

public final class SingleTextViewHolder extends Q0.C0_2 {
    public final CalendarBinding binding;

    public SingleTextViewHolder(CalendarBinding calendarBinding) {
        super((TextView) calendarBinding.root);
        this.binding = calendarBinding;
    }
}
