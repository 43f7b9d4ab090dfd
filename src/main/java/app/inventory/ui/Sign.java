/*
 * Direction of a quick chip's step; QuantityLimits gives IN chips PLUS and OUT chips MINUS.
 */
package app.inventory.ui;

public enum Sign {
    PLUS,
    MINUS
}
