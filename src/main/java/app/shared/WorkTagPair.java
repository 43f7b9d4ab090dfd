/*
 * Immutable pairing of a tag with a work spec id; the constructor throws if either is null.
 */
package app.shared;

import kotlin.jvm.internal.Intrinsics;

public final class WorkTagPair {
    public final String tag;
    public final String workSpecId;

    public WorkTagPair(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "tag");
        Intrinsics.checkNotNullParameter(str2, "workSpecId");
        this.tag = str;
        this.workSpecId = str2;
    }
}
