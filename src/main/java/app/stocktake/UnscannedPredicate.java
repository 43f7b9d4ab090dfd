/*
 * Tests a Product against a set of barcodes to exclude. It returns true only when stockQuantity is
 * not zero and the barcode is not in the set. Both kinds apply the same test, and the default kind
 * first checks the argument for null under the name "it".
 */
package app.stocktake;

import java.util.HashSet;

import app.inventory.Product;
import kotlin.jvm.internal.Intrinsics;

public final class UnscannedPredicate implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final HashSet excludedBarcodes;

    public UnscannedPredicate(HashSet hashSet, int i) {
        this.kind = i;
        this.excludedBarcodes = hashSet;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        switch (this.kind) {
            case 0:
                Product product = (Product) obj;
                // Only zero is rejected, so a product with stock -2 whose barcode is absent
                // passes, while stock 5 with a listed barcode fails.
                if (product.stockQuantity != 0) {
                    String str = product.barcode;
                    if (!this.excludedBarcodes.contains(str)) {
                        z = true;
                        return Boolean.valueOf(z);
                    }
                }
                z = false;
                return Boolean.valueOf(z);
            default:
                Product product2 = (Product) obj;
                Intrinsics.checkNotNullParameter(product2, "it");

                if (product2.stockQuantity != 0) {
                    String str2 = product2.barcode;
                    if (!this.excludedBarcodes.contains(str2)) {
                        z = true;
                        return z;
                    }
                }
                return false;
        }
    }
}
