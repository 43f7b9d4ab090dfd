package Q0;

import android.view.ViewGroup;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import java.util.List;

/**
 * AndroidX ListAdapter under the short names its subclasses use: k is onCreateViewHolder, i is onBindViewHolder,
 * c is getItemCount, e is getItemViewType, q is getItem, r and s are submitList.
 */
public abstract class U_2 extends ListAdapter<Object, C0_2> {
    protected U_2(DiffUtil.ItemCallback<Object> diffCallback) { super(diffCallback); }

    /** the adapter's data observable (RecyclerView.Adapter.mObservable), see d_2 */
    public final d_2 a_6 = new d_2(this);

    public abstract C0_2 k(ViewGroup parent, int viewType);

    public abstract void i(C0_2 holder, int position);

    public int c() { return super.getItemCount(); }

    public int e(int position) { return super.getItemViewType(position); }

    /** getItem */
    public final Object q(int position) { return getItem(position); }

    public final void r(List list) { submitList(list); }

    public final void s(List list, Runnable commitCallback) { submitList(list, commitCallback); }

    @Override public final C0_2 onCreateViewHolder(ViewGroup parent, int viewType) { return k(parent, viewType); }
    @Override public final void onBindViewHolder(C0_2 holder, int position) { i(holder, position); }
    @Override public final int getItemCount() { return c(); }
    @Override public final int getItemViewType(int position) { return e(position); }
}
