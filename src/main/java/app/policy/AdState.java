/*
 * Per-day snapshot holding a non-null day string, an ordered map of rewards and a count of history
 * unlock days. Equality and hashing compare all three, including the contents of the rewards map.
 */
package app.policy;

import app.context.TextUtils2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class AdState {
    public final String day;
    /**
     * LinkedHashMap keeps insertion order, so toString lists rewards in the order they were added.
     * The constructor does not null-check this map, yet equals and hashCode call methods on it, so
     * it must be non-null.
     */
    public final LinkedHashMap rewards;
    public final int historyUnlockDays;

    public AdState(String str, LinkedHashMap linkedHashMap, int i) {
        Intrinsics.checkNotNullParameter(str, "day");
        this.day = str;
        this.rewards = linkedHashMap;
        this.historyUnlockDays = i;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdState)) {
            return false;
        }
        AdState adState = (AdState) other;
        return Intrinsics.areEqual(this.day, adState.day) && this.rewards.equals(adState.rewards) && this.historyUnlockDays == adState.historyUnlockDays;
    }

    public final int hashCode() {
        return Integer.hashCode(this.historyUnlockDays) + (this.rewards.hashCode() + (this.day.hashCode() * 31)) * 31;
    }

    public final String toString() {
        return TextUtils2.appendIntAndSuffix(new StringBuilder("AdState(day=").append(this.day).append(", rewards=").append(this.rewards).append(", historyUnlockDays="), this.historyUnlockDays, ")");
    }
}
