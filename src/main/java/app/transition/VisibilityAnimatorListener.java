/*
 * Swaps visibility between two views at the edges of an animation, depending on showing. When
 * showing, the start makes fromView visible and hides toView at zero alpha. When not showing, the
 * end hides fromView and makes toView visible at full alpha. Each callback does nothing in the
 * other mode.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final View fromView;
    public final boolean showing;
    public final View toView;

    public VisibilityAnimatorListener(View fromView, View toView, boolean showing) {
        this.showing = showing;
        this.fromView = fromView;
        this.toView = toView;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        if (this.showing) {
            return;
        }
        View view = this.fromView;
        // 4 is View.INVISIBLE, which keeps the view's layout space, unlike GONE.
        view.setVisibility(4);
        View toView = this.toView;
        // Alpha is reset to 1 before the view becomes visible (0 is View.VISIBLE), so a toView
        // left at zero alpha by an earlier showing run appears opaque.
        toView.setAlpha(1.0f);
        toView.setVisibility(0);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        if (this.showing) {
            View view = this.fromView;
            view.setVisibility(0);
            View toView = this.toView;
            toView.setAlpha(0.0f);
            toView.setVisibility(4);
        }
    }
}
