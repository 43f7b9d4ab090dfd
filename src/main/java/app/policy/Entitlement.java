/*
 * Describes a paid status: a pro flag, a plan type, an optional expiry in milliseconds and the
 * source of the entitlement. isLifetime and isSelfSourced each require pro to be true before they
 * look at plan or source. EMPTY is the non-pro default.
 */
package app.policy;

import kotlin.jvm.internal.Intrinsics;

public final class Entitlement {
    public static final Entitlement EMPTY;
    public final boolean pro;
    public final PlanType plan;
    /**
     * Null is allowed here: equals compares it null-safely and hashCode counts null as 0.
     */
    public final Long expiresAtMillis;
    public final EntitlementSource source;

    public Entitlement(boolean pro, PlanType planType, Long l, EntitlementSource entitlementSource) {
        this.pro = pro;
        this.plan = planType;
        this.expiresAtMillis = l;
        this.source = entitlementSource;
    }

    public final boolean isLifetime() {
        // Example: pro false with plan LIFETIME still gives false.
        return this.pro && this.plan == PlanType.LIFETIME;
    }

    public final boolean isSelfSourced() {
        return this.pro && this.source == EntitlementSource.SELF;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Entitlement)) {
            return false;
        }
        Entitlement entitlement = (Entitlement) other;
        return this.pro == entitlement.pro && this.plan == entitlement.plan && Intrinsics.areEqual(this.expiresAtMillis, entitlement.expiresAtMillis) && this.source == entitlement.source;
    }

    public final int hashCode() {
        int hashCode = (this.plan.hashCode() + (Boolean.hashCode(this.pro) * 31)) * 31;
        Long l = this.expiresAtMillis;
        return this.source.hashCode() + ((hashCode + (l == null ? 0 : l.hashCode())) * 31);
    }

    public final String toString() {
        return "Entitlement(pro=" + this.pro + ", plan=" + this.plan + ", expiresAtMillis=" + this.expiresAtMillis + ", source=" + this.source + ")";
    }

    static {
        EntitlementSource entitlementSource = EntitlementSource.NONE;
        // EMPTY is not pro, has plan UNKNOWN, no expiry and source NONE. Plan and source are not
        // null-checked in the constructor, but hashCode dereferences both, so they must be
        // non-null.
        EMPTY = new Entitlement(false, PlanType.UNKNOWN, null, entitlementSource);
    }
}
