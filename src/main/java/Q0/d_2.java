package Q0;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter's data observable (U_2.a_6) under its short names, on the adapter's public notify calls: e is notifyItemRangeInserted, f is notifyItemRangeRemoved. */
public final class d_2 {
    private final RecyclerView.Adapter adapter;

    public d_2(RecyclerView.Adapter adapter) { this.adapter = adapter; }

    public void e(int positionStart, int itemCount) { adapter.notifyItemRangeInserted(positionStart, itemCount); }

    public void f(int positionStart, int itemCount) { adapter.notifyItemRangeRemoved(positionStart, itemCount); }
}
