package app.inventory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Status of a stocktake draft; code is the value stored in stocktake_draft.status. */
public enum DraftStatus {
    COUNTING,
    COUNTED,
    CONFIRMED_LOCKED;

    public static final EnumEntries<DraftStatus> entries = EnumEntriesKt.enumEntries(values());

    public final String code = name();
}
