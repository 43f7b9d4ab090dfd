/*
 * Immutable row of the stock ledger: one quantity change for a product, with its quantities before
 * and after, its source, reason, remark, operator, timestamp, optional batch key and a merge
 * count. Value equality and hashing cover all thirteen fields. copyWith$default builds a copy in
 * which only delta, beforeQty and mergedCount can differ. The constructor rejects a null barcode,
 * name, source, reason, remark or operator at once.
 */
package app.stocktake2;

import kotlin.jvm.internal.Intrinsics;

public final class StockLedgerEntry {
    /**
     * Identifier of the row; equal ids alone do not make two entries equal, since equals checks
     * every field.
     */
    public final long id;
    public final String barcode;
    public final String productName;
    /**
     * Stored as given: nothing here ties delta, beforeQty and afterQty together, so their
     * consistency is up to whoever builds the entry.
     */
    public final int delta;
    public final int beforeQty;
    public final int afterQty;
    public final String sourceType;
    public final String reason;
    public final String remark;
    public final String operatorName;
    public final long createdAtMs;
    /**
     * The only nullable text field. The constructor does not check it, and equals and hashCode
     * both handle null.
     */
    public final String batchKey;
    public final int mergedCount;

    public StockLedgerEntry(final long id, final String barcode, final String productName, final int delta, final int beforeQty, final int afterQty, final String sourceType, final String reason, final String remark, final String operatorName, final long createdAtMs, final String batchKey, final int mergedCount) {
        super();
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(remark, "remark");
        Intrinsics.checkNotNullParameter(operatorName, "operatorName");
        this.id = id;
        this.barcode = barcode;
        this.productName = productName;
        this.delta = delta;
        this.beforeQty = beforeQty;
        this.afterQty = afterQty;
        this.sourceType = sourceType;
        this.reason = reason;
        this.remark = remark;
        this.operatorName = operatorName;
        this.createdAtMs = createdAtMs;
        this.batchKey = batchKey;
        this.mergedCount = mergedCount;
    }

    // bit 8 keeps the current delta, bit 16 keeps the current beforeQty
    public static StockLedgerEntry copyWith$default(StockLedgerEntry entry, int newDelta, int newBeforeQty, int mergedCount, int defaultsMask) {
        // Every field except delta, beforeQty and mergedCount is copied unchanged. mergedCount has
        // no mask bit and always takes the argument, and afterQty keeps the old value even when
        // delta or beforeQty is replaced. Example: mask 24 keeps delta and beforeQty and changes
        // only mergedCount. Mask 8 with newBeforeQty 5 keeps delta, sets beforeQty to 5 and leaves
        // afterQty as it was.
        long id = entry.id;
        String barcode = entry.barcode;
        String productName = entry.productName;
        int delta = (defaultsMask & 8) != 0 ? entry.delta : newDelta;
        int beforeQty = (defaultsMask & 16) != 0 ? entry.beforeQty : newBeforeQty;
        int afterQty = entry.afterQty;
        String sourceType = entry.sourceType;
        String reason = entry.reason;
        String remark = entry.remark;
        String operatorName = entry.operatorName;
        long createdAtMs = entry.createdAtMs;
        String batchKey = entry.batchKey;
        // The copied values face the same null checks the constructor then runs once more.
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(remark, "remark");
        Intrinsics.checkNotNullParameter(operatorName, "operatorName");
        return new StockLedgerEntry(id, barcode, productName, delta, beforeQty, afterQty, sourceType, reason, remark, operatorName, createdAtMs, batchKey, mergedCount);
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockLedgerEntry)) {
            return false;
        }
        // Compares all thirteen fields in declaration order and stops at the first difference.
        // batchKey goes through areEqual, so two null keys match.
        if (this.id != ((StockLedgerEntry)o).id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.barcode, ((StockLedgerEntry)o).barcode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.productName, ((StockLedgerEntry)o).productName)) {
            return false;
        }
        if (this.delta != ((StockLedgerEntry)o).delta) {
            return false;
        }
        if (this.beforeQty != ((StockLedgerEntry)o).beforeQty) {
            return false;
        }
        if (this.afterQty != ((StockLedgerEntry)o).afterQty) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceType, ((StockLedgerEntry)o).sourceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, ((StockLedgerEntry)o).reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.remark, ((StockLedgerEntry)o).remark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operatorName, ((StockLedgerEntry)o).operatorName)) {
            return false;
        }
        if (this.createdAtMs != ((StockLedgerEntry)o).createdAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchKey, ((StockLedgerEntry)o).batchKey)) {
            return false;
        }
        return this.mergedCount == ((StockLedgerEntry)o).mergedCount;
    }

    public int hashCode() {
        // Folds the thirteen field hashes left to right, multiplying the running value by 31
        // before each addition; int overflow simply wraps. A null batchKey contributes 0, which
        // agrees with equals treating two null keys as equal.
        int idHash = Long.hashCode(this.id);
        final int barcodeHash = this.barcode.hashCode();
        final int productNameHash = this.productName.hashCode();
        final int deltaHash = Integer.hashCode(this.delta);
        final int beforeQtyHash = Integer.hashCode(this.beforeQty);
        final int afterQtyHash = Integer.hashCode(this.afterQty);
        final int sourceTypeHash = this.sourceType.hashCode();
        final int reasonHash = this.reason.hashCode();
        final int remarkHash = this.remark.hashCode();
        final int operatorNameHash = this.operatorName.hashCode();
        final int createdAtHash = Long.hashCode(this.createdAtMs);
        final String batchKey = this.batchKey;
        int hashCode;
        if (batchKey == null) {
            hashCode = 0;
        }
        else {
            hashCode = batchKey.hashCode();
        }
        return (((((((((((idHash * 31 + barcodeHash) * 31 + productNameHash) * 31 + deltaHash) * 31 + beforeQtyHash) * 31 + afterQtyHash) * 31 + sourceTypeHash) * 31 + reasonHash) * 31 + remarkHash) * 31 + operatorNameHash) * 31 + createdAtHash) * 31 + hashCode) * 31 + Integer.hashCode(this.mergedCount);
    }

    @Override
    public String toString() {
        // Lists every field in declaration order as name=value pairs; a null batchKey prints as
        // null.
        final StringBuilder sb = new StringBuilder("StockLedgerEntry(id=");
        sb.append(this.id);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", productName=");
        sb.append(this.productName);
        sb.append(", delta=");
        sb.append(this.delta);
        sb.append(", beforeQty=");
        sb.append(this.beforeQty);
        sb.append(", afterQty=");
        sb.append(this.afterQty);
        sb.append(", sourceType=");
        sb.append(this.sourceType);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", remark=");
        sb.append(this.remark);
        sb.append(", operatorName=");
        sb.append(this.operatorName);
        sb.append(", createdAtMs=");
        sb.append(this.createdAtMs);
        sb.append(", batchKey=");
        sb.append(this.batchKey);
        sb.append(", mergedCount=");
        sb.append(this.mergedCount);
        sb.append(')');
        return sb.toString();
    }
}
