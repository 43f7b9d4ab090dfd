package app.inventory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Unit of a shelf-life value; value is the code stored locally and sent to the server. */
public enum ShelfLifeUnit {
    DAY("d", 1),
    MONTH("m", 30),
    YEAR("y", 365);

    public static final StockRangeUtils Companion = new StockRangeUtils();
    public static final EnumEntries<ShelfLifeUnit> entries = EnumEntriesKt.enumEntries(values());

    public final String value;
    /** Approximate length in days, for limits and reminders. */
    public final int days;

    ShelfLifeUnit(String value, int days) {
        this.value = value;
        this.days = days;
    }

    public static ShelfLifeUnit findUnitByValue(String raw) {
        return StockRangeUtils.findUnitByValue(raw);
    }

    /** The stored code ({@link #value}) under the name the shelf-life save reads. */
    public String getUnitName() {
        return value;
    }
}
