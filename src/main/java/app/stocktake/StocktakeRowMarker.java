/*
 * Declares an empty interface; types that implement it gain only the type, no methods.
 */
package app.stocktake;

public interface StocktakeRowMarker {
}
