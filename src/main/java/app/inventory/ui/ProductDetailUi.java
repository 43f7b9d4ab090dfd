/*
 * Immutable snapshot of a product detail screen's data, with equality, hashing and toString
 * defined over all six fields.
 */
package app.inventory.ui;

import java.util.List;
import java.util.Map;

import hashing.HashCodes;
import app.inventory.Product;
import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailUi {
    public final Product product;
    public final Map<Long, String> groupNames;
    public final List records;
    public final ProductMonitorStats stats;
    public final Integer nearExpiryDays;
    public final boolean loading;

    /**
     * groupNames and records are checked non-null, while product and nearExpiryDays may be null.
     * stats is not checked, but equals and hashCode call it directly, so they need it non-null.
     */
    public ProductDetailUi(Product product, Map<Long, String> groupNames, List records, ProductMonitorStats stats, Integer nearExpiryDays, boolean loading) {
        Intrinsics.checkNotNullParameter(groupNames, "groupNames");
        Intrinsics.checkNotNullParameter(records, "records");
        this.product = product;
        this.groupNames = groupNames;
        this.records = records;
        this.stats = stats;
        this.nearExpiryDays = nearExpiryDays;
        this.loading = loading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ProductDetailUi)) {
                return false;
            }
            ProductDetailUi o = (ProductDetailUi) other;
            // Fields are compared in declaration order and the first difference returns false. The
            // nullable fields go through areEqual, which treats two nulls as equal.
            if (!Intrinsics.areEqual(this.product, o.product) || !Intrinsics.areEqual(this.groupNames, o.groupNames) || !Intrinsics.areEqual(this.records, o.records) || !this.stats.equals(o.stats) || !Intrinsics.areEqual(this.nearExpiryDays, o.nearExpiryDays) || this.loading != o.loading) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Product product = this.product;
        Integer nearExpiryDays = this.nearExpiryDays;
        // Folds the fields in declaration order with a multiplier of 31. A null product or
        // nearExpiryDays counts as 0.
        return ((((this.stats.hashCode() + HashCodes.hashList(this.records, (this.groupNames.hashCode() + ((product == null ? 0 : product.hashCode()) * 31)) * 31, 31)) * 31) + (nearExpiryDays == null ? 0 : nearExpiryDays.hashCode())) * 31) + Boolean.hashCode(this.loading);
    }

    @Override
    public final String toString() {
        return "ProductDetailUi(product=" + this.product + ", groupNames=" + this.groupNames + ", records=" + this.records + ", stats=" + this.stats + ", nearExpiryDays=" + this.nearExpiryDays + ", loading=" + this.loading + ")";
    }
}
