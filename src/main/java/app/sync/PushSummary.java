/*
 * Result of one push: attempted, succeeded, retried and failed counts plus network-error,
 * batch-rejected and access-denied flags, built from a default bitmask and compared by all seven
 * fields.
 */
package app.sync;

/**
 * 一次同步推送的结果汇总。
 */
public final class PushSummary {
    public final int attempted;
    public final int succeeded;
    public final int retried;
    public final int failed;
    public final boolean networkError;
    public final boolean batchRejected;
    public final boolean accessDenied;
    
    // defaults 中置位的参数取默认值：计数为 0，布尔值为 false
    public PushSummary(int attempted, int succeeded, int retried, int failed, int defaults) {
        // Bits 1, 2, 4 and 8 zero the four counts in order; for example defaults 0x0A keeps
        // attempted and retried but sets succeeded and failed to 0.
        int attemptedValue = (defaults & 1) != 0 ? 0 : attempted;
        int succeededValue = (defaults & 2) != 0 ? 0 : succeeded;
        int retriedValue = (defaults & 4) != 0 ? 0 : retried;
        int failedValue = (defaults & 8) != 0 ? 0 : failed;
        // The three flags come only from bits 0x10, 0x20 and 0x40: a clear bit gives true and a
        // set bit gives false, so defaults 0x70 makes all three false and defaults 0 makes all
        // three true.
        boolean networkErrorValue = (defaults & 0x10) == 0;
        boolean batchRejectedValue = (defaults & 0x20) == 0;
        boolean accessDeniedValue = (defaults & 0x40) == 0;
        this.attempted = attemptedValue;
        this.succeeded = succeededValue;
        this.retried = retriedValue;
        this.failed = failedValue;
        this.networkError = networkErrorValue;
        this.batchRejected = batchRejectedValue;
        this.accessDenied = accessDeniedValue;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushSummary)) {
            return false;
        }
        // Compares the counts first and then the flags, returning false at the first difference.
        PushSummary that = (PushSummary) other;
        if (attempted != that.attempted) {
            return false;
        }
        if (succeeded != that.succeeded) {
            return false;
        }
        if (retried != that.retried) {
            return false;
        }
        if (failed != that.failed) {
            return false;
        }
        if (networkError != that.networkError) {
            return false;
        }
        if (batchRejected != that.batchRejected) {
            return false;
        }
        return accessDenied == that.accessDenied;
    }
    
    @Override
    public final int hashCode() {
        // Seven-step fold with multiplier 31 in declaration order; int overflow simply wraps
        // around, which a hash code allows.
        int result = Integer.hashCode(attempted) * 31;
        result = (Integer.hashCode(succeeded) + result) * 31;
        result = (Integer.hashCode(retried) + result) * 31;
        result = (Integer.hashCode(failed) + result) * 31;
        result = (Boolean.hashCode(networkError) + result) * 31;
        result = (Boolean.hashCode(batchRejected) + result) * 31;
        return Boolean.hashCode(accessDenied) + result;
    }
    
    @Override
    public final String toString() {
        return "PushSummary(attempted=" + attempted + ", succeeded=" + succeeded + ", retried=" + retried
                + ", failed=" + failed + ", networkError=" + networkError + ", batchRejected=" + batchRejected
                + ", accessDenied=" + accessDenied + ")";
    }
}
