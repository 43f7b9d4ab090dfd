/*
 * Three possible origins of an Entitlement; NONE is the one Entitlement.EMPTY uses.
 */
package app.policy;

import support.EnumCompanion;

public enum EntitlementSource {
    SELF,
    STORE_OWNER,
    NONE;

    public static final EnumCompanion companion = new EnumCompanion(2);
}
