/*
 * Paywall action carrying the QuotaState behind an ad prompt; equality and hash defer to that
 * state, so two ShowAd values match when their states match. The state must be non-null because
 * hashCode dereferences it.
 */
package app.policy;

import kotlin.jvm.internal.Intrinsics;

public final class ShowAd implements PaywallAction {
    public final QuotaState state;

    public ShowAd(QuotaState quotaState) {
        this.state = quotaState;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowAd)) {
            return false;
        }
        return Intrinsics.areEqual(this.state, ((ShowAd) other).state);
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "ShowAd(state=" + this.state + ")";
    }
}
