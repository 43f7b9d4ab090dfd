package app.ledger.collect;

import recycler.RecyclerViewHolder;

import android.view.View;

/**
 * Footer row holder; it carries no data and is never bound.
 */
public final class FooterViewHolder extends RecyclerViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
