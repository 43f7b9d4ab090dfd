/*
 * Holds one category's share of the stock: the group id and name, its piece count, its value in
 * jiao and how many of its pieces lack a price. It is an immutable value object, and equals,
 * hashCode and toString all cover the same five fields in declaration order.
 */
package app.inventory;

import A.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySlice {
    /**
     * May be null. SliceComparator kind 0 orders slices by whether this is null, and equals and
     * hashCode accept a null here.
     */
    public final Long groupId;
    public final String groupName;
    public final int pieces;
    public final long valueJiao;
    public final int unpricedPieces;

    public CategorySlice(Long groupId, String groupName, int pieces, long valueJiao, int unpricedPieces) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.pieces = pieces;
        this.valueJiao = valueJiao;
        this.unpricedPieces = unpricedPieces;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategorySlice)) {
            return false;
        }
        CategorySlice categorySlice = (CategorySlice) other;
        if (!Intrinsics.areEqual(this.groupId, categorySlice.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupName, categorySlice.groupName)) {
            return false;
        }
        if (this.pieces != categorySlice.pieces) {
            return false;
        }
        if (this.valueJiao != categorySlice.valueJiao) {
            return false;
        }
        return this.unpricedPieces == categorySlice.unpricedPieces;
    }

    public final int hashCode() {
        Long groupId = this.groupId;
        // A null groupId contributes 0. The other fields are chained through the helpers in the
        // order equals checks them, so equal slices hash alike.
        return Integer.hashCode(this.unpricedPieces) + WorkerUtils.hashLong(WorkerUtils.hashInt(this.pieces, TextUtils2.hashString((groupId == null ? 0 : groupId.hashCode()) * 31, 31, this.groupName), 31), 31, this.valueJiao);
    }

    public final String toString() {
        StringBuilder st = new StringBuilder("CategorySlice(groupId=");
        st.append(this.groupId);
        st.append(", groupName=");
        st.append(this.groupName);
        st.append(", pieces=");
        st.append(this.pieces);
        st.append(", valueJiao=");
        st.append(this.valueJiao);
        st.append(", unpricedPieces=");
        st.append(this.unpricedPieces);
        st.append(")");
        return st.toString();
    }
}
