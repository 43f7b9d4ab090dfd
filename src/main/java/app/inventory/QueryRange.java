package app.inventory;

/** Preset ranges of the shelf-life query screen, in the order StockDialogs.buildDateRange switches on. */
public enum QueryRange {
    EXPIRED,
    TODAY,
    WITHIN_7,
    WITHIN_15,
    WITHIN_30,
    WITHIN_60,
    CUSTOM
}
