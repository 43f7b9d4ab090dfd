/*
 * Immutable AdResult case that carries a single failure reason string, from which equality,
 * hashing and the text form are all derived.
 */
package app.account2;

import app.context.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class AdFailed implements AdResult {

    public final String reason;

    public AdFailed(String reason) {
        // A null reason is rejected here, which lets hashCode call reason.hashCode without a null
        // check.
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AdFailed) && Intrinsics.areEqual(this.reason, ((AdFailed) obj).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtils2.concat("AdFailed(reason=", this.reason, ")");
    }
}
