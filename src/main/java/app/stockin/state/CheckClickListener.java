/*
 * Handles three kinds of clicks on the stock-in check screen, picked by the action code given at
 * construction. Code 0 sends a back press through the host's back-pressed dispatcher. Code 1
 * undoes the pending selection held in the fragment's view model. Any other code clears the search
 * box. The listener keeps no state beyond the fragment and the code.
 */
package app.stockin.state;

import android.view.View;
import android.widget.EditText;

import binding.FragmentStockInCheckBinding;

import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class CheckClickListener implements View.OnClickListener {
    public final int action;
    public final StockInCheckFragment fragment;

    public CheckClickListener(StockInCheckFragment stockInCheckFragment, int i) {
        this.action = i;
        this.fragment = stockInCheckFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.P().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                StockInItemViewModel viewModel = this.fragment.getViewModel();
                kotlinx.coroutines.flow.MutableStateFlow selectedIds = viewModel.selectedIds;
                kotlinx.coroutines.flow.MutableStateFlow selectedItem = viewModel.selectedItem;
                CheckUndoTarget checkUndoTarget = (CheckUndoTarget) selectedItem.getValue();
                if (checkUndoTarget != null) {
                    // The current set is copied before the key is removed, so the state flow gets
                    // a new object. Mutating the held set and setting that same instance back
                    // would compare equal to itself, and the state flow would not register a
                    // change.
                    AbstractCollection collection = new LinkedHashSet<>((Collection) selectedIds.getValue());
                    collection.remove(checkUndoTarget.key);
                    selectedIds.setValue(collection);
                    // The undo target is cleared only after the set is written, so a second tap
                    // finds null and does nothing.
                    selectedItem.setValue(null);
                }
                return;
            default:
                FragmentStockInCheckBinding stockDraftBinding = this.fragment.binding;
                // Throws if the click arrives after the fragment's binding has been released.
                Intrinsics.checkNotNull(stockDraftBinding);
                ((EditText) stockDraftBinding.searchInput).setText("");
                return;
        }
    }
}
