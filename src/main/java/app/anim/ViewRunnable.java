package app.anim;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.media.AnimatedDialog;

/**
 * Runs before the dialog's first draw (kind 1): the entrance that mirrors AnimatedDialog's exit,
 * sliding in from the side it leaves by, or growing from 40% size and opacity.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final AnimatedDialog dialog;

    public ViewRunnable(View view, int kind, AnimatedDialog dialog) {
        this.view = view;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int direction = this.dialog.getDismissDirection();
        this.view.animate().cancel();
        if (direction != 0) {
            this.view.setTranslationY(direction * (float) this.view.getHeight());
            this.view.animate().translationY(0f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
            return;
        }
        this.view.setPivotX(this.view.getWidth() / 2.0f);
        this.view.setPivotY(this.view.getHeight() / 2.0f);
        this.view.setScaleX(0.4f);
        this.view.setScaleY(0.4f);
        this.view.setAlpha(0.4f);
        this.view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300L).setInterpolator(new DecelerateInterpolator()).start();
    }
}
