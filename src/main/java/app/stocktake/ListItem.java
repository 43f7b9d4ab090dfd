/*
 * Contract for list entries that each expose a string key.
 */
package app.stocktake;

public interface ListItem {
    String getKey();
}
