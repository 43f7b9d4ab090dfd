/*
 * Immutable header entry for the result list that carries a row count; StocktakeResultObserver
 * places one above the scanned rows, with the count equal to the number of scanned rows. Equality
 * and hash use only that count.
 */
package app.stocktake;

import app.camera.CameraOrientationFormatter;

public final class DetailHeaderItem implements HeaderItem {
    public final int rowCount;

    public DetailHeaderItem(int i) {
        this.rowCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailHeaderItem)) {
            return false;
        }
        return this.rowCount == ((DetailHeaderItem) obj).rowCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.rowCount);
    }

    /**
     * The text comes from CameraOrientationFormatter.wrap, which is given the count, prefix and
     * suffix.
     */
    public final String toString() {
        return CameraOrientationFormatter.wrap(this.rowCount, "DetailHeader(rowCount=", ")");
    }
}
