/*
 * Shows rendered page bitmaps in a RecyclerView, one item per bitmap, each sized to the given
 * width with a fixed page aspect ratio. pages and pageWidth are assigned from outside. They must
 * be set before the list is laid out, because getItemCount and binding read them directly.
 */
package app.printing;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.view.LayoutInflater;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.document.PrintPreviewImageView;

import java.util.List;

public final class PreviewPageAdapter extends RecyclerView.Adapter {
    public List pages;
    public int pageWidth;

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.pages.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(ViewHolder recyclerViewHolder, int i) {
        PreviewPageViewHolder previewPageViewHolder = (PreviewPageViewHolder) recyclerViewHolder;
        ItemBinding itemBinding = previewPageViewHolder.binding;
        // The space_2 dimension is used as the margin on every side, so the image width loses two
        // margins.
        int dimensionPixelSize = previewPageViewHolder.itemView.getResources().getDimensionPixelSize(R.dimen.space_2);
        int i2 = this.pageWidth;
        int i3 = i2 - (dimensionPixelSize * 2);
        // Clamping to 1 stops a pageWidth that is zero, or narrower than both margins, from
        // producing a zero or negative size.
        if (i3 < 1) {
            i3 = 1;
        }
        // Page height follows the 1240 x 1754 page bitmap ratio.
        int i4 = (int) ((float) i3 * 1754 / 1240);
        PrintPreviewImageView ivPreviewPage = (PrintPreviewImageView) itemBinding.imageView;
        // Example: pageWidth 1080 and a 16 px margin give a width of 1048 and a height of
        // (int)(1048 * 1754 / 1240) = 1482.
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(i3, i4);
        marginLayoutParams.setMargins(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        ivPreviewPage.setLayoutParams(marginLayoutParams);
        ((PrintPreviewImageView) itemBinding.imageView).setImageBitmap((Bitmap) this.pages.get(i));
    }

    @Override // RecyclerView.Adapter
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with attachToRoot false, so the RecyclerView adds it itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_print_preview_page, parent, false);
        PrintPreviewImageView printPreviewImageView = (PrintPreviewImageView) viewInflate.findViewById(R.id.iv_preview_page);
        // If the layout lacks the preview view, creation fails with a NullPointerException naming
        // the resource.
        if (printPreviewImageView != null) {
            return new PreviewPageViewHolder(new ItemBinding((LinearLayout) viewInflate, 14, printPreviewImageView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.iv_preview_page)));
    }
}
