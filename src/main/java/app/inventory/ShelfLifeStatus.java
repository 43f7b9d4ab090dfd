/*
 * Lists three shelf-life states, MONITORING, EXPIRED and HISTORY, as plain constants with no
 * fields or methods.
 */
package app.inventory;

public enum ShelfLifeStatus {
    MONITORING,
    EXPIRED,
    HISTORY
}
