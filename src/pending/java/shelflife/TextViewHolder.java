package shelflife;

import recycler.RecyclerViewHolder;

/**
 * Keeps the view typed as TextView so binding code can set text without casting.
 */
public final class TextViewHolder extends RecyclerViewHolder {
  public final android.widget.TextView textView;
  public TextViewHolder(android.widget.TextView v) { super(v); textView = v; } }
