/*
 * Immutable per-barcode stock total holding barcode, quantity, lastTime and an optional Product.
 * equals, hashCode and toString use all four fields.
 */
package app.inventory;

import app.di.WorkerUtils;

import app.kotlin.reflect.k_2;

public final class StockSummaryItem {
    public final String barcode;
    public final long lastTime;
    public final Product product;
    public final int quantity;

    /**
     * Only barcode goes through k_2.e. product may be null: hashCode maps a null product to 0, and
     * string concatenation prints it as "null".
     */
    public StockSummaryItem(String barcode, int quantity, long lastTime, Product product) {
        k_2.e(barcode, "barcode");
        this.barcode = barcode;
        this.quantity = quantity;
        this.lastTime = lastTime;
        this.product = product;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockSummaryItem)) {
            return false;
        }
        StockSummaryItem stockSummaryItem = (StockSummaryItem) other;
        if (!k_2.a(this.barcode, stockSummaryItem.barcode)) {
            return false;
        }
        if (this.quantity != stockSummaryItem.quantity) {
            return false;
        }
        if (this.lastTime != stockSummaryItem.lastTime) {
            return false;
        }
        return k_2.a(this.product, stockSummaryItem.product);
    }

    @Override
    public final int hashCode() {
        // barcode's hash times 31 is folded with quantity and then lastTime, and product's hash is
        // added last without a multiply.
        int iCombineHashLong = WorkerUtils.combineHashLong(WorkerUtils.combineHash(this.quantity, this.barcode.hashCode() * 31, 31), 31, this.lastTime);
        Product product = this.product;
        return iCombineHashLong + (product == null ? 0 : product.hashCode());
    }

    @Override
    public final String toString() {
        return "StockSummaryItem(barcode=" + this.barcode + ", quantity=" + this.quantity + ", lastTime=" + this.lastTime + ", product=" + this.product + ")";
    }
}
