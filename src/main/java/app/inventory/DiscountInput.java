/*
 * Bundles the inputs of one discount calculation: days left, total shelf-life days, price basis,
 * retail and cost price in jiao, and quantity. The constructor also fills remainingDays,
 * shelfLifeDays, price and cost with the same values. equals, hashCode and toString use only the
 * six primary fields.
 */
package app.inventory;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountInput {
    public final long daysLeft;
    /**
     * totalDays, basis and both prices may be null. hashCode counts each null as 0, and equals
     * treats two nulls as equal.
     */
    public final Long totalDays;
    public final PriceBasis basis;
    public final Integer retailPriceJiao;
    public final Integer costPriceJiao;
    public final int quantity;

    public DiscountInput(long daysLeft, Long totalDays, PriceBasis basis, Integer retailPriceJiao, Integer costPriceJiao, int quantity) {
        this.daysLeft = daysLeft;
        this.totalDays = totalDays;
        this.basis = basis;
        this.retailPriceJiao = retailPriceJiao;
        this.costPriceJiao = costPriceJiao;
        this.quantity = quantity;
        // The aliases are assigned in the constructor after the primary fields. A field
        // initialiser reading daysLeft at the declaration would run before the constructor body
        // and see 0 or null.
        this.remainingDays = daysLeft;
        this.shelfLifeDays = totalDays;
        this.price = retailPriceJiao;
        this.cost = costPriceJiao;
    }

    /** daysLeft, totalDays, retailPriceJiao and costPriceJiao under the names the discount advice reads. */
    public final long remainingDays;
    public final Long shelfLifeDays;
    public final Integer price;
    public final Integer cost;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DiscountInput)) {
            return false;
        }
        DiscountInput discountInput = (DiscountInput) other;
        if (this.daysLeft != discountInput.daysLeft) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalDays, discountInput.totalDays)) {
            return false;
        }
        if (this.basis != discountInput.basis) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retailPriceJiao, discountInput.retailPriceJiao)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.costPriceJiao, discountInput.costPriceJiao)) {
            return false;
        }
        return this.quantity == discountInput.quantity;
    }

    @Override
    public final int hashCode() {
        // Starts from daysLeft's hash times 31, then adds each later field's hash and multiplies
        // by 31 after each, in equals order.
        int hashCode = Long.hashCode(this.daysLeft) * 31;
        Long total = this.totalDays;
        int hashCode2 = (hashCode + (total == null ? 0 : total.hashCode())) * 31;
        PriceBasis priceBasis = this.basis;
        int hashCode3 = (hashCode2 + (priceBasis == null ? 0 : priceBasis.hashCode())) * 31;
        Integer retailPrice = this.retailPriceJiao;
        int hashCode4 = (hashCode3 + (retailPrice == null ? 0 : retailPrice.hashCode())) * 31;
        Integer costPrice = this.costPriceJiao;
        // quantity is the last term and gets no multiply. For example, two inputs that differ only
        // in quantity, 1 versus 2, hash exactly one apart.
        return Integer.hashCode(this.quantity) + ((hashCode4 + (costPrice != null ? costPrice.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder st = new StringBuilder("DiscountInput(daysLeft=");
        st.append(this.daysLeft);
        st.append(", totalDays=");
        st.append(this.totalDays);
        st.append(", basis=");
        st.append(this.basis);
        st.append(", retailPriceJiao=");
        st.append(this.retailPriceJiao);
        st.append(", costPriceJiao=");
        st.append(this.costPriceJiao);
        st.append(", quantity=");
        st.append(this.quantity);
        st.append(")");
        return st.toString();
    }
}
