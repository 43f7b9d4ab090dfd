/*
 * Collects the screen's flows into the fragment, with one instance per stream chosen by action
 * code. Product and name-map values are stored on the fragment and redrawn through bindSummary.
 * List values go to the adapter. The remaining streams refresh the empty state, and a status value
 * also updates the tabs and scrolls the list to the top. emit never suspends and always returns
 * Unit.
 */
package app.shelflife2;

import androidx.recyclerview.widget.RecyclerView;

import binding2.FormBinding;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import app.inventory.Product;
import app.inventory.ShelfLifeStatus;
import kotlin.Unit;

import java.util.List;
import java.util.Map;

public final class ShelfLifeStateCollector implements FlowCollector {
    /**
     * 0 takes the summary Product, 1 the product-name Map, 2 the item List, 3 a Boolean, and any
     * other value a ShelfLifeStatus.
     */
    public final int action;
    public final ShelfLifeFragment fragment;

    public ShelfLifeStateCollector(ShelfLifeFragment shelfLifeFragment, int action) {
        this.action = action;
        this.fragment = shelfLifeFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.action) {
            case 0:
                Product product = (Product) obj;
                ShelfLifeFragment shelfLifeFragment = this.fragment;
                shelfLifeFragment.summary = product;
                // The summary is redrawn only after the new product is stored, because bindSummary
                // reads it from the fragment.
                ShelfLifeFragment.bindSummary(shelfLifeFragment);
                return Unit.INSTANCE;
            case 1:
                Map map = (Map) obj;
                ShelfLifeFragment namesFragment = this.fragment;
                namesFragment.productNames = map;
                ShelfLifeFragment.bindSummary(namesFragment);
                return Unit.INSTANCE;
            case 2:
                List list = (List) obj;
                ShelfLifeFragment listFragment = this.fragment;
                // The tab is read from the view model at emit time, so each list is paired with
                // whatever filter is current then.
                BatchMode currentTab = (BatchMode) listFragment.getViewModel().getFilter().getValue();
                BatchMode previousTab = listFragment.selectedTab;
                // Throws if the filter has no value yet.
                Intrinsics.checkNotNullParameter(currentTab, "current");
                // The tab is stored before submitList, so the next list compares against this one.
                listFragment.selectedTab = currentTab;
                // Scrolls to the top only on a real tab switch. The first list, which has no
                // previous tab, and repeats on the same tab keep the position. For example, DAY
                // then ITEM scrolls, while ITEM then ITEM does not.
                listFragment.adapter.submitList(list, new ViewUpdateRunnable(previousTab != null && previousTab != currentTab, listFragment, 0));
                ShelfLifeFragment.updateEmptyState(listFragment);
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).booleanValue();
                // Any emission on this stream triggers an empty-state refresh.
                ShelfLifeFragment.updateEmptyState(this.fragment);
                return Unit.INSTANCE;
            default:
                ShelfLifeStatus shelfLifeStatus = (ShelfLifeStatus) obj;
                ShelfLifeFragment statusFragment = this.fragment;
                statusFragment.updateTabs(shelfLifeStatus);
                FormBinding formBinding = statusFragment.binding;
                if (formBinding != null) {
                    // Each status change jumps back to the first row, but only when the binding
                    // and its list view exist.
                    RecyclerView recyclerView = (RecyclerView) formBinding.toggleView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0);
                    }
                }
                ShelfLifeFragment.updateEmptyState(statusFragment);
                return Unit.INSTANCE;
        }
    }
}
