/*
 * Dispatches actions on one item of the all-shelf-life list, picked by the code given at
 * construction. Codes 0 and 3 open the product's shelf-life screen, and codes 2 and anything above
 * 4 go to the fragment's onItemAction. Code 1 toggles the item's originalRecordIds in the view
 * model's selectedIds. Code 4 starts a StoreLimitEvent for those same ids.
 */
package app.shelflife;

import androidx.lifecycle.ViewModelKt;
import app.inventory.LifeRecordItem;
import app.inventory.Product;
import app.navigation.ShelfLifeIntents;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeActivity;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShelfLifeItemHandler implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final AllShelfLifeFragment fragment;

    public ShelfLifeItemHandler(AllShelfLifeFragment allShelfLifeFragment, int i) {
        this.action = i;
        this.fragment = allShelfLifeFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.action;
        kotlin.Unit unit = Unit.INSTANCE;
        AllShelfLifeFragment allShelfLifeFragment = this.fragment;
        LifeRecordItem item = (LifeRecordItem) obj;
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(item, "item");
                Product product = item.product;
                // Uses the product's id when present, otherwise the record's productId; code 3
                // repeats this exactly.
                long productId = product != null ? product.id : item.record.productId;
                int i2 = ShelfLifeActivity.INITIAL_STATE;
                allShelfLifeFragment.W(ShelfLifeIntents.forProduct(allShelfLifeFragment.R(), productId));
                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(item, "item");
                ShelfLifeViewModel viewModel = allShelfLifeFragment.getViewModel();
                Set ids = l5.j.F0(item.originalRecordIds);
                // An empty id set never counts as fully selected, so it always takes the first
                // branch below.
                kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModel.selectedIds;
                // Deselect when every id is already selected, otherwise add them all
                Set updated = (ids.isEmpty() || !((Set) mutableStateFlow.getValue()).containsAll(ids)) ? flow.C_2.U((Set) mutableStateFlow.getValue(), ids) : flow.C_2.S((Set) mutableStateFlow.getValue(), ids);
                mutableStateFlow.getClass();
                // Assigning the new Set to the MutableStateFlow publishes it to anything
                // collecting selectedIds.
                mutableStateFlow.setValue(updated);
                return unit;
            }
            case 2:
                Intrinsics.checkNotNullParameter(item, "item");
                allShelfLifeFragment.onItemAction(item);
                return unit;
            case 3: {
                Intrinsics.checkNotNullParameter(item, "item");
                Product product = item.product;
                long productId = product != null ? product.id : item.record.productId;
                int i2 = ShelfLifeActivity.INITIAL_STATE;
                allShelfLifeFragment.W(ShelfLifeIntents.forProduct(allShelfLifeFragment.R(), productId));
                return unit;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(item, "item");
                ShelfLifeViewModel viewModel2 = allShelfLifeFragment.getViewModel();
                // The ArrayList constructor copies the ids, so the task keeps its own list apart
                // from the item.
                ArrayList ids = new ArrayList(item.originalRecordIds);
                // The same guard as the batch action: skipped when there are no ids or a task is
                // already running, with isProcessing raised before the hand-off.
                if (!ids.isEmpty() && !viewModel2.isProcessing) {
                    viewModel2.isProcessing = true;
                    H5.A_2.n(ViewModelKt.getViewModelScope(viewModel2), null, new StoreLimitEvent(viewModel2, ids, null), 3);
                }
                return unit;
            }
            default:
                Intrinsics.checkNotNullParameter(item, "item");
                allShelfLifeFragment.onItemAction(item);
                return unit;
        }
    }
}
