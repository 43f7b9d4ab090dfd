/*
 * Holds one row of a stocktake confirmation: barcode, display name, optional product id, counted
 * and book quantities, and an applied flag mirrored into selected. equals, hashCode and toString
 * use the six constructor values and leave selected out.
 */
package app.stocktake2;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeConfirmRow {
    public final int bookQty;
    public final String barcode;
    public final boolean applied;
    public final int countedQty;
    public final String displayName;
    public final Long productId;
    /** applied under the name the confirm dialog reads (rows that the confirm will apply). */
    public final boolean selected;

    /**
     * barcode and displayName are rejected when null, while productId may be null.
     */
    public StocktakeConfirmRow(String barcode, String displayName, Long productId, int countedQty, int bookQty, boolean applied) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.barcode = barcode;
        this.displayName = displayName;
        this.productId = productId;
        this.countedQty = countedQty;
        this.bookQty = bookQty;
        this.applied = applied;
        // selected is final and copied from applied, so the two never differ, and leaving it out
        // of equals changes no result.
        this.selected = applied;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StocktakeConfirmRow)) {
            return false;
        }
        StocktakeConfirmRow row = (StocktakeConfirmRow) obj;
        if (!Intrinsics.areEqual(this.barcode, row.barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, row.displayName)) {
            return false;
        }
        // Intrinsics.areEqual treats two null product ids as equal and a null id as unequal to any
        // real id.
        if (!Intrinsics.areEqual(this.productId, row.productId)) {
            return false;
        }
        if (this.countedQty != row.countedQty) {
            return false;
        }
        if (this.bookQty != row.bookQty) {
            return false;
        }
        return this.applied == row.applied;
    }

    @Override
    public final int hashCode() {
        // The barcode hash times 31 is folded with displayName through
        // TextUtils2.combineHashWithString, and then the product id hash, or 0 when null, is
        // added.
        int hash = TextUtils2.combineHashWithString(this.barcode.hashCode() * 31, 31, this.displayName);
        Long id = this.productId;
        // countedQty and then bookQty are folded in through WorkerUtils.combineHash, and
        // Boolean.hashCode(applied), 1231 or 1237, is added last.
        return Boolean.hashCode(this.applied) + WorkerUtils.combineHash(this.bookQty, WorkerUtils.combineHash(this.countedQty, (hash + (id == null ? 0 : id.hashCode())) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("StocktakeConfirmRow(barcode=");
        sb.append(this.barcode);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", countedQty=");
        sb.append(this.countedQty);
        sb.append(", bookQty=");
        sb.append(this.bookQty);
        sb.append(", applied=");
        sb.append(this.applied);
        sb.append(")");
        return sb.toString();
    }
}
