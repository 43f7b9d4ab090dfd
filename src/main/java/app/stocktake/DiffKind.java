/*
 * Two groups a list row can fall into; GroupHeader keys on it.
 */
package app.stocktake;

public enum DiffKind {
    DIFF,
    EQUAL
}
