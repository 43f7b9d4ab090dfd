/*
 * Opens the full-screen image dialog on click. Each click inflates a FragmentFeedbackBinding into
 * a new AnimatedDialog, binds the initial view from productHolder's String, and wires the close
 * button. The camera (action) and gallery buttons each get a PhotoPickClickListener. A fresh
 * BooleanRef is shared by both button listeners and the SheetDismissListener. On dismissal that
 * listener sets the flag and clears the ImagePicker callback, so results for a closed dialog are
 * ignored while a newly opened one starts with its flag false.
 */
package app.scan;

import kotlin.jvm.internal.Intrinsics;

public final class ScanDialogOpener implements android.view.View.OnClickListener {

    public final android.content.Context context;
    public final kotlin.jvm.internal.Ref.ObjectRef productHolder;
    public final float density;
    public final app.picker.ImagePicker binding;
    public final androidx.lifecycle.LifecycleCoroutineScope scope;
    public final app.stocktake2.ImageUploader stringsProvider;

    public ScanDialogOpener(android.content.Context context, kotlin.jvm.internal.Ref.ObjectRef cancelRef, float f, app.picker.ImagePicker fragmentFeedbackBinding, androidx.lifecycle.LifecycleCoroutineScope coroutineScope, app.stocktake2.ImageUploader imageUploader) {
        this.context = context;
        this.productHolder = cancelRef;
        this.density = f;
        this.binding = fragmentFeedbackBinding;
        this.scope = coroutineScope;
        this.stringsProvider = imageUploader;
    }

    @Override
    public final void onClick(android.view.View view) {
        app.media.DialogPosition dialogPosition = app.media.DialogPosition.FULLSCREEN;
        android.content.Context context = this.context;
        final app.media.AnimatedDialog animatedDialog = new app.media.AnimatedDialog(context, dialogPosition, 28);
        app.ui.databinding.FragmentFeedbackBinding inflate = app.ui.databinding.FragmentFeedbackBinding.inflate(animatedDialog.getLayoutInflater());
        android.widget.FrameLayout root = (android.widget.FrameLayout) inflate.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        animatedDialog.setContentView(root);
        // New per dialog and false until that dialog is dismissed.
        final kotlin.jvm.internal.Ref.BooleanRef booleanHolder = new kotlin.jvm.internal.Ref.BooleanRef();
        kotlin.jvm.internal.Ref.ObjectRef cancelRef = this.productHolder;
        // productHolder.element is read as a String for the dialog's initial view.
        app.shared.DbUtil.bindDialogView(inflate, this.density, (String) cancelRef.element);
        android.widget.ImageView imageView = (android.widget.ImageView) inflate.closeButton;
        // 0 serves as the mode for the action button, which opens the camera, and for the dismiss
        // listener, which clears the picker callback.
        int i = 0;
        imageView.setOnClickListener(new app.media.DialogDismissClickListener(animatedDialog, 21));
        ((android.widget.ImageView) inflate.action).setOnClickListener(new PhotoPickClickListener(this.binding, booleanHolder, this.scope, inflate, this.stringsProvider, context, cancelRef, this.density, i));
        ((android.widget.ImageView) inflate.galleryButton).setOnClickListener(new PhotoPickClickListener(this.binding, booleanHolder, this.scope, inflate, this.stringsProvider, context, cancelRef, this.density, 1));
        app.picker.ImagePicker fragmentFeedbackBinding = this.binding;
        // Registered before show so every dismissal of this dialog runs it.
        animatedDialog.setOnDismissListener(new SheetDismissListener(booleanHolder, fragmentFeedbackBinding, i));
        animatedDialog.show();
    }
}
