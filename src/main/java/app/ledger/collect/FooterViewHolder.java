package app.ledger.collect;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.view.View;

/**
 * Footer row holder; it carries no data and is never bound.
 */
public final class FooterViewHolder extends ViewHolder {
    public FooterViewHolder(View view) {
        super(view);
    }
}
