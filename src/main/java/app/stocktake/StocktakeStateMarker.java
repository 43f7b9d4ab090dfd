/*
 * Empty marker interface that declares no methods, so an implementer needs to provide nothing.
 */
package app.stocktake;

public interface StocktakeStateMarker {
}
