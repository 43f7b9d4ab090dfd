/*
 * Header row item for unscanned rows, holding a row count and an enabled flag; equals compares
 * both.
 */
package app.stocktake;

public final class UnscannedHeader implements HeaderItem {

    public final boolean enabled;
    public final int rowCount;

    /**
     * Arguments come as (rowCount, enabled), the reverse of the field order and of toString, so
     * check the order at call sites.
     */
    public UnscannedHeader(int rowCount, boolean enabled) {
        this.enabled = enabled;
        this.rowCount = rowCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UnscannedHeader)) {
                return false;
            }
            UnscannedHeader unscannedHeader = (UnscannedHeader) obj;
            if (this.enabled != unscannedHeader.enabled) {
                return false;
            }
            if (this.rowCount != unscannedHeader.rowCount) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // For example, enabled true and rowCount 4 give 1231 × 31 + 4 = 38165, since
        // Boolean.hashCode(true) is 1231.
        return Integer.hashCode(this.rowCount) + Boolean.hashCode(this.enabled) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UnscannedHeader(enabled=");
        sb.append(this.enabled);
        sb.append(", rowCount=");
        sb.append(this.rowCount);
        sb.append(")");
        return sb.toString();
    }
}
