/*
 * Holds one discount suggestion: the state and tier reached, the shelf-life figures behind it, the
 * suggested and floor price, whether the floor clamped the price, the amounts given up and earned,
 * the retail value and the markup. All amounts are in jiao. The constructor stores fourteen values
 * and copies ratioBp into priority and hasRetailPrice into filled. equals and hashCode compare
 * only the fourteen, which is consistent because the two copies cannot differ from their sources.
 */
package app.inventory;

import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountAdvice {
    /**
     * Must not be null, because hashCode calls state.hashCode() without a check, while it
     * null-tests every other object field.
     */
    public final DiscountState state;
    public final DiscountTier tier;
    public final long daysLeft;
    /**
     * tier, totalDays, ratioBp, basis and the two prices may be null. equals compares them with
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    public final Long totalDays;
    public final Integer ratioBp;
    public final PriceBasis basis;
    public final Integer suggestedPriceJiao;
    public final Integer floorPriceJiao;
    public final boolean clampedByFloor;
    /**
     * giveUpJiao and revenueJiao are primitive longs and are never null, unlike retailValueJiao.
     */
    public final long giveUpJiao;
    public final long revenueJiao;
    public final Long retailValueJiao;
    public final boolean hasRetailPrice;
    public final Integer markupBp;
    /** ratioBp (the shelf life left) as the price advice list's sort key: less left comes first. */
    public final Integer priority;
    /** hasRetailPrice under the name the price-fill entry reads: rows without a price still need one. */
    public final boolean filled;

    public DiscountAdvice(DiscountState state, DiscountTier tier, long daysLeft, Long totalDays, Integer ratioBp, PriceBasis basis, Integer suggestedPriceJiao, Integer floorPriceJiao, boolean clampedByFloor, long giveUpJiao, long revenueJiao, Long retailValueJiao, boolean hasRetailPrice, Integer markupBp) {
        this.state = state;
        this.tier = tier;
        this.daysLeft = daysLeft;
        this.totalDays = totalDays;
        this.ratioBp = ratioBp;
        this.basis = basis;
        this.suggestedPriceJiao = suggestedPriceJiao;
        this.floorPriceJiao = floorPriceJiao;
        this.clampedByFloor = clampedByFloor;
        this.giveUpJiao = giveUpJiao;
        this.revenueJiao = revenueJiao;
        this.retailValueJiao = retailValueJiao;
        this.hasRetailPrice = hasRetailPrice;
        this.markupBp = markupBp;
        // Both are set from the same arguments as ratioBp and hasRetailPrice, so each alias equals
        // its source for the object's whole life.
        this.priority = ratioBp;
        this.filled = hasRetailPrice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscountAdvice)) {
            return false;
        }
        DiscountAdvice discountAdvice = (DiscountAdvice) other;
        // state, tier and basis are enums, so == is an exact comparison for them.
        if (this.state != discountAdvice.state) {
            return false;
        }
        if (this.tier != discountAdvice.tier) {
            return false;
        }
        if (this.daysLeft != discountAdvice.daysLeft) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalDays, discountAdvice.totalDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ratioBp, discountAdvice.ratioBp)) {
            return false;
        }
        if (this.basis != discountAdvice.basis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestedPriceJiao, discountAdvice.suggestedPriceJiao)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floorPriceJiao, discountAdvice.floorPriceJiao)) {
            return false;
        }
        if (this.clampedByFloor != discountAdvice.clampedByFloor) {
            return false;
        }
        if (this.giveUpJiao != discountAdvice.giveUpJiao) {
            return false;
        }
        if (this.revenueJiao != discountAdvice.revenueJiao) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retailValueJiao, discountAdvice.retailValueJiao)) {
            return false;
        }
        if (this.hasRetailPrice != discountAdvice.hasRetailPrice) {
            return false;
        }
        return Intrinsics.areEqual(this.markupBp, discountAdvice.markupBp);
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash to the running value and multiplies by 31, in the
        // same field order as equals. A null field adds 0.
        int hashCode = this.state.hashCode() * 31;
        DiscountTier discountTier = this.tier;
        // A null tier counts as 0, and the helper then folds in daysLeft.
        int hashCode2 = WorkerUtils.hashLong((hashCode + (discountTier == null ? 0 : discountTier.hashCode())) * 31, 31, this.daysLeft);
        Long totalDays = this.totalDays;
        int hashCode3 = (hashCode2 + (totalDays == null ? 0 : totalDays.hashCode())) * 31;
        Integer ratio = this.ratioBp;
        int hashCode4 = (hashCode3 + (ratio == null ? 0 : ratio.hashCode())) * 31;
        PriceBasis priceBasis = this.basis;
        int hashCode5 = (hashCode4 + (priceBasis == null ? 0 : priceBasis.hashCode())) * 31;
        Integer suggestedPrice = this.suggestedPriceJiao;
        int hashCode6 = (hashCode5 + (suggestedPrice == null ? 0 : suggestedPrice.hashCode())) * 31;
        Integer floorPrice = this.floorPriceJiao;
        // floorPriceJiao, clampedByFloor, giveUpJiao and revenueJiao are folded here in that
        // order, matching equals.
        int hashCode7 = WorkerUtils.hashLong(WorkerUtils.hashLong(WorkerUtils.hashBoolean((hashCode6 + (floorPrice == null ? 0 : floorPrice.hashCode())) * 31, 31, this.clampedByFloor), 31, this.giveUpJiao), 31, this.revenueJiao);
        Long retailValue = this.retailValueJiao;
        int hashCode8 = WorkerUtils.hashBoolean((hashCode7 + (retailValue == null ? 0 : retailValue.hashCode())) * 31, 31, this.hasRetailPrice);
        Integer markup = this.markupBp;
        // markupBp is the last term and is added without a trailing multiply, so reordering the
        // fields changes every hash.
        return hashCode8 + (markup != null ? markup.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder st = new StringBuilder("DiscountAdvice(state=");
        st.append(this.state);
        st.append(", tier=");
        st.append(this.tier);
        st.append(", daysLeft=");
        st.append(this.daysLeft);
        st.append(", totalDays=");
        st.append(this.totalDays);
        st.append(", ratioBp=");
        st.append(this.ratioBp);
        st.append(", basis=");
        st.append(this.basis);
        st.append(", suggestedPriceJiao=");
        st.append(this.suggestedPriceJiao);
        st.append(", floorPriceJiao=");
        st.append(this.floorPriceJiao);
        st.append(", clampedByFloor=");
        st.append(this.clampedByFloor);
        st.append(", giveUpJiao=");
        st.append(this.giveUpJiao);
        st.append(", revenueJiao=");
        st.append(this.revenueJiao);
        st.append(", retailValueJiao=");
        st.append(this.retailValueJiao);
        st.append(", hasRetailPrice=");
        st.append(this.hasRetailPrice);
        st.append(", markupBp=");
        st.append(this.markupBp);
        st.append(")");
        return st.toString();
    }
}
