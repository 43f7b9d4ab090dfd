/*
 * Value type for one row of the stocktake result: a key, a barcode and a name, counted, book and
 * difference quantities, and three flags. equals and hashCode use the nine constructor values and
 * nothing else, and toString prints them in declaration order. The three alias fields are final
 * copies made in the constructor, so they always match and need no comparison of their own.
 */
package app.stocktake;

import app.di.WorkerUtils;
import app.context.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeResultRow {

    public final String key;
    public final String barcode;
    public final String displayName;
    public final int countedQty;
    public final int bookQty;
    public final int diff;
    /**
     * selectable, selected and unscanned are stored independently, with no check tying one to
     * another.
     */
    public final boolean selectable;
    public final boolean selected;
    public final boolean unscanned;
    /** bookQty, selectable (a registered product's row) and selected under the names the result adapter reads. */
    public final int expectedQty;
    public final boolean registered;
    public final boolean checked;

    public StocktakeResultRow(String key, String barcode, String displayName,
                              int countedQty, int bookQty, int diff,
                              boolean selectable, boolean selected, boolean unscanned) {
        // The three strings are passed by name to Intrinsics.checkNotNullParameter before they are stored. diff is stored
        // as given and is not derived from countedQty and bookQty, so callers must keep the three
        // consistent.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(barcode, "barcode");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.key = key;
        this.barcode = barcode;
        this.displayName = displayName;
        // The quantities are plain ints with no range check, so negative counts and differences
        // are kept as given.
        this.countedQty = countedQty;
        this.bookQty = bookQty;
        this.diff = diff;
        this.selectable = selectable;
        this.selected = selected;
        this.unscanned = unscanned;
        this.expectedQty = bookQty;
        this.registered = selectable;
        this.checked = selected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StocktakeResultRow)) {
                return false;
            }
            StocktakeResultRow stocktakeResultRow = (StocktakeResultRow) obj;
            if (!Intrinsics.areEqual(this.key, stocktakeResultRow.key)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.barcode, stocktakeResultRow.barcode)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayName, stocktakeResultRow.displayName)) {
                return false;
            }
            if (this.countedQty != stocktakeResultRow.countedQty) {
                return false;
            }
            if (this.bookQty != stocktakeResultRow.bookQty) {
                return false;
            }
            if (this.diff != stocktakeResultRow.diff) {
                return false;
            }
            if (this.selectable != stocktakeResultRow.selectable) {
                return false;
            }
            if (this.selected != stocktakeResultRow.selected) {
                return false;
            }
            if (this.unscanned != stocktakeResultRow.unscanned) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds key, barcode, displayName, countedQty, bookQty and diff with 31 as the multiplier,
        // then selectable and selected, and adds Boolean.hashCode(unscanned) at the end.
        int hash = WorkerUtils.hashInt(this.diff, WorkerUtils.hashInt(this.bookQty, WorkerUtils.hashInt(this.countedQty, TextUtils2.hashString(TextUtils2.hashString(this.key.hashCode() * 31, 31, this.barcode), 31, this.displayName), 31), 31), 31);
        return Boolean.hashCode(this.unscanned) + WorkerUtils.hashBoolean(WorkerUtils.hashBoolean(hash, 31, this.selectable), 31, this.selected);
    }

    @Override
    public final String toString() {
        // Appends the first eight values in declaration order; WorkerUtils.appendClosing is handed
        // unscanned and the closing parenthesis.
        StringBuilder sb = new StringBuilder("StocktakeResultRow(key=");
        sb.append(this.key);
        sb.append(", barcode=");
        sb.append(this.barcode);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", countedQty=");
        sb.append(this.countedQty);
        sb.append(", bookQty=");
        sb.append(this.bookQty);
        sb.append(", diff=");
        sb.append(this.diff);
        sb.append(", selectable=");
        sb.append(this.selectable);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(", unscanned=");
        return WorkerUtils.appendClosing(sb, this.unscanned, ")");
    }
}
