/*
 * Marker subtype of StocktakeItemRow with no members, implemented by UnscannedHeader and
 * UnregisteredHeader.
 */
package app.stocktake;

public interface HeaderItem extends StocktakeItemRow {
}
