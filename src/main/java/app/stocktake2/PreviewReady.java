/*
 * Ready-state holder for a confirmation preview; the preview is checked at construction and is the
 * only input to equality, hash and text form.
 */
package app.stocktake2;

import app.kotlin.reflect.NullChecks;

public final class PreviewReady implements PreviewState {
    public final StocktakeConfirmPreview preview;

    public PreviewReady(StocktakeConfirmPreview preview) {
        NullChecks.checkParameter(preview, "preview");
        this.preview = preview;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviewReady)) {
            return false;
        }
        return NullChecks.equal(this.preview, ((PreviewReady) other).preview);
    }

    public final int hashCode() {
        // Using the preview's own hash puts two ready states that wrap equal previews in the same
        // hash bucket.
        return this.preview.hashCode();
    }

    public final String toString() {
        return "Ready(preview=" + this.preview + ")";
    }
}
