/*
 * Failure variant of RewardedShelfPaySelectorOutcome carrying a required reason; equals and
 * hashCode use only that reason.
 */
package app.stocktake2;

import kotlin.jvm.internal.Intrinsics;

public final class ContributionFailure implements RewardedShelfPaySelectorOutcome {
    public final String reason;

    public ContributionFailure(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An AdFailure2 with the same reason is never equal to this object, because of this type
        // test, even though both print the same AdFailed text, so a log line cannot tell the two
        // apart.
        if (!(obj instanceof ContributionFailure)) {
            return false;
        }
        ContributionFailure failure = (ContributionFailure) obj;
        return Intrinsics.areEqual(this.reason, failure.reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "AdFailed(reason=" + this.reason + ")";
    }
}
