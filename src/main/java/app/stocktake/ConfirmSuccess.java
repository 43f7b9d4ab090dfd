/*
 * Immutable StocktakeRowMarker value that carries one count; equals, hashCode and toString look
 * only at appliedCount, so equal counts give equal instances.
 */
package app.stocktake;

public final class ConfirmSuccess implements StocktakeRowMarker {
    public final int appliedCount;

    public ConfirmSuccess(int i10) {
        this.appliedCount = i10;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A ConfirmReportFailed with the same count fails this instanceof check and is not equal.
        if (!(obj instanceof ConfirmSuccess)) {
            return false;
        }
        return this.appliedCount == ((ConfirmSuccess) obj).appliedCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.appliedCount);
    }

    public final String toString() {
        return new StringBuilder("ConfirmSuccess(appliedCount=").append(this.appliedCount).append(")").toString();
    }
}
