/*
 * Immutable value for one stocktake history entry plus a total: the six fields of a history item
 * followed by a long total. equals checks all seven fields, and hashCode folds them in declaration
 * order, so adding or reordering fields changes every hash.
 */
package app.stocktake2;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeHistorySummary {

    public final long id;
    public final String type;
    public final int itemCount;
    public final int diffCount;
    public final int appliedCount;
    public final String createdAt;
    /**
     * Long count kept alongside the entry; it takes part in equals, hashCode and toString like
     * every other field.
     */
    public final long total;

    public StocktakeHistorySummary(
            long id, String type, int itemCount, int diffCount, int appliedCount, String createdAt, long total) {
        // Only type is required; createdAt may be null and no count is range-checked.
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.type = type;
        this.itemCount = itemCount;
        this.diffCount = diffCount;
        this.appliedCount = appliedCount;
        this.createdAt = createdAt;
        this.total = total;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StocktakeHistorySummary)) return false;
        StocktakeHistorySummary stocktakeHistorySummary = (StocktakeHistorySummary) obj;
        if (this.id != stocktakeHistorySummary.id) return false;
        if (!Intrinsics.areEqual(this.type, stocktakeHistorySummary.type)) return false;
        if (this.itemCount != stocktakeHistorySummary.itemCount) return false;
        if (this.diffCount != stocktakeHistorySummary.diffCount) return false;
        if (this.appliedCount != stocktakeHistorySummary.appliedCount) return false;
        // Null-safe, so two null createdAt values count as equal.
        if (!Intrinsics.areEqual(this.createdAt, stocktakeHistorySummary.createdAt)) return false;
        if (this.total != stocktakeHistorySummary.total) return false;
        return true;
    }

    public final int hashCode() {
        // Same fold as the history item: id's hash times 31, then type, itemCount, diffCount and
        // appliedCount, each mixed in with multiplier 31.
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
        // Unlike the history item, the createdAt sum is multiplied by 31 once more before total's
        // hash is added. So an item and a summary with the same first six fields do not, in
        // general, share a hash value.
        return Long.hashCode(this.total) + ((hashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StocktakeHistorySummary(id=");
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
        sb.append(", total=");
        sb.append(this.total);
        sb.append(")");
        return sb.toString();
    }
}
