package app.scan;

public final class SheetDismissListener implements android.content.DialogInterface.OnDismissListener {

    /**
     * Mode 0 expects target to be a FragmentFeedbackBinding. Any other mode expects a CancelRef
     * holding a CoroutineJob.
     */
    public final int mode;
    public final app.kotlin.reflect.BooleanHolder flagHolder;
    public final Object target;

    public SheetDismissListener(app.kotlin.reflect.BooleanHolder booleanHolder, Object obj, int i) {
        this.mode = i;
        this.flagHolder = booleanHolder;
        this.target = obj;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                app.ui.databinding.FragmentFeedbackBinding fragmentFeedbackBinding = (app.ui.databinding.FragmentFeedbackBinding) this.target;
                // Setting the flag makes pick callbacks ignore late results. Clearing action
                // detaches the pending callback.
                this.flagHolder.value = true;
                fragmentFeedbackBinding.action = null;
                return;
            default:
                app.kotlin.reflect.CancelRef cancelRef = (app.kotlin.reflect.CancelRef) this.target;
                this.flagHolder.value = true;
                // A job that was never started (null) is simply skipped.
                kotlinx.coroutines.Job coroutineJob = (kotlinx.coroutines.Job) cancelRef.value;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                    return;
                }
                return;
        }
    }
}
