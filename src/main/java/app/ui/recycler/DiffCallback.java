package app.ui.recycler;

import androidx.recyclerview.widget.DiffUtil;

/** AndroidX {@link DiffUtil.ItemCallback} under the name its subclasses extend. */
public abstract class DiffCallback extends DiffUtil.ItemCallback {
}
