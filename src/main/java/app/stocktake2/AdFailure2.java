/*
 * Failure result of the AdOutcome type, holding a required reason string; two instances are equal,
 * and hash alike, exactly when their reasons are equal.
 */
package app.stocktake2;

import kotlin.jvm.internal.Intrinsics;

public final class AdFailure2 implements AdOutcome {
    public final String reason;

    public AdFailure2(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdFailure2)) {
            return false;
        }
        AdFailure2 failure2 = (AdFailure2) obj;
        return Intrinsics.areEqual(this.reason, failure2.reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        // The printed text begins with AdFailed rather than the class name, so log searches must
        // use that text.
        return "AdFailed(reason=" + this.reason + ")";
    }
}
