package app.inventory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Expiry bucket of a product's stock, for the valuation breakdown. */
public enum ExpiryStatus {
    NORMAL,
    NEAR_EXPIRY,
    EXPIRED,
    NO_RECORD;

    public static final EnumEntries<ExpiryStatus> ENTRIES = EnumEntriesKt.enumEntries(values());
}
