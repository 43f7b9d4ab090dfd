/*
 * Successful ArchiveOutcome wrapping a required ArchiveLookupResponse; equality, hash and printed
 * text all come from that one response, so two hits match exactly when
 * ArchiveLookupResponse.equals says the responses match.
 */
package app.stocktake2;

import com.cyrorio.cyravia.data.remote.dto.ArchiveLookupResponse;
import kotlin.jvm.internal.Intrinsics;

public final class ArchiveHit implements ArchiveOutcome {
    public final ArchiveLookupResponse archive;

    public ArchiveHit(ArchiveLookupResponse archive) {
        // A null response is rejected here, which lets hashCode call archive.hashCode without its
        // own null check.
        Intrinsics.checkNotNullParameter(archive, "archive");
        this.archive = archive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArchiveHit)) {
            return false;
        }
        ArchiveHit hit = (ArchiveHit) obj;
        return Intrinsics.areEqual(this.archive, hit.archive);
    }

    @Override
    public final int hashCode() {
        return this.archive.hashCode();
    }

    @Override
    public final String toString() {
        return "Hit(archive=" + this.archive + ")";
    }
}
