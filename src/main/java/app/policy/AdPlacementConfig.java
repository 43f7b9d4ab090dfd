/*
 * Immutable value holding one enabled flag and three int settings for an ad placement. AdConfig
 * reads only enabled; equality and hashing cover all four fields, so two configs with the same
 * values are interchangeable as map values.
 */
package app.policy;

import app.di.WorkerUtils;

public final class AdPlacementConfig {
    public final boolean enabled;
    public final int dailyCap;
    public final int unlockDays;
    public final int minIntervalHours;

    public AdPlacementConfig(boolean z, int i, int i2, int i3) {
        this.enabled = z;
        this.dailyCap = i;
        this.unlockDays = i2;
        this.minIntervalHours = i3;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdPlacementConfig)) {
            return false;
        }
        AdPlacementConfig adPlacementConfig = (AdPlacementConfig) other;
        return this.enabled == adPlacementConfig.enabled && this.dailyCap == adPlacementConfig.dailyCap && this.unlockDays == adPlacementConfig.unlockDays && this.minIntervalHours == adPlacementConfig.minIntervalHours;
    }

    public final int hashCode() {
        // The hash chains the same four fields that equals compares, through
        // WorkerUtils.combineHash, so equal configs hash alike.
        return Integer.hashCode(this.minIntervalHours) + WorkerUtils.combineHash(this.unlockDays, WorkerUtils.combineHash(this.dailyCap, Boolean.hashCode(this.enabled) * 31, 31), 31);
    }

    public final String toString() {
        return "AdPlacementConfig(enabled=" + this.enabled + ", dailyCap=" + this.dailyCap + ", unlockDays=" + this.unlockDays + ", minIntervalHours=" + this.minIntervalHours + ")";
    }
}
