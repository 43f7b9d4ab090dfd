/*
 * Shows feedback images from a list of URL strings, each in an item_feedback_detail_image row. k
 * inflates the row and wraps it in a ScanFeedback binding inside an ImageViewHolder. i resolves
 * the row's URL through ApiUrlResolver, loads it with Coil into the image view and attaches a
 * ClickActionHandler. The static diffCallback uses kind 0, which compares string items by their
 * text.
 */
package app.feedback;

import Q0.C0_2;

import androidx.viewbinding.ViewBindings;
import app.shared.ScanFeedback;

import app.media.ClickActionHandler;

import app.auth.ApiUrlResolver;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrorio.cyravia.R;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAdapter extends Q0.U_2 {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(0);

    public ImageAdapter(Q0.c_2 itemCallback) {
        super(itemCallback);
    }

    @Override
    public final void i(C0_2 c0_2, int position) {
        ImageViewHolder holder = (ImageViewHolder) c0_2;
        Object imageUrl = q(position);
        Intrinsics.checkNotNullExpressionValue(imageUrl, "getItem(...)");
        String url = (String) imageUrl;
        // The image view sits in the holder binding's third slot (llAgreementError).
        ScanFeedback binding = holder.binding;
        String url2 = ApiUrlResolver.resolveUrl(url);
        // A null resolved URL clears the drawable, so a reused row does not keep an earlier image.
        if (url2 != null) {
            ImageView ivFeedbackImage = (ImageView) binding.llAgreementError;
            coil.ImageLoader imageLoader = w1.a_2.a(ivFeedbackImage.getContext());
            coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(ivFeedbackImage.getContext());
            request.data(url2);
            request.target(ivFeedbackImage);
            imageLoader.enqueue(request.build());
        } else {
            ((ImageView) binding.llAgreementError).setImageDrawable(null);
        }
        ((ImageView) binding.llAgreementError).setOnClickListener(new ClickActionHandler(holder, 1, url2));
    }

    @Override
    public final C0_2 k(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_detail_image, parent, false);
        // missingId tracks the lookup in progress, so the exception names the view that was
        // absent.
        int missingId = R.id.box_image;
        FrameLayout boxImage = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.box_image);
        if (boxImage != null) {
            missingId = R.id.iv_feedback_image;
            ImageView ivFeedbackImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_feedback_image);
            if (ivFeedbackImage != null) {
                // The binding gets the inflated root, box_image, iv_feedback_image and the value
                // 29.
                return new ImageViewHolder(new ScanFeedback((ConstraintLayout) inflate, boxImage, ivFeedbackImage, 29));
            }
        }
        // Reached only when the row layout lacks box_image or iv_feedback_image.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /** Shows the feedback's image URLs; an empty list clears the images of an earlier item. */
    public final void submitImages(java.util.List<String> images) {
        r(images);
    }
}
