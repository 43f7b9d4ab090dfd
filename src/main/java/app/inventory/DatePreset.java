package app.inventory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Preset date ranges ending today (ledger and stocktake history). */
public enum DatePreset {
    WEEK(7),
    MONTH(30),
    QUARTER(90),
    YEAR(365);

    public static final EnumEntries<DatePreset> entries = EnumEntriesKt.enumEntries(values());

    public final int days;

    DatePreset(int days) {
        this.days = days;
    }
}
