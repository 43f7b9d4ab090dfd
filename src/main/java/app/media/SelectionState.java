/*
 * Mutable selection flag with an index that starts at -1 rather than 0.
 */
package app.media;

public final class SelectionState {
    public boolean selected;
    public int index = -1;
}
