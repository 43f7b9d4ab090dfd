/*
 * Empty marker interface that declares no members.
 */
package app.stocktake;

public interface StocktakeItem {
}
