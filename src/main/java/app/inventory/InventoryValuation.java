/*
 * Summarises the stock as a whole: total pieces and value in jiao, unpriced piece and product
 * counts, and lists of category slices, expiry slices and top unpriced entries. EMPTY is built
 * once when the class loads. It has zero counts, EmptyCertificates.INSTANCE for both categories
 * and unpricedTop, and one zeroed ExpirySlice for each ExpiryStatus entry, so even the empty value
 * lists every status.
 */
package app.inventory;

import S1.HashSupport;
import app.di.WorkerUtils;
import java.util.ArrayList;
import java.util.List;
import flow.CollectionUtils;
import flow.EmptyCertificates;
import kotlin.jvm.internal.Intrinsics;

public final class InventoryValuation {
    public static final InventoryValuation EMPTY;
    public final int totalPieces;
    public final long totalValueJiao;
    public final int unpricedPieces;
    public final int unpricedProducts;
    public final List categories;
    public final ArrayList expiry;
    public final List unpricedTop;

    static {
        java.util.List entries;
        // The capacity comes from ExpiryStatus.ENTRIES, and the loop adds slices in ENTRIES order,
        // each with 0 pieces and 0 value.
        ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(entries = ExpiryStatus.ENTRIES));
        java.util.Iterator it = entries.iterator();
        while (it.hasNext()) {
            arrayList.add(new ExpirySlice((ExpiryStatus) it.next(), 0, 0L));
        }
        EmptyCertificates empty = EmptyCertificates.INSTANCE;
        int i = 0;
        // i is 0, so totalPieces, unpricedPieces and unpricedProducts start at zero alongside the
        // 0L value.
        EMPTY = new InventoryValuation(i, 0L, i, i, empty, arrayList, empty);
    }

    public InventoryValuation(int totalPieces, long totalValueJiao, int unpricedPieces, int unpricedProducts, List categories, ArrayList expiry, List unpricedTop) {
        // Only unpricedTop is checked, yet equals and hashCode call methods on categories and
        // expiry directly, so those must not be null either.
        Intrinsics.checkNotNullParameter(unpricedTop, "unpricedTop");
        this.totalPieces = totalPieces;
        this.totalValueJiao = totalValueJiao;
        this.unpricedPieces = unpricedPieces;
        this.unpricedProducts = unpricedProducts;
        this.categories = categories;
        this.expiry = expiry;
        this.unpricedTop = unpricedTop;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InventoryValuation)) {
            return false;
        }
        InventoryValuation inventoryValuation = (InventoryValuation) other;
        if (this.totalPieces != inventoryValuation.totalPieces) {
            return false;
        }
        if (this.totalValueJiao != inventoryValuation.totalValueJiao) {
            return false;
        }
        if (this.unpricedPieces != inventoryValuation.unpricedPieces) {
            return false;
        }
        if (this.unpricedProducts != inventoryValuation.unpricedProducts) {
            return false;
        }
        // List equality depends on order, so two valuations holding the same category or expiry
        // slices in a different order are unequal.
        if (!this.categories.equals(inventoryValuation.categories)) {
            return false;
        }
        if (!this.expiry.equals(inventoryValuation.expiry)) {
            return false;
        }
        return Intrinsics.areEqual(this.unpricedTop, inventoryValuation.unpricedTop);
    }

    @Override
    public final int hashCode() {
        // Fields go in equals order, with unpricedTop added last without a multiply.
        return this.unpricedTop.hashCode() + ((this.expiry.hashCode() + HashSupport.hashObject(this.categories, WorkerUtils.hashInt(this.unpricedProducts, WorkerUtils.hashInt(this.unpricedPieces, WorkerUtils.hashLong(Integer.hashCode(this.totalPieces) * 31, 31, this.totalValueJiao), 31), 31), 31)) * 31);
    }

    public final String toString() {
        final StringBuilder st = new StringBuilder("InventoryValuation(totalPieces=");
        st.append(this.totalPieces);
        st.append(", totalValueJiao=");
        st.append(this.totalValueJiao);
        st.append(", unpricedPieces=");
        st.append(this.unpricedPieces);
        st.append(", unpricedProducts=");
        st.append(this.unpricedProducts);
        st.append(", categories=");
        st.append(this.categories);
        st.append(", expiry=");
        st.append(this.expiry);
        st.append(", unpricedTop=");
        st.append(this.unpricedTop);
        st.append(")");
        return st.toString();
    }
}
