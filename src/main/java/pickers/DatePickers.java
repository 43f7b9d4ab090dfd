package pickers;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

/** Date pickers that report the picked day as its local midnight in milliseconds. */
public final class DatePickers {

    private DatePickers() {
    }

    /**
     * Opens a date picker on initialMillis (today when null), limited to minMillis..maxMillis when
     * given; onPicked gets the picked day's start as a Long.
     */
    public static void showDatePicker(Context context, Long initialMillis, Long minMillis, Long maxMillis, Function1 onPicked) {
        Calendar cal = Calendar.getInstance();
        if (initialMillis != null) {
            cal.setTimeInMillis(initialMillis);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            onPicked.invoke(picked.getTimeInMillis());
        }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        if (minMillis != null) {
            dialog.getDatePicker().setMinDate(minMillis);
        }
        if (maxMillis != null) {
            dialog.getDatePicker().setMaxDate(maxMillis);
        }
        dialog.show();
    }
}
