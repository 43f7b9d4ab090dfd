/*
 * Immutable value for one page of stocktake history: the rows on the page plus the total count,
 * page number and page size. equals and hashCode combine all four fields, so two pages are equal
 * only when their lists hold equal elements in the same order.
 */
package app.stocktake2;

import app.di.WorkerUtils;

import java.util.ArrayList;

public final class StocktakeHistoryPage {

    /**
     * Raw list with no element type; nothing here checks what it holds or copies it.
     */
    public final ArrayList items;
    public final long total;
    public final long page;
    public final long pageSize;

    public StocktakeHistoryPage(ArrayList items, long total, long page, long pageSize) {
        this.items = items;
        this.total = total;
        this.page = page;
        this.pageSize = pageSize;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StocktakeHistoryPage)) return false;
        StocktakeHistoryPage stocktakeHistoryPage = (StocktakeHistoryPage) obj;
        return this.items.equals(stocktakeHistoryPage.items) && this.total == stocktakeHistoryPage.total && this.page == stocktakeHistoryPage.page && this.pageSize == stocktakeHistoryPage.pageSize;
    }

    public final int hashCode() {
        // Folds items, then total, then page, with multiplier 31, and adds pageSize last,
        // unmultiplied.
        return Long.hashCode(this.pageSize) + WorkerUtils.combineHashLong(WorkerUtils.combineHashLong(this.items.hashCode() * 31, 31, this.total), 31, this.page);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StocktakeHistoryPage(items=");
        sb.append(this.items);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", pageSize=");
        sb.append(this.pageSize);
        sb.append(")");
        return sb.toString();
    }
}
