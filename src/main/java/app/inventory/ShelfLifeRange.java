/*
 * Immutable value holding a millisecond span from fromMs to toMs plus a descending flag. equals,
 * hashCode and toString each use all three fields, so two instances are equal only when both
 * bounds and the flag match.
 */
package app.inventory;

import app.di.WorkerUtils;

import app.text.TextBuilders;

public final class ShelfLifeRange {
    public final boolean descending;
    public final long fromMs;
    public final long toMs;

    public ShelfLifeRange(boolean descending, long fromMs, long toMs) {
        this.fromMs = fromMs;
        this.toMs = toMs;
        this.descending = descending;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShelfLifeRange)) {
            return false;
        }
        ShelfLifeRange shelfLifeRange = (ShelfLifeRange) other;
        return this.fromMs == shelfLifeRange.fromMs && this.toMs == shelfLifeRange.toMs && this.descending == shelfLifeRange.descending;
    }

    @Override
    public final int hashCode() {
        // fromMs's hash times 31 is folded with toMs through WorkerUtils.combineHashLong, and the
        // flag's Boolean hash is added last without a further multiply.
        return Boolean.hashCode(this.descending) + WorkerUtils.combineHashLong(Long.hashCode(this.fromMs) * 31, 31, this.toMs);
    }

    @Override
    public final String toString() {
        // buildPrefix writes the opening label, fromMs and the ", to=" label, so the appends that
        // follow supply toMs, the flag and the closing parenthesis.
        StringBuilder sb = TextBuilders.buildPrefix("ShelfLifeRange(from=", this.fromMs, ", to=");
        sb.append(this.toMs);
        sb.append(", descending=");
        sb.append(this.descending);
        sb.append(")");
        return sb.toString();
    }
}
