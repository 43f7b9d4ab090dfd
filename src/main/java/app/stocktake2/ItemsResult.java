/*
 * Successful list outcome that wraps one list, checked at construction, and hands equality,
 * hashing and printing to that list.
 */
package app.stocktake2;

import app.kotlin.reflect.NullChecks;

import java.util.List;

/** Successful outcome carrying a list of items. */
public final class ItemsResult implements StoreListResult {
    public final List items;

    public ItemsResult(List items) {
        NullChecks.checkParameter(items, "items");
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemsResult)) {
            return false;
        }
        return NullChecks.equal(this.items, ((ItemsResult) obj).items);
    }

    public final int hashCode() {
        // The hash is the wrapped list's own hash with no extra mixing, so it changes if the
        // list's contents change after construction.
        return this.items.hashCode();
    }

    public final String toString() {
        return "Ok(items=" + this.items + ")";
    }
}
