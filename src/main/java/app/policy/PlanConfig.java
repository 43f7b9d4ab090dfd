/*
 * Bundles a price map, the limits for the free and pro tiers and a set of feature keys marked as
 * coming soon. DEFAULT combines PlanLimits.FREE and PlanLimits.PRO with the map from
 * CameraSelectorKeys.EMPTY and three coming-soon keys. The constructor throws on a null for any of
 * its four arguments, and equality and hashing cover all four.
 */
package app.policy;

import kotlin.jvm.internal.Intrinsics;

import flow.CameraSelectorKeys;
import kotlin.collections.SetsKt;

import java.util.Map;
import java.util.Set;

public final class PlanConfig {
    public static final PlanConfig DEFAULT;
    public final Map prices;
    public final PlanLimits free;
    public final PlanLimits pro;
    public final Set comingSoon;

    static {
        // Reading PlanLimits.FREE and PRO starts PlanLimits class initialization, so both tiers
        // exist before DEFAULT is built from them.
        Set set = SetsKt.setOf(new String[]{"role_permission", "expiry_alert_tiers", "data_export"});
        PlanLimits planLimits = PlanLimits.FREE;
        PlanLimits planLimits2 = PlanLimits.PRO;
        DEFAULT = new PlanConfig(CameraSelectorKeys.EMPTY, planLimits, planLimits2, set);
    }

    public PlanConfig(Map map, PlanLimits planLimits, PlanLimits planLimits2, Set set) {
        Intrinsics.checkNotNullParameter(map, "prices");
        Intrinsics.checkNotNullParameter(planLimits, "free");
        Intrinsics.checkNotNullParameter(planLimits2, "pro");
        Intrinsics.checkNotNullParameter(set, "comingSoon");
        this.prices = map;
        this.free = planLimits;
        this.pro = planLimits2;
        this.comingSoon = set;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanConfig)) {
            return false;
        }
        PlanConfig planConfig = (PlanConfig) other;
        return Intrinsics.areEqual(this.prices, planConfig.prices) && Intrinsics.areEqual(this.free, planConfig.free) && Intrinsics.areEqual(this.pro, planConfig.pro) && Intrinsics.areEqual(this.comingSoon, planConfig.comingSoon);
    }

    public final int hashCode() {
        // The hash folds prices, free, pro and comingSoon in that order, multiplying the running
        // value by 31 before each addition.
        return this.comingSoon.hashCode() + ((this.pro.hashCode() + ((this.free.hashCode() + (this.prices.hashCode() * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "PlanConfig(prices=" + this.prices + ", free=" + this.free + ", pro=" + this.pro + ", comingSoon=" + this.comingSoon + ")";
    }
}
