/*
 * Immutable pairing of a product with a keyword, with equality, hashing and toString over both
 * fields.
 */
package app.inventory.ui;

import app.inventory.Product;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionItem {
    public final Product product;
    public final String keyword;

    /**
     * Both arguments are checked non-null, which lets hashCode call them without null guards.
     */
    public SuggestionItem(Product product, String keyword) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        this.product = product;
        this.keyword = keyword;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof SuggestionItem)) {
                return false;
            }
            SuggestionItem o = (SuggestionItem) other;
            if (!Intrinsics.areEqual(this.product, o.product) || !Intrinsics.areEqual(this.keyword, o.keyword)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-based combination of both fields, consistent with equals because equals compares
        // exactly these two fields.
        return keyword.hashCode() + (product.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SuggestionItem(product=" + this.product + ", keyword=" + this.keyword + ")";
    }
}
