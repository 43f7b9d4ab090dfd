/*
 * Forwards edits of one text field to the screen that owns it, with kind choosing both the type
 * target must have and the reaction; a target of the wrong type fails with a cast error on the
 * first edit. Only afterTextChanged does work, and the other two callbacks do nothing for any
 * kind. Each branch that turns the text into a string maps a null Editable to an empty string
 * first. Kinds 0 to 6 serve the feedback, inventory, product edit, login, plain callback, shelf
 * life query and stock-in screens; any other value serves the stock summary screen.
 */
package app.feedback;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.inventory.ui.ProductAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.stocksummary.StockSummaryViewModel;
import databinding.FragmentStockSummaryBinding;
import binding.FragmentStockInCheckBinding;
import shelflife.ShelfLifeQueryState;
import shelflife.ShelfLifeQueryViewModel;
import binding2.AllRecordsBinding;
import binding2.ProfileBinding;
import text.search.StringUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cyrorio.cyravia.ui.feedback.FeedbackFragment;
import com.cyrorio.cyravia.ui.inventory.InventoryFragment;
import com.cyrorio.cyravia.ui.inventory.ProductEditFragment;
import com.cyrorio.cyravia.ui.login.LoginFragment;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;
import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment;
import com.cyrorio.cyravia.ui.stocksummary.StockSummaryFragment;

public final class TextChangeListener implements TextWatcher {
    public final int kind;
    public final Object target;

    public TextChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }


    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0: 
            case 1: 
            default: 
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0: 
            case 1: 
            default: 
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: 
                FeedbackViewModel viewModel = ((FeedbackFragment) this.target).getViewModel();
                String obj = editable != null ? editable.toString() : null;
                if (obj == null) {
                    obj = "";
                }
                MutableStateFlow stateFlow2 = viewModel.state;
                // Each pass rereads the state and swaps in a copy with the new content; if another
                // writer changed the state in between, the swap fails and the pass repeats on the
                // newer value.
                while (true) {
                    Object value = stateFlow2.getValue();
                    FeedbackFormState feedbackFormState = (FeedbackFormState) value;
                    if (stateFlow2.compareAndSet(value, FeedbackFormState.copy(feedbackFormState, false, null, obj, null, false, 27))) {
                        return;
                    }
                }
            case 1: 
                InventoryFragment inventoryFragment = (InventoryFragment) this.target;
                String obj2 = editable != null ? editable.toString() : null;
                if (obj2 == null) {
                    obj2 = "";
                }
                // The view model keyword gets the raw text while highlighting uses the trimmed
                // text: typing milk followed by a space leaves the highlight at milk and causes no
                // rebind.
                inventoryFragment.getViewModel().keyword.setValue(obj2);
                ProductAdapter productAdapter = inventoryFragment.productAdapter;
                String trimmedQuery = StringUtils.trim(obj2).toString();
                // Rebind all rows only when the trimmed query really changed.
                if (!Intrinsics.areEqual(trimmedQuery, productAdapter.highlightQuery)) {
                    productAdapter.highlightQuery = trimmedQuery;
                    // An empty list has nothing to rebind, so the notify call is skipped.
                    if (productAdapter.getItemCount() > 0) {
                        productAdapter.notifyItemRangeChanged(0, productAdapter.getItemCount(), null);
                    }
                }
                AllRecordsBinding allRecordsBinding = inventoryFragment.binding;
                Intrinsics.checkNotNull(allRecordsBinding);
                // The box that holds the button and its word shows and hides with it.
                ((android.view.View) ((ImageView) allRecordsBinding.clearButton).getParent()).setVisibility(editable == null || editable.length() == 0 ? 8 : 0);
                return;
            case 2: 
                // This kind ignores the text itself and only asks the fragment to recompute its
                // label.
                ProductEditFragment productEditFragment = (ProductEditFragment) this.target;
                // The near-expiry label follows the shelf life only in its derived mode (0). Any other value
                // skips the update.
                if (productEditFragment.nearExpiryDays == 0) {
                    productEditFragment.updateNearExpiryText();
                    return;
                }
                return;
            case 3: 
                // This kind never reads the edited text; it reacts only to the fact that a change
                // happened.
                LoginFragment loginFragment = (LoginFragment) this.target;
                // The send-code button is re-enabled only when no countdown runs. While one is
                // set, its enabled state is left untouched.
                if (loginFragment.countDownTimer == null) {
                    ProfileBinding profileBinding = loginFragment.binding;
                    Intrinsics.checkNotNull(profileBinding);
                    profileBinding.emailView.setEnabled(true);
                }
                // Any edit also closes the phone history popup when one is held.
                PopupWindow popupWindow = loginFragment.phoneHistoryPopup;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            case 4: 
                // The callback receives each edited text, or an empty string when the Editable is
                // null.
                Function1 dateCallback = (Function1) this.target;
                String obj3 = editable != null ? editable.toString() : null;
                if (obj3 == null) {
                    obj3 = "";
                }
                dateCallback.invoke(obj3);
                return;
            case 5: 
                ShelfLifeQueryFragment shelfLifeQueryFragment = (ShelfLifeQueryFragment) this.target;
                ShelfLifeQueryViewModel viewModel2 = shelfLifeQueryFragment.getViewModel();
                String obj4 = editable != null ? editable.toString() : null;
                if (obj4 == null) {
                    obj4 = "";
                }
                MutableStateFlow stateFlow3 = viewModel2.stateFlow;
                // This loop ends with break rather than return, because the clear icon still has
                // to be updated after the state write.
                while (true) {
                    Object value2 = stateFlow3.getValue();
                    ShelfLifeQueryState shelfLifeQueryState = (ShelfLifeQueryState) value2;
                    if (stateFlow3.compareAndSet(value2, ShelfLifeQueryState.copy$default(shelfLifeQueryState, obj4, null, null, null, null, false, false, false, 510))) {
                        break;
                    }
                }
                ProfileBinding profileBinding2 = shelfLifeQueryFragment.binding;
                Intrinsics.checkNotNull(profileBinding2);
                // The icon is shown for any non-empty text, spaces included, and hidden for empty
                // or null.
                profileBinding2.iconView.setVisibility(editable == null || editable.length() == 0 ? 8 : 0);
                return;
            case 6: 
                StockInCheckFragment stockInCheckFragment = (StockInCheckFragment) this.target;
                String obj5 = editable != null ? editable.toString() : null;
                if (obj5 == null) {
                    obj5 = "";
                }
                FragmentStockInCheckBinding stocktakeDraftDao = stockInCheckFragment.binding;
                Intrinsics.checkNotNull(stocktakeDraftDao);
                ((ImageView) stocktakeDraftDao.clearSearchButton).setVisibility(obj5.length() > 0 ? 0 : 8);
                stockInCheckFragment.getViewModel().keyword.setValue(obj5);
                return;
            default: 
                // Any kind above 6 lands here, so the target must then be a StockSummaryFragment.
                StockSummaryFragment stockSummaryFragment = (StockSummaryFragment) this.target;
                StockSummaryViewModel viewModel3 = stockSummaryFragment.getViewModel();
                String obj6 = editable != null ? editable.toString() : null;
                if (obj6 == null) {
                    obj6 = "";
                }
                MutableStateFlow stateFlow4 = viewModel3.mutableSearchQuery;
                // A plain setValue suffices here because the whole query value is replaced rather
                // than derived from the previous one.
                stateFlow4.setValue(obj6);
                FragmentStockSummaryBinding stockInItemDao = stockSummaryFragment.binding;
                Intrinsics.checkNotNull(stockInItemDao);
                ((android.view.View) ((ImageView) stockInItemDao.btnClearSearch).getParent()).setVisibility(editable == null || editable.length() == 0 ? 8 : 0);
                return;
        }
    }
}
