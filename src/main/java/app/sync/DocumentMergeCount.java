/*
 * Immutable value holding three counts from one merge pass (merged, skipped and deleted), compared
 * and hashed field by field.
 */
package app.sync;

public final class DocumentMergeCount {
    public final int merged;
    public final int skipped;
    public final int deleted;

    public DocumentMergeCount(int merged, int skipped, int deleted) {
        this.merged = merged;
        this.skipped = skipped;
        this.deleted = deleted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Rejects null and every other type, since null is never an instance of this class.
        if (!(other instanceof DocumentMergeCount)) {
            return false;
        }
        DocumentMergeCount that = (DocumentMergeCount) other;
        if (merged != that.merged) {
            return false;
        }
        if (skipped != that.skipped) {
            return false;
        }
        return deleted == that.deleted;
    }

    @Override
    public final int hashCode() {
        // Folds the counts with multiplier 31; for (1, 2, 3) it gives 1*31 = 31, then (2 + 31)*31
        // = 1023, then 3 + 1023 = 1026.
        int result = Integer.hashCode(merged) * 31;
        result = (Integer.hashCode(skipped) + result) * 31;
        return Integer.hashCode(deleted) + result;
    }

    @Override
    public final String toString() {
        return "DocumentMergeCount(merged=" + merged + ", skipped=" + skipped + ", deleted=" + deleted + ")";
    }
}
