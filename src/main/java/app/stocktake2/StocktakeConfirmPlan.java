/*
 * Value holding a LedgerScope and two HashSets; two plans are equal when the scopes are the same
 * by == and both pairs of sets hold equal elements.
 */
package app.stocktake2;

import app.inventory.LedgerScope;

import java.util.HashSet;

public final class StocktakeConfirmPlan {
    public final LedgerScope submitType;
    public final HashSet appliedItemIds;
    public final HashSet appliedProductIds;

    /**
     * The sets are stored as passed, without a copy, so adding to either one later changes this
     * plan's equals and hashCode results.
     */
    public StocktakeConfirmPlan(LedgerScope submitType, HashSet appliedItemIds, HashSet appliedProductIds) {
        this.submitType = submitType;
        this.appliedItemIds = appliedItemIds;
        this.appliedProductIds = appliedProductIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StocktakeConfirmPlan)) {
                return false;
            }
            StocktakeConfirmPlan plan = (StocktakeConfirmPlan) obj;
            return this.submitType == plan.submitType && this.appliedItemIds.equals(plan.appliedItemIds) && this.appliedProductIds.equals(plan.appliedProductIds);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as (itemIds hash + scope hash * 31) * 31 + productIds hash, where each set's
        // hash is the sum of its element hashes.
        return ((this.appliedItemIds.hashCode() + (this.submitType.hashCode() * 31)) * 31) + this.appliedProductIds.hashCode();
    }

    @Override
    public final String toString() {
        return "StocktakeConfirmPlan(submitType=" + this.submitType + ", appliedItemIds=" + this.appliedItemIds + ", appliedProductIds=" + this.appliedProductIds + ")";
    }
}
