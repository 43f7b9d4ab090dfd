/*
 * Tears down a dialog's pending work when it is dismissed. It marks the shared flag true so late
 * callbacks skip their work, cancels the Job held in productHolder, and dismisses and clears any
 * PopupWindow. It also clears barcodeHolder and detaches the ImagePicker callback so a later
 * picker result is not delivered here.
 */
package app.scan;

public final class PopupDismissListener implements android.content.DialogInterface.OnDismissListener {

    public final kotlin.jvm.internal.Ref.BooleanRef flag;
    public final kotlin.jvm.internal.Ref.ObjectRef productHolder;
    public final kotlin.jvm.internal.Ref.ObjectRef popupHolder;
    public final kotlin.jvm.internal.Ref.ObjectRef barcodeHolder;
    public final app.picker.ImagePicker binding;

    public PopupDismissListener(kotlin.jvm.internal.Ref.BooleanRef booleanHolder, kotlin.jvm.internal.Ref.ObjectRef cancelRef, kotlin.jvm.internal.Ref.ObjectRef cancelRef2, kotlin.jvm.internal.Ref.ObjectRef cancelRef3, app.picker.ImagePicker fragmentFeedbackBinding) {
        this.flag = booleanHolder;
        this.productHolder = cancelRef;
        this.popupHolder = cancelRef2;
        this.barcodeHolder = cancelRef3;
        this.binding = fragmentFeedbackBinding;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface dialogInterface) {
        // Set first, before anything is cancelled or cleared.
        this.flag.element = true;
        // productHolder's element is read as a Job here; null means nothing is running.
        kotlinx.coroutines.Job coroutineJob = (kotlinx.coroutines.Job) this.productHolder.element;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        kotlin.jvm.internal.Ref.ObjectRef cancelRef = this.popupHolder;
        android.widget.PopupWindow popupWindow = (android.widget.PopupWindow) cancelRef.element;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Cleared even when it was already null, so later code sees no popup.
        cancelRef.element = null;
        this.barcodeHolder.element = null;
        // Without this, the picker would keep a callback that still points at the closed dialog's
        // views.
        this.binding.callback = null;
    }
}
