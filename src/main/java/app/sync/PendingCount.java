/*
 * Pending-state variant carrying how many items await sync; equal instances share a count, and the
 * hash is the count itself, so PendingCount(3) hashes to 3.
 */
package app.sync;

public final class PendingCount implements PendingState {
    public final int count;

    public PendingCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingCount)) {
            return false;
        }
        PendingCount that = (PendingCount) other;
        return count == that.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return "Pending(count=" + count + ")";
    }
}
