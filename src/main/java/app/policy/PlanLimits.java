/*
 * Usage limits for one plan tier: daily scan counts, whether ads show and can be unlocked, and
 * caps on stores, seats, SKUs, history days and shelf-life batches. FREE and PRO are the two
 * built-in tiers. Instances are immutable, and batchLimit is a second field set from the same
 * argument as shelfLifeBatches.
 */
package app.policy;

import app.context.TextUtils2;

import app.di.WorkerUtils;

import strings.StringAppender;

import camera.CameraOrientationFormatter;

public final class PlanLimits {
    /**
     * FREE: 20 scans per day, daily cap 100, ad unlock and ads on, 2 stores, 2 seats, 500 SKUs, 30
     * history days and 3 shelf-life batches.
     */
    public static final PlanLimits FREE = new PlanLimits(20, 100, true, true, 2, 2, 500, 30, 3);
    /**
     * PRO: ads and ad unlock off, 5 stores and 5 seats, and 0 for the scan, SKU, history and batch
     * fields; how a 0 is read is left to the callers.
     */
    public static final PlanLimits PRO = new PlanLimits(0, 0, false, false, 5, 5, 0, 0, 0);
    public final int scanPerDay;
    public final int scanDailyCap;
    public final boolean adUnlock;
    public final boolean showAds;
    public final int storeLimit;
    public final int seatLimit;
    public final int skuLimit;
    public final int historyDays;
    public final int shelfLifeBatches;
    /** shelfLifeBatches under the name BatchUnlockChecker reads. */
    public final int batchLimit;

    public PlanLimits(int i, int i2, boolean z, boolean z2, int i3, int i4, int i5, int i6, int i7) {
        this.scanPerDay = i;
        this.scanDailyCap = i2;
        this.adUnlock = z;
        this.showAds = z2;
        this.storeLimit = i3;
        this.seatLimit = i4;
        this.skuLimit = i5;
        this.historyDays = i6;
        this.shelfLifeBatches = i7;
        // Both fields always take the same value, so equals, hashCode and toString can leave
        // batchLimit out without two instances disagreeing on it.
        this.batchLimit = i7;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanLimits)) {
            return false;
        }
        PlanLimits planLimits = (PlanLimits) other;
        return this.scanPerDay == planLimits.scanPerDay && this.scanDailyCap == planLimits.scanDailyCap && this.adUnlock == planLimits.adUnlock && this.showAds == planLimits.showAds && this.storeLimit == planLimits.storeLimit && this.seatLimit == planLimits.seatLimit && this.skuLimit == planLimits.skuLimit && this.historyDays == planLimits.historyDays && this.shelfLifeBatches == planLimits.shelfLifeBatches;
    }

    public final int hashCode() {
        return Integer.hashCode(this.shelfLifeBatches) + WorkerUtils.combineHash(this.historyDays, WorkerUtils.combineHash(this.skuLimit, WorkerUtils.combineHash(this.seatLimit, WorkerUtils.combineHash(this.storeLimit, WorkerUtils.combineHashBool(WorkerUtils.combineHashBool(WorkerUtils.combineHash(this.scanDailyCap, Integer.hashCode(this.scanPerDay) * 31, 31), 31, this.adUnlock), 31, this.showAds), 31), 31), 31), 31);
    }

    public final String toString() {
        // The helper opens the text with the scanPerDay and scanDailyCap labels and values and
        // ends on the adUnlock label, so adUnlock is appended next.
        StringBuilder sbStartBuilder = CameraOrientationFormatter.startBuilder(this.scanPerDay, this.scanDailyCap, "PlanLimits(scanPerDay=", ", scanDailyCap=", ", adUnlock=");
        sbStartBuilder.append(this.adUnlock);
        sbStartBuilder.append(", showAds=");
        sbStartBuilder.append(this.showAds);
        sbStartBuilder.append(", storeLimit=");
        StringAppender.appendWithLabels(sbStartBuilder, this.storeLimit, ", seatLimit=", this.seatLimit, ", skuLimit=");
        StringAppender.appendWithLabels(sbStartBuilder, this.skuLimit, ", historyDays=", this.historyDays, ", shelfLifeBatches=");
        return TextUtils2.appendIntAndSuffix(sbStartBuilder, this.shelfLifeBatches, ")");
    }
}
