/*
 * Shows a bitmap that can be pinch-zoomed and panned by building one image matrix from a
 * fit-to-width base scale, a user zoom factor and a translation. Each touch event goes first to a
 * scale detector and a double-tap detector built with this view, and then onTouchEvent handles
 * one-finger panning itself. Within this class, each offset change runs constrainTranslation and
 * then updateMatrix, because the matrix shows the fields only after updateMatrix runs. resetToFit
 * works out the base scale again whenever the bitmap or the view size changes.
 */
package com.cyrorio.cyravia.ui.document;

import Z5.d_2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.printing.ImageDoubleTapListener;
import app.printing.ImageScaleListener;

public final class PrintPreviewImageView extends AppCompatImageView {
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    /**
     * Scale that makes the bitmap exactly as wide as the view, set by resetToFit; zoom multiplies
     * it.
     */
    public float baseScale = 1.0f;

    /**
     * User zoom on top of baseScale; panning is allowed only while it is above 1.
     */
    public float zoom = 1.0f;

    /**
     * Offset of the image's top-left corner in view pixels, applied after scaling.
     */
    public float translateX;

    public float translateY;

    /**
     * Pointer position from the last DOWN or MOVE event, used to work out each pan delta.
     */
    public float lastTouchX;

    public float lastTouchY;
    /**
     * Turns true once a move passes 1 px on either axis, and stays true until UP or CANCEL.
     */
    public boolean dragging;

    /**
     * Zero means no bitmap; touch handling and the layout math skip that case.
     */
    public int imageWidth;

    public int imageHeight;
    public final Matrix matrix = new Matrix();
    public ValueAnimator animator;

    public PrintPreviewImageView(Context context) {
        this(context, null);
    }

    public PrintPreviewImageView(final Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.scaleDetector = new ScaleGestureDetector(context, new ImageScaleListener(this));
        this.gestureDetector = new GestureDetector(context, new ImageDoubleTapListener(0, this));
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Scales first and then translates, so the offsets stay in view pixels and are not scaled:
     * with baseScale 0.5 and zoom 2 the image draws at scale 1, shifted by exactly translateX and
     * translateY.
     */
    public final void updateMatrix() {
        this.matrix.setScale(this.baseScale * this.zoom, this.baseScale * this.zoom);
        this.matrix.postTranslate(this.translateX, this.translateY);
        setImageMatrix(this.matrix);
    }

    // Centers the image on an axis where it fits, otherwise keeps its edges inside the view.
    public final void constrainTranslation() {
        // Returns early until there is both a bitmap and a laid-out width, and leaves the offsets
        // untouched.
        if (this.imageWidth == 0 || getWidth() == 0) {
            return;
        }
        float imageRenderedWidth = ((float) this.imageWidth) * this.baseScale * this.zoom;
        float imageRenderedHeight = ((float) this.imageHeight) * this.baseScale * this.zoom;
        // Example: a 2000 px wide image at baseScale 0.25 and zoom 1 renders 500 px wide; in a 600
        // px view, translateX becomes 50.
        if (imageRenderedWidth <= getWidth()) {
            this.translateX = (getWidth() - imageRenderedWidth) / 2.0f;
        } else {
            // Example: a 1000 px wide image at total scale 1 in a 500 px view passes -500 and 0
            // along with the current translateX.
            this.translateX = d_2.g(this.translateX, getWidth() - imageRenderedWidth, 0.0f);
        }
        if (imageRenderedHeight <= getHeight()) {
            this.translateY = (getHeight() - imageRenderedHeight) / 2.0f;
        } else {
            this.translateY = d_2.g(this.translateY, getHeight() - imageRenderedHeight, 0.0f);
        }
    }

    // Fits the image to the view width and clears zoom and offset.
    public final void resetToFit() {
        if (getWidth() == 0 || this.imageWidth == 0) {
            return;
        }
        // Example: a 1080 px view and a 2160 px bitmap give baseScale 0.5; the guard above
        // prevents a zero or infinite scale.
        this.baseScale = ((float) getWidth()) / ((float) this.imageWidth);
        this.zoom = 1.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        // The offsets are zeroed first, so an image that is shorter than the view after fitting
        // ends up centred vertically.
        constrainTranslation();
        updateMatrix();
    }

    /**
     * Any resize fits the image again and discards the current zoom and pan.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetToFit();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        // With no bitmap, the event is not consumed.
        if (this.imageWidth == 0) {
            return false;
        }
        ValueAnimator anim = this.animator;
        if (anim != null) {
            // Stops any running animation so that touch input takes over from it.
            anim.cancel();
        }
        ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
        // Both detectors see every event, DOWN included, before the switch below.
        scaleGestureDetector.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            // 0 is ACTION_DOWN: records the start point and resets the drag state.
            case 0:
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                this.dragging = false;
                return true;
            // 1 and 3 are ACTION_UP and ACTION_CANCEL: ends the drag and lets ancestors intercept
            // touches again.
            case 1:
            case 3:
                this.dragging = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            // 2 is ACTION_MOVE; there is no panning during a pinch or at zoom 1 or below.
            case 2:
                if (!scaleGestureDetector.isInProgress() && this.zoom > 1.0f) {
                    float dx = event.getX() - this.lastTouchX;
                    float dy = event.getY() - this.lastTouchY;
                    // A move of more than 1 px starts the drag, and after that every delta is
                    // applied; ancestors are asked not to intercept, so a scrolling parent does
                    // not take the gesture over.
                    if (this.dragging || Math.abs(dx) > 1.0f || Math.abs(dy) > 1.0f) {
                        this.dragging = true;
                        ViewParent parent2 = getParent();
                        if (parent2 != null) {
                            parent2.requestDisallowInterceptTouchEvent(true);
                        }
                        this.translateX += dx;
                        this.translateY += dy;
                        constrainTranslation();
                        updateMatrix();
                    }
                }
                // The last position is updated even when not panning, so the first pan after a
                // pinch does not jump by the distance moved during the pinch.
                this.lastTouchX = event.getX();
                this.lastTouchY = event.getY();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A null bitmap gives 0 by 0, which turns off touch handling and makes resetToFit return
        // early.
        this.imageWidth = bitmap != null ? bitmap.getWidth() : 0;
        this.imageHeight = bitmap != null ? bitmap.getHeight() : 0;
        resetToFit();
    }
}
