/*
 * Inflates the image preview dialog layout and looks up its child views once by id. inflate passes
 * a null parent with attachToRoot false, so the root comes back detached and the caller must
 * attach it. The cast requires the layout's root to be a FrameLayout.
 */
package feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;
import com.cyrorio.cyravia.R;

/** View binding of the layout dialog_image_preview: the full-screen image preview with its badge, hint, controls and close button. */
public final class FragmentFeedbackBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final ImageView badge;
    public final ImageView hint;
    public final LinearLayout controls;
    public final ImageView close;

    private FragmentFeedbackBinding(FrameLayout root) {
        this.root = root;
        // findChildViewById returns null when the id is absent, so any of these fields can be null
        // if the layout lacks that view.
        this.image = ViewBindings.findChildViewById(root, R.id.iv_preview_image);
        this.badge = ViewBindings.findChildViewById(root, R.id.iv_preview_badge);
        this.hint = ViewBindings.findChildViewById(root, R.id.iv_preview_hint);
        this.controls = ViewBindings.findChildViewById(root, R.id.layout_preview_controls);
        this.close = ViewBindings.findChildViewById(root, R.id.btn_preview_close);
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_image_preview, null, false);
        return new FragmentFeedbackBinding((FrameLayout) view);
    }
}
