/*
 * The three kinds of stock adjustment: adding stock, removing stock, and RECOUNT, where
 * QuantityLimits treats the entered number as the new total.
 */
package app.inventory.ui;

public enum Mode {
    IN,
    OUT,
    RECOUNT
}
