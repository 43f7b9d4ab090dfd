/*
 * Immutable value pairing a day count with a ShelfLifeBasis, compared by value in equals and
 * hashCode.
 */
package app.media;

import app.inventory.ShelfLifeBasis;

public final class ShelfLifeTotalDays {
    public final ShelfLifeBasis basis;
    public final long days;

    public ShelfLifeTotalDays(long days, ShelfLifeBasis basis) {
        this.days = days;
        this.basis = basis;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfLifeTotalDays)) {
            return false;
        }
        ShelfLifeTotalDays shelfLifeTotalDays = (ShelfLifeTotalDays) other;
        // basis is compared by identity.
        return this.days == shelfLifeTotalDays.days && this.basis == shelfLifeTotalDays.basis;
    }

    @Override
    public final int hashCode() {
        // A null basis throws NullPointerException here, while equals and toString accept it.
        return this.basis.hashCode() + (Long.hashCode(this.days) * 31);
    }

    @Override
    public final String toString() {
        return "ShelfLifeTotalDays(days=" + this.days + ", basis=" + this.basis + ")";
    }
}
