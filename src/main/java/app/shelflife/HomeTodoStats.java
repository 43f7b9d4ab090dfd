/*
 * Immutable snapshot of home-screen to-do counts: batches and pieces that are expired, due today
 * or near expiry, products low or out of stock, and discount batches and pieces. Fields are set
 * only through the twelve-argument constructor, and equals, hashCode and toString all follow that
 * constructor's argument order; EMPTY is the shared all-zero value.
 */
package app.shelflife;

public final class HomeTodoStats {
    public final int expiredBatches;
    public final int todayBatches;
    public final int nearExpiryBatches;

    public final int expiredPieces;
    public final int todayPieces;
    public final int nearExpiryPieces;
    /**
     * nearExpiryTodayPieces is a separate count passed alongside nearExpiryPieces; this class does
     * not derive either one from the other.
     */
    public final int nearExpiryTodayPieces;
    public final int lowStockProducts;
    public final int outOfStockProducts;
    public final int discountBatches;
    public final int discountPieces;
    /**
     * discountUnknownPieces is likewise stored independently; no sum across the discount fields is
     * checked.
     */
    public final int discountUnknownPieces;

    /**
     * Parameters interleave each batch count with its piece count (expiredBatches, expiredPieces,
     * todayBatches, todayPieces, and so on), unlike the field declarations, so positional callers
     * must follow this order; all twelve are ints with no range checks, so negative counts are
     * stored as given.
     */
    public HomeTodoStats(int expiredBatches, int expiredPieces, int todayBatches, int todayPieces,
                         int nearExpiryBatches, int nearExpiryPieces, int nearExpiryTodayPieces,
                         int lowStockProducts, int outOfStockProducts, int discountBatches,
                         int discountPieces, int discountUnknownPieces) {
        this.expiredBatches = expiredBatches;
        this.expiredPieces = expiredPieces;
        this.todayBatches = todayBatches;
        this.todayPieces = todayPieces;
        this.nearExpiryBatches = nearExpiryBatches;
        this.nearExpiryPieces = nearExpiryPieces;
        this.nearExpiryTodayPieces = nearExpiryTodayPieces;
        this.lowStockProducts = lowStockProducts;
        this.outOfStockProducts = outOfStockProducts;
        this.discountBatches = discountBatches;
        this.discountPieces = discountPieces;
        this.discountUnknownPieces = discountUnknownPieces;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeTodoStats)) return false;
        HomeTodoStats that = (HomeTodoStats) o;
        if (this.expiredBatches != that.expiredBatches) return false;
        if (this.expiredPieces != that.expiredPieces) return false;
        if (this.todayBatches != that.todayBatches) return false;
        if (this.todayPieces != that.todayPieces) return false;
        if (this.nearExpiryBatches != that.nearExpiryBatches) return false;
        if (this.nearExpiryPieces != that.nearExpiryPieces) return false;
        if (this.nearExpiryTodayPieces != that.nearExpiryTodayPieces) return false;
        if (this.lowStockProducts != that.lowStockProducts) return false;
        if (this.outOfStockProducts != that.outOfStockProducts) return false;
        if (this.discountBatches != that.discountBatches) return false;
        if (this.discountPieces != that.discountPieces) return false;
        return this.discountUnknownPieces == that.discountUnknownPieces;
    }

    public final int hashCode() {
        // Each of the twelve counts, in constructor order, is folded as result * 31 + value, with
        // int overflow wrapping silently; EMPTY therefore hashes to 0.
        int result = Integer.hashCode(expiredBatches);
        result = result * 31 + Integer.hashCode(expiredPieces);
        result = result * 31 + Integer.hashCode(todayBatches);
        result = result * 31 + Integer.hashCode(todayPieces);
        result = result * 31 + Integer.hashCode(nearExpiryBatches);
        result = result * 31 + Integer.hashCode(nearExpiryPieces);
        result = result * 31 + Integer.hashCode(nearExpiryTodayPieces);
        result = result * 31 + Integer.hashCode(lowStockProducts);
        result = result * 31 + Integer.hashCode(outOfStockProducts);
        result = result * 31 + Integer.hashCode(discountBatches);
        result = result * 31 + Integer.hashCode(discountPieces);
        result = result * 31 + Integer.hashCode(discountUnknownPieces);
        return result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HomeTodoStats(expiredBatches=").append(expiredBatches)
          .append(", expiredPieces=").append(expiredPieces)
          .append(", todayBatches=").append(todayBatches)
          .append(", todayPieces=").append(todayPieces)
          .append(", nearExpiryBatches=").append(nearExpiryBatches)
          .append(", nearExpiryPieces=").append(nearExpiryPieces)
          .append(", nearExpiryTodayPieces=").append(nearExpiryTodayPieces)
          .append(", lowStockProducts=").append(lowStockProducts)
          .append(", outOfStockProducts=").append(outOfStockProducts)
          .append(", discountBatches=").append(discountBatches)
          .append(", discountPieces=").append(discountPieces)
          .append(", discountUnknownPieces=").append(discountUnknownPieces)
          .append(")");
        return sb.toString();
    }

    /**
     * All twelve counts are zero, shared as the default snapshot; equals against any other
     * all-zero instance is true.
     */
    public static final HomeTodoStats EMPTY = new HomeTodoStats(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
}
