/*
 * A ScanResult variant that carries only a barcode, which must be non-null. equals and hashCode
 * use that barcode alone, so two Ready results for the same code are equal.
 */
package app.inventory;

import kotlin.jvm.internal.Intrinsics;

public final class Ready implements ScanResult {
    public final String barcode;

    public Ready(String barcode) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        this.barcode = barcode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ready)) {
            return false;
        }
        return Intrinsics.areEqual(this.barcode, ((Ready) other).barcode);
    }

    @Override
    public final int hashCode() {
        // Uses the barcode's own hash, consistent with equals comparing only the barcode.
        return this.barcode.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder st = new StringBuilder("Ready(barcode=");
        st.append(this.barcode);
        st.append(")");
        return st.toString();
    }
}
