/*
 * Success variant of StocktakeResult holding a stocktake id and an applied count; two successes
 * are equal when both numbers match, and the hash mixes both.
 */
package app.stocktake2;

public final class StocktakeSuccess implements StocktakeResult {
    public final long stocktakeId;
    public final int appliedCount;

    public StocktakeSuccess(long stocktakeId, int appliedCount) {
        this.stocktakeId = stocktakeId;
        this.appliedCount = appliedCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StocktakeSuccess)) {
            return false;
        }
        StocktakeSuccess success = (StocktakeSuccess) obj;
        if (this.stocktakeId != success.stocktakeId) {
            return false;
        }
        return this.appliedCount == success.appliedCount;
    }

    @Override
    public final int hashCode() {
        // For id 7 and count 3, Long.hashCode(7) is 7, so the hash is 7 * 31 + 3 = 220.
        return Integer.hashCode(this.appliedCount) + (Long.hashCode(this.stocktakeId) * 31);
    }

    @Override
    public final String toString() {
        return "Success(stocktakeId=" + this.stocktakeId + ", appliedCount=" + this.appliedCount + ")";
    }
}
