/*
 * An immutable value pairing a batch count with an enabled switch, with equality and hashing on
 * both fields. For example, enabled true and count 3 hash to 31 × 1231 + 3 = 38164.
 */
package app.shelflife2;

public final class ShelfLifeBatchInit {
    public final int count;
    public final boolean enabled;

    public ShelfLifeBatchInit(int count, boolean enabled) {
        this.enabled = enabled;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfLifeBatchInit)) {
            return false;
        }
        ShelfLifeBatchInit shelfLifeBatchInit = (ShelfLifeBatchInit) other;
        if (this.enabled != shelfLifeBatchInit.enabled) {
            return false;
        }
        // Two values are equal only when both the switch and the count match.
        return this.count == shelfLifeBatchInit.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count) + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public final String toString() {
        return "ShelfLifeBatchInit(enabled=" + this.enabled + ", count=" + this.count + ")";
    }
}
