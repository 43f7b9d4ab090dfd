/*
 * Holds one stock movement row (time, kind, barcode, quantity) as an immutable value. equals,
 * hashCode and toString all cover the same four fields, so two rows with equal fields compare
 * equal and hash alike.
 */
package app.database.migration;


import kotlin.jvm.internal.Intrinsics;

public final class StockMoveRow {
    public final long moveTime;
    public final String kind;
    public final String barcode;
    public final int quantity;

    public StockMoveRow(long moveTime, String kind, String barcode, int quantity) {
        // A null kind or barcode throws NullPointerException here, so the string fields are never
        // null afterwards.
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.moveTime = moveTime;
        this.kind = kind;
        this.barcode = barcode;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StockMoveRow)) {
            return false;
        }
        StockMoveRow other = (StockMoveRow) obj;
        if (this.moveTime != other.moveTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, other.barcode)) {
            return false;
        }
        return this.quantity == other.quantity;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash. For moveTime 1, string hashes
        // k and b, and quantity 2, the result is ((31 + k) * 31 + b) * 31 + 2, wrapping on int
        // overflow.
        int result = ((((Long.hashCode(this.moveTime) * 31 + java.util.Objects.hashCode(this.kind)) * 31) + java.util.Objects.hashCode(this.barcode)) * 31);
        return Integer.hashCode(this.quantity) + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("StockMoveRow(moveTime=").append(this.moveTime).append(", kind=").append(this.kind).append(", barcode=").append(this.barcode).append(", quantity=")
                .append(this.quantity).append(")").toString();
    }
}
