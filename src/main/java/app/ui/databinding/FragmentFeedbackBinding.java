package app.ui.databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrorio.cyravia.R;

/** View binding of sheet_manual_image: the image sheet of the manual stock-in dialog (camera, gallery, upload progress). */
public final class FragmentFeedbackBinding {
    public final FrameLayout root;
    public final ImageView imageView;
    public final ImageView closeButton;
    /** The camera button. */
    public final ImageView action;
    public final ImageView galleryButton;
    /** Shown while the picked image uploads. */
    public final LinearLayout container;

    private FragmentFeedbackBinding(FrameLayout root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.iv_sheet_image);
        this.closeButton = root.findViewById(R.id.btn_sheet_close);
        this.action = root.findViewById(R.id.btn_sheet_camera);
        this.galleryButton = root.findViewById(R.id.btn_sheet_gallery);
        this.container = root.findViewById(R.id.layout_sheet_uploading);
    }

    public static FragmentFeedbackBinding inflate(LayoutInflater inflater) {
        return new FragmentFeedbackBinding((FrameLayout) inflater.inflate(R.layout.sheet_manual_image, null, false));
    }
}
