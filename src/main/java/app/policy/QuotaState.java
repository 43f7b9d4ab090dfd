/*
 * Snapshot of one feature's quota: a free allowance, an amount per boost, an optional daily cap,
 * usage so far, the boosts used and a member flag. totalAllowance is freeInitial plus adWindow
 * times boostUsed, remainingAllowance clamps that total by a positive dailyCap, and isUnlimited
 * overrides both for members and for a free allowance of 0 or less. withUsed copies a state with a
 * new used count.
 */
package app.policy;

import app.di.WorkerUtils;

import kotlin.jvm.internal.Intrinsics;

import strings.StringAppender;

public final class QuotaState {
    public final String feature;
    public final QuotaMetric metric;
    public final int freeInitial;
    public final int adWindow;
    public final int dailyCap;
    public final long used;
    public final int boostUsed;
    public final boolean isMember;

    public QuotaState(String str, QuotaMetric quotaMetric, int i, int i2, int i3, long j, int i4, boolean z) {
        Intrinsics.checkNotNullParameter(str, "feature");
        this.feature = str;
        this.metric = quotaMetric;
        this.freeInitial = i;
        this.adWindow = i2;
        this.dailyCap = i3;
        this.used = j;
        this.boostUsed = i4;
        this.isMember = z;
    }

    public final int remainingAllowance() {
        if (isUnlimited()) {
            return 0;
        }
        int i = this.dailyCap;
        // Example: freeInitial 20, adWindow 5 and boostUsed 2 give a total of 30; dailyCap 25
        // returns 25, while a dailyCap of 0 or less skips the cap and returns 30. used is not
        // subtracted here.
        if (i > 0) {
            return Math.min(i, totalAllowance());
        }
        return totalAllowance();
    }

    public final boolean isUnlimited() {
        // Example: a non-member with freeInitial 0 is unlimited, as is any member whatever the
        // counts.
        return this.isMember || this.freeInitial <= 0;
    }

    public final int totalAllowance() {
        return (this.adWindow * this.boostUsed) + this.freeInitial;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuotaState)) {
            return false;
        }
        QuotaState quotaState = (QuotaState) other;
        return Intrinsics.areEqual(this.feature, quotaState.feature) && this.metric == quotaState.metric && this.freeInitial == quotaState.freeInitial && this.adWindow == quotaState.adWindow && this.dailyCap == quotaState.dailyCap && this.used == quotaState.used && this.boostUsed == quotaState.boostUsed && this.isMember == quotaState.isMember;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isMember) + WorkerUtils.combineHash(this.boostUsed, WorkerUtils.combineHashLong(WorkerUtils.combineHash(this.dailyCap, WorkerUtils.combineHash(this.adWindow, WorkerUtils.combineHash(this.freeInitial, (this.metric.hashCode() + (this.feature.hashCode() * 31)) * 31, 31), 31), 31), 31, this.used), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("QuotaState(feature=");
        sb.append(this.feature);
        sb.append(", metric=");
        sb.append(this.metric);
        sb.append(", freeInitial=");
        StringAppender.appendWithLabels(sb, this.freeInitial, ", adWindow=", this.adWindow, ", dailyCap=");
        sb.append(this.dailyCap);
        sb.append(", used=");
        sb.append(this.used);
        sb.append(", boostUsed=");
        sb.append(this.boostUsed);
        sb.append(", isMember=");
        sb.append(this.isMember);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only used changes; every other field, including boostUsed and isMember, is carried over.
     */
    public static QuotaState withUsed(QuotaState quotaState, long j) {
        return new QuotaState(quotaState.feature, quotaState.metric, quotaState.freeInitial, quotaState.adWindow, quotaState.dailyCap, j, quotaState.boostUsed, quotaState.isMember);
    }
}
