package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

/** AndroidX {@link androidx.recyclerview.widget.ListAdapter} under the name its subclasses extend. */
public abstract class ListAdapter extends androidx.recyclerview.widget.ListAdapter {
    protected ListAdapter(DiffUtil.ItemCallback diffCallback) { super(diffCallback); }
}
