/*
 * Success variant of ContributionStatusResult holding five flags and an optional
 * ContributionExistingArchive. equals compares all six values, the flags before the archive, and
 * compares the archive through Intrinsics.areEqual, so a null archive matches only another null.
 */
package app.stocktake2;

import app.di.WorkerUtils;
import com.cyrorio.cyravia.data.remote.dto.ContributionExistingArchive;
import kotlin.jvm.internal.Intrinsics;

public final class ContributionOk implements ContributionStatusResult {
    public final boolean archiveExists;
    public final boolean hasPending;
    public final boolean canSubmit;
    public final ContributionExistingArchive existing;
    public final boolean editable;
    public final boolean pendingOwn;

    /**
     * Five of the six parameters are boolean, so swapping two positional arguments still compiles;
     * callers must keep the order archiveExists, hasPending, canSubmit, existing, editable,
     * pendingOwn.
     */
    public ContributionOk(boolean archiveExists, boolean hasPending, boolean canSubmit, ContributionExistingArchive existing, boolean editable, boolean pendingOwn) {
        this.archiveExists = archiveExists;
        this.hasPending = hasPending;
        this.canSubmit = canSubmit;
        this.existing = existing;
        this.editable = editable;
        this.pendingOwn = pendingOwn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContributionOk)) {
            return false;
        }
        ContributionOk ok = (ContributionOk) obj;
        if (this.archiveExists != ok.archiveExists) {
            return false;
        }
        if (this.hasPending != ok.hasPending) {
            return false;
        }
        if (this.canSubmit != ok.canSubmit) {
            return false;
        }
        if (!Intrinsics.areEqual(this.existing, ok.existing)) {
            return false;
        }
        if (this.editable != ok.editable) {
            return false;
        }
        return this.pendingOwn == ok.pendingOwn;
    }

    @Override
    public final int hashCode() {
        // Starts from archiveExists times 31, then folds in hasPending and canSubmit through
        // WorkerUtils.combineHashBool, in the same order that equals checks them.
        int hash = WorkerUtils.combineHashBool(WorkerUtils.combineHashBool(Boolean.hashCode(this.archiveExists) * 31, 31, this.hasPending), 31, this.canSubmit);
        ContributionExistingArchive e = this.existing;
        // A null archive adds 0. editable is folded in after one more multiply by 31, and
        // pendingOwn is added last with no multiplier.
        return Boolean.hashCode(this.pendingOwn) + WorkerUtils.combineHashBool((hash + (e == null ? 0 : e.hashCode())) * 31, 31, this.editable);
    }

    @Override
    public final String toString() {
        return "Ok(archiveExists=" + this.archiveExists + ", hasPending=" + this.hasPending + ", canSubmit=" + this.canSubmit + ", existing=" + this.existing + ", editable=" + this.editable + ", pendingOwn=" + this.pendingOwn + ")";
    }
}
