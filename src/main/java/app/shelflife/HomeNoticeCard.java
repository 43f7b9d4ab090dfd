/*
 * Immutable description of one home-screen notice: its type plus the data a notice may need, such
 * as a pending count, a stocktake draft id, its status and scope, a sign-in flag and membership
 * figures. The constructor takes a bit mask that swaps selected arguments for fixed defaults, so a
 * caller can pass placeholders for fields it leaves unset. Cards are ordered by type ordinal
 * through SortComparator kind 0.
 */
package app.shelflife;

import app.inventory.DraftStatus;
import app.inventory.LedgerScope;

public final class HomeNoticeCard {
    public final HomeNoticeType type;
    public final int pendingCount;
    public final long draftId;
    public final DraftStatus draftStatus;
    public final LedgerScope draftMode;
    public final boolean anonymous;
    public final int membershipDaysLeft;
    public final int membershipQuotaUsed;
    public final int membershipQuotaCap;

    /**
     * Each mask bit replaces one argument: 4 sets pendingCount to 0, 8 sets draftId to 0, 16 sets
     * draftStatus to COUNTING, 32 sets draftMode to PARTIAL, 64 sets anonymous to true, and 128,
     * 256 and 512 set the membership days, used and cap to -1. Bits 1 and 2 are not read, so type
     * is always taken as given. Example: mask 12 zeroes pendingCount and draftId and keeps the
     * rest.
     */
    public HomeNoticeCard(HomeNoticeType type, int pendingCount, long draftId, DraftStatus draftStatus, LedgerScope draftMode,
                          boolean anonymous, int membershipDaysLeft, int membershipQuotaUsed, int membershipQuotaCap, int mask) {
        DraftStatus draftStatus0 = (mask & 16) != 0 ? DraftStatus.COUNTING : draftStatus;
        LedgerScope draftMode0 = (mask & 32) != 0 ? LedgerScope.PARTIAL : draftMode;
        int pendingCount0 = (mask & 4) != 0 ? 0 : pendingCount;
        long draftId0 = (mask & 8) != 0 ? 0L : draftId;
        // Unlike the other bits, this one is OR-ed in: with bit 64 set the card is anonymous
        // whatever was passed, and with it clear the argument is kept.
        boolean anonymous0 = (mask & 64) != 0 || anonymous;
        // -1 is the default for all three membership figures when their bits are set, distinct
        // from a real count of 0.
        int membershipDaysLeft0 = (mask & 128) != 0 ? -1 : membershipDaysLeft;
        int membershipQuotaUsed0 = (mask & 256) != 0 ? -1 : membershipQuotaUsed;
        int membershipQuotaCap0 = (mask & 512) != 0 ? -1 : membershipQuotaCap;
        this.type = type;
        this.pendingCount = pendingCount0;
        this.draftId = draftId0;
        this.draftStatus = draftStatus0;
        this.draftMode = draftMode0;
        this.anonymous = anonymous0;
        this.membershipDaysLeft = membershipDaysLeft0;
        this.membershipQuotaUsed = membershipQuotaUsed0;
        this.membershipQuotaCap = membershipQuotaCap0;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeNoticeCard)) return false;
        HomeNoticeCard card = (HomeNoticeCard) o;
        if (this.type != card.type) return false;
        if (this.pendingCount != card.pendingCount) return false;
        if (this.draftId != card.draftId) return false;
        if (this.draftStatus != card.draftStatus) return false;
        if (this.draftMode != card.draftMode) return false;
        if (this.anonymous != card.anonymous) return false;
        if (this.membershipDaysLeft != card.membershipDaysLeft) return false;
        if (this.membershipQuotaUsed != card.membershipQuotaUsed) return false;
        return this.membershipQuotaCap == card.membershipQuotaCap;
    }

    public final int hashCode() {
        // type, draftStatus and draftMode are dereferenced, so none may be null; the following
        // term folds a constant 0 that no field supplies, shifting every hash equally without
        // affecting equality.
        int result = this.type.hashCode();
        result = result * 31 + Integer.hashCode(0);
        result = result * 31 + Integer.hashCode(this.pendingCount);
        result = result * 31 + Long.hashCode(this.draftId);
        result = result * 31 + this.draftStatus.hashCode();
        result = result * 31 + this.draftMode.hashCode();
        int result2 = Boolean.hashCode(this.anonymous);
        result = result * 31 + result2;
        result2 = Integer.hashCode(this.membershipDaysLeft);
        result = result * 31 + result2;
        result2 = Integer.hashCode(this.membershipQuotaUsed);
        result = result * 31 + result2;
        result2 = Integer.hashCode(this.membershipQuotaCap);
        result = result * 31 + result2;
        return result;
    }

    public final String toString() {
        String args0 = String.valueOf(this.type);
        int i0 = this.pendingCount;
        long l0 = this.draftId;
        String args1 = String.valueOf(this.draftStatus);
        String args2 = String.valueOf(this.draftMode);
        boolean b0 = this.anonymous;
        int i1 = this.membershipDaysLeft;
        int i2 = this.membershipQuotaUsed;
        int i3 = this.membershipQuotaCap;

        StringBuilder sb = new StringBuilder();
        sb.append("HomeNoticeCard(type=");
        sb.append(args0);
        sb.append(", expiredBatches=");
        sb.append(0);
        sb.append(", pendingCount=");
        sb.append(i0);
        sb.append(", draftId=");
        sb.append(l0);
        sb.append(", draftStatus=");
        sb.append(args1);
        sb.append(", draftMode=");
        sb.append(args2);
        sb.append(", anonymous=");
        sb.append(b0);
        sb.append(", membershipDaysLeft=");
        sb.append(i1);
        sb.append(", membershipQuotaUsed=");
        sb.append(i2);
        sb.append(", membershipQuotaCap=");
        sb.append(i3);
        sb.append(")");

        return sb.toString();
    }
}
