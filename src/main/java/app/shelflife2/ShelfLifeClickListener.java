/*
 * Handles the clicks of the shelf-life screen's header and mode tabs, with one action code per
 * listener instance. The codes either navigate back, open a popup for choosing between the day and
 * item views, or set the view model's mode. The default code starts a progress-report coroutine in
 * the view model's scope, but only in MONITORING mode with a summary product loaded.
 */
package app.shelflife2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;


import androidx.lifecycle.ViewModelKt;
import binding2.FormBinding;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.common.StatusBarInsetLinearLayout;
import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import coroutines.CoroutineLauncher;
import app.inventory.Product;
import app.inventory.ShelfLifeStatus;
import app.shelflife.ActionHandler;
import util.ViewHelpers;

public final class ShelfLifeClickListener implements View.OnClickListener {
    /**
     * 0 goes back, 1 opens the view-mode popup, 2 to 4 set MONITORING, EXPIRED or HISTORY, and any
     * other value starts the report.
     */
    public final int action;
    public final ShelfLifeFragment fragment;

    public ShelfLifeClickListener(ShelfLifeFragment shelfLifeFragment, int action) {
        this.action = action;
        this.fragment = shelfLifeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Going through the activity's back dispatcher lets any registered back callbacks
                // handle the press before the default behaviour.
                this.fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                ShelfLifeFragment shelfLifeFragment = this.fragment;
                FormBinding formBinding = shelfLifeFragment.binding;
                // Without a binding the click is dropped silently.
                if (formBinding != null) {
                    View popupView = shelfLifeFragment.getLayoutInflater().inflate(R.layout.popup_shelf_life_view_mode, null, false);
                    // missingId always holds the id of the lookup being tried, so the exception
                    // below names whichever of the two views was absent.
                    int missingId = R.id.tv_mode_day;
                    TextView dayModeView = (TextView) ViewHelpers.requireViewById(R.id.tv_mode_day, popupView);
                    if (dayModeView != null) {
                        missingId = R.id.tv_mode_item;
                        TextView itemModeView = (TextView) ViewHelpers.requireViewById(R.id.tv_mode_item, popupView);
                        if (itemModeView != null) {
                            LinearLayout linearLayout = (LinearLayout) popupView;
                            // -2 is WRAP_CONTENT for both width and height, and true makes the
                            // popup focusable.
                            PopupWindow popupWindow = new PopupWindow(linearLayout, -2, -2, true);
                            // A color of 0 is fully transparent, so only the inflated layout is
                            // visible.
                            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                            // Each tab is styled with the popup it sits in, one tab for DAY and
                            // one for ITEM.
                            ShelfLifeFragment.bindTabStyle(shelfLifeFragment, popupWindow, dayModeView, BatchMode.DAY);
                            ShelfLifeFragment.bindTabStyle(shelfLifeFragment, popupWindow, itemModeView, BatchMode.ITEM);
                            // 8388613 is Gravity.END
                            popupWindow.showAsDropDown((StatusBarInsetLinearLayout) formBinding.headerView.root, 0, 0, 8388613);
                            return;
                        }
                    }
                    String resourceName = popupView.getResources().getResourceName(missingId);
                    // A missing view in the popup layout surfaces as a NullPointerException
                    // carrying the view's resource name.
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                return;
            case 2:
                this.fragment.getViewModel().setMode(ShelfLifeStatus.MONITORING);
                return;
            case 3:
                this.fragment.getViewModel().setMode(ShelfLifeStatus.EXPIRED);
                return;
            case 4:
                this.fragment.getViewModel().setMode(ShelfLifeStatus.HISTORY);
                return;
            default:
                ShelfLifeFragment shelfLifeFragment2 = this.fragment;
                // Outside MONITORING, or before the summary product has loaded, the click does
                // nothing.
                if (shelfLifeFragment2.getViewModel().getMode().getValue() == ShelfLifeStatus.MONITORING) {
                    Product product = shelfLifeFragment2.summary;
                    if (product != null) {
                        ShelfLifeViewModel viewModel = shelfLifeFragment2.getViewModel();
                        ActionHandler actionHandler = new ActionHandler(shelfLifeFragment2, product, 5);
                        // The sync runs in viewModelScope, so it is tied to the view model's
                        // lifetime rather than to the fragment's view.
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, (kotlin.jvm.functions.Function2) (s, c) -> ReportProgressSyncKt.ReportProgressSync(actionHandler, viewModel, (kotlin.coroutines.Continuation) c), 3);
                    }
                    return;
                }
                return;
        }
    }
}
