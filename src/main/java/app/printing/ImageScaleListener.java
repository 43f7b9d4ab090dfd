/*
 * Applies pinch-to-zoom gestures to a PrintPreviewImageView. It keeps the zoom between 1 and 5 and
 * shifts the translation so the gesture's focus point stays under the fingers.
 */
package app.printing;

import android.view.ScaleGestureDetector;

import app.hilt.util.UiUtils;

import com.cyrorio.cyravia.ui.document.PrintPreviewImageView;

public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final PrintPreviewImageView view;

    public ImageScaleListener(PrintPreviewImageView printPreviewImageView) {
        this.view = printPreviewImageView;
    }

    @Override // android.view.ScaleGestureDetector.SimpleOnScaleGestureListener, android.view.ScaleGestureDetector.OnScaleGestureListener
    public final boolean onScale(ScaleGestureDetector d) {
        PrintPreviewImageView printPreviewImageView = this.view;
        float f = printPreviewImageView.zoom;
        printPreviewImageView.zoom = kotlin.ranges.RangesKt.coerceIn(d.getScaleFactor() * f, 1.0f, 5.0f);
        // f2 is the zoom ratio actually applied after clamping, not the raw scale factor. At zoom
        // 4 with factor 1.5, the product 6 clamps to 5, so f2 = 1.25.
        float f2 = printPreviewImageView.zoom / f;
        // Keep the focus point fixed on screen while scaling.
        printPreviewImageView.translateX = d.getFocusX() - ((d.getFocusX() - printPreviewImageView.translateX) * f2);
        // Worked example: focusY 100, translateY 20 and f2 1.25 give 100 - (80 * 1.25) = 0.
        printPreviewImageView.translateY = d.getFocusY() - ((d.getFocusY() - printPreviewImageView.translateY) * f2);
        // The translation is constrained before the matrix is rebuilt, so the rebuilt matrix uses
        // the constrained offsets.
        printPreviewImageView.constrainTranslation();
        printPreviewImageView.updateMatrix();
        // Returning true tells the detector the event was handled, so the next scale factor is
        // measured from this span.
        return true;
    }
}
