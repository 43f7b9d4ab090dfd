/*
 * Holds one snapshot of a checking screen: the rows, a checked count, a total and an optional last
 * checked target, compared and hashed field by field.
 */
package app.stockin.state;

import app.di.WorkerUtils;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * rows is a List of CheckRow. Equality then follows List.equals, so
 * row order matters.
 */
public final class CheckUiState {
    public final List<CheckRow> rows;
    public final int checkedCount;
    public final int total;
    public final CheckUndoTarget lastChecked;

    /**
     * No argument is checked here. rows must be non-null because equals and hashCode call it
     * directly, while lastChecked may be null.
     */
    public CheckUiState(List rows, int checkedCount, int total, CheckUndoTarget checkUndoTarget) {
        this.rows = rows;
        this.checkedCount = checkedCount;
        this.total = total;
        this.lastChecked = checkUndoTarget;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CheckUiState)) {
                return false;
            }
            CheckUiState checkUiState = (CheckUiState) obj;
            if (this.rows.equals(checkUiState.rows) == false || this.checkedCount != checkUiState.checkedCount) {
                return false;
            }
            // lastChecked goes through Intrinsics.areEqual, so two states with null there are
            // equal on that field.
            if (this.total != checkUiState.total || !Intrinsics.areEqual(this.lastChecked, checkUiState.lastChecked)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The rows hash times 31 is folded with checkedCount and then total through
        // WorkerUtils.combineHash, and lastChecked's hash, or 0 when null, is added last.
        int hashCode = this.rows.hashCode() * 31;
        CheckUndoTarget lastChecked = this.lastChecked;
        return WorkerUtils.combineHash(this.total, WorkerUtils.combineHash(this.checkedCount, hashCode, 31), 31) + (lastChecked == null ? 0 : lastChecked.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CheckUiState(rows=");
        sb.append(this.rows);
        sb.append(", checkedCount=");
        sb.append(this.checkedCount);
        sb.append(", total=");
        sb.append(this.total);
        sb.append(", lastChecked=");
        sb.append(this.lastChecked);
        sb.append(")");
        return sb.toString();
    }
}
