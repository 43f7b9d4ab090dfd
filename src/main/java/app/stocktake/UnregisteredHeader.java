/*
 * Header row item for unregistered rows, carrying only their count. equals and hashCode depend on
 * rowCount alone, so two headers with the same count are interchangeable.
 */
package app.stocktake;

import app.common.CameraOrientationFormatter;

public final class UnregisteredHeader implements HeaderItem {

    public final int rowCount;

    public UnregisteredHeader(int rowCount) {
        this.rowCount = rowCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UnregisteredHeader)) {
                return false;
            }
            UnregisteredHeader unregisteredHeader = (UnregisteredHeader) obj;
            if (this.rowCount != unregisteredHeader.rowCount) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.rowCount);
    }

    public final String toString() {
        // Passes rowCount to CameraOrientationFormatter.format with the class-name prefix and the
        // ")" suffix.
        return CameraOrientationFormatter.format(this.rowCount, "UnregisteredHeader(rowCount=", ")");
    }
}
