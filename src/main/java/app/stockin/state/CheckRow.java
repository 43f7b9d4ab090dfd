/*
 * Pairs a scanned ProductItem with a checked flag as an immutable value whose equality and hash
 * cover both fields.
 */
package app.stockin.state;

import app.inventory.ProductItem;
import kotlin.jvm.internal.Intrinsics;

public final class CheckRow {
    public final ProductItem scanned;
    public final boolean checked;

    public CheckRow(ProductItem scanned, boolean checked) {
        Intrinsics.checkNotNullParameter(scanned, "scanned");
        this.scanned = scanned;
        this.checked = checked;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CheckRow)) {
                return false;
            }
            CheckRow checkRow = (CheckRow) obj;
            if (!Intrinsics.areEqual(this.scanned, checkRow.scanned) || this.checked != checkRow.checked) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Hash is scanned's hash times 31 plus Boolean.hashCode, which is 1231 for true and 1237
        // for false; a scanned hash of 10 with checked true gives 310 + 1231 = 1541.
        return Boolean.hashCode(this.checked) + (this.scanned.hashCode() * 31);
    }

    public final String toString() {
        return "CheckRow(scanned=" + this.scanned + ", checked=" + this.checked + ")";
    }
}
