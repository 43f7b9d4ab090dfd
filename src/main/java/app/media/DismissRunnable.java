/*
 * The end action for AnimatedDialog's dismiss animations. Index 0 finishes a slide dismissal and
 * any other index finishes a scale dismissal; both close the dialog through Dialog.dismiss.
 */
package app.media;

public final class DismissRunnable
implements Runnable {
    public final int index;
    public final AnimatedDialog dialog;

    public DismissRunnable(AnimatedDialog animatedDialog, int n) {
        this.index = n;
        this.dialog = animatedDialog;
    }

    public final void run() {
        switch (this.index) {
            default: {
                AnimatedDialog.finishScaleDismiss(this.dialog);
                return;
            }
            case 0: 
        }
        AnimatedDialog.finishSlideDismiss(this.dialog);
    }
}
