/*
 * Immutable triple of productId, name and a pieces count. Equality, hashing and text output all
 * use the three fields.
 */
package app.inventory;

import app.context.TextUtils2;

import app.di.WorkerUtils;

import app.kotlin.reflect.k_2;

public final class UnpricedProduct {
    public final String name;
    public final int pieces;
    public final long productId;

    /**
     * The parameters run pieces, productId, name, unlike the field order. name goes through k_2.e
     * before any assignment.
     */
    public UnpricedProduct(int pieces, long productId, String name) {
        k_2.e(name, "name");
        this.productId = productId;
        this.name = name;
        this.pieces = pieces;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnpricedProduct)) {
            return false;
        }
        UnpricedProduct unpricedProduct = (UnpricedProduct) obj;
        return this.productId == unpricedProduct.productId && k_2.a(this.name, unpricedProduct.name) && this.pieces == unpricedProduct.pieces;
    }

    @Override
    public final int hashCode() {
        // productId's hash times 31 is folded with name, and the hash of pieces is added last.
        return Integer.hashCode(this.pieces) + TextUtils2.combineHashString(Long.hashCode(this.productId) * 31, 31, this.name);
    }

    @Override
    public final String toString() {
        // The helper writes the class label, productId, the name label and name. The appends that
        // follow add pieces and the closing parenthesis.
        StringBuilder sbBuildLongString = WorkerUtils.buildLongString(this.productId, "UnpricedProduct(productId=", ", name=", this.name);
        sbBuildLongString.append(", pieces=");
        sbBuildLongString.append(this.pieces);
        sbBuildLongString.append(")");
        return sbBuildLongString.toString();
    }
}
