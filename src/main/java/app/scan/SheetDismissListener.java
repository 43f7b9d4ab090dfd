/*
 * Handles a dialog's dismissal in one of two ways chosen by mode. Both set the shared flag true.
 * Mode 0 treats target as an ImagePicker and clears its callback; any other mode treats target as
 * an ObjectRef holding a Job and cancels the job if one is set. target is cast by mode, so a
 * mismatched pair throws ClassCastException.
 */
package app.scan;

public final class SheetDismissListener implements android.content.DialogInterface.OnDismissListener {

    public final int mode;
    public final kotlin.jvm.internal.Ref.BooleanRef flagHolder;
    public final Object target;

    public SheetDismissListener(kotlin.jvm.internal.Ref.BooleanRef booleanHolder, Object obj, int i) {
        this.mode = i;
        this.flagHolder = booleanHolder;
        this.target = obj;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                app.picker.ImagePicker fragmentFeedbackBinding = (app.picker.ImagePicker) this.target;
                this.flagHolder.element = true;
                fragmentFeedbackBinding.callback = null;
                return;
            default:
                kotlin.jvm.internal.Ref.ObjectRef cancelRef = (kotlin.jvm.internal.Ref.ObjectRef) this.target;
                this.flagHolder.element = true;
                kotlinx.coroutines.Job coroutineJob = (kotlinx.coroutines.Job) cancelRef.element;
                // A null element means no job is running, so only the flag changes.
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                    return;
                }
                return;
        }
    }
}
