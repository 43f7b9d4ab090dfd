package app.inventory.ui;

import androidx.recyclerview.widget.RecyclerView;
import binding2.TextHolder;

/** The group chip row of ProductListAdapter (kind 2): a holder of its TextHolder binding. */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final TextHolder binding;

    public BindingViewHolder(TextHolder binding) {
        super(binding.text);
        this.binding = binding;
    }
}
