package app.inventory;

/** Which price a discount suggestion is computed from. */
public enum PriceBasis {
    RETAIL,
    COST
}
