/*
 * Receives the image Uri from the shared ImagePicker and starts processing it in the feedback
 * dialog. If the dialog has not been dismissed (flag still false) and the Uri is non-null, it
 * shows the container and launches a PickedImageTask in the lifecycle scope. Otherwise it does
 * nothing. PhotoPickClickListener creates it with mode 1 for the camera and 0 for the gallery;
 * both values run identical steps.
 */
package app.scan;

public final class ImagePickedCallback implements app.callback.DateCallback {

    public final int mode;
    /**
     * The per-dialog flag shared with SheetDismissListener. Once the dialog is dismissed it is
     * true, and later results are ignored.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef flag;
    public final androidx.lifecycle.LifecycleCoroutineScope scope;
    public final app.ui.databinding.FragmentFeedbackBinding binding;
    public final app.stocktake2.ImageUploader stringsProvider;
    public final android.content.Context context;
    /**
     * Passed unchanged into PickedImageTask.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef productHolder;
    public final float density;

    public ImagePickedCallback(kotlin.jvm.internal.Ref.BooleanRef booleanHolder, androidx.lifecycle.LifecycleCoroutineScope coroutineScope, app.ui.databinding.FragmentFeedbackBinding fragmentFeedbackBinding, app.stocktake2.ImageUploader imageUploader, android.content.Context context, kotlin.jvm.internal.Ref.ObjectRef cancelRef, float f, int i) {
        this.mode = i;
        this.flag = booleanHolder;
        this.scope = coroutineScope;
        this.binding = fragmentFeedbackBinding;
        this.stringsProvider = imageUploader;
        this.context = context;
        this.productHolder = cancelRef;
        this.density = f;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                android.net.Uri uri = (android.net.Uri) obj;
                kotlin.jvm.internal.Ref.BooleanRef booleanHolder = this.flag;
                // A dismissed dialog or a null Uri returns Unit without touching the views.
                if (!booleanHolder.element && uri != null) {
                    app.ui.databinding.FragmentFeedbackBinding fragmentFeedbackBinding = this.binding;
                    ((android.widget.LinearLayout) fragmentFeedbackBinding.container).setVisibility(0);
                    PickedImageTask pickedImageTask = new PickedImageTask(uri, this.stringsProvider, this.context, this.productHolder, booleanHolder, fragmentFeedbackBinding, this.density, null);
                    // The task runs in the lifecycle scope, so it is cancelled when that lifecycle
                    // ends.
                    app.coroutines.CoroutineLauncher.launch(this.scope, null, pickedImageTask, 3);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
            default:
                android.net.Uri uri2 = (android.net.Uri) obj;
                kotlin.jvm.internal.Ref.BooleanRef booleanHolder2 = this.flag;
                // Same check and steps as mode 0.
                if (!booleanHolder2.element && uri2 != null) {
                    app.ui.databinding.FragmentFeedbackBinding fragmentFeedbackBinding2 = this.binding;
                    ((android.widget.LinearLayout) fragmentFeedbackBinding2.container).setVisibility(0);
                    PickedImageTask pickedImageTask2 = new PickedImageTask(uri2, this.stringsProvider, this.context, this.productHolder, booleanHolder2, fragmentFeedbackBinding2, this.density, null);
                    app.coroutines.CoroutineLauncher.launch(this.scope, null, pickedImageTask2, 3);
                    return kotlin.Unit.INSTANCE;
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
