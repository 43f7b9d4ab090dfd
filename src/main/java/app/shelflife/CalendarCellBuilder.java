package app.shelflife;

import flow.CalendarRange;
import flow.MapsKt;
import kotlin.collections.IntIterator;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import ranges.DateResult;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.hilt.util.UiUtils;
import app.media.DateUtils;
import app.inventory.ExpireDayMark;
import app.inventory.ShelfLifeUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Builds the month's grid cells from the month start and the set of ExpireDayMark. invoke creates
 * a fresh instance per call, so calls never share fields.
 */
public final class CalendarCellBuilder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public long monthStart;
    public Set expireDays;
    public final AllShelfLifeFragment fragment;

    public CalendarCellBuilder(AllShelfLifeFragment allShelfLifeFragment, Continuation continuation) {
        super(3, continuation);
        this.fragment = allShelfLifeFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long monthStart = ((Number) obj).longValue();
        Set expireDays = (Set) obj2;
        Continuation continuation = (Continuation) obj3;
        CalendarCellBuilder calendarCellBuilder = new CalendarCellBuilder(this.fragment, continuation);
        calendarCellBuilder.monthStart = monthStart;
        calendarCellBuilder.expireDays = expireDays;
        return calendarCellBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long monthStart = this.monthStart;
        Iterable marks = this.expireDays;
        long todayMs = this.fragment.todayMs;
        Intrinsics.checkNotNullParameter(marks, "expireDays");
        int capacity = MapsKt.mapCapacity(CalendarRange.collectionSize(marks));
        // Marks are keyed by dayStart. When two marks share a dayStart, the later one wins.
        LinkedHashMap marksByDay = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object mark : marks) {
            marksByDay.put(((ExpireDayMark) mark).dayStart, mark);
        }
        long nextMonthStart = DateUtils.addMonths(1, monthStart);
        // nextMonthStart is the exclusive end of the month. Example: month starts 3 days after week
        // start, 30 days: (32 / 7 + 1) × 7 = 35 cells.
        long gridStart = DateUtils.startOfWeek(monthStart);
        // Whole weeks from the start of the first week up to the end of the month
        DateResult cellRange = UiUtils.downToRange(0, (int) ((nextMonthStart - 43200000L - gridStart) / 86400000L / 7 + 1L) * 7);
        ArrayList cells = new ArrayList(CalendarRange.collectionSize(cellRange));
        Iterator it = cellRange.iterator();
        while (it.hasNext()) {
            // A cell's time is startOfWeek plus n calendar days. A mark is found only if its
            // dayStart equals that time exactly.
            long dayStart = DateUtils.addUnits(gridStart, ((IntIterator) it).nextInt(), ShelfLifeUnit.DAY);
            boolean inMonth = monthStart <= dayStart && dayStart < nextMonthStart;
            ExpireDayMark expireDayMark = (ExpireDayMark) marksByDay.get(dayStart);
            boolean hasExpire = expireDayMark != null;
            int dotColorRes;
            if (expireDayMark == null) {
                // 0 means no colour for unmarked days.
                dotColorRes = 0;
            } else if (expireDayMark.hasUnhandled) {
                // Days are counted from todayMs, rounded to whole days across a clock change. 0 to 3
                // gives red, 4 to 7 orange, 8 to 15 yellow and beyond that brand. Negative days also
                // give red.
                long days = Math.round((dayStart - todayMs) / 86400000d);
                dotColorRes = days <= 3L ? R.color.expire_red : days <= 7L ? R.color.expire_orange : days <= 15L ? R.color.expire_yellow : R.color.brand;
            } else {
                // Marks with nothing unhandled are shown in the secondary text colour.
                dotColorRes = R.color.text_secondary;
            }
            cells.add(new MonthDayCell(dayStart, dotColorRes, inMonth, hasExpire));
        }
        return cells;
    }
}
