/*
 * Holds the binding for one preview page item and uses its root LinearLayout as the item view.
 */
package app.printing;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.widget.LinearLayout;


public final class PreviewPageViewHolder extends ViewHolder {
    public final ItemBinding binding;

    public PreviewPageViewHolder(ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.root);
        this.binding = itemBinding;
    }
}
