/*
 * Scrolls the check list so that a captured position sits at a captured offset from the list's
 * start edge. The fragment's binding and the adapter's item count are read only when run, so a
 * released view or a list that has since shrunk makes it do nothing.
 */
package app.stockin.state;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.FragmentStockInCheckBinding;

import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment;

public final class ScrollToPositionRunnable implements Runnable {
    public final StockInCheckFragment fragment;
    public final LinearLayoutManager layoutManager;
    public final int offset;
    public final int position;

    public ScrollToPositionRunnable(StockInCheckFragment stockInCheckFragment, int i, LinearLayoutManager linearLayoutManager, int i2) {
        this.fragment = stockInCheckFragment;
        this.position = i;
        this.layoutManager = linearLayoutManager;
        this.offset = i2;
    }

    @Override
    public final void run() {
        FragmentStockInCheckBinding stockDraftBinding = this.fragment.binding;
        // A negative position means there is nothing to scroll to.
        if (stockDraftBinding == null || this.position < 0) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) stockDraftBinding.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // With no adapter the count is taken as 0, so nothing scrolls. With 5 items, position 5 is
        // skipped and position 4 scrolls.
        if (this.position < (adapter != null ? adapter.getItemCount() : 0)) {
            this.layoutManager.scrollToPositionWithOffset(this.position, this.offset);
        }
    }
}
