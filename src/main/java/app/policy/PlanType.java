package app.policy;

/**
 * Membership plans as the backend names them; UNKNOWN stands for any other key.
 */
public enum PlanType {
    MONTHLY,
    YEARLY,
    LIFETIME,
    UNKNOWN;

    public static final PlanType[] VALUES = values();

    /** Matches the key case-insensitively; null, blank or unknown keys give UNKNOWN. */
    public static PlanType parsePlanType(String key) {
        if (key != null) {
            for (PlanType type : VALUES) {
                if (type != UNKNOWN && type.name().equalsIgnoreCase(key.trim())) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
