/*
 * One kind of ScanResult, carrying a barcode, product name, outgoing quantity and book stock.
 * equals compares those four fields. hashCode and toString also include a fixed overQty of 1,
 * which adds the same constant to every hash and so keeps hashing in agreement with equals.
 */
package app.inventory;

import A.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OverStock implements ScanResult {
    public final String barcode;
    public final String productName;
    public final int outQty;
    public final int bookStock;

    /**
     * The quantities come first and the two strings last, unlike the field order, so callers pass
     * outQty, bookStock, barcode, productName.
     */
    public OverStock(int outQty, int bookStock, String barcode, String productName) {
        // Both strings must be non-null, and hashCode relies on barcode not being null.
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(productName, "productName");
        this.barcode = barcode;
        this.productName = productName;
        this.outQty = outQty;
        this.bookStock = bookStock;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OverStock)) {
            return false;
        }
        OverStock overStock = (OverStock) other;
        // Stops at the first differing field, starting with barcode.
        if (Intrinsics.areEqual(this.barcode, overStock.barcode) && Intrinsics.areEqual(this.productName, overStock.productName) && this.outQty == overStock.outQty && this.bookStock == overStock.bookStock) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // overQty is always 1
        return Integer.hashCode(1) + WorkerUtils.hashInt(this.bookStock, WorkerUtils.hashInt(this.outQty, TextUtils2.hashString(this.barcode.hashCode() * 31, 31, this.productName), 31), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder st = new StringBuilder("OverStock(barcode=");
        st.append(this.barcode);
        st.append(", productName=");
        st.append(this.productName);
        st.append(", outQty=");
        st.append(this.outQty);
        st.append(", bookStock=");
        st.append(this.bookStock);
        st.append(", overQty=1)");
        return st.toString();
    }
}
