/*
 * Immutable team row that wraps a TeamWithMembers with flags for rename, delete and whether this
 * is the current team. TeamsAdapter turns these flags into the edit button, the delete button, the
 * current bar and the switch button. Equality and hashing cover the team and all three flags.
 */
package app.team;

import app.account2.TeamWithMembers;
import app.context.TextUtils2;
import app.di.WorkerUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TeamItem implements ListItem {
    public final boolean canDelete;
    public final boolean canRename;
    public final boolean isCurrent;
    public final TeamWithMembers team;

    public TeamItem(TeamWithMembers team, boolean canRename, boolean isCurrent, boolean canDelete) {
        this.team = team;
        this.canRename = canRename;
        this.isCurrent = isCurrent;
        this.canDelete = canDelete;
    }

    @Override
    public final String key() {
        // The key comes only from the store's id and the team# prefix, not from the flags, so a
        // row whose flags change keeps the same key.
        return TextUtils2.withPrefix(this.team.store.getId(), "team#");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TeamItem)) {
            return false;
        }
        TeamItem teamItem = (TeamItem) obj;
        // The team is compared first through its own equals, then each flag; any single difference
        // returns false.
        if (!Intrinsics.areEqual(this.team, teamItem.team) || this.canRename != teamItem.canRename || this.isCurrent != teamItem.isCurrent) {
            return false;
        }
        if (this.canDelete == teamItem.canDelete) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Folds team, canRename, isCurrent and canDelete with multiplier 31 in the same order as
        // equals.
        return Boolean.hashCode(this.canDelete) + WorkerUtils.combineHashBool(WorkerUtils.combineHashBool(this.team.hashCode() * 31, 31, this.canRename), 31, this.isCurrent);
    }

    public final String toString() {
        return "Team(team=" + this.team + ", canRename=" + this.canRename + ", isCurrent=" + this.isCurrent + ", canDelete=" + this.canDelete + ")";
    }
}
