package recyclerview;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/** AndroidX {@link ListAdapter} under the name its subclasses extend. */
public abstract class RecyclerListAdapter extends ListAdapter {
    protected RecyclerListAdapter(DiffUtil.ItemCallback diffCallback) { super(diffCallback); }
}
