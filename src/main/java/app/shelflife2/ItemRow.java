/*
 * A list row that wraps one stock record, which BuildRowsCoroutine creates for each record in ITEM
 * mode. The label comes from the record's id with the "item#" tag.
 */
package app.shelflife2;

import app.context.TextUtils2;
import app.inventory.StockLifeRecord;
import kotlin.jvm.internal.Intrinsics;

public final class ItemRow implements ListRow {
    public final StockLifeRecord record;

    public ItemRow(StockLifeRecord record) {
        // A null record is rejected at construction, so `label`, `hashCode` and `toString` can
        // read it without checks.
        Intrinsics.checkNotNullParameter(record, "record");
        this.record = record;
    }

    @Override // app.shelflife2.ListRow
    public final String label() {
        return TextUtils2.buildId(this.record.id, "item#");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemRow)) {
            return false;
        }
        // Two rows are equal whenever their records are equal, even if the row instances differ.
        return Intrinsics.areEqual(this.record, ((ItemRow) other).record);
    }

    @Override
    public final int hashCode() {
        return this.record.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(record=" + this.record + ")";
    }
}
