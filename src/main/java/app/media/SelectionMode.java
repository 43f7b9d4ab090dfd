/*
 * Lists the selection modes a list can use.
 */
package app.media;

public enum SelectionMode {
    SINGLE,
    MULTI,
    PLAIN
}
