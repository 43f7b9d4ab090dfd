/*
 * Holds a check row view with its binding and callbacks. It also holds the touch state that
 * SwipeTouchListener reads and writes: the down point in raw screen coordinates and whether a
 * swipe is in progress.
 */
package app.stockin.state;

import Q0.C0_2;

import android.widget.FrameLayout;

import binding2.AllRecordsBinding;

public final class SwipeViewHolder extends C0_2 {
    public final ScanResultHandler callbacks;
    public final AllRecordsBinding binding;
    public float downX;
    public float downY;
    public boolean swiping;

    public SwipeViewHolder(ScanResultHandler callbacks, AllRecordsBinding binding) {
        super((FrameLayout) binding.root);
        this.callbacks = callbacks;
        this.binding = binding;
    }
}
