package app.stocktake;

/** An entry of the stocktake result list: a group header or a product row (see HeaderItem). */
public interface StocktakeItemRow {
}
