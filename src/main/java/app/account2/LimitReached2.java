/*
 * LimitResult case carrying the StoreLimitInfo for a reached limit, with equals and hashCode
 * delegated to that info.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;

public final class LimitReached2 implements LimitResult {

    public final StoreLimitInfo info;

    public LimitReached2(StoreLimitInfo info) {
        this.info = info;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LimitReached2) && Intrinsics.areEqual(this.info, ((LimitReached2) obj).info);
    }

    @Override
    public final int hashCode() {
        // info must be non-null, since a null one throws NullPointerException here.
        return this.info.hashCode();
    }

    @Override
    public final String toString() {
        // Labelled LimitReached, without the 2 in the class name.
        return "LimitReached(info=" + this.info + ")";
    }
}
