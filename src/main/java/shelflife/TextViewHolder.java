/*
 * Keeps the TextView that forms a RecyclerView row's whole item view, ready for binding.
 */
package shelflife;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TextViewHolder extends ViewHolder {
  public final android.widget.TextView textView;
  public TextViewHolder(android.widget.TextView v) { super(v); textView = v; } }
