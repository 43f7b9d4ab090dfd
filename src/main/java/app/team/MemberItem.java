/*
 * Immutable row for one member of one store: it wraps a MemberResponse together with the store id
 * and three flags. TeamsAdapter reads isMe to show the me label, canRemove for the remove button
 * and canLeave for the leave button. equals, hashCode and toString cover all five fields, so a
 * change to any flag makes two rows unequal.
 */
package app.team;

import app.di.WorkerUtils;
import com.cyrorio.cyravia.data.remote.dto.MemberResponse;
import helper.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MemberItem implements ListItem {
    public final boolean canLeave;
    public final boolean canRemove;
    public final boolean isMe;
    public final MemberResponse member;
    public final long storeId;

    public MemberItem(long storeId, MemberResponse member, boolean canRemove, boolean isMe, boolean canLeave) {
        // A null member fails here with a NullPointerException, so key() and hashCode can read
        // member without null checks.
        Intrinsics.checkNotNullParameter(member, "member");
        this.storeId = storeId;
        this.member = member;
        this.canRemove = canRemove;
        this.isMe = isMe;
        this.canLeave = canLeave;
    }

    @Override
    public final String key() {
        long id = this.member.getId();
        // The key is built from the member# prefix, the store id and then the member id, so the
        // same member listed under two stores yields two different keys.
        return StringHelper.buildPrefixed("member#", this.storeId, "#").append(id).toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberItem)) {
            return false;
        }
        MemberItem memberItem = (MemberItem) obj;
        if (this.storeId != memberItem.storeId || !Intrinsics.areEqual(this.member, memberItem.member) || this.canRemove != memberItem.canRemove || this.isMe != memberItem.isMe || this.canLeave != memberItem.canLeave) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds storeId, member, canRemove, isMe and canLeave with multiplier 31 in the same order
        // as equals, so equal items hash alike.
        return Boolean.hashCode(this.canLeave) + WorkerUtils.combineHashBool(WorkerUtils.combineHashBool((this.member.hashCode() + (Long.hashCode(this.storeId) * 31)) * 31, 31, this.canRemove), 31, this.isMe);
    }

    public final String toString() {
        return "Member(storeId=" + this.storeId + ", member=" + this.member + ", canRemove=" + this.canRemove + ", isMe=" + this.isMe + ", canLeave=" + this.canLeave + ")";
    }
}
