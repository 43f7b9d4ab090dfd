package app.inventory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Scope of a stocktake: all products or a chosen part; key is stored in the draft, wireValue is sent. */
public enum LedgerScope {
    FULL("full", "FULL"),
    PARTIAL("partial", "PARTIAL");

    public static final StockRangeUtils Companion = new StockRangeUtils();
    public static final StockRangeUtils INSTANCE = Companion;
    public static final EnumEntries<LedgerScope> entries = EnumEntriesKt.enumEntries(values());

    public final String key;
    public final String wireValue;

    LedgerScope(String key, String wireValue) {
        this.key = key;
        this.wireValue = wireValue;
    }
}
