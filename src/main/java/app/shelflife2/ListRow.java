/*
 * The common type for list rows, each giving a string label.
 */
package app.shelflife2;

public interface ListRow {
    String label();
}
