/*
 * Immutable UI state for editing one product: the product, which may be null, its group list,
 * which must not be null, and a loading flag. copy builds a changed instance from a bit mask, and
 * equals, hashCode and toString cover all three fields.
 */
package app.inventory.ui;

import hashing.HashCodes;
import app.di.WorkerUtils;
import app.inventory.Product;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ProductEditUi {
    public final Product product;
    public final List groups;
    public final boolean loading;

    public ProductEditUi(Product product, List groups, boolean loading) {
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.product = product;
        this.groups = groups;
        this.loading = loading;
    }

    // Bit 1 keeps the current product; without bit 4 the copy is marked as loading
    public static ProductEditUi copy(ProductEditUi productEditUi, Product product, int i) {
        if ((i & 1) != 0) {
            product = productEditUi.product;
        }
        // Groups are always taken from the source; the mask has no bit for them.
        List groups = productEditUi.groups;
        // Example: i = 1 keeps the product but sets loading to true; i = 5 keeps both the product
        // and loading.
        boolean loading = (i & 4) != 0 ? productEditUi.loading : true;
        productEditUi.getClass();
        Intrinsics.checkNotNullParameter(groups, "groups");
        return new ProductEditUi(product, groups, loading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductEditUi)) {
            return false;
        }
        ProductEditUi productEditUi = (ProductEditUi) obj;
        // areEqual accepts a null product on either side.
        return Intrinsics.areEqual(this.product, productEditUi.product) && Intrinsics.areEqual(this.groups, productEditUi.groups) && this.loading == productEditUi.loading;
    }

    @Override
    public final int hashCode() {
        Product item = this.product;
        // A null product contributes 0. The product hash times 31 seeds HashCodes.hashList over
        // groups with multiplier 31, and the hash of loading is added last.
        return Boolean.hashCode(this.loading) + HashCodes.hashList(this.groups, (item == null ? 0 : item.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ProductEditUi(product=");
        stringBuilder.append(this.product);
        stringBuilder.append(", groups=");
        stringBuilder.append(this.groups);
        stringBuilder.append(", loading=");
        return WorkerUtils.appendBoolAndString(stringBuilder, this.loading, ")");
    }
}
