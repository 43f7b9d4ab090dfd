/*
 * Immutable counts of scans, barcodes and total quantity for a day, compared and hashed by all
 * three values so equal counts give equal objects and hash codes.
 */
package app.media;

public final class DayStats {
    
    public final int scanCount;
    
    public final int barcodeCount;
    
    public final int totalQuantity;

    public DayStats(int scanCount, int barcodeCount, int totalQuantity) {
        this.scanCount = scanCount;
        this.barcodeCount = barcodeCount;
        this.totalQuantity = totalQuantity;
    }

    @Override
    public final String toString() {
        return "DayStats(scanCount=" + scanCount + ", barcodeCount=" + barcodeCount + ", totalQuantity=" + totalQuantity + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with the factor 31: (1, 2, 3) gives (1 * 31 + 2) * 31 + 3 =
        // 1026, while (2, 1, 3) gives 1956, so swapped counts hash differently.
        int result = Integer.hashCode(scanCount);
        result = result * 31 + Integer.hashCode(barcodeCount);
        result = result * 31 + Integer.hashCode(totalQuantity);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null.
        if (!(other instanceof DayStats)) return false;
        DayStats that = (DayStats) other;
        if (scanCount != that.scanCount) return false;
        if (barcodeCount != that.barcodeCount) return false;
        if (totalQuantity != that.totalQuantity) return false;
        return true;
    }

    /** Distinct barcodes, the day's SKU count as the records header reads it. */
    public final int getSkuCount() {
        return barcodeCount;
    }
}
