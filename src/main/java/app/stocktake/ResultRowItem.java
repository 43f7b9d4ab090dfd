/*
 * Wraps one StocktakeResultRow as a result-list entry. Equality and hashing delegate to the row,
 * so two wrappers match exactly when their rows are equal.
 */
package app.stocktake;

import kotlin.jvm.internal.Intrinsics;

public final class ResultRowItem implements HeaderItem {
    public final StocktakeResultRow row;

    public ResultRowItem(StocktakeResultRow stocktakeResultRow) {
        // A null row throws at once, which lets hashCode call row.hashCode without a null check.
        Intrinsics.checkNotNullParameter(stocktakeResultRow, "row");
        this.row = stocktakeResultRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResultRowItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.row, ((ResultRowItem) obj).row)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.row.hashCode();
    }

    public final String toString() {
        return "Row(row=" + this.row + ")";
    }
}
