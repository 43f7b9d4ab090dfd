/*
 * A RecyclerView holder that uses the binding's root as its item view and keeps both the binding
 * and the list adapter. The root must be a LinearLayout, or construction throws
 * ClassCastException.
 */
package app.stockout.coroutines;

import android.widget.LinearLayout;

import app.inventory.ui.ProductListAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import views.FragmentFeedbackBinding;

public final class WeekViewHolder extends ViewHolder {
    public final ProductListAdapter presenter;
    public final FragmentFeedbackBinding binding;

    public WeekViewHolder(ProductListAdapter presenter, FragmentFeedbackBinding binding) {
        super((LinearLayout) binding.root);
        this.presenter = presenter;
        this.binding = binding;
    }
}
