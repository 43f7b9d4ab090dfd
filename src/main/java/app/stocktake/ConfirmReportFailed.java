/*
 * Immutable StocktakeRowMarker value that carries one count; equals, hashCode and toString look
 * only at appliedCount, so two instances with equal counts can stand for each other.
 */
package app.stocktake;

public final class ConfirmReportFailed implements StocktakeRowMarker {
    public final int appliedCount;

    public ConfirmReportFailed(int i10) {
        this.appliedCount = i10;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfirmReportFailed)) {
            return false;
        }
        // Only another ConfirmReportFailed can match, so a ConfirmSuccess with the same count is
        // not equal.
        return this.appliedCount == ((ConfirmReportFailed) obj).appliedCount;
    }

    public final int hashCode() {
        return Integer.hashCode(this.appliedCount);
    }

    public final String toString() {
        return new StringBuilder("ConfirmReportFailed(appliedCount=").append(this.appliedCount).append(")").toString();
    }
}
