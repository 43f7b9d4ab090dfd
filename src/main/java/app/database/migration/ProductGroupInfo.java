/*
 * Immutable value row holding a group's id, name, sort order and product count. Equality, hashing
 * and text are all built from the four fields, and the name is checked non-null on construction.
 */
package app.database.migration;

import kotlin.jvm.internal.Intrinsics;

public final class ProductGroupInfo {
    public final long groupId;
    public final String name;
    public final int sortOrder;
    public final int productCount;

    /**
     * Argument order differs from field order: sortOrder comes first and groupId second, matching
     * how ProductGroupQuery kind 1 calls it.
     */
    public ProductGroupInfo(int sortOrder, long groupId, String name, int productCount) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.groupId = groupId;
        this.name = name;
        this.sortOrder = sortOrder;
        this.productCount = productCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductGroupInfo)) {
            return false;
        }
        if (this.groupId != ((ProductGroupInfo)other).groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, ((ProductGroupInfo)other).name)) {
            return false;
        }
        if (this.sortOrder != ((ProductGroupInfo)other).sortOrder) {
            return false;
        }
        if (this.productCount != ((ProductGroupInfo)other).productCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds groupId, name, sortOrder and productCount in that order with multiplier 31, over
        // the same fields equals compares.
        int result = ((Long.hashCode(this.groupId) * 31 + java.util.Objects.hashCode(this.name)) * 31);
        result = ((result + Integer.hashCode(this.sortOrder)) * 31);
        return Integer.hashCode(this.productCount) + result;
    }

    @Override
    public final String toString() {
        // The groupId field is printed under the label "id".
        return new StringBuilder("ProductGroupInfo(id=").append(this.groupId).append(", name=").append(this.name).append(", sortOrder=").append(this.sortOrder).append(", productCount=").append(this.productCount).append(")").toString();
    }
}
