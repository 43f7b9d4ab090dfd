package app.images;

import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.util.CoilUtils;
import com.cyrorio.cyravia.R;

/**
 * Loads a product's picture (a local path or a URL) into a thumbnail through Coil. Without a
 * picture, or while and if loading fails, the view shows the image placeholder.
 */
public final class ThumbnailLoader {
    private ThumbnailLoader() {}

    public static void load(ImageView view, String imageUrl, String barcode, String name, String spec, boolean crop) {
        if (crop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        view.setContentDescription(name != null ? name : barcode);
        if (imageUrl == null || imageUrl.isEmpty()) {
            // A recycled view may still have another product's load pending.
            CoilUtils.dispose(view);
            view.setImageResource(R.drawable.ic_image_placeholder);
            return;
        }
        Coil.imageLoader(view.getContext()).enqueue(new ImageRequest.Builder(view.getContext())
                .data(imageUrl).target(view)
                .placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder).build());
    }
}
