package app.expiry;

import app.hilt.util.UiUtils;
import app.inventory.DiscountAdvice;
import app.inventory.DiscountInput;
import app.inventory.LifeRecordItem;
import app.inventory.PriceBasis;
import app.inventory.Product;
import app.inventory.StockLifeRecord;

/** Discount advice of one shelf-life row. */
public final class ExpiryRules {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private ExpiryRules() {
    }

    /**
     * Advice for the row as of dayStartMillis: days left to expiry, the batch's shelf life in days
     * (null when unknown), the product's retail and cost prices (retail is the basis when known)
     * and the row's quantity.
     */
    public static DiscountAdvice discountAdvice(LifeRecordItem item, long dayStartMillis) {
        StockLifeRecord record = item.record;
        long daysLeft = Math.floorDiv(record.expireDate - dayStartMillis, DAY_MS);
        Long totalDays = record.shelfLifeValue > 0 && record.shelfLifeUnit != null
                ? Long.valueOf((long) record.shelfLifeValue * record.shelfLifeUnit.days) : null;
        Product product = item.product;
        Integer retail = product != null ? product.retailPriceJiao : null;
        Integer cost = product != null ? product.costPriceJiao : null;
        PriceBasis basis = retail != null ? PriceBasis.RETAIL : PriceBasis.COST;
        return UiUtils.computeDiscountAdvice(new DiscountInput(daysLeft, totalDays, basis, retail, cost, item.totalQuantity));
    }
}
