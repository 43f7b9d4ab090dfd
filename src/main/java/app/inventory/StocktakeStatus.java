package app.inventory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Status of a stocktake as the home notices read it; code is the value stored in stocktake_draft.status (as DraftStatus). */
public enum StocktakeStatus {
    COUNTING,
    COUNTED,
    CONFIRMED_LOCKED;

    /** The enum's companion, which the callers touch before reading entries. */
    public static final class Companion {
        private Companion() {}
    }

    public static final Companion INSTANCE = new Companion();
    public static final EnumEntries<StocktakeStatus> entries = EnumEntriesKt.enumEntries(values());

    public final String code = name();
}
