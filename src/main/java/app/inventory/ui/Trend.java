/*
 * Three trend values, UP, DOWN and FLAT, with ordinals in that order.
 */
package app.inventory.ui;

public enum Trend {
    UP,
    DOWN,
    FLAT;
    
    private Trend() {
    }
}
