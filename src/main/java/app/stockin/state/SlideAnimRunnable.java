/*
 * Sizes the left panel to half the container's inner width and moves it to match the target
 * direction. IN puts the panel at translation 0, and OUT shifts it right by that half width. The
 * width is read only when run, and while the half width is 0 the panel's size is left unchanged.
 */
package app.stockin.state;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public final class SlideAnimRunnable implements Runnable {
    public final View leftPanel;
    public final FrameLayout slideContainer;
    public final StockDirection target;
    public final boolean userTriggered;
    public final View hostView;

    public SlideAnimRunnable(View view, FrameLayout frameLayout, View view2, StockDirection stockDirection, boolean z) {
        this.hostView = view;
        this.slideContainer = frameLayout;
        this.leftPanel = view2;
        this.target = stockDirection;
        this.userTriggered = z;
    }

    @Override
    public final void run() {
        FrameLayout frameLayout = this.slideContainer;
        int containerWidth = (frameLayout.getWidth() - frameLayout.getPaddingLeft()) - frameLayout.getPaddingRight();
        View view = this.leftPanel;
        // the panel takes half of the container's inner width
        if (containerWidth / 2 > 0 && view.getLayoutParams().width != containerWidth / 2) {
            view.getLayoutParams().width = containerWidth / 2;
            view.requestLayout();
        }
        // For a container 600 px wide with 20 px padding on each side, the inner width is 560, so
        // OUT moves the panel 280 px to the right.
        float f = this.target == StockDirection.IN ? 0.0f : containerWidth / 2;
        boolean z = this.userTriggered;
        int i = containerWidth / 2;
        // If the change was not user-triggered, or the container has no width yet, any running
        // animation is cancelled and the panel jumps straight to its end position.
        if (!z || i <= 0) {
            view.animate().cancel();
            view.setTranslationX(f);
        } else {
            view.animate().translationX(f).setDuration(220L).setInterpolator(new DecelerateInterpolator()).start();
        }
    }
}
