/*
 * Immutable value for one stocktake history entry: its id, a required type string, three counts
 * and an optional creation time string. equals, hashCode and toString all cover the same six
 * fields in declaration order, so two entries built from equal values compare equal and hash
 * alike.
 */
package app.stocktake2;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeHistoryItem {

    public final long id;
    public final String type;
    /**
     * Count of items in the entry; no range is enforced, so zero or negative values are stored as
     * given.
     */
    public final int itemCount;
    public final int diffCount;
    public final int appliedCount;
    /**
     * May be null; equals and hashCode both treat null as a valid value.
     */
    public final String createdAt;

    public StocktakeHistoryItem(long id, String type, int itemCount, int diffCount, int appliedCount, String createdAt) {
        // Only type is checked here; a null createdAt is allowed.
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
        this.itemCount = itemCount;
        this.diffCount = diffCount;
        this.appliedCount = appliedCount;
        this.createdAt = createdAt;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StocktakeHistoryItem)) return false;
        StocktakeHistoryItem stocktakeHistoryItem = (StocktakeHistoryItem) obj;
        if (this.id != stocktakeHistoryItem.id) return false;
        // areEqual compares null-safely, so two null createdAt values compare equal.
        if (!Intrinsics.areEqual(this.type, stocktakeHistoryItem.type)) return false;
        if (this.itemCount != stocktakeHistoryItem.itemCount) return false;
        if (this.diffCount != stocktakeHistoryItem.diffCount) return false;
        if (this.appliedCount != stocktakeHistoryItem.appliedCount) return false;
        if (!Intrinsics.areEqual(this.createdAt, stocktakeHistoryItem.createdAt)) return false;
        return true;
    }

    public final int hashCode() {
        // Starts from id's hash times 31, then mixes in type, itemCount, diffCount and
        // appliedCount in that order with multiplier 31; changing the order changes every hash
        // value.
        int hashCode =
                WorkerUtils.combineHash(
                        this.appliedCount,
                        WorkerUtils.combineHash(
                                this.diffCount,
                                WorkerUtils.combineHash(
                                        this.itemCount,
                                        TextUtils2.combineHashString(Long.hashCode(this.id) * 31, 31, this.type),
                                        31),
                                31),
                        31);
        String str = this.createdAt;
        // createdAt is added last without a further multiply, and null adds 0. For example, two
        // entries that differ only in a null versus empty createdAt both add 0 here but are still
        // unequal under equals.
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StocktakeHistoryItem(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", itemCount=");
        sb.append(this.itemCount);
        sb.append(", diffCount=");
        sb.append(this.diffCount);
        sb.append(", appliedCount=");
        sb.append(this.appliedCount);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(")");
        return sb.toString();
    }
}
