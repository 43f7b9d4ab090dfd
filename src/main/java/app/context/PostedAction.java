package app.context;

import android.animation.ValueAnimator;
import android.view.View;

import com.cyrorio.cyravia.ui.scan.ScanFragment;

import app.scan.AnimationUpdateHandler;

/**
 * A step posted to run after layout. Kind 24 (ScanFragment, posted on the scan frame): starts the
 * scan laser sweeping down the frame and back, kept in laserAnimator so the view's teardown
 * cancels it.
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object target;

    public PostedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ScanFragment fragment = (ScanFragment) target;
        if (fragment.binding == null) {
            return;
        }
        View laser = fragment.binding.viewScanLaser;
        float travel = Math.max(0, fragment.binding.viewScanFrame.getHeight() - laser.getHeight());
        ValueAnimator animator = ValueAnimator.ofFloat(0f, travel);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new AnimationUpdateHandler(laser, 0, fragment));
        fragment.laserAnimator = animator;
        animator.start();
    }
}
