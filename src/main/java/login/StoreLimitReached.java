/*
 * A login event carrying a StoreLimitInfo. Its equality, hash and text form all derive from that
 * single value.
 */
package login;

import app.account2.StoreLimitInfo;
import kotlin.jvm.internal.Intrinsics;

public final class StoreLimitReached implements LoginEvent {

    public final StoreLimitInfo info;

    public StoreLimitReached(StoreLimitInfo storeLimitInfo) {
        this.info = storeLimitInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StoreLimitReached)) {
            return false;
        }
        StoreLimitReached storeLimitReached = (StoreLimitReached) object;
        // Intrinsics.areEqual counts two null infos as equal and otherwise defers to info's
        // equals.
        return Intrinsics.areEqual(this.info, storeLimitReached.info);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.info.hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        return "StoreLimitReached(info=" + this.info + ")";
    }
}
