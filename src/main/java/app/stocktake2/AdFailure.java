/*
 * Value holding the reason text of a failed ad. The reason must be non-null. Equality and hashing
 * use only that text, so two failures with the same reason compare equal and hash alike.
 */
package app.stocktake2;

import app.context.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class AdFailure implements Marker {
    public final String reason;

    public AdFailure(final String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.reason = reason;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdFailure)) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, ((AdFailure)o).reason);
    }

    public int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public String toString() {
        return TextUtils2.concat("AdFailed(reason=", this.reason, ")");
    }
}
