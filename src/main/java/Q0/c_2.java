package Q0;

import androidx.recyclerview.widget.DiffUtil;

/** AndroidX DiffUtil.ItemCallback under the short names its subclasses use: a is areContentsTheSame, b is areItemsTheSame. */
public abstract class c_2 extends DiffUtil.ItemCallback<Object> {
    public abstract boolean a(Object oldItem, Object newItem);

    public abstract boolean b(Object oldItem, Object newItem);

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) { return a(oldItem, newItem); }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) { return b(oldItem, newItem); }
}
