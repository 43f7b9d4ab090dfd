/*
 * Immutable stock-in line holding its own id, a recordId, a barcode, a quantity and an
 * overStockQty. equals and hashCode compare all five fields, and toString lists them in id,
 * recordId, barcode, quantity, overStockQty order.
 */
package app.inventory;

import app.context.TextUtils2;

import app.di.WorkerUtils;

import app.text.TextBuilders;

import app.kotlin.reflect.k_2;

public final class StockInItem {
    public final String barcode;
    public final long id;
    public final int overStockQty;
    public final int quantity;
    public final long recordId;

    /**
     * The parameter order differs from the field order: quantity and overStockQty come first, then
     * id, recordId and barcode, so swapping the two ints at a call site still compiles. barcode
     * goes through k_2.e before any field is assigned.
     */
    public StockInItem(int quantity, int overStockQty, long id, long recordId, String barcode) {
        k_2.e(barcode, "barcode");
        this.id = id;
        this.recordId = recordId;
        this.barcode = barcode;
        this.quantity = quantity;
        this.overStockQty = overStockQty;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockInItem)) {
            return false;
        }
        StockInItem stockInItem = (StockInItem) other;
        if (this.id != stockInItem.id) {
            return false;
        }
        if (this.recordId != stockInItem.recordId) {
            return false;
        }
        // barcode, the only reference field, goes through k_2.a, while the four primitive fields
        // are compared with !=.
        if (!k_2.a(this.barcode, stockInItem.barcode)) {
            return false;
        }
        if (this.quantity != stockInItem.quantity) {
            return false;
        }
        return this.overStockQty == stockInItem.overStockQty;
    }

    @Override
    public final int hashCode() {
        // id's hash times 31 is folded in turn with recordId, barcode and quantity, each step
        // using multiplier 31. overStockQty's hash is added last.
        return Integer.hashCode(this.overStockQty) + WorkerUtils.combineHash(this.quantity, TextUtils2.combineHashString(WorkerUtils.combineHashLong(Long.hashCode(this.id) * 31, 31, this.recordId), 31, this.barcode), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sbBuildPrefix = TextBuilders.buildPrefix("StockInItem(id=", this.id, ", recordId=");
        WorkerUtils.appendLongAndStrings(this.recordId, ", barcode=", this.barcode, sbBuildPrefix);
        sbBuildPrefix.append(", quantity=");
        sbBuildPrefix.append(this.quantity);
        sbBuildPrefix.append(", overStockQty=");
        sbBuildPrefix.append(this.overStockQty);
        sbBuildPrefix.append(")");
        return sbBuildPrefix.toString();
    }
}
