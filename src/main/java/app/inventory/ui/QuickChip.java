/*
 * Value type for one quick adjust chip, a step size with a sign. It is compared on both fields, so
 * chips with equal step and sign are equal and hash alike.
 */
package app.inventory.ui;

public final class QuickChip {
    public final int step;

    public final Sign sign;

    public QuickChip(int i, Sign sign) {
        this.step = i;
        this.sign = sign;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickChip)) {
            return false;
        }
        QuickChip n = (QuickChip) other;
        if (this.step != n.step) {
            return false;
        }
        return this.sign == n.sign;
    }

    @Override
    public final int hashCode() {
        // Combines step and sign with the 31 multiplier over the same two fields equals compares,
        // keeping hashCode consistent with equals.
        return this.sign.hashCode() + (Integer.hashCode(this.step) * 31);
    }

    @Override
    public final String toString() {
        return "QuickChip(step=" + this.step + ", sign=" + this.sign + ")";
    }
}
