package app.shared;

import android.content.Context;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import app.dialog.DialogManualStockInBinding;
import app.inventory.ProductGroup;
import app.inventory.ui.ChipViews;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The scan screen's helpers: permission, string-by-name and main-executor look-ups (as DbUtil has them), and the
 * manual stock-in dialog's image preview and group tags.
 */
public final class UiUtils {
    private UiUtils() {}

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int getStringRes(String name) {
        return DbUtil.getResourceId(name);
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    /** Shows the picked image (selectedImage.element, a url or path) with rounded corners; none clears the preview. */
    public static void renderManualImage(ObjectRef selectedImage, DialogManualStockInBinding binding, float cornerRadius) {
        ImageView view = binding.ivManualImage;
        coil.util.CoilUtils.dispose(view);
        String image = (String) selectedImage.element;
        if (image == null || image.trim().isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        coil.request.ImageRequest request = new coil.request.ImageRequest.Builder(view.getContext())
                .data(app.auth.ApiUrlResolver.resolveUrl(image))
                .target(view)
                .transformations(new coil.transform.RoundedCornersTransformation(cornerRadius))
                .build();
        coil.Coil.imageLoader(view.getContext()).enqueue(request);
    }

    /** The dialog's group tags: a chip for each group whose id is selected, in the groups' order. */
    public static void bindGroupTags(Context context, DialogManualStockInBinding binding, List selectedGroups, List groups) {
        ArrayList tags = new ArrayList();
        for (Object group : groups) {
            ProductGroup productGroup = (ProductGroup) group;
            if (selectedGroups.contains(productGroup.id)) {
                tags.add(new Pair(productGroup.id, productGroup.name));
            }
        }
        ChipViews.populateChips(binding.layoutManualGroupTags, tags, 4);
    }
}
