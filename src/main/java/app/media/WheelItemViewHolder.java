/*
 * Holds the TaggedHolder of a date-wheel row; its primary view, cast to TextView, becomes the item
 * view.
 */
package app.media;

import android.widget.TextView;

import app.shared.TaggedHolder;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class WheelItemViewHolder extends ViewHolder  {

  public final TaggedHolder binding;

  public WheelItemViewHolder(TaggedHolder binding) {
     super((TextView)binding.primary);
     this.binding = binding;
  }
}
