/*
 * Holds one immutable snapshot of the shelf-life query screen: the barcode, the preset or custom
 * date range, the result items, and flags for querying, loading, further pages and the filter
 * drawer. Changes build a new instance with copy$default, whose bit mask picks which fields keep
 * their current values, and that snapshot is then set on a state flow. Value equality over all
 * nine fields lets the flow treat an unchanged copy as no change.
 */
package shelflife;

import java.util.List;

import app.inventory.QueryRange;

import util.DataClassHelpers;

import hashes.CollectionHashes;

import kotlin.jvm.internal.Intrinsics;

public final class ShelfLifeQueryState {

    public final java.lang.String barcode;
    public final QueryRange preset;
    public final java.lang.Long customStart;
    public final java.lang.Long customEnd;
    public final List items;
    public final boolean queried;
    public final boolean loading;
    public final boolean hasMore;
    public final boolean drawerExpanded;

    /**
     * Preset and items are checked here and throw when null; barcode and the two custom bounds are
     * stored as given.
     */
    public ShelfLifeQueryState(java.lang.String barcode, QueryRange preset, java.lang.Long customStart,
            java.lang.Long customEnd, List items, boolean queried, boolean loading, boolean hasMore,
            boolean drawerExpanded) {
        Intrinsics.checkNotNullParameter(preset, "preset");
        Intrinsics.checkNotNullParameter(items, "items");
        this.barcode = barcode;
        this.preset = preset;
        this.customStart = customStart;
        this.customEnd = customEnd;
        this.items = items;
        this.queried = queried;
        this.loading = loading;
        this.hasMore = hasMore;
        this.drawerExpanded = drawerExpanded;
    }

    /**
     * Copies the state; each set bit of the mask keeps the current value of that field.
     * A copy with the queried bit cleared is always marked as queried.
     */
    public static ShelfLifeQueryState copy$default(ShelfLifeQueryState state, java.lang.String barcode,
            QueryRange preset, java.lang.Long customStart, java.lang.Long customEnd, List items,
            boolean loading, boolean hasMore, boolean drawerExpanded, int mask) {
        // Bits follow field order, from 0x1 for barcode to 0x100 for drawerExpanded. For example,
        // mask 509 sets every bit but 0x2, so only the preset is replaced. Mask 15 keeps the first
        // four fields, while items, loading, hasMore and drawerExpanded take the arguments and
        // queried becomes true.
        java.lang.String newBarcode = (mask & 1) != 0 ? state.barcode : barcode;
        QueryRange newPreset = (mask & 2) != 0 ? state.preset : preset;
        java.lang.Long newStart = (mask & 4) != 0 ? state.customStart : customStart;
        java.lang.Long newEnd = (mask & 8) != 0 ? state.customEnd : customEnd;
        List newItems = (mask & 0x10) != 0 ? state.items : items;
        boolean newQueried = (mask & 0x20) != 0 ? state.queried : true;
        boolean newLoading = (mask & 0x40) != 0 ? state.loading : loading;
        boolean newHasMore = (mask & 0x80) != 0 ? state.hasMore : hasMore;
        boolean newDrawerExpanded = (mask & 0x100) != 0 ? state.drawerExpanded : drawerExpanded;
        state.getClass();
        // These checks run on the chosen values, so a null preset or items argument throws only
        // when its bit is clear.
        Intrinsics.checkNotNullParameter(newPreset, "preset");
        Intrinsics.checkNotNullParameter(newItems, "items");
        return new ShelfLifeQueryState(newBarcode, newPreset, newStart, newEnd, newItems, newQueried, newLoading,
                newHasMore, newDrawerExpanded);
    }

    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        // Compares all nine fields, the items by list equality and the preset by identity, which
        // suffices for enum constants.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfLifeQueryState)) {
            return false;
        }
        ShelfLifeQueryState state = (ShelfLifeQueryState) other;
        if (!Intrinsics.areEqual(barcode, state.barcode)) {
            return false;
        }
        if (preset != state.preset) {
            return false;
        }
        if (!Intrinsics.areEqual(customStart, state.customStart)) {
            return false;
        }
        if (!Intrinsics.areEqual(customEnd, state.customEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(items, state.items)) {
            return false;
        }
        if (queried != state.queried) {
            return false;
        }
        if (loading != state.loading) {
            return false;
        }
        if (hasMore != state.hasMore) {
            return false;
        }
        return drawerExpanded == state.drawerExpanded;
    }

    @java.lang.Override()
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
        // states give equal hashes.
        int h1 = barcode.hashCode() * 31;
        int h2 = (preset.hashCode() + h1) * 31;
        java.lang.Long start = this.customStart;
        int h3 = (h2 + (start == null ? 0 : start.hashCode())) * 31;
        java.lang.Long end = this.customEnd;
        int h4 = (h3 + (end != null ? end.hashCode() : 0)) * 31;
        int combined = DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(DataClassHelpers.hashBoolean(
                CollectionHashes.hashList(items, h4, 31), 31, queried), 31, loading), 31, hasMore);
        return Boolean.hashCode(drawerExpanded) + combined;
    }

    @java.lang.Override()
    public final java.lang.String toString() {
        // Lists every field by name in declaration order, closing with the drawer flag and a
        // parenthesis.
        return DataClassHelpers.appendClose(new StringBuilder("ShelfLifeQueryState(barcode=").append(barcode)
                .append(", preset=").append(preset).append(", customStart=").append(customStart)
                .append(", customEnd=").append(customEnd).append(", items=").append(items)
                .append(", queried=").append(queried).append(", loading=").append(loading)
                .append(", hasMore=").append(hasMore).append(", drawerExpanded="), drawerExpanded, ")");
    }
}
