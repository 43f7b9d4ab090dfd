/*
 * Immutable pair of product lists, one named all and one of unscanned candidates, both checked for
 * null by name at construction.
 */
package app.stocktake;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSnapshot {

    public final List all;
    public final List unscannedCandidates;

    public ProductSnapshot(List all, List unscannedCandidates) {
        Intrinsics.checkNotNullParameter(all, "all");
        Intrinsics.checkNotNullParameter(unscannedCandidates, "unscannedCandidates");
        this.all = all;
        this.unscannedCandidates = unscannedCandidates;
    }

    /**
     * Both lists are compared with their own equals, so equal contents make equal snapshots.
     * hashCode is 31 times the hash of all plus the hash of unscannedCandidates, so swapping the
     * two lists usually changes the hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ProductSnapshot)) {
                return false;
            }
            ProductSnapshot productSnapshot = (ProductSnapshot) obj;
            if (!Intrinsics.areEqual(this.all, productSnapshot.all)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.unscannedCandidates, productSnapshot.unscannedCandidates)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return this.unscannedCandidates.hashCode() + (this.all.hashCode() * 31);
    }

    public final String toString() {
        return "ProductSnapshot(all=" + this.all + ", unscannedCandidates=" + this.unscannedCandidates + ")";
    }
}
