package app.scan;

public enum ScanMode {
    /**
     * Declaration order fixes ordinal(): STOCK_IN 0, LOOKUP 1, RESCAN 2.
     */
    STOCK_IN,
    LOOKUP,
    RESCAN
}
