/*
 * Immutable value holder for one row of thirteen columns: an id, barcode, expiry and production
 * dates, shelf-life value and unit, batch, creation time, handling details, a total quantity and a
 * record-id string. Four reference fields are required at construction, while the production date
 * and the three handling fields may be null. equals, hashCode and toString each walk all thirteen
 * fields in declaration order, so equal rows hash alike, and a new field has to be added to all
 * three methods.
 */
package app.database.migration;

import kotlin.jvm.internal.Intrinsics;

public final class ExpirePageRow {
    public final long minId;
    public final String barcode;
    public final long expireDate;
    public final Long productionDate;
    public final int shelfLifeValue;
    public final String shelfLifeUnit;
    public final String batchNo;
    public final long createTime;
    public final Long handledAt;
    public final String handledReason;
    public final String handledNote;
    public final int totalQuantity;
    public final String recordIds;

    /**
     * Throws from Intrinsics.checkNotNullParameter if barcode, shelfLifeUnit, batchNo or recordIds
     * is null, before any field is set; productionDate, handledAt, handledReason and handledNote
     * accept null.
     */
    public ExpirePageRow(long minId, String barcode, long expireDate, Long productionDate, int shelfLifeValue, String shelfLifeUnit, String batchNo, long createTime, Long handledAt, String handledReason, String handledNote, int totalQuantity, String recordIds) {
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(shelfLifeUnit, "shelfLifeUnit");
        Intrinsics.checkNotNullParameter(batchNo, "batchNo");
        Intrinsics.checkNotNullParameter(recordIds, "recordIds");
        this.minId = minId;
        this.barcode = barcode;
        this.expireDate = expireDate;
        this.productionDate = productionDate;
        this.shelfLifeValue = shelfLifeValue;
        this.shelfLifeUnit = shelfLifeUnit;
        this.batchNo = batchNo;
        this.createTime = createTime;
        this.handledAt = handledAt;
        this.handledReason = handledReason;
        this.handledNote = handledNote;
        this.totalQuantity = totalQuantity;
        this.recordIds = recordIds;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, so minId
        // ends up weighted by 31 to the twelfth power and recordIds by one; int overflow simply
        // wraps. Long.hashCode folds the high and low 32 bits together, so a minId of 1
        // contributes 1 before the multiplications.
        int dateHash = ((((Long.hashCode(this.minId) * 31 + java.util.Objects.hashCode(this.barcode)) * 31) + Long.hashCode(this.expireDate)) * 31);
        Long production = this.productionDate;
        // A null productionDate adds 0, as do the other three nullable fields below, which keeps
        // the hash consistent with equals treating two nulls as equal.
        int productionHash = (dateHash + (production == null ? 0 : production.hashCode())) * 31;
        int createHash = ((((((((productionHash + Integer.hashCode(this.shelfLifeValue)) * 31) + java.util.Objects.hashCode(this.shelfLifeUnit)) * 31) + java.util.Objects.hashCode(this.batchNo)) * 31) + Long.hashCode(this.createTime)) * 31);
        Long handled = this.handledAt;
        int handledHash = (createHash + (handled == null ? 0 : handled.hashCode())) * 31;
        String reason = this.handledReason;
        int reasonHash = (handledHash + (reason == null ? 0 : reason.hashCode())) * 31;
        String note = this.handledNote;
        int noteHash = (reasonHash + (note != null ? note.hashCode() : 0)) * 31;
        int quantityHash = ((noteHash + Integer.hashCode(this.totalQuantity)) * 31);
        // recordIds is the last field, so it is added without a further multiplication by 31.
        return this.recordIds.hashCode() + quantityHash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpirePageRow)) {
            return false;
        }
        ExpirePageRow expirePageRow = (ExpirePageRow) other;
        // Primitive fields compare with ==, and reference fields go through Intrinsics.areEqual,
        // which is null-safe and otherwise uses equals. Two rows that both have a null handledAt,
        // and match on every other field, are therefore equal.
        return this.minId == expirePageRow.minId && Intrinsics.areEqual(this.barcode, expirePageRow.barcode) && this.expireDate == expirePageRow.expireDate && Intrinsics.areEqual(this.productionDate, expirePageRow.productionDate) && this.shelfLifeValue == expirePageRow.shelfLifeValue && Intrinsics.areEqual(this.shelfLifeUnit, expirePageRow.shelfLifeUnit) && Intrinsics.areEqual(this.batchNo, expirePageRow.batchNo) && this.createTime == expirePageRow.createTime && Intrinsics.areEqual(this.handledAt, expirePageRow.handledAt) && Intrinsics.areEqual(this.handledReason, expirePageRow.handledReason) && Intrinsics.areEqual(this.handledNote, expirePageRow.handledNote) && this.totalQuantity == expirePageRow.totalQuantity && Intrinsics.areEqual(this.recordIds, expirePageRow.recordIds);
    }

    @Override
    public final String toString() {
        // Produces text like ExpirePageRow(minId=5, barcode=..., ...) with the fields in
        // declaration order; null fields print as null through StringBuilder.append.
        StringBuilder builder = new StringBuilder("ExpirePageRow(minId=").append(this.minId).append(", barcode=").append(this.barcode);
        builder.append(", expireDate=").append(this.expireDate).append(", productionDate=");
        builder.append(this.productionDate);
        builder.append(", shelfLifeValue=");
        builder.append(this.shelfLifeValue);
        builder.append(", shelfLifeUnit=");
        builder.append(this.shelfLifeUnit).append(", batchNo=").append(this.batchNo).append(", createTime=");
        builder.append(this.createTime);
        builder.append(", handledAt=");
        builder.append(this.handledAt);
        builder.append(", handledReason=").append(this.handledReason).append(", handledNote=").append(this.handledNote);
        return builder.append(", totalQuantity=").append(this.totalQuantity).append(", recordIds=").append(this.recordIds).append(")").toString();
    }
}
