/*
 * A list row for all records that share one expiry date, as built by the DAY branch of
 * BuildRowsCoroutine. It reports the total quantity and whether every record matches the first one
 * on shelf life or on production date. Equality and hashing use both the date and the record list.
 */
package app.shelflife2;

import app.context.TextUtils2;
import flow.CollectionUtils;
import app.inventory.StockLifeRecord;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DayGroup implements ListRow {
    public final long expireDate;
    public final List records;

    public DayGroup(long expireDate, List records) {
        Intrinsics.checkNotNullParameter(records, "records");
        this.expireDate = expireDate;
        this.records = records;
    }

    /**
     * Every record's unit and value are compared with those of `firstRecord()`; the first record
     * matches itself. An empty list counts as uniform and returns true.
     */
    public final boolean hasSameShelfLife() {
        boolean same = true;
        List list = this.records;
        if (list != null && list.isEmpty()) {
            return true;
        }
        for (Object obj : (List) list) {
            StockLifeRecord record = (StockLifeRecord) obj;
            // `firstRecord()` is fetched again on each pass. The loop stops at the first record
            // that differs.
            if (record.shelfLifeUnit != firstRecord().shelfLifeUnit || record.shelfLifeValue != firstRecord().shelfLifeValue) {
                same = false;
                break;
            }
        }
        return same;
    }

    /**
     * Adds up each record's `quantity`. An empty group gives 0.
     */
    public final int totalCount() {
        Iterable records = this.records;
        int quantity = 0;
        for (Object obj : records) {
            quantity += ((StockLifeRecord) obj).quantity;
        }
        return quantity;
    }

    @Override // app.shelflife2.ListRow
    public final String label() {
        // The label is built from the expiry date with the "day#" tag.
        return TextUtils2.buildId(this.expireDate, "day#");
    }

    /**
     * Compares production dates with null-safe equality. A group whose records all lack a
     * production date therefore counts as sharing one date.
     */
    public final boolean hasSameDate() {
        boolean same = true;
        List list = this.records;
        if (list != null && list.isEmpty()) {
            return true;
        }
        for (Object obj : (List) list) {
            if (!Intrinsics.areEqual(((StockLifeRecord) obj).productionDate, firstRecord().productionDate)) {
                same = false;
                break;
            }
        }
        return same;
    }

    /**
     * The reference record for both uniformity checks.
     */
    public final StockLifeRecord firstRecord() {
        return (StockLifeRecord) CollectionUtils.getFirstOrNull(this.records);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayGroup)) {
            return false;
        }
        DayGroup dayGroup = (DayGroup) other;
        if (this.expireDate != dayGroup.expireDate) {
            return false;
        }
        return Intrinsics.areEqual(this.records, dayGroup.records);
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that `equals` compares, so equal groups hash alike.
        return this.records.hashCode() + (Long.hashCode(this.expireDate) * 31);
    }

    @Override
    public final String toString() {
        return "DayGroup(expireDate=" + this.expireDate + ", records=" + this.records + ")";
    }
}
