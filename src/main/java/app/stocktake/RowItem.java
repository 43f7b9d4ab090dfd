/*
 * Wraps one StocktakeHistoryRow as a keyed list entry. Equality and hashing delegate to the
 * wrapped row, while the key is derived from the row's barcode only.
 */
package app.stocktake;

import app.camera.CameraOrientationFormatter;
import app.stocktake2.StocktakeHistoryRow;
import kotlin.jvm.internal.Intrinsics;

public final class RowItem implements ListItem {
    public final StocktakeHistoryRow row;

    public RowItem(StocktakeHistoryRow stocktakeHistoryRow) {
        // Null rows are rejected here, so getKey and hashCode can dereference row freely.
        Intrinsics.checkNotNullParameter(stocktakeHistoryRow, "row");
        this.row = stocktakeHistoryRow;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.row, ((RowItem) obj).row)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        // The key is built by CameraOrientationFormatter.concat from the prefix row- and the
        // barcode. Two rows with one barcode therefore share a key even when their other fields
        // differ.
        return CameraOrientationFormatter.concat("row-", this.row.barcode);
    }

    @Override
    public final int hashCode() {
        return this.row.hashCode();
    }

    public final String toString() {
        return "Row(row=" + this.row + ")";
    }
}
