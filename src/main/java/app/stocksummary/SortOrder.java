/*
 * Ordering choices for the stock summary list; the view model starts with RECENT.
 */
package app.stocksummary;

public enum SortOrder {
    RECENT,
    BARCODE,
    QUANTITY
}
