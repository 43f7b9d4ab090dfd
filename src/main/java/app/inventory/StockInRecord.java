/*
 * Immutable stock-in header with id, createTime, barcodeCount, totalQuantity and remark. equals,
 * hashCode and toString each cover all five fields.
 */
package app.inventory;

import app.di.WorkerUtils;

import app.text.TextBuilders;

import app.kotlin.reflect.k_2;

public final class StockInRecord {
    public final int barcodeCount;
    public final long createTime;
    public final long id;
    public final String remark;
    public final int totalQuantity;

    /**
     * The parameters run barcodeCount, totalQuantity, id, createTime, remark, which is not the
     * field order. remark goes through k_2.e first. hashCode calls remark.hashCode() directly, so
     * a null remark would make hashing throw NullPointerException.
     */
    public StockInRecord(int barcodeCount, int totalQuantity, long id, long createTime, String remark) {
        k_2.e(remark, "remark");
        this.id = id;
        this.createTime = createTime;
        this.barcodeCount = barcodeCount;
        this.totalQuantity = totalQuantity;
        this.remark = remark;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockInRecord)) {
            return false;
        }
        StockInRecord stockInRecord = (StockInRecord) other;
        if (this.id != stockInRecord.id) {
            return false;
        }
        if (this.createTime != stockInRecord.createTime) {
            return false;
        }
        if (this.barcodeCount != stockInRecord.barcodeCount) {
            return false;
        }
        if (this.totalQuantity != stockInRecord.totalQuantity) {
            return false;
        }
        // The four numeric fields are checked with != first, and the String remark is compared
        // last through k_2.a.
        return k_2.a(this.remark, stockInRecord.remark);
    }

    @Override
    public final int hashCode() {
        // id times 31 is folded with createTime, then barcodeCount, then totalQuantity. remark's
        // hash is added unmultiplied at the end.
        return this.remark.hashCode() + WorkerUtils.combineHash(this.totalQuantity, WorkerUtils.combineHash(this.barcodeCount, WorkerUtils.combineHashLong(Long.hashCode(this.id) * 31, 31, this.createTime), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = TextBuilders.buildPrefix("StockInRecord(id=", this.id, ", createTime=");
        sb.append(this.createTime);
        sb.append(", barcodeCount=");
        sb.append(this.barcodeCount);
        sb.append(", totalQuantity=");
        sb.append(this.totalQuantity);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(")");
        return sb.toString();
    }
}
