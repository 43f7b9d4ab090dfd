/*
 * Paywall action, distinct from ShowAd by type, carrying a QuotaState; equality and hash defer to
 * that state, so two values match when their states match. The state must be non-null because
 * hashCode dereferences it.
 */
package app.policy;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMember implements PaywallAction {
    public final QuotaState state;

    public ShowMember(QuotaState quotaState) {
        this.state = quotaState;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowMember)) {
            return false;
        }
        return Intrinsics.areEqual(this.state, ((ShowMember) other).state);
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "ShowMember(state=" + this.state + ")";
    }
}
