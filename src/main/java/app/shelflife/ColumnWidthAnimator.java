/*
 * Sizes a child view to one column of its container and slides it horizontally to a given column.
 * Kind 0 splits the inner width into four columns and animates with deceleration. The other kind
 * splits it into three columns and uses the default interpolator. It is a Runnable so that it can
 * be posted and run after the container has a measured width.
 */
package app.shelflife;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

public final class ColumnWidthAnimator implements Runnable {
    public final int kind;
    public final View animationTarget;
    public final FrameLayout container;
    public final View child;
    /**
     * This is a column index. The translation is this value times the column width.
     */
    public final int offset;
    public final boolean animate;

    public ColumnWidthAnimator(View animationTarget, FrameLayout container, View child, int offset, boolean animate, int kind) {
        this.kind = kind;
        this.animationTarget = animationTarget;
        this.container = container;
        this.child = child;
        this.offset = offset;
        this.animate = animate;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Four equal columns
                int columnWidth = (this.container.getWidth() - this.container.getPaddingLeft() - this.container.getPaddingRight()) / 4;
                // The width is written and a layout requested only when the value is positive and
                // has changed. This avoids a layout pass on every run and never sets a zero width
                // before the container is measured.
                if (columnWidth > 0 && this.child.getLayoutParams().width != columnWidth) {
                    this.child.getLayoutParams().width = columnWidth;
                    this.child.requestLayout();
                }
                // Example: a container 420 px wide with 10 px padding on each side gives 400 / 4 =
                // 100 px per column, so an offset of 2 translates by 200 px.
                float f = (float) columnWidth * this.offset;
                // With animation off, or with no width yet, the view jumps to place. Any running
                // animation is cancelled first so that it cannot later overwrite the new
                // translation.
                if (!this.animate || columnWidth <= 0) {
                    this.child.animate().cancel();
                    this.child.setTranslationX(f);
                } else {
                    // Slides over 220 ms, slowing down toward the target column.
                    this.child.animate().translationX(f).setDuration(220L).setInterpolator(new DecelerateInterpolator()).start();
                }
                break;
            default:
                // Three equal columns
                int columnWidth2 = (this.container.getWidth() - this.container.getPaddingLeft() - this.container.getPaddingRight()) / 3;
                if (columnWidth2 > 0 && this.child.getLayoutParams().width != columnWidth2) {
                    this.child.getLayoutParams().width = columnWidth2;
                    this.child.requestLayout();
                }
                float f2 = (float) columnWidth2 * this.offset;
                if (!this.animate || columnWidth2 <= 0) {
                    this.child.animate().cancel();
                    this.child.setTranslationX(f2);
                } else {
                    this.child.animate().translationX(f2).setDuration(220L).start();
                }
                break;
        }
    }
}
