/*
 * Successful outcome with a required status text and two flags, compared and hashed on all three
 * values.
 */
package app.stocktake2;

import app.di.WorkerUtils;
import app.kotlin.reflect.NullChecks;

/** Successful outcome carrying a status and two flags. */
public final class StatusResult implements ApiResult {
    public final String status;
    public final boolean autoApproved;
    public final boolean updated;

    public StatusResult(String status, boolean autoApproved, boolean updated) {
        NullChecks.checkParameter(status, "status");
        this.status = status;
        this.autoApproved = autoApproved;
        this.updated = updated;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusResult)) {
            return false;
        }
        StatusResult statusResult = (StatusResult) obj;
        // True is returned only when status and both flags match; a difference in any one of them,
        // even a single flag, makes the results unequal.
        if (NullChecks.equal(this.status, statusResult.status)
                && this.autoApproved == statusResult.autoApproved
                && this.updated == statusResult.updated) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // status's hash times 31 is mixed with autoApproved using 31 by
        // WorkerUtils.combineHashBool, and the hash of updated is added last.
        return Boolean.hashCode(this.updated) + WorkerUtils.combineHashBool(this.status.hashCode() * 31, 31, this.autoApproved);
    }

    @Override
    public final String toString() {
        // The text starts Ok(status=..., autoApproved=..., updated=, and the updated flag and the
        // closing parenthesis are handed to WorkerUtils.closeWithBoolean to finish it.
        return WorkerUtils.closeWithBoolean(new StringBuilder("Ok(status=").append(this.status).append(", autoApproved=").append(this.autoApproved).append(", updated="), this.updated, ")");
    }
}
