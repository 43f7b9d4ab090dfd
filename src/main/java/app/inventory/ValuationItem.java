/*
 * Immutable per-product valuation input with stockQuantity, an optional costPriceJiao, groupIds,
 * an optional earliestExpireDate, the shelf-life amount and unit, nearExpiryDays and name. All
 * nine fields take part in equals, hashCode and toString, in constructor order.
 */
package app.inventory;

import app.di.WorkerUtils;

import app.text.TextBuilders;

import java.util.List;

import app.kotlin.reflect.k_2;

public final class ValuationItem {
    /**
     * Boxed Integer that may be null. A null value hashes as 0 and prints as "null".
     */
    public final Integer costPriceJiao;
    /**
     * Nullable boxed Long. hashCode adds 0 when it is null.
     */
    public final Long earliestExpireDate;
    /**
     * The list reference is kept exactly as passed, so later changes to the caller's list also
     * change this item's equality and hash. It is compared through k_2.a and hashed with
     * TextBuilders.combineHashList.
     */
    public final List groupIds;
    public final long productId;
    public final int shelfLifeValue;
    /**
     * The constructor does not check this field, but hashCode calls shelfLifeUnit.hashCode()
     * directly, so a null unit makes hashing throw NullPointerException.
     */
    public final ShelfLifeUnit shelfLifeUnit;
    public final int stockQuantity;
    public final int nearExpiryDays;
    public final String name;

    /**
     * Only name goes through k_2.e. costPriceJiao, groupIds, earliestExpireDate and shelfLifeUnit
     * are stored unchecked.
     */
    public ValuationItem(long productId, int stockQuantity, Integer costPriceJiao, List groupIds, Long earliestExpireDate, int shelfLifeValue, ShelfLifeUnit shelfLifeUnit, int nearExpiryDays, String name) {
        k_2.e(name, "name");
        this.productId = productId;
        this.stockQuantity = stockQuantity;
        this.costPriceJiao = costPriceJiao;
        this.groupIds = groupIds;
        this.earliestExpireDate = earliestExpireDate;
        this.shelfLifeValue = shelfLifeValue;
        this.shelfLifeUnit = shelfLifeUnit;
        this.nearExpiryDays = nearExpiryDays;
        this.name = name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValuationItem)) {
            return false;
        }
        ValuationItem valuationItem = (ValuationItem) obj;
        // Primitives and the shelfLifeUnit constant are compared with ==, while the boxed and list
        // fields and name go through k_2.a. The first mismatch short-circuits the chain.
        return this.productId == valuationItem.productId && this.stockQuantity == valuationItem.stockQuantity && k_2.a(this.costPriceJiao, valuationItem.costPriceJiao) && k_2.a(this.groupIds, valuationItem.groupIds) && k_2.a(this.earliestExpireDate, valuationItem.earliestExpireDate) && this.shelfLifeValue == valuationItem.shelfLifeValue && this.shelfLifeUnit == valuationItem.shelfLifeUnit && this.nearExpiryDays == valuationItem.nearExpiryDays && k_2.a(this.name, valuationItem.name);
    }

    @Override
    public final int hashCode() {
        // The chain starts with productId times 31 folded with stockQuantity. It then folds
        // costPriceJiao (0 if null), groupIds, earliestExpireDate (0 if null), shelfLifeValue,
        // shelfLifeUnit and nearExpiryDays, and adds name's hash unmultiplied at the end.
        int iCombineHash = WorkerUtils.combineHash(this.stockQuantity, Long.hashCode(this.productId) * 31, 31);
        Integer costPriceJiao = this.costPriceJiao;
        int iCombineHashList = TextBuilders.combineHashList(this.groupIds, (iCombineHash + (costPriceJiao == null ? 0 : costPriceJiao.hashCode())) * 31, 31);
        Long earliestExpireDate = this.earliestExpireDate;
        return this.name.hashCode() + WorkerUtils.combineHash(this.nearExpiryDays, (this.shelfLifeUnit.hashCode() + WorkerUtils.combineHash(this.shelfLifeValue, (iCombineHashList + (earliestExpireDate != null ? earliestExpireDate.hashCode() : 0)) * 31, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Each label and value is appended directly, and null boxed fields print as "null".
        StringBuilder sb = new StringBuilder("ValuationItem(productId=");
        sb.append(this.productId);
        sb.append(", stockQuantity=");
        sb.append(this.stockQuantity);
        sb.append(", costPriceJiao=");
        sb.append(this.costPriceJiao);
        sb.append(", groupIds=");
        sb.append(this.groupIds);
        sb.append(", earliestExpireDate=");
        sb.append(this.earliestExpireDate);
        sb.append(", shelfLifeValue=");
        sb.append(this.shelfLifeValue);
        sb.append(", shelfLifeUnit=");
        sb.append(this.shelfLifeUnit);
        sb.append(", nearExpiryDays=");
        sb.append(this.nearExpiryDays);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(")");
        return sb.toString();
    }
}
