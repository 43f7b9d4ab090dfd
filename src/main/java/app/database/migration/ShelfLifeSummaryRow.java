/*
 * Immutable summary row for one barcode, holding a batch count, an item count and the nearest
 * expire date as a long. Equality, hashing and text cover all four fields, and the barcode is
 * checked non-null when the row is built.
 */
package app.database.migration;

import kotlin.jvm.internal.Intrinsics;

public final class ShelfLifeSummaryRow {
    public final String barcode;
    public final int batchCount;
    public final int itemCount;
    public final long nearestExpireDate;

    /**
     * Constructor order is batchCount, nearestExpireDate, barcode, itemCount, unlike the field
     * order, so callers pass the long second and the barcode third.
     */
    public ShelfLifeSummaryRow(int batchCount, long nearestExpireDate, String barcode, int itemCount) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.barcode = barcode;
        this.batchCount = batchCount;
        this.itemCount = itemCount;
        this.nearestExpireDate = nearestExpireDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfLifeSummaryRow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, ((ShelfLifeSummaryRow)other).barcode)) {
            return false;
        }
        if (this.batchCount != ((ShelfLifeSummaryRow)other).batchCount) {
            return false;
        }
        if (this.itemCount != ((ShelfLifeSummaryRow)other).itemCount) {
            return false;
        }
        // Dates compare as exact long values, with no rounding.
        if (this.nearestExpireDate != ((ShelfLifeSummaryRow)other).nearestExpireDate) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // barcode.hashCode() is called directly, which the constructor's non-null check permits;
        // the fields fold in the order barcode, batchCount, itemCount, nearestExpireDate with
        // multiplier 31.
        int result = this.barcode.hashCode() * 31;
        result = ((result + Integer.hashCode(this.batchCount)) * 31);
        result = ((result + Integer.hashCode(this.itemCount)) * 31);
        return Long.hashCode(this.nearestExpireDate) + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Fields print in declaration order, regardless of the constructor's argument order.
        sb = sb.append("ShelfLifeSummaryRow(barcode=").append(this.barcode).append(", batchCount=").append(this.batchCount).append(", itemCount=").append(this.itemCount).append(", nearestExpireDate=").append(this.nearestExpireDate).append(")");
        return sb.toString();
    }
}
