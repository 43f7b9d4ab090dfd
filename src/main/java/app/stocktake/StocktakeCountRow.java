/*
 * Immutable row of a stocktake count, holding the row id, the scanned barcode, the name to show
 * and the counted quantity. All four fields take part in equals, hashCode and toString, so a
 * change in any one of them makes a different row.
 */
package app.stocktake;

import app.context.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeCountRow {
    public final int countedQty;
    public final String barcode;
    public final long rowId;
    public final String displayName;

    /**
     * A null barcode or displayName throws before any field is assigned; rowId and countedQty are
     * primitives and cannot be null.
     */
    public StocktakeCountRow(long rowId, String barcode, String displayName, int countedQty) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.rowId = rowId;
        this.barcode = barcode;
        this.displayName = displayName;
        this.countedQty = countedQty;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StocktakeCountRow)) {
            return false;
        }
        StocktakeCountRow stocktakeCountRow = (StocktakeCountRow) obj;
        if (this.rowId != stocktakeCountRow.rowId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, stocktakeCountRow.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, stocktakeCountRow.displayName)) {
            return false;
        }
        return this.countedQty == stocktakeCountRow.countedQty;
    }

    public final int hashCode() {
        // Starts from rowId's hash times 31, folds in barcode and then displayName through
        // TextUtils2.combineHash with 31, and adds countedQty's hash last, so it uses the same
        // four fields as equals.
        return Integer.hashCode(this.countedQty) + TextUtils2.combineHash(TextUtils2.combineHash(Long.hashCode(this.rowId) * 31, 31, this.barcode), 31, this.displayName);
    }

    public final String toString() {
        // The text labels the first field id, not rowId, e.g. StocktakeCountRow(id=4, barcode=…,
        // displayName=…, countedQty=2).
        StringBuilder sb2 = new StringBuilder("StocktakeCountRow(id=");
        sb2.append(this.rowId);
        sb2.append(", barcode=");
        sb2.append(this.barcode);
        sb2.append(", displayName=");
        sb2.append(this.displayName);
        sb2.append(", countedQty=");
        sb2.append(this.countedQty);
        sb2.append(")");
        return sb2.toString();
    }
}
