/*
 * LimitResult case holding one merged flag; two instances are equal exactly when their flags
 * match.
 */
package app.account2;

public final class MergeSuccess2 implements LimitResult {

    public final boolean merged;

    public MergeSuccess2(boolean merged) {
        this.merged = merged;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits first; otherwise both the type and the flag must match.
        if (this != obj) {
            return (obj instanceof MergeSuccess2) && this.merged == ((MergeSuccess2) obj).merged;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.merged);
    }

    @Override
    public final String toString() {
        // Printed as Success(merged=...), not by class name.
        return "Success(merged=" + this.merged + ")";
    }
}
