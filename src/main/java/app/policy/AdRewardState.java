/*
 * Immutable snapshot of one reward entry under a non-null key: whether it is enabled, its daily
 * cap, how many were used, how many remain and whether it was unlocked today. The constructor
 * stores remaining exactly as given and does not derive it from dailyCap and used, so callers must
 * keep the three consistent. Equality and hashing cover all six fields.
 */
package app.policy;

import app.di.WorkerUtils;

import kotlin.jvm.internal.Intrinsics;

import strings.StringAppender;

public final class AdRewardState {
    public final String key;
    public final boolean enabled;
    public final int dailyCap;
    public final int used;
    public final int remaining;
    public final boolean unlockedToday;

    public AdRewardState(String str, boolean z, int i, int i2, int i3, boolean z2) {
        // A null key throws here, which lets hashCode call key.hashCode without its own null
        // check.
        Intrinsics.checkNotNullParameter(str, "key");
        this.key = str;
        this.enabled = z;
        this.dailyCap = i;
        this.used = i2;
        this.remaining = i3;
        this.unlockedToday = z2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdRewardState)) {
            return false;
        }
        AdRewardState adRewardState = (AdRewardState) other;
        return Intrinsics.areEqual(this.key, adRewardState.key) && this.enabled == adRewardState.enabled && this.dailyCap == adRewardState.dailyCap && this.used == adRewardState.used && this.remaining == adRewardState.remaining && this.unlockedToday == adRewardState.unlockedToday;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.unlockedToday) + WorkerUtils.combineHash(this.remaining, WorkerUtils.combineHash(this.used, WorkerUtils.combineHash(this.dailyCap, WorkerUtils.combineHashBool(this.key.hashCode() * 31, 31, this.enabled), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AdRewardState(key=");
        sb.append(this.key);
        sb.append(", enabled=");
        sb.append(this.enabled);
        sb.append(", dailyCap=");
        // The helper writes dailyCap, the used label, used and the remaining label, so remaining
        // itself is appended next.
        StringAppender.appendWithLabels(sb, this.dailyCap, ", used=", this.used, ", remaining=");
        sb.append(this.remaining);
        sb.append(", unlockedToday=");
        sb.append(this.unlockedToday);
        sb.append(")");
        return sb.toString();
    }
}
