package inventory;

/**
 * Preset ranges of the shelf-life query: items expiring today, within 7/15/30/60 days, already
 * expired, or a custom start/end date.
 */
public enum ShelfLifePreset {
    TODAY,
    WITHIN_7,
    WITHIN_15,
    WITHIN_30,
    WITHIN_60,
    EXPIRED,
    CUSTOM
}
