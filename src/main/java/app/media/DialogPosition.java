/*
 * Placement options for AnimatedDialog; the fullscreen image viewer uses FULLSCREEN.
 */
package app.media;

public enum DialogPosition {
    CENTER,
    BOTTOM,
    TOP,
    FULLSCREEN;

    DialogPosition() {
    }
}
