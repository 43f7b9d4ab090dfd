/*
 * Pairs a stock-in record with its item list. The record may be null, while items is checked
 * non-null at construction. Equality compares both the record and the list by value.
 */
package app.stocktake2;

import app.inventory.StockInRecord;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StockInRecordDetail {
    public final StockInRecord record;
    public final List items;

    public StockInRecordDetail(final StockInRecord record, final List items) {
        super();
        Intrinsics.checkNotNullParameter(items, "items");
        this.record = record;
        this.items = items;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockInRecordDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.record, ((StockInRecordDetail)o).record)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, ((StockInRecordDetail)o).items)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        final StockInRecord record = this.record;
        int hashCode;
        // A null record adds 0 before the items hash is folded in with the 31 multiplier, so equal
        // details always hash alike.
        if (record == null) {
            hashCode = 0;
        }
        else {
            hashCode = record.hashCode();
        }
        return hashCode * 31 + this.items.hashCode();
    }

    @Override
    public String toString() {
        return "StockInRecordDetail(record=" + this.record + ", items=" + this.items + ')';
    }
}
