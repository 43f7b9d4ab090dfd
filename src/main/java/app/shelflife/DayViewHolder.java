/*
 * Keeps the inflated day-cell binding on the holder so bind code can reach its views; the
 * binding's root LinearLayout is the item view.
 */
package app.shelflife;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.ScanFeedback;

public final class DayViewHolder extends RecyclerView.ViewHolder {
    public final ScanFeedback binding;

    public DayViewHolder(ScanFeedback binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
