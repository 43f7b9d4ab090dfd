/*
 * Holds the piece count and jiao value for one ExpiryStatus bucket, and InventoryValuation's EMPTY
 * builds one zeroed slice per status. It is immutable and compared on all three fields.
 */
package app.inventory;

import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExpirySlice {
    public final ExpiryStatus bucket;
    public final int pieces;
    public final long valueJiao;

    public ExpirySlice(ExpiryStatus bucket, int pieces, long valueJiao) {
        // A null bucket throws here, which is what lets hashCode call bucket.hashCode() without a
        // check.
        Intrinsics.checkNotNullParameter(bucket, "bucket");
        this.bucket = bucket;
        this.pieces = pieces;
        this.valueJiao = valueJiao;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpirySlice)) {
            return false;
        }
        ExpirySlice expirySlice = (ExpirySlice) other;
        if (this.bucket != expirySlice.bucket) {
            return false;
        }
        if (this.pieces != expirySlice.pieces) {
            return false;
        }
        return this.valueJiao == expirySlice.valueJiao;
    }

    public final int hashCode() {
        // valueJiao is added last without a multiply. bucket and pieces are folded in before it,
        // in the order equals uses.
        return Long.hashCode(this.valueJiao) + WorkerUtils.hashInt(this.pieces, this.bucket.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder st = new StringBuilder("ExpirySlice(bucket=");
        st.append(this.bucket);
        st.append(", pieces=");
        st.append(this.pieces);
        st.append(", valueJiao=");
        st.append(this.valueJiao);
        st.append(")");
        return st.toString();
    }
}
