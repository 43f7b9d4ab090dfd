/*
 * A Dialog that places its content at a chosen position and, on dismiss, either slides the content
 * off screen or shrinks and fades it before actually closing. The constructor sets the position
 * and the dismiss style from a bit mask. setContentView stores the view that show and dismiss
 * animate, so it has to run first for the effects to apply. The animation's end action, a
 * DismissRunnable, closes the dialog through dismiss$super, so the overridden dismiss is not
 * entered again.
 */
package app.media;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import app.anim.ViewRunnable;
import androidx.core.view.OneShotPreDrawListener;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import com.cyrorio.cyravia.R;

public final class AnimatedDialog
extends Dialog {
    public View contentView;
    public final boolean dismissDown;
    public final boolean dismissUp;
    public final DialogPosition position;
    public final boolean scaleOnDismiss;

    /**
     * Mask bit 2 replaces the given position with CENTER. Bits 4, 8 and 16, when clear, turn on
     * scale, slide-down and slide-up dismissal. For example, n = 8 gives scale and slide-up but
     * not slide-down.
     */
    public AnimatedDialog(Context context, DialogPosition dialogPosition, int n) {
        super(context, R.style.ThemeOverlay_CyraVia_Dialog);
        int n2 = n & 2;
        if (n2 != 0) {
            dialogPosition = DialogPosition.CENTER;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        boolean bl = (n & 4) == 0;
        boolean bl2 = (n & 8) == 0;
        boolean bl3 = (n & 16) == 0;
        this.position = dialogPosition;
        this.scaleOnDismiss = bl;
        this.dismissDown = bl2;
        this.dismissUp = bl3;
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before any content is
        // set.
        this.requestWindowFeature(1);
    }

    public static void finishScaleDismiss(AnimatedDialog animatedDialog) {
        animatedDialog.dismiss$super();
    }

    public static void finishSlideDismiss(AnimatedDialog animatedDialog) {
        animatedDialog.dismiss$super();
    }

    /**
     * Slide-down takes priority over slide-up when both are set: the result is 1 for down, -1 for
     * up and 0 for no slide.
     */
    public final int getDismissDirection() {
        if (this.dismissDown) {
            return 1;
        }
        if (this.dismissUp) {
            return -1;
        }
        return 0;
    }

    public final void dismiss() {
        View view = this.contentView;
        // With no content, or with the dialog not showing, there is nothing to animate, so the
        // dialog closes at once.
        if (view == null || !this.isShowing()) {
            super.dismiss();
            return;
        }
        if (this.getDismissDirection() != 0) {
            view.animate().cancel();
            // Moves the content by its own height in the chosen direction. For example, a 500 px
            // view with direction -1 ends at -500, fully above where it started.
            view.animate().translationY((float)this.getDismissDirection() * (float)view.getHeight()).setDuration(300L).setInterpolator(new AccelerateInterpolator()).withEndAction(new DismissRunnable(this, 0)).start();
            return;
        }
        if (!this.scaleOnDismiss) {
            super.dismiss();
            return;
        }
        view.animate().cancel();
        // The pivot is set at the centre so the content shrinks to 40% toward its middle while
        // fading to 40% opacity.
        view.setPivotX((float)view.getWidth() / 2.0f);
        view.setPivotY((float)view.getHeight() / 2.0f);
        view.animate().scaleX(0.4f).scaleY(0.4f).alpha(0.4f).setDuration(300L).setInterpolator(new AccelerateInterpolator()).withEndAction(new DismissRunnable(this, 1)).start();
    }

    /**
     * Position ordinal 0 wraps the view in a full-width FrameLayout with space_4 padding on each
     * side. Ordinal 1 adds that padding to the view itself, and ordinals 2 and 3 leave the view
     * unchanged.
     */
    public final void setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int n = this.position.ordinal();
        if (n != 0) {
            if (n != 1) {
                if (n != 2 && n != 3) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                view.setPaddingRelative(this.getContext().getResources().getDimensionPixelSize(R.dimen.space_4), view.getPaddingTop(), this.getContext().getResources().getDimensionPixelSize(R.dimen.space_4), view.getPaddingBottom());
            }
        } else {
            FrameLayout frameLayout = new FrameLayout(this.getContext());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            frameLayout.setPaddingRelative(this.getContext().getResources().getDimensionPixelSize(R.dimen.space_4), 0, this.getContext().getResources().getDimensionPixelSize(R.dimen.space_4), 0);
            frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -2));
            view = frameLayout;
        }
        // When a wrapper was made, it is the stored view, so the dismiss animations move the
        // wrapper together with its padding.
        this.contentView = view;
        super.setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            // The window background becomes transparent. The window then spans the width and sits
            // centred for ordinal 0, at the bottom for 1 and at the top for 2; ordinal 3 fills the
            // screen with no dim.
            window.setBackgroundDrawable(new ColorDrawable(0));
            int n2 = this.position.ordinal();
            if (n2 != 0) {
                if (n2 != 1) {
                    if (n2 != 2) {
                        if (n2 != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        window.setLayout(-1, -1);
                        window.setDimAmount(0.0f);
                    } else {
                        window.setLayout(-1, -2);
                        window.setGravity(48);
                    }
                } else {
                    window.setLayout(-1, -2);
                    window.setGravity(80);
                }
            } else {
                window.setLayout(-1, -2);
                window.setGravity(17);
            }
        }
    }

    public final void show() {
        super.show();
        // The pre-draw hook is added only when some dismiss animation is configured.
        if (this.scaleOnDismiss || this.getDismissDirection() != 0) {
            View view = this.contentView;
            if (view != null) {
                OneShotPreDrawListener.add(view, new ViewRunnable(view, 1, this));
            }
        }
    }

    private void dismiss$super() {
        super.dismiss();
    }
}
