/*
 * Preview pairing a required LedgerScope with a list of StocktakeConfirmRow values.
 * countAppliedRows walks that list, and two previews are equal only with the same scope by == and
 * equal lists in the same order.
 */
package app.stocktake2;

import app.inventory.LedgerScope;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class StocktakeConfirmPreview {
    public final LedgerScope submitType;
    public final ArrayList rows;

    /**
     * rows is not null-checked and is stored as passed; countAppliedRows casts every element to
     * StocktakeConfirmRow.
     */
    public StocktakeConfirmPreview(LedgerScope submitType, ArrayList rows) {
        Intrinsics.checkNotNullParameter(submitType, "submitType");
        this.submitType = submitType;
        this.rows = rows;
    }

    // Counts applied rows whose counted quantity is zero while the book quantity is not.
    public final int countAppliedRows() {
        int count = 0;
        // An empty list takes this early return of 0.
        if (this.rows.isEmpty()) {
            return 0;
        }
        for (Object element : this.rows) {
            StocktakeConfirmRow it = (StocktakeConfirmRow) element;
            // Rows (applied, counted 0, book 5), (applied, 0, 0) and (not applied, 0, 5) yield 1,
            // since only the first passes all three tests.
            if (it.applied && it.countedQty == 0 && it.bookQty != 0) {
                count++;
                if (count < 0) {
                    l5.k_2.V();
                    throw null;
                }
            }
        }
        return count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StocktakeConfirmPreview)) {
                return false;
            }
            StocktakeConfirmPreview preview = (StocktakeConfirmPreview) obj;
            return this.submitType == preview.submitType && this.rows.equals(preview.rows);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rows.hashCode() + (this.submitType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StocktakeConfirmPreview(submitType=" + this.submitType + ", rows=" + this.rows + ")";
    }
}
