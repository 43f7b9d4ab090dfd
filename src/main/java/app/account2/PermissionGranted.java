/*
 * AdResult case wrapping one QuotaState, with equality and hash taken from that state alone.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;
import app.policy.QuotaState;

public final class PermissionGranted implements AdResult {

    public final QuotaState state;

    public PermissionGranted(QuotaState state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PermissionGranted) && Intrinsics.areEqual(this.state, ((PermissionGranted) obj).state);
    }

    @Override
    public final int hashCode() {
        // state must be non-null, since the constructor does not check it and a null state throws
        // NullPointerException here.
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        // Printed as Granted(...), not by class name.
        return "Granted(state=" + this.state + ")";
    }
}
