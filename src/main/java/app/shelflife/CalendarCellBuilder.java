package app.shelflife;

import flow.CalendarRange;
import flow.MapsKt;
import kotlin.collections.IntIterator;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.kotlin.reflect.Intrinsics;
import ranges.DateResult;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.hilt.util.UiUtils;
import app.media.DateUtils;
import app.inventory.ExpireDayMark;

import java.util.ArrayList;
import java.util.Calendar;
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
        long jLongValue = ((Number) obj).longValue();
        Set set = (Set) obj2;
        Continuation continuation = (Continuation) obj3;
        CalendarCellBuilder calendarCellBuilder = new CalendarCellBuilder(this.fragment, continuation);
        calendarCellBuilder.monthStart = jLongValue;
        calendarCellBuilder.expireDays = set;
        return calendarCellBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        long j = this.monthStart;
        Iterable set = this.expireDays;
        long j2 = this.fragment.todayMs;
        Intrinsics.checkNotNullParameter(set, "expireDays");
        int capacity = MapsKt.mapCapacity(CalendarRange.collectionSize(set));
        // Marks are keyed by dayStart. When two marks share a dayStart, the later one wins.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object obj2 : set) {
            linkedHashMap.put(((ExpireDayMark) obj2).dayStart, obj2);
        }
        long jAddMonths = DateUtils.addMonths(1, j);
        // jAddMonths is the exclusive end of the month. Example: month starts 3 days after week
        // start, 30 days: (32 / 7 + 1) × 7 = 35 cells.
        long jStartOfWeek = DateUtils.startOfWeek(j);
        // Whole weeks from the start of the first week up to the end of the month
        DateResult dateResultDownToRange = UiUtils.downToRange(0, (int) ((jAddMonths - 43200000L - jStartOfWeek) / 86400000L / 7 + 1L) * 7);
        ArrayList arrayList = new ArrayList(CalendarRange.collectionSize(dateResultDownToRange));
        Iterator it = dateResultDownToRange.iterator();
        while (it.hasNext()) {
            // A cell's time is startOfWeek plus n calendar days. A mark is found only if its
            // dayStart equals that time exactly.
            long jNextInt = addDays(jStartOfWeek, ((IntIterator) it).nextInt());
            boolean z = j <= jNextInt && jNextInt < jAddMonths;
            ExpireDayMark expireDayMark = (ExpireDayMark) linkedHashMap.get(jNextInt);
            boolean z2 = expireDayMark != null;
            int i;
            if (expireDayMark == null) {
                // 0 means no colour for unmarked days.
                i = 0;
            } else if (expireDayMark.hasUnhandled) {
                // Days are counted from todayMs, rounded to whole days across a clock change. 0 to 3
                // gives red, 4 to 7 orange, 8 to 15 yellow and beyond that brand. Negative days also
                // give red.
                long days = Math.round((jNextInt - j2) / 86400000d);
                i = days <= 3L ? R.color.expire_red : days <= 7L ? R.color.expire_orange : days <= 15L ? R.color.expire_yellow : R.color.brand;
            } else {
                // Marks with nothing unhandled are shown in the secondary text colour.
                i = R.color.text_secondary;
            }
            arrayList.add(new MonthDayCell(jNextInt, i, z, z2));
        }
        return arrayList;
    }

    private static long addDays(long start, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }
}
