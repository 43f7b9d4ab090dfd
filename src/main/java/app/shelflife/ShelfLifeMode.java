/*
 * Lists the three shelf-life list modes, with ordinals 0, 1 and 2.
 */
package app.shelflife;

public enum ShelfLifeMode {
    BY_MONTH,
    EXPIRED,
    NEAR_EXPIRY
}
