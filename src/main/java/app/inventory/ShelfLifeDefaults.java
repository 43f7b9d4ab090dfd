/*
 * Exposes one static default, ShelfLifeUnit.MONTH, for other code to read as the starting
 * shelf-life unit.
 */
package app.inventory;

public abstract class ShelfLifeDefaults {
    public static final ShelfLifeUnit defaultUnit = ShelfLifeUnit.MONTH;
}
