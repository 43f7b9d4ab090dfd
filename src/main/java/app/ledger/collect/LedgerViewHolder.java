/*
 * Holds one ledger row and keeps its generated binding, so binding code reaches each text view
 * without looking it up again.
 */
package app.ledger.collect;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import binding2.ItemStockLedgerBinding;

public final class LedgerViewHolder extends ViewHolder {
    public final ItemStockLedgerBinding binding;

    public LedgerViewHolder(ItemStockLedgerBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
