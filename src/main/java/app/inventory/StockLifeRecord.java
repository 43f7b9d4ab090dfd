/*
 * Immutable shelf-life entry tied to a productId. It records the barcode, an optional
 * productionDate, expireDate, the shelf-life amount and unit, source, quantity, batchNo and
 * createTime. It also carries an optional recordId and three optional handled fields. equals,
 * hashCode and toString all walk the fifteen fields in constructor order, so adding a field means
 * updating all three methods in the same place.
 */
package app.inventory;

import app.context.TextUtils2;

import app.di.WorkerUtils;

import app.text.TextBuilders;

import app.kotlin.reflect.k_2;

public final class StockLifeRecord {
    public final String barcode;
    public final String batchNo;
    public final long createTime;
    public final long expireDate;
    /**
     * Boxed and nullable: hashCode adds 0 for null, and toString appends it as "null".
     */
    public final Long handledAt;
    public final String handledNote;
    public final String handledReason;
    public final long id;
    /**
     * Boxed and nullable, unlike expireDate, which is a primitive and always present. hashCode
     * maps a null productionDate to 0.
     */
    public final Long productionDate;
    public final long productId;
    public final int quantity;
    /**
     * Nullable boxed id. It is compared through k_2.a and contributes 0 to the hash when null.
     */
    public final Long recordId;
    public final int shelfLifeValue;
    /**
     * The constructor does not check this field, but hashCode calls shelfLifeUnit.hashCode()
     * directly, so a null unit makes hashing throw NullPointerException.
     */
    public final ShelfLifeUnit shelfLifeUnit;
    public final String source;

    /**
     * Only barcode, source and batchNo go through k_2.e. productionDate, recordId, handledAt,
     * handledReason, handledNote and shelfLifeUnit are stored exactly as passed.
     */
    public StockLifeRecord(long id, long productId, String barcode, Long productionDate, long expireDate, int shelfLifeValue, ShelfLifeUnit shelfLifeUnit, String source, int quantity, String batchNo, long createTime, Long recordId, Long handledAt, String handledReason, String handledNote) {
        k_2.e(barcode, "barcode");
        k_2.e(source, "source");
        k_2.e(batchNo, "batchNo");
        this.id = id;
        this.productId = productId;
        this.barcode = barcode;
        this.productionDate = productionDate;
        this.expireDate = expireDate;
        this.shelfLifeValue = shelfLifeValue;
        this.shelfLifeUnit = shelfLifeUnit;
        this.source = source;
        this.quantity = quantity;
        this.batchNo = batchNo;
        this.createTime = createTime;
        this.recordId = recordId;
        this.handledAt = handledAt;
        this.handledReason = handledReason;
        this.handledNote = handledNote;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StockLifeRecord)) {
            return false;
        }
        StockLifeRecord stockLifeRecord = (StockLifeRecord) other;
        // Fields are checked in constructor order. The primitive fields and the shelfLifeUnit
        // constant use !=, and every other reference field goes through k_2.a.
        if (this.id != stockLifeRecord.id) {
            return false;
        }
        if (this.productId != stockLifeRecord.productId) {
            return false;
        }
        if (!k_2.a(this.barcode, stockLifeRecord.barcode)) {
            return false;
        }
        if (!k_2.a(this.productionDate, stockLifeRecord.productionDate)) {
            return false;
        }
        if (this.expireDate != stockLifeRecord.expireDate) {
            return false;
        }
        if (this.shelfLifeValue != stockLifeRecord.shelfLifeValue) {
            return false;
        }
        if (this.shelfLifeUnit != stockLifeRecord.shelfLifeUnit) {
            return false;
        }
        if (!k_2.a(this.source, stockLifeRecord.source)) {
            return false;
        }
        if (this.quantity != stockLifeRecord.quantity) {
            return false;
        }
        if (!k_2.a(this.batchNo, stockLifeRecord.batchNo)) {
            return false;
        }
        if (this.createTime != stockLifeRecord.createTime) {
            return false;
        }
        if (!k_2.a(this.recordId, stockLifeRecord.recordId)) {
            return false;
        }
        if (!k_2.a(this.handledAt, stockLifeRecord.handledAt)) {
            return false;
        }
        if (!k_2.a(this.handledReason, stockLifeRecord.handledReason)) {
            return false;
        }
        return k_2.a(this.handledNote, stockLifeRecord.handledNote);
    }

    @Override
    public final int hashCode() {
        // The hash is one multiplier-31 chain in field order: id, productId, barcode,
        // productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo,
        // createTime, recordId, handledAt, handledReason, handledNote. Each nullable step
        // contributes 0 when its field is null.
        int iCombineHashString = TextUtils2.combineHashString(WorkerUtils.combineHashLong(Long.hashCode(this.id) * 31, 31, this.productId), 31, this.barcode);
        Long productionDate = this.productionDate;
        int iCombineHash = WorkerUtils.combineHash(this.shelfLifeValue, WorkerUtils.combineHashLong((iCombineHashString + (productionDate == null ? 0 : productionDate.hashCode())) * 31, 31, this.expireDate), 31);
        int iCombineHashString2 = TextUtils2.combineHashString((this.shelfLifeUnit.hashCode() + iCombineHash) * 31, 31, this.source);
        int iCombineHashLong = WorkerUtils.combineHashLong(TextUtils2.combineHashString(WorkerUtils.combineHash(this.quantity, iCombineHashString2, 31), 31, this.batchNo), 31, this.createTime);
        Long recordId = this.recordId;
        // From recordId onward, each step is written inline as (previous + hash-or-0) * 31. The
        // last field, handledNote, is added without a final multiply, so a null handledNote leaves
        // the result equal to iHashCode3.
        int iHashCode = (iCombineHashLong + (recordId == null ? 0 : recordId.hashCode())) * 31;
        Long handledAt = this.handledAt;
        int iHashCode2 = (iHashCode + (handledAt == null ? 0 : handledAt.hashCode())) * 31;
        String handledReason = this.handledReason;
        int iHashCode3 = (iHashCode2 + (handledReason == null ? 0 : handledReason.hashCode())) * 31;
        String handledNote = this.handledNote;
        return iHashCode3 + (handledNote != null ? handledNote.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The output must read "StockLifeRecord(id=…, productId=…, barcode=…" and continue through
        // every field. Direct appends and helper calls are interleaved to keep each label followed
        // by its value.
        StringBuilder sbBuildPrefix = TextBuilders.buildPrefix("StockLifeRecord(id=", this.id, ", productId=");
        WorkerUtils.appendLongAndStrings(this.productId, ", barcode=", this.barcode, sbBuildPrefix);
        sbBuildPrefix.append(", productionDate=");
        sbBuildPrefix.append(this.productionDate);
        sbBuildPrefix.append(", expireDate=");
        sbBuildPrefix.append(this.expireDate);
        sbBuildPrefix.append(", shelfLifeValue=");
        sbBuildPrefix.append(this.shelfLifeValue);
        sbBuildPrefix.append(", shelfLifeUnit=");
        sbBuildPrefix.append(this.shelfLifeUnit);
        sbBuildPrefix.append(", source=");
        sbBuildPrefix.append(this.source);
        sbBuildPrefix.append(", quantity=");
        sbBuildPrefix.append(this.quantity);
        sbBuildPrefix.append(", batchNo=");
        sbBuildPrefix.append(this.batchNo);
        // This helper receives createTime along with both the createTime label and the recordId
        // label. The next append therefore writes recordId's value straight after its label.
        TextBuilders.appendLongAndStrings(this.createTime, ", createTime=", ", recordId=", sbBuildPrefix);
        sbBuildPrefix.append(this.recordId);
        sbBuildPrefix.append(", handledAt=");
        sbBuildPrefix.append(this.handledAt);
        sbBuildPrefix.append(", handledReason=");
        // The final helper takes handledReason, the handledNote label, handledNote and the closing
        // parenthesis, and returns the finished string.
        return TextUtils2.finishFourStrings(sbBuildPrefix, this.handledReason, ", handledNote=", this.handledNote, ")");
    }
}
