package app.ledger.collect;

import recycler.RecyclerViewHolder;

import binding2.ItemStockLedgerBinding;

/**
 * Keeps the row binding so binding a row needs no view lookups.
 */
public final class LedgerViewHolder extends RecyclerViewHolder {
    public final ItemStockLedgerBinding binding;

    public LedgerViewHolder(ItemStockLedgerBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
