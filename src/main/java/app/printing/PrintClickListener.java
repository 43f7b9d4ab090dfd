/*
 * Handles the two entries of a popup menu for the document held in a FragmentFeedbackBinding. Kind
 * 0 saves the document as an image, and any other kind opens a chooser between A4 and ticket
 * printing. Each kind dismisses the popup first. Saving runs an ImageSaveCoroutine on the
 * fragment's lifecycle scope, and a choice in the chooser is handled by PrintDialogAction.
 */
package app.printing;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;


import androidx.lifecycle.LifecycleOwnerKt;
import com.cyrorio.cyravia.R;

import app.media.SelectionMode;
import app.util.ViewUtils;
import print.FragmentFeedbackBinding;
import receipt.OrderDocument;

public final class PrintClickListener implements View.OnClickListener {

    public final int kind;
    public final PopupWindow popupWindow;
    public final FragmentFeedbackBinding state;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FragmentFeedbackBinding fragmentFeedbackBinding = state;
                androidx.fragment.app.Fragment fragment = fragmentFeedbackBinding.fragment;
                popupWindow.dismiss();
                // Up to Android 9 saving the image needs the storage write permission.
                if (Build.VERSION.SDK_INT > 28 || androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    OrderDocument orderDocument = (OrderDocument) fragmentFeedbackBinding.document;
                    // With no document held, a click that passed the permission check only
                    // dismisses the popup.
                    if (orderDocument != null) {
                        // Taken now, while the fragment is attached, because requireContext throws
                        // IllegalStateException once it is not.
                        Context appContext = fragment.requireContext().getApplicationContext();
                        H5.A_2.n(LifecycleOwnerKt.getLifecycleScope(fragment), null, (kotlin.jvm.functions.Function2) (s, c) -> new ImageSaveCoroutine(appContext, orderDocument).save((kotlin.coroutines.Continuation) c), 3);
                    }
                } else {
                    fragmentFeedbackBinding.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }
                return;
            default:
                popupWindow.dismiss();
                FragmentFeedbackBinding fragmentFeedbackBinding2 = state;
                OrderDocument orderDocument2 = (OrderDocument) fragmentFeedbackBinding2.document;
                if (orderDocument2 != null) {
                    Context context = fragmentFeedbackBinding2.fragment.requireContext();
                    // A4 is listed first and ticket second, so PrintDialogAction receives index 0
                    // for A4 and 1 for ticket. Reordering the array must be matched there.
                    ViewUtils.showListDialog(context, R.string.print_method_title, l5.k_2.S(new String[]{context.getString(R.string.print_method_a4), context.getString(R.string.print_method_ticket)}), SelectionMode.PLAIN, 0, null, null, 0, new PrintDialogAction(fragmentFeedbackBinding2, context, orderDocument2), null, 1520).show();
                }
                return;
        }
    }

    public PrintClickListener(PopupWindow popupWindow, FragmentFeedbackBinding state, int kind) {
        this.kind = kind;
        this.popupWindow = popupWindow;
        this.state = state;
    }
}
