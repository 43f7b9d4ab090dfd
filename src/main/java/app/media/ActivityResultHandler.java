/*
 * Routes activity results back to an ImagePicker, with one instance per launcher and kind choosing
 * how the result object is read. A permission result either continues the picker through
 * onPermissionGranted or shows a short denial toast. A capture result and a picked Uri both end in
 * the picker's callback, which is invoked only when it is set.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.cyrorio.cyravia.R;

import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
import app.picker.ImagePicker;
import kotlin.jvm.functions.Function1;

public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    /**
     * Selects the branch in onActivityResult: 0 for a permission result, 1 for a capture success
     * flag, and any other value for a picked Uri.
     */
    public final int kind;
    public final ImagePicker binding;

    public ActivityResultHandler(ImagePicker fragmentFeedbackBinding, int i) {
        this.kind = i;
        this.binding = fragmentFeedbackBinding;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bool, "granted");
                boolean granted = bool.booleanValue();
                ImagePicker fragmentFeedbackBinding = this.binding;
                if (granted) {
                    fragmentFeedbackBinding.onPermissionGranted();
                } else {
                    // The fragment may have no context when the result arrives, and then the
                    // denial is dropped without a toast.
                    Context context = fragmentFeedbackBinding.fragment.getContext();
                    if (context != null) {
                        Toast.makeText(context, R.string.feedback_camera_permission_denied, 0).show();
                    }
                }
                break;
            case 1:
                Boolean bool2 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(bool2, "success");
                ImagePicker fragmentFeedbackBinding2 = this.binding;
                // The pending Uri is read and cleared before the callback runs, so a later result
                // cannot deliver a stale Uri; on failure the callback gets null instead.
                Uri uri = (Uri) fragmentFeedbackBinding2.pendingUri;
                fragmentFeedbackBinding2.pendingUri = null;
                Function1 dateCallback = (Function1) fragmentFeedbackBinding2.callback;
                if (dateCallback != null) {
                    dateCallback.invoke(!bool2.booleanValue() ? null : uri);
                }
                break;
            default:
                // The Uri, null included, goes to the callback unchanged.
                Uri uri2 = (Uri) obj;
                Function1 dateCallback2 = (Function1) this.binding.callback;
                if (dateCallback2 != null) {
                    dateCallback2.invoke(uri2);
                }
                break;
        }
    }
}
