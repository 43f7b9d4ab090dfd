/*
 * Immutable page of ledger entries with an optional total count, a hasMore flag, two optional
 * nextBefore values and the page size used. Equality and hashing cover all six fields.
 */
package app.stocktake2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class StockLedgerPage {
    /**
     * Must be non-null: equals and hashCode call its methods directly, so a null list throws
     * NullPointerException there.
     */
    public final ArrayList items;
    /**
     * Nullable, so a page may omit the total; areEqual treats two null totals as equal.
     */
    public final Long total;
    public final boolean hasMore;
    /**
     * nextBeforeMs and nextBeforeId are each nullable and are compared independently, so a page
     * with only one of them set still has a defined equality and hash.
     */
    public final Long nextBeforeMs;
    public final Long nextBeforeId;
    public final long pageSize;

    public StockLedgerPage(final ArrayList items, final Long total, final boolean hasMore, final Long nextBeforeMs, final Long nextBeforeId, final long pageSize) {
        super();
        this.items = items;
        this.total = total;
        this.hasMore = hasMore;
        this.nextBeforeMs = nextBeforeMs;
        this.nextBeforeId = nextBeforeId;
        this.pageSize = pageSize;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StockLedgerPage)) {
            return false;
        }
        if (!this.items.equals(((StockLedgerPage)o).items)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.total, ((StockLedgerPage)o).total)) {
            return false;
        }
        if (this.hasMore != ((StockLedgerPage)o).hasMore) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextBeforeMs, ((StockLedgerPage)o).nextBeforeMs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextBeforeId, ((StockLedgerPage)o).nextBeforeId)) {
            return false;
        }
        return this.pageSize == ((StockLedgerPage)o).pageSize;
    }

    public int hashCode() {
        final int itemsHash = this.items.hashCode();
        final Long total = this.total;
        int totalHash;
        // Each null Long adds 0 to the fold, the same as 0L, whose hash is 0. A null and a zero
        // can therefore hash alike, while equals still tells them apart.
        if (total == null) {
            totalHash = 0;
        }
        else {
            totalHash = total.hashCode();
        }
        final int hasMoreHash = Boolean.hashCode(this.hasMore);
        final Long nextBeforeMs = this.nextBeforeMs;
        int nextBeforeMsHash;
        if (nextBeforeMs == null) {
            nextBeforeMsHash = 0;
        }
        else {
            nextBeforeMsHash = nextBeforeMs.hashCode();
        }
        final Long nextBeforeId = this.nextBeforeId;
        int nextBeforeIdHash;
        if (nextBeforeId == null) {
            nextBeforeIdHash = 0;
        }
        else {
            nextBeforeIdHash = nextBeforeId.hashCode();
        }
        return ((((itemsHash * 31 + totalHash) * 31 + hasMoreHash) * 31 + nextBeforeMsHash) * 31 + nextBeforeIdHash) * 31 + Long.hashCode(this.pageSize);
    }

    @Override
    public String toString() {
        return "StockLedgerPage(items=" + this.items + ", total=" + this.total + ", hasMore=" + this.hasMore + ", nextBeforeMs=" + this.nextBeforeMs + ", nextBeforeId=" + this.nextBeforeId + ", pageSize=" + this.pageSize + ')';
    }
}
