/*
 * Keeps the ScanFeedback binding of one image row and passes its root, cast to ConstraintLayout,
 * to the superclass constructor. ImageAdapter reaches the image view through binding.
 */
package app.feedback;

import Q0.C0_2;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.ScanFeedback;

public final class ImageViewHolder extends C0_2 {
    public final ScanFeedback binding;

    public ImageViewHolder(ScanFeedback scanFeedback) {
        super((ConstraintLayout) scanFeedback.root);
        this.binding = scanFeedback;
    }
}
