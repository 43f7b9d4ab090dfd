/*
 * Value pairing a StocktakeHistorySummary with a list of rows; two pages are equal when
 * summary.equals holds and the lists match element by element in order.
 */
package app.stocktake2;

import java.util.ArrayList;

public final class StocktakeHistoryDetailPage {
    public final StocktakeHistorySummary summary;
    public final ArrayList rows;

    /**
     * Neither argument is null-checked, yet equals and hashCode call methods on both, so both must
     * be non-null.
     */
    public StocktakeHistoryDetailPage(StocktakeHistorySummary summary, ArrayList rows) {
        this.summary = summary;
        this.rows = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StocktakeHistoryDetailPage)) {
                return false;
            }
            StocktakeHistoryDetailPage page = (StocktakeHistoryDetailPage) obj;
            return this.summary.equals(page.summary) && this.rows.equals(page.rows);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the summary hash times 31 plus the list hash.
        return this.rows.hashCode() + (this.summary.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StocktakeHistoryDetailPage(summary=" + this.summary + ", rows=" + this.rows + ")";
    }
}
