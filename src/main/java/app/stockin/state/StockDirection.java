/*
 * The two modes the stock screens switch between: incoming stock and outgoing stock.
 */
package app.stockin.state;

public enum StockDirection {
    IN,
    OUT
}
