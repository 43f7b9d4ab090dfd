package app.scan;

public final class PhotoPickClickListener implements android.view.View.OnClickListener {

    public final int mode;
    public final app.picker.ImagePicker dialogHolder;
    /**
     * The dialog's flag, passed on so results arriving after dismissal are dropped.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef sheetFlag;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;
    public final app.ui.databinding.FragmentFeedbackBinding binding;
    public final app.stocktake2.ImageUploader stringsProvider;
    public final android.content.Context context;
    public final kotlin.jvm.internal.Ref.ObjectRef productHolder;
    public final float density;

    public PhotoPickClickListener(app.picker.ImagePicker fragmentFeedbackBinding, kotlin.jvm.internal.Ref.BooleanRef booleanHolder, androidx.lifecycle.LifecycleCoroutineScope coroutineScope, app.ui.databinding.FragmentFeedbackBinding fragmentFeedbackBinding2, app.stocktake2.ImageUploader imageUploader, android.content.Context context, kotlin.jvm.internal.Ref.ObjectRef cancelRef, float f, int i) {
        this.mode = i;
        this.dialogHolder = fragmentFeedbackBinding;
        this.sheetFlag = booleanHolder;
        this.lifecycleOwner = coroutineScope;
        this.binding = fragmentFeedbackBinding2;
        this.stringsProvider = imageUploader;
        this.context = context;
        this.productHolder = cancelRef;
        this.density = f;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0: {
                ImagePickedCallback imagePickedCallback = new ImagePickedCallback(this.sheetFlag, this.lifecycleOwner, this.binding, this.stringsProvider, this.context, this.productHolder, this.density, 1);
                app.picker.ImagePicker fragmentFeedbackBinding = this.dialogHolder;
                // Must be assigned before openCamera so the result finds this dialog's callback.
                fragmentFeedbackBinding.callback = imagePickedCallback;
                fragmentFeedbackBinding.openCamera();
                return;
            }
            default: {
                ImagePickedCallback imagePickedCallback2 = new ImagePickedCallback(this.sheetFlag, this.lifecycleOwner, this.binding, this.stringsProvider, this.context, this.productHolder, this.density, 0);
                app.picker.ImagePicker fragmentFeedbackBinding2 = this.dialogHolder;
                fragmentFeedbackBinding2.callback = imagePickedCallback2;
                // The MIME filter limits the gallery to images.
                fragmentFeedbackBinding2.galleryLauncher.launch("image/*");
                return;
            }
        }
    }
}
