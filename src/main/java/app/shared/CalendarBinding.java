package app.shared;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.di.AppComponent2;
import app.di.ComponentImpl;

/**
 * One holder for several small jobs, told apart by kind: the month-picker dialog's views
 * (dialog_calendar), a single-text row (kind 14: root and title are the same TextView), Hilt's
 * view-model component inputs (kind 9: the app component and the activity-retained component),
 * and the archive lookup with the repository it writes to (kind 18: lookup and delegate).
 */
public final class CalendarBinding {
    public final int kind;
    public final Object root;
    public final Object tvTitle;
    public final AppComponent2 appComponent;
    public final ComponentImpl retainedComponent;
    public final Object lookup;
    public final Object delegate;
    public final ImageView btnNextMonth;
    public final ImageView btnPrevMonth;
    public final RecyclerView rvCalendar;
    public final TextView tvDialogMonth;

    public CalendarBinding(Object first, int kind, Object second) {
        this.kind = kind;
        this.root = kind == 14 ? first : null;
        this.tvTitle = kind == 14 ? second : null;
        this.appComponent = kind == 9 ? (AppComponent2) first : null;
        this.retainedComponent = kind == 9 ? (ComponentImpl) second : null;
        this.lookup = kind == 18 ? first : null;
        this.delegate = kind == 18 ? second : null;
        this.btnNextMonth = null;
        this.btnPrevMonth = null;
        this.rvCalendar = null;
        this.tvDialogMonth = null;
    }

    /** The month-picker dialog: root, next / previous month buttons, the day grid and the month label. */
    public CalendarBinding(LinearLayout root, ImageView btnNextMonth, ImageView btnPrevMonth, RecyclerView rvCalendar, TextView tvDialogMonth) {
        this.kind = 0;
        this.root = root;
        this.tvTitle = null;
        this.appComponent = null;
        this.retainedComponent = null;
        this.lookup = null;
        this.delegate = null;
        this.btnNextMonth = btnNextMonth;
        this.btnPrevMonth = btnPrevMonth;
        this.rvCalendar = rvCalendar;
        this.tvDialogMonth = tvDialogMonth;
    }
}
