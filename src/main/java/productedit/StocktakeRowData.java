package productedit;

/**
 * The near-expiry mode of the product edit dialog: DEFAULT stores 0 (the default reminder for the
 * shelf life), PRESET one of the preset day counts, CUSTOM the typed days, OFF stores -1.
 */
public enum StocktakeRowData {
    DEFAULT,
    PRESET,
    CUSTOM,
    OFF
}
