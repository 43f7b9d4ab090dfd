/*
 * One click handler shared by the shelf-life screen's controls, with kind choosing the action.
 * Most kinds act on the fragment's ShelfLifeViewModel state flows: they switch the grouping mode,
 * step the shown month, flip a reset flag, toggle the detail panel, or select and clear all batch
 * ids. Other kinds go back, open the query screen, or open the handle dialog for the current
 * selection.
 */
package app.shelflife;

import android.content.Intent;
import android.view.View;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.hilt.util.StockDialogs;
import app.inventory.LifeRecordItem;
import app.media.DateUtils;
import com.cyrorio.cyravia.ui.home.AllShelfLifeFragment;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryActivity;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class ShelfLifeClickListener implements View.OnClickListener {
    /**
     * Action selector fixed at construction; 0 to 8 map to the cases below, and any other value
     * opens the handle dialog.
     */
    public final int kind;
    public final AllShelfLifeFragment fragment;
    public ShelfLifeClickListener(AllShelfLifeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        ShelfLifeMode mode = ShelfLifeMode.BY_MONTH;
        switch (kind) {
            case 0: {
                AllShelfLifeFragment fragment = this.fragment;
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 7: {
                AllShelfLifeFragment fragment = this.fragment;
                ShelfLifeViewModel viewModel = fragment.getViewModel();
                MutableStateFlow releaseCallbackFlow = viewModel.resetMonthFlag;
                // Flipping the boolean, rather than writing a fixed value, gives the StateFlow a
                // new value on each click, since a StateFlow does not emit when set to a value
                // equal to its current one.
                releaseCallbackFlow.setValue(!((Boolean) releaseCallbackFlow.getValue()));
                return;
            }
            case 6: {
                AllShelfLifeFragment fragment = this.fragment;
                ShelfLifeViewModel viewModel = fragment.getViewModel();
                viewModel.setGroupingMode(ShelfLifeMode.NEAR_EXPIRY);
                return;
            }
            case 5: {
                AllShelfLifeFragment fragment = this.fragment;
                ShelfLifeViewModel viewModel = fragment.getViewModel();
                viewModel.setGroupingMode(ShelfLifeMode.EXPIRED);
                return;
            }
            case 4: {
                AllShelfLifeFragment fragment = this.fragment;
                ShelfLifeViewModel viewModel = fragment.getViewModel();
                viewModel.setGroupingMode(mode);
                return;
            }
            case 3: {
                AllShelfLifeFragment fragment = this.fragment;
                MutableStateFlow monthMillipsFlow2 = fragment.getViewModel().monthMillisFlow;
                // Kinds 3 and 2 move the shown month by +1 and -1 through DateUtils.addMonths,
                // reading and writing the same monthMillisFlow so repeated clicks accumulate.
                long nextMillis = DateUtils.addMonths(1, ((Number)monthMillipsFlow2.getValue()).longValue());
                monthMillipsFlow2.setValue(nextMillis);
                return;
            }
            case 2: {
                AllShelfLifeFragment fragment = this.fragment;
                MutableStateFlow monthMillipsFlow1 = fragment.getViewModel().monthMillisFlow;
                long nextMillis = DateUtils.addMonths(-1, ((Number)monthMillipsFlow1.getValue()).longValue());
                monthMillipsFlow1.setValue(nextMillis);
                return;
            }
            case 1: {
                AllShelfLifeFragment fragment = this.fragment;
                // Outside BY_MONTH mode the click toggles the detail panel; in BY_MONTH mode it
                // instead opens the shelf-life query screen, passing null as the second argument.
                if (fragment.mode != mode) {
                    ShelfLifeViewModel viewModel = fragment.getViewModel();
                    boolean newDetailVisible = !((Boolean) viewModel.detailVisible.getValue());
                    viewModel.setDetailVisible(newDetailVisible);
                } else {
                    final int ZERO_VALUE = ShelfLifeQueryActivity.ZERO_VALUE;
                    Intent dialogIntent = StockDialogs.shelfLifeQueryIntent(fragment.requireContext(), null);
                    fragment.startActivity(dialogIntent);
                }
                return;
            }
            default: {
                AllShelfLifeFragment fragment = this.fragment;
                int days = fragment.countSelected();
                // A zero count shows nothing; otherwise the count is passed to showHandleDialog,
                // whose subtitle displays it, with a FragmentActionInvoker as the confirm
                // callback.
                if (days != 0) {
                    ShelfLifeUtils.showHandleDialog(fragment.requireContext(), days, new FragmentActionInvoker(0, fragment));
                }
                return;
            }
            case 8: {
                AllShelfLifeFragment fragment = this.fragment;
                ShelfLifeViewModel viewModel = fragment.getViewModel();
                MutableStateFlow sequenceFlow2 = viewModel.refreshTrigger;
                Iterable records = (Iterable) viewModel.expiryList.getValue();
                ArrayList batchIdList = new ArrayList();
                // Gathers every originalRecordIds entry from the current expiry list; duplicates
                // across records collapse in the set made next, so ids {1,2} and {2,3} give
                // {1,2,3}.
                for (LifeRecordItem recordItem : (Iterable<LifeRecordItem>) records) {
                    CollectionsKt.addAll(batchIdList, recordItem.originalRecordIds);
                }
                Collection distinctBatchId = CollectionsKt.toSet(batchIdList);

                // Clears the selection when every batch is already selected, otherwise selects them all.
                Collection emptySet = !distinctBatchId.isEmpty() && ((Set) sequenceFlow2.getValue()).containsAll(distinctBatchId)
                        ? EmptySet.INSTANCE
                        : distinctBatchId;

                // With an empty expiry list the set is empty, so the selection becomes empty too;
                // on a non-empty list, clicking twice selects all and then clears.
                sequenceFlow2.setValue(emptySet);
                return;
            }
        }
    }
}
