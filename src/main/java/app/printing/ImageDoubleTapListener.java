/*
 * Handles double taps on the print preview. For kind 0 it animates a PrintPreviewImageView's zoom
 * between 1x and 2x around the tap point; any other kind consumes the double tap without acting on
 * it.
 */
package app.printing;

import android.animation.ValueAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.cyrorio.cyravia.ui.document.PrintPreviewImageView;

public final class ImageDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final int kind;
    public final Object target;

    public ImageDoubleTapListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent e) {
        switch (this.kind) {
            case 0:
                PrintPreviewImageView printPreviewImageView = (PrintPreviewImageView) this.target;
                // Toggle between normal size and double zoom.
                float f2 = printPreviewImageView.zoom > 1.2f ? 1.0f : 2.0f;
                float x = e.getX();
                float y = e.getY();
                ValueAnimator valueAnimator = printPreviewImageView.animator;
                // Cancelling a running animation first stops two animators from writing zoom and
                // translation at once. The new one starts from the current values, which may be
                // mid-animation.
                if (valueAnimator != null) {
                    valueAnimator.cancel();
                }
                float f = printPreviewImageView.zoom;
                float f3 = printPreviewImageView.translateX;
                float f4 = printPreviewImageView.translateY;
                ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                valueAnimatorOfFloat.setDuration(200L);
                valueAnimatorOfFloat.setInterpolator(new DecelerateInterpolator());
                // The listener receives the start and target zoom, the tap point and the start
                // translation. The animator drives it from 0 to 1 over 200 ms with deceleration.
                valueAnimatorOfFloat.addUpdateListener(new ZoomAnimationListener(f, f2, printPreviewImageView, x, f3, y, f4));
                valueAnimatorOfFloat.start();
                // The animator is stored on the view so that the next double tap can cancel it.
                printPreviewImageView.animator = valueAnimatorOfFloat;
                return true;
            default:
                e.getX();
                e.getY();
                return true;
        }
    }
}
