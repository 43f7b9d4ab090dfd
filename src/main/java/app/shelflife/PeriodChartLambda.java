/*
 * Turns a chart period, a start time and two lists into a Pair of that period and an int array of
 * chart bins. The first four period ordinals pass a day count and the records list to
 * ShelfLifeUtils.countPerDay. The fifth bins the entries list by calendar month over twelve
 * months. invoke copies its four arguments into a fresh instance and runs invokeSuspend on it at
 * once, without suspending.
 */
package app.shelflife;

import app.inventory.LifeRecordItem;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.result.ResultKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

import java.util.Calendar;
import java.util.List;

public final class PeriodChartLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public List entries;
    public long startTime;
    public List records;
    public ChartPeriod period;

    @Override
    public final Object invoke(Object period, Object timestamp, Object records, Object entries, Object continuation) {
        // A new instance per call means invoke never writes this instance's fields; the fifth
        // argument becomes its continuation.
        PeriodChartLambda lambda = new PeriodChartLambda(5, (Continuation) continuation);
        lambda.period = (ChartPeriod) period;
        lambda.startTime = ((Number) timestamp).longValue();
        lambda.records = (List) records;
        lambda.entries = (List) entries;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        ChartPeriod period = this.period;
        long startTime = this.startTime;
        List records = this.records;
        List entries = this.entries;
        int[] values;
        // Ordinals 0 and 1 both use a 15-day window, 2 uses 30 and 3 uses 60; any other ordinal
        // throws NoWhenBranchMatchedException.
        switch (period.ordinal()) {
            case 0:
            case 1:
                values = ShelfLifeUtils.countPerDay(15, startTime, records);
                break;
            case 2:
                values = ShelfLifeUtils.countPerDay(30, startTime, records);
                break;
            case 3:
                values = ShelfLifeUtils.countPerDay(60, startTime, records);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(entries, "items");
                int[] monthly = new int[12];
                Calendar maybe = Calendar.getInstance();
                maybe.setTimeInMillis(startTime);
                // Months are counted as year * 12 + month so differences work across year ends: a
                // start in a year's last month and an expiry in the next year's first month give
                // index 1.
                int startMonth = maybe.get(Calendar.YEAR) * 12 + maybe.get(Calendar.MONTH);
                for (LifeRecordItem lifeRecordItem : (List<LifeRecordItem>) entries) {
                    long timestamp = lifeRecordItem.record.expireDate;
                    // Items expiring before startTime are skipped, and indexes outside 0..11 are
                    // dropped, so bins cover only the twelve months from the start month; each bin
                    // sums totalQuantity rather than counting items.
                    if (timestamp >= startTime) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(timestamp);
                        int month = (cal.get(Calendar.YEAR) * 12 + cal.get(Calendar.MONTH)) - startMonth;
                        if (month >= 0 && month < 12) {
                            monthly[month] = monthly[month] + lifeRecordItem.totalQuantity;
                        }
                    }
                }
                values = monthly;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return new Pair(period, values);
    }

    public PeriodChartLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
