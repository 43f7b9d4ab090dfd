/*
 * Binds month-calendar day cells to a RecyclerView grid. Each cell is inflated through
 * ScanFeedback and wrapped in a DayViewHolder. On bind, the adapter reads a MonthDayCell and sets
 * the day number, a today highlight, an optional colored dot and dimming for days outside the
 * shown month. It also gives a click handler only to in-month days that have expiries.
 */
package app.shelflife;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.FeedbackDispatchFunction;
import app.feedback.ItemDiffCallback;
import app.media.ClickActionHandler;
import app.shared.ScanFeedback;

import com.cyrorio.cyravia.R;

import java.util.Calendar;

public final class CalendarAdapter extends ListAdapter {
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(3);
    public final FeedbackDispatchFunction listener;
    public final long todayMillis;

    /**
     * todayMillis is compared exactly with each cell's dayStart, so it must be the same kind of
     * day-start timestamp the cells carry, or no cell gets the today background.
     */
    public CalendarAdapter(long todayMillis, FeedbackDispatchFunction listener) {
        super(DIFF_CALLBACK);
        this.todayMillis = todayMillis;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(ScanFeedback.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayHolder = (DayViewHolder) holder;
        MonthDayCell day = (MonthDayCell) getItem(position);

        Calendar c = Calendar.getInstance();
        long cellTime = day.dayStart;
        boolean hasExpire = day.hasExpire;
        int cellDotColorRes = day.dotColorRes;
        boolean inMonth = day.inMonth;
        // The day number is read from the cell's dayStart in the default time zone that
        // Calendar.getInstance uses.
        c.setTimeInMillis(cellTime);

        ScanFeedback binding = dayHolder.binding;
        TextView dayText = (TextView) binding.dayText;
        View root = (LinearLayout) binding.root;
        View dotView = (View) binding.dotView;

        // 1. Day number
        dayText.setText(String.valueOf(c.get(Calendar.DAY_OF_MONTH)));

        // 2. Background
        boolean isToday = day.dayStart == this.todayMillis;
        dayText.setBackgroundResource(isToday ? R.drawable.bg_date_circle_today : R.drawable.bg_date_circle);

        // Every branch sets visibility, click state and alpha both ways, because a recycled holder
        // keeps whatever the last bound cell left. A dotColorRes of 0 means no dot, and INVISIBLE
        // rather than GONE keeps the dot's space in the layout.
        if (inMonth && cellDotColorRes != 0) {
            dotView.setVisibility(View.VISIBLE);
            dotView.setBackgroundResource(R.drawable.bg_dot);
            int color = ContextCompat.getColor(root.getContext(), cellDotColorRes);
            dotView.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            dotView.setVisibility(View.INVISIBLE);
        }

        // setOnClickListener makes a view clickable even when given null, so the setClickable call
        // after it is what leaves out-of-month or expiry-free cells inert.
        root.setOnClickListener(!inMonth || !hasExpire ? null : new ClickActionHandler(this, 4, day));
        root.setClickable(inMonth && hasExpire);

        root.setAlpha(inMonth ? 1.0f : 0.35f);
    }
}
