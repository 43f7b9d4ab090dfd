/*
 * Runs one of three image-picker actions for the feedback form, chosen by id. Id 0 opens a choice
 * dialog between camera and gallery, 1 opens the camera through the fragment's imagePicker, and
 * any other id launches the gallery picker. The dialog's two entries are themselves
 * FeedbackFragmentAction instances with ids 1 and 2. Choosing an entry therefore runs this same
 * invoke again.
 */
package app.feedback;

import app.context.AppHelpers;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.feedback.FeedbackFragment;
import kotlin.Unit;

public final class FeedbackFragmentAction implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final FeedbackFragment fragment;

    public FeedbackFragmentAction(final FeedbackFragment fragment, final int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                FeedbackFragment feedbackFragment = this.fragment;
                AppHelpers.showEntryChoiceDialog(this.fragment.requireContext(), R.drawable.ic_camera, R.string.feedback_image_camera, R.drawable.ic_gallery, R.string.feedback_image_gallery, new FeedbackFragmentAction(feedbackFragment, 1), new FeedbackFragmentAction(feedbackFragment, 2));
            } break;
            case 1: {
                this.fragment.imagePicker.openCamera();
            } break;
            default: {
                // Restricts the gallery to image MIME types.
                this.fragment.imagePicker.galleryLauncher.launch("image/*");
            } break;
        }
        return Unit.INSTANCE;
    }

}
