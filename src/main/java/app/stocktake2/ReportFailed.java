/*
 * Failure variant of StocktakeResult holding an applied count and an optional message; the message
 * is not null-checked, and equals, hashCode and toString all handle a null one.
 */
package app.stocktake2;

import kotlin.jvm.internal.Intrinsics;

public final class ReportFailed implements StocktakeResult {
    public final int appliedCount;
    public final String message;

    public ReportFailed(int appliedCount, String message) {
        this.appliedCount = appliedCount;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportFailed)) {
            return false;
        }
        ReportFailed failed = (ReportFailed) obj;
        if (this.appliedCount != failed.appliedCount) {
            return false;
        }
        return Intrinsics.areEqual(this.message, failed.message);
    }

    @Override
    public final int hashCode() {
        // appliedCount 2 with a null message gives 2 * 31 + 0 = 62; a non-null message adds its
        // String hash instead of 0.
        int hashCode = Integer.hashCode(this.appliedCount) * 31;
        String str = this.message;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ReportFailed(appliedCount=" + this.appliedCount + ", message=" + this.message + ")";
    }
}
