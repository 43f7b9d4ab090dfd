package app.allrecords;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
    /**
     * Index i labels the i-th day after the week start. The order must match where
     * DateUtils.startOfWeek begins a week.
     */
    public static final String[] weekdayLabels = {"日", "一", "二", "三", "四", "五", "六"};
    public final y5.i listener;
    public long selectedDay;
    public Set daysWithData = EmptySet.INSTANCE;

    public WeekPagerAdapter(Function1 function1) {
        this.listener = (y5.i) function1;
    }

    // Page 1200 is the current week; earlier pages go back one week each
    @Override
    public final int c() {
        // 1201 pages means 1200 past weeks plus the current one; there are no future pages.
        return 1201;
    }

    @Override
    public final void i(C0_2 recyclerViewHolder, int i) {
        WeekPageViewHolder weekPageViewHolder = (WeekPageViewHolder) recyclerViewHolder;
        long weekStart = baseWeekStart;
        long startOfToday = DateUtils.startOfToday();
        Calendar calendar = Calendar.getInstance();
        for (int i2 = 0; i2 < 7; i2++) {
            RowBinding rowBinding = (RowBinding) weekPageViewHolder.dayViews.get(i2);
            // Each day is weekStart moved by whole calendar weeks and then by i2 calendar days.
            calendar.setTimeInMillis(weekStart);
            calendar.add(Calendar.DAY_OF_MONTH, (i - 1200) * 7 + i2);
            long dayStart = calendar.getTimeInMillis();
            calendar.setTimeInMillis(dayStart);
            boolean isSelected = dayStart == this.selectedDay;
            // Days after today are disabled and dimmed to alpha 0.35.
            boolean isSelectable = dayStart <= startOfToday;
            View root = rowBinding.root;
            TextView textView = rowBinding.subtitleView;
            textView.setText(weekdayLabels[i2]);
            TextView textView2 = rowBinding.subtitleView;
            // Style 1 is bold for the selected day and 0 is normal. The current typeface is passed
            // in to keep its family.
            textView2.setTypeface(textView2.getTypeface(), isSelected ? 1 : 0);
            // Calendar field 5 is DAY_OF_MONTH.
            rowBinding.titleView.setText(String.valueOf(calendar.get(5)));
            rowBinding.dot.setVisibility(this.daysWithData.contains(Long.valueOf(dayStart)) ? 0 : 4);
            root.setSelected(isSelected);
            root.setEnabled(isSelectable);
            root.setAlpha(isSelectable ? 1.0f : 0.35f);
            root.setOnClickListener(new WeekDayClickListener(this, dayStart));
        }
    }

    @Override
    public final C0_2 k(ViewGroup viewGroup, int i) {
        View view = ViewInflater.inflate(viewGroup, R.layout.item_week_page, viewGroup, false);
        if (view != null) {
            SwitchDelegate switchDelegate = new SwitchDelegate(29, (LinearLayout) view);
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            // Seven day rows are inflated into the page's root LinearLayout.
            kotlin.ranges.IntProgression dayRange = Z5.d_2.N(0, 7);
            ArrayList arrayList = new ArrayList(l5.l_2.X(dayRange));
            Iterator it = dayRange.iterator();
            while (it.hasNext()) {
                ((kotlin.collections.IntIterator) it).nextInt();
                LinearLayout switchView = (LinearLayout) switchDelegate.target;
                View inflate = from.inflate(R.layout.item_week_day, (ViewGroup) switchView, false);
                switchView.addView(inflate);
                int i2 = R.id.dot;
                // i2 is set before each lookup, so the exception names the first view id that was
                // not found.
                View dotView = F2.p_2.o(R.id.dot, inflate);
                if (dotView != null) {
                    i2 = R.id.tv_date;
                    TextView textView = (TextView) F2.p_2.o(R.id.tv_date, inflate);
                    if (textView != null) {
                        i2 = R.id.tv_weekday;
                        TextView textView2 = (TextView) F2.p_2.o(R.id.tv_weekday, inflate);
                        if (textView2 != null) {
                            arrayList.add(new RowBinding((LinearLayout) inflate, dotView, textView, textView2));
                            continue;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
            }
            return new WeekPageViewHolder(switchDelegate, arrayList);
        }
        throw new NullPointerException("rootView");
    }
}
