package app.shelflife;

/**
 * How the expiring-list adapter shows its rows: with each record's status, with a check box for
 * batch selection, or as already handled records.
 */
public enum ExpireListMode {
    RECORD_STATUS,
    SELECTABLE,
    HANDLED
}
