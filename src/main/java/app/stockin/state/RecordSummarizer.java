/*
 * Turns a list of StockInRecord and an int into a DayStats holding the list size, the int
 * unchanged and the sum of the records' totalQuantity. invoke is the entry point: it copies the
 * receiver's caseIndex into a fresh instance, stores the two inputs in its records and threshold
 * fields, and runs l on it at once. All four cases run the same steps.
 */
package app.stockin.state;

import java.util.Iterator;
import java.util.List;

import app.inventory.StockInRecord;
import app.media.DayStats;
import kotlin.Unit;

public final class RecordSummarizer extends q5.i implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke on the fresh copy, not by the constructor; null until then.
     */
    public List records;
    public int threshold;
    public final int caseIndex;

    /**
     * The first argument goes to the superclass with the continuation; every construction shown
     * passes 3, matching the three inputs of Function3.
     */
    public RecordSummarizer(int i, kotlin.coroutines.Continuation continuation, int i2) {
        super(i, continuation);
        this.caseIndex = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.caseIndex;
        // obj must be a List and obj2 a Number, or the casts throw; a Long or Double is narrowed
        // by intValue.
        List list = (List) obj;
        int intValue = ((Number) obj2).intValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        switch (i) {
            case 0:
                // The receiver serves only as a template, so its own records and threshold are
                // never read.
                RecordSummarizer summarizer = new RecordSummarizer(3, continuation, 0);
                summarizer.records = list;
                summarizer.threshold = intValue;
                return summarizer.l(Unit.INSTANCE);
            case 1:
                RecordSummarizer summarizer2 = new RecordSummarizer(3, continuation, 1);
                summarizer2.records = list;
                summarizer2.threshold = intValue;
                return summarizer2.l(Unit.INSTANCE);
            case 2:
                RecordSummarizer summarizer3 = new RecordSummarizer(3, continuation, 2);
                summarizer3.records = list;
                summarizer3.threshold = intValue;
                return summarizer3.l(Unit.INSTANCE);
            default:
                RecordSummarizer summarizer4 = new RecordSummarizer(3, continuation, 3);
                summarizer4.records = list;
                summarizer4.threshold = intValue;
                return summarizer4.l(Unit.INSTANCE);
        }
    }

    // Record count, the given count and the summed quantity
    @Override
    public final Object l(Object obj) {
        switch (this.caseIndex) {
            case 0:
                E.g_2.N(obj);
                List list = this.records;
                int i = this.threshold;
                // An empty list gives DayStats(0, threshold, 0); a null list throws at size().
                int size = list.size();
                Iterator it = list.iterator();
                int i2 = 0;
                // Each element must be a StockInRecord, and the sum is plain int addition that
                // wraps past Integer.MAX_VALUE. Records with totalQuantity 2 and 5 and a threshold
                // of 3 give DayStats(2, 3, 7).
                while (it.hasNext()) {
                    i2 += ((StockInRecord) it.next()).totalQuantity;
                }
                return new DayStats(size, i, i2);
            case 1:
                E.g_2.N(obj);
                List list2 = this.records;
                int i3 = this.threshold;
                int size2 = list2.size();
                Iterator it2 = list2.iterator();
                int i4 = 0;
                while (it2.hasNext()) {
                    i4 += ((StockInRecord) it2.next()).totalQuantity;
                }
                return new DayStats(size2, i3, i4);
            case 2:
                E.g_2.N(obj);
                List list3 = this.records;
                int i5 = this.threshold;
                int size3 = list3.size();
                Iterator it3 = list3.iterator();
                int i6 = 0;
                while (it3.hasNext()) {
                    i6 += ((StockInRecord) it3.next()).totalQuantity;
                }
                return new DayStats(size3, i5, i6);
            default:
                E.g_2.N(obj);
                List list4 = this.records;
                int i7 = this.threshold;
                int size4 = list4.size();
                Iterator it4 = list4.iterator();
                int i8 = 0;
                while (it4.hasNext()) {
                    i8 += ((StockInRecord) it4.next()).totalQuantity;
                }
                return new DayStats(size4, i7, i8);
        }
    }
}
