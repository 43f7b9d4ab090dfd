/*
 * Value pairing one LifeRecordItem with its DiscountAdvice, used as an item in the price advice
 * list. Equality and hash cover both parts, so the same item with changed advice counts as a
 * different row. selectionKey identifies a row by its record's barcode and expiry date joined by
 * "#". Rows with one barcode but different expiry dates are therefore selected separately.
 */
package app.pricing;

import kotlin.jvm.internal.Intrinsics;
import app.inventory.DiscountAdvice;
import app.inventory.LifeRecordItem;
import app.inventory.StockLifeRecord;

public final class PriceAdviceRow {

    public final LifeRecordItem item;

    public final DiscountAdvice advice;

    public PriceAdviceRow(LifeRecordItem lifeRecordItem, DiscountAdvice discountAdvice) {
        this.item = lifeRecordItem;
        this.advice = discountAdvice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceAdviceRow)) {
            return false;
        }
        PriceAdviceRow priceAdviceRow = (PriceAdviceRow) other;
        return !Intrinsics.areEqual(this.item, priceAdviceRow.item) ? false : Intrinsics.areEqual(this.advice, priceAdviceRow.advice);
    }

    @Override
    public final int hashCode() {
        return this.advice.hashCode() + (this.item.hashCode() * 31);
    }

    public final String selectionKey() {
        StockLifeRecord stockLifeRecord = this.item.record;
        return stockLifeRecord.barcode + "#" + stockLifeRecord.expireDate;
    }

    @Override
    public final String toString() {
        return "PriceAdviceRow(item=" + this.item + ", advice=" + this.advice + ")";
    }
}
