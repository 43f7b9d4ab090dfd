package app.inventory;

/** Preset ranges of the shelf-life query screen. */
public enum QueryRange {
    TODAY,
    WITHIN_7,
    WITHIN_15,
    WITHIN_30,
    WITHIN_60,
    EXPIRED,
    CUSTOM
}
