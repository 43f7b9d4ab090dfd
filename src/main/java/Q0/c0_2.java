package Q0;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * AndroidX RecyclerView.Adapter under the short names its subclasses use: k is onCreateViewHolder, i is
 * onBindViewHolder, c is getItemCount, e is getItemViewType, f is notifyDataSetChanged.
 */
public abstract class c0_2 extends RecyclerView.Adapter<C0_2> {
    public abstract C0_2 k(ViewGroup parent, int viewType);

    public abstract void i(C0_2 holder, int position);

    public abstract int c();

    public int e(int position) { return super.getItemViewType(position); }

    public final void f() { notifyDataSetChanged(); }

    @Override public final C0_2 onCreateViewHolder(ViewGroup parent, int viewType) { return k(parent, viewType); }
    @Override public final void onBindViewHolder(C0_2 holder, int position) { i(holder, position); }
    @Override public final int getItemCount() { return c(); }
    @Override public final int getItemViewType(int position) { return e(position); }
}
