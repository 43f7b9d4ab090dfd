/*
 * Stateless singleton with no members beyond one shared INSTANCE.
 */
package app.stocktake2;

public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();
}
