/*
 * Immutable value for one counted line in a stocktake history: the scanned barcode and display
 * name, the counted and book quantities, whether the count was applied, and optional product id,
 * delta, image URL, name and remark name. Two fields are required and eight may be null or
 * primitive. equals compares all ten fields null-safely, and hashCode folds them in declaration
 * order, so any field change affects both.
 */
package app.stocktake2;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeHistoryRow {

    public final String barcode;
    public final String displayName;
    /**
     * May be null; such a row contributes 0 for it in hashCode.
     */
    public final Long productId;
    /**
     * Quantity counted during the stocktake; it is stored as given, with no check against bookQty.
     */
    public final int countedQty;
    public final int bookQty;
    public final boolean applied;
    /**
     * Nullable; it is not derived here from countedQty and bookQty, so it can differ from their
     * difference.
     */
    public final Integer delta;
    public final String imageUrl;
    public final String name;
    /**
     * May be null, as may imageUrl and name.
     */
    public final String remarkName;

    public StocktakeHistoryRow(
            String barcode,
            String displayName,
            Long productId,
            int countedQty,
            int bookQty,
            boolean applied,
            Integer delta,
            String imageUrl,
            String name,
            String remarkName) {
        // barcode and displayName are the only required references; the other nullable fields are
        // stored without checks.
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.barcode = barcode;
        this.displayName = displayName;
        this.productId = productId;
        this.countedQty = countedQty;
        this.bookQty = bookQty;
        this.applied = applied;
        this.delta = delta;
        this.imageUrl = imageUrl;
        this.name = name;
        this.remarkName = remarkName;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StocktakeHistoryRow)) return false;
        StocktakeHistoryRow stocktakeHistoryRow = (StocktakeHistoryRow) obj;
        if (!Intrinsics.areEqual(this.barcode, stocktakeHistoryRow.barcode)) return false;
        if (!Intrinsics.areEqual(this.displayName, stocktakeHistoryRow.displayName)) return false;
        // areEqual treats two nulls as equal, so rows with no productId can still match.
        if (!Intrinsics.areEqual(this.productId, stocktakeHistoryRow.productId)) return false;
        if (this.countedQty != stocktakeHistoryRow.countedQty) return false;
        if (this.bookQty != stocktakeHistoryRow.bookQty) return false;
        if (this.applied != stocktakeHistoryRow.applied) return false;
        if (!Intrinsics.areEqual(this.delta, stocktakeHistoryRow.delta)) return false;
        if (!Intrinsics.areEqual(this.imageUrl, stocktakeHistoryRow.imageUrl)) return false;
        if (!Intrinsics.areEqual(this.name, stocktakeHistoryRow.name)) return false;
        if (!Intrinsics.areEqual(this.remarkName, stocktakeHistoryRow.remarkName)) return false;
        return true;
    }

    public final int hashCode() {
        // Begins with barcode's hash times 31, then mixes in displayName.
        int hash = TextUtils2.combineHashString(this.barcode.hashCode() * 31, 31, this.displayName);
        Long l = this.productId;
        // A null productId adds 0 before the next multiply by 31.
        int hashCode = (hash + (l == null ? 0 : l.hashCode())) * 31;
        int counted = this.countedQty;
        // Mixes in countedQty, then bookQty, then the applied flag; the multiplier 31 is passed
        // each time.
        int iCombineHash = WorkerUtils.combineHashBoolean(WorkerUtils.combineHash(this.bookQty, WorkerUtils.combineHash(counted, hashCode, 31), 31), 31, this.applied);
        Integer num = this.delta;
        // Each nullable field adds its hash or 0, then the running value is multiplied by 31. For
        // example, with delta, imageUrl and name all null, this step and the next two only
        // multiply the running value by 31 three times.
        int iHashCode = (iCombineHash + (num == null ? 0 : num.hashCode())) * 31;
        String str = this.imageUrl;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        int iHashCode3 = (iHashCode2 + (this.name == null ? 0 : this.name.hashCode())) * 31;
        String str2 = this.remarkName;
        // remarkName is added last with no multiply, matching its place as the final field.
        return iHashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StocktakeHistoryRow(barcode=");
        sb.append(this.barcode);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", countedQty=");
        sb.append(this.countedQty);
        sb.append(", bookQty=");
        sb.append(this.bookQty);
        sb.append(", applied=");
        sb.append(this.applied);
        sb.append(", delta=");
        sb.append(this.delta);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", remarkName=");
        sb.append(this.remarkName);
        sb.append(")");
        return sb.toString();
    }
}
