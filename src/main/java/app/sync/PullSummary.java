/*
 * Result of one pull: counts of merged, skipped and deleted records plus network-error and
 * access-denied flags, built from a default bitmask and compared by all five fields.
 */
package app.sync;

public final class PullSummary {
    public final int merged;
    public final int skipped;
    public final int deleted;
    public final boolean networkError;
    public final boolean accessDenied;
    
    // defaults 中置位的参数取默认值：计数为 0，布尔值为 false
    public PullSummary(int merged, int skipped, int deleted, int defaults) {
        // Bits 1, 2 and 4 zero the merged, skipped and deleted counts; bits 8 and 0x10 decide the
        // two flags.
        int mergedValue = (defaults & 1) != 0 ? 0 : merged;
        int skippedValue = (defaults & 2) != 0 ? 0 : skipped;
        int deletedValue = (defaults & 4) != 0 ? 0 : deleted;
        // The flags are not parameters: a clear bit yields true and a set bit yields false, so
        // PullSummary(5, 1, 0, 0x18) has both flags false, while defaults 0 gives both true.
        boolean networkErrorValue = (defaults & 8) == 0;
        boolean accessDeniedValue = (defaults & 0x10) == 0;
        this.merged = mergedValue;
        this.skipped = skippedValue;
        this.deleted = deletedValue;
        this.networkError = networkErrorValue;
        this.accessDenied = accessDeniedValue;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PullSummary)) {
            return false;
        }
        PullSummary that = (PullSummary) other;
        if (merged != that.merged) {
            return false;
        }
        if (skipped != that.skipped) {
            return false;
        }
        if (deleted != that.deleted) {
            return false;
        }
        if (networkError != that.networkError) {
            return false;
        }
        return accessDenied == that.accessDenied;
    }
    
    @Override
    public final int hashCode() {
        // Chains the five fields with multiplier 31 in declaration order; Boolean.hashCode gives
        // 1231 for true and 1237 for false.
        int result = Integer.hashCode(merged) * 31;
        result = (Integer.hashCode(skipped) + result) * 31;
        result = (Integer.hashCode(deleted) + result) * 31;
        result = (Boolean.hashCode(networkError) + result) * 31;
        return Boolean.hashCode(accessDenied) + result;
    }
    
    @Override
    public final String toString() {
        return "PullSummary(merged=" + merged + ", skipped=" + skipped + ", deleted=" + deleted
                + ", networkError=" + networkError + ", accessDenied=" + accessDenied + ")";
    }
}
