/*
 * Value holding a record id, two flags and an optional Product. Two results are equal when all
 * four match; the Product is compared through Intrinsics.areEqual, so a null product matches only
 * another null.
 */
package app.stocktake2;

import app.di.WorkerUtils;
import app.inventory.Product;
import kotlin.jvm.internal.Intrinsics;

public final class RecordResult {
    public final boolean archived;
    public final boolean restoredFromArchive;
    public final Product product;
    public final long recordId;

    /**
     * The id comes first here although it is declared last among the fields, and the two booleans
     * sit next to each other, so swapping them at a call site compiles silently.
     */
    public RecordResult(long recordId, boolean archived, boolean restoredFromArchive, Product product) {
        this.recordId = recordId;
        this.archived = archived;
        this.restoredFromArchive = restoredFromArchive;
        this.product = product;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordResult)) {
            return false;
        }
        RecordResult result = (RecordResult) obj;
        if (this.recordId != result.recordId) {
            return false;
        }
        if (this.archived != result.archived) {
            return false;
        }
        if (this.restoredFromArchive != result.restoredFromArchive) {
            return false;
        }
        return Intrinsics.areEqual(this.product, result.product);
    }

    @Override
    public final int hashCode() {
        // The hash starts from Long.hashCode(recordId) times 31, folds in archived and then
        // restoredFromArchive, and adds the product hash, or 0 for a null product.
        int hash = WorkerUtils.combineHashBool(WorkerUtils.combineHashBool(Long.hashCode(this.recordId) * 31, 31, this.archived), 31, this.restoredFromArchive);
        Product p = this.product;
        return hash + (p == null ? 0 : p.hashCode());
    }

    @Override
    public final String toString() {
        return "Result(recordId=" + this.recordId + ", archived=" + this.archived + ", restoredFromArchive=" + this.restoredFromArchive + ", product=" + this.product + ")";
    }
}
