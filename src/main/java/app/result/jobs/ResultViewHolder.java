/*
 * Row holder that keeps the inflated binding and the owning adapter, which onBindViewHolder reads
 * for the lookup maps and click callbacks.
 */
package app.result.jobs;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.result.databinding.ItemResultBinding;

public final class ResultViewHolder extends RecyclerView.ViewHolder {
    public final ResultAdapter adapter;
    /** ViewBinding for item_result.xml */
    @NonNull
    public final ItemResultBinding binding;

    public ResultViewHolder(@NonNull ResultAdapter adapter, @NonNull ItemResultBinding binding) {
        // The binding's root becomes the item view that RecyclerView recycles.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
