/*
 * Value pairing a required barcode with an incomplete flag; two hints are equal when both parts
 * match, and the hash is built from both.
 */
package app.stocktake2;

import kotlin.jvm.internal.Intrinsics;

public final class ContributionHint {
    public final String barcode;
    public final boolean incomplete;

    public ContributionHint(String barcode, boolean incomplete) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.barcode = barcode;
        this.incomplete = incomplete;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ContributionHint)) {
                return false;
            }
            ContributionHint hint = (ContributionHint) obj;
            return Intrinsics.areEqual(this.barcode, hint.barcode) && this.incomplete == hint.incomplete;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The barcode hash times 31, plus 1231 for true or 1237 for false; for barcode "A" (hash
        // 65) and true this gives 65 * 31 + 1231 = 3246.
        return Boolean.hashCode(this.incomplete) + (this.barcode.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ContributionHint(barcode=" + this.barcode + ", incomplete=" + this.incomplete + ")";
    }
}
