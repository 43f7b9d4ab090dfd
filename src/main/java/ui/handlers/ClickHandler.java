/*
 * Routes a view click to one of many small actions, chosen by the integer type fixed at
 * construction. It uses two untyped slots, target and payload, which each case casts to the types
 * it expects. Each case is a thin bridge: it forwards the bound item to an adapter or view-holder
 * callback, starts an activity, shows product info, updates a view model, or dismisses a dialog
 * and then runs a follow-up action. Nothing checks the objects against the type, so a handler
 * built with the wrong objects fails with a ClassCastException only when it is clicked.
 */
package ui.handlers;

import androidx.lifecycle.ViewModelKt;
import app.media.ActionCallback;
import app.media.AnimatedDialog;

import app.activity.ConsentDialogAction;

import app.result.jobs.ResultActionListener;
import app.result.jobs.ResultAdapter;

import app.scan.ScanProductAdapter;

import app.shared.DbUtil;

import app.stockin.state.RecordAdapter;

import app.stocktake.HistoryViewHolder;
import app.stocktake.ResultRowViewHolder;
import app.stocktake.StocktakeResultRow;

import app.team.CreateTeamAction;
import app.team.JoinTeamAction;
import app.team.TeamManageViewModel;
import app.team.TeamsAdapter;
import app.team.UiState;

import app.account2.TeamWithMembers;

import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.QueryRange;
import app.inventory.StockInRecord;

import app.inventory.ui.ProductListAdapter;

import app.cyravia.support.StockHelpersKt;

import app.stocktake2.StocktakeHistoryItem;
import app.stocktake2.StocktakeHistoryRow;

import app.allrecords.CalendarDay;
import app.allrecords.CalendarDayAdapter;

import app.membership.ActivityStarter;
import app.membership.ConfirmAction;
import app.membership.ScopeLauncher;

import app.di.WorkerUtils;

import app.database.migration.StockInItemDao;

import shelflife.ShelfLifeQueryViewModel;

import kotlin.text.Regex;
import text.search.StringUtils;

import flow.CollectionUtils;

import binding2.EditTextBinding;
import binding2.FormBinding;

import callbacks.DateCallback;

import async.CoroutineLauncher;

import messages.SnackbarHelper;


import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.pricing.PriceFillActivity;
import com.cyrorio.cyravia.ui.result.ResultFragment;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;
import com.cyrorio.cyravia.ui.stockin.StockInCheckActivity;
import com.cyrorio.cyravia.ui.stockin.StockInCheckFragment;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;
import com.cyrorio.cyravia.ui.team.TeamManageFragment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/** Shared click listener; {@code type} selects the action to run. */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the case in onClick; any value without its own case, including negative ones, falls
     * into the default branch, which dismisses a dialog and then runs an ActivityStarter.
     */
    public final int type;
    /**
     * Usually the item bound to the clicked row or the follow-up action; its runtime type must
     * match what the chosen case casts it to.
     */
    public final Object payload;
    /**
     * Usually the object that handles the click, such as an adapter, view holder, fragment, dialog
     * or context.
     */
    public final Object target;

    /**
     * Fixes type 10, the case that closes the stock-in check guide dialog; the fragment is needed
     * only to reach its shared preferences.
     */
    public ClickHandler(StockInCheckFragment fragment, AnimatedDialog dialog) {
        this.type = 10;
        this.payload = fragment;
        this.target = dialog;
    }

    /**
     * The argument order differs from the field order: target comes first, then the type, then the
     * payload.
     */
    public ClickHandler(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AnimatedDialog consentDialog = (AnimatedDialog) this.target;
                ConsentDialogAction consentAction = (ConsentDialogAction) this.payload;
                // The dialog is dismissed before the action runs; cases 20 to 24 and the default
                // keep the same order.
                consentDialog.dismiss();
                consentAction.invoke();
                break;
            case 1:
                ResultAdapter resultAdapter = (ResultAdapter) this.target;
                ResultActionListener resultActionListener = resultAdapter.onBellClick;
                // The bell callback is optional, so a click with no listener set does nothing.
                if (resultActionListener != null) {
                    resultActionListener.invoke((ProductItem) this.payload);
                }
                break;
            case 2:
                ((ResultAdapter) this.target).onItemClick.invoke((Product) this.payload);
                break;
            case 3:
                ResultFragment resultFragment = (ResultFragment) this.target;
                Context context = (Context) this.payload;
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, while a missing "recordId" key yields 0 rather than an error.
                long recordId = resultFragment.requireArguments().getLong("recordId");
                int i2 = StockInCheckActivity.UNSET;
                Intent createIntentWithLong = WorkerUtils.createIntentWithLong(context, StockInCheckActivity.class, "recordId", recordId);
                resultFragment.startActivity(createIntentWithLong);
                break;
            case 4:
                ResultFragment resultFragment2 = (ResultFragment) this.target;
                List productList = (List) this.payload;
                int i3 = PriceFillActivity.initialValue;
                // The list is copied into a long array for the price-fill intent, so it must hold
                // only Long values or unboxing fails at click time.
                resultFragment2.startActivity(StockHelpersKt.priceFillIntent(resultFragment2.requireContext(), kotlin.collections.CollectionsKt.toLongArray(productList)));
                break;
            case 5:
                Product product = (Product) this.target;
                ScanProductAdapter scanProductAdapter = (ScanProductAdapter) this.payload;
                // A null product turns the click into a no-op instead of invoking the plus
                // callback.
                if (product != null) {
                    scanProductAdapter.onPlusClick.invoke(product);
                    break;
                }
                break;
            case 6:
                ScanProductAdapter scanProductAdapter2 = (ScanProductAdapter) this.target;
                ProductItem productItem = (ProductItem) this.payload;
                kotlin.jvm.functions.Function1 actionCallback = scanProductAdapter2.onActionClick;
                if (actionCallback != null) {
                    actionCallback.invoke(productItem);
                }
                break;
            case 7:
                // Takes the context from the binding's root view, so this case needs no separate
                // context reference.
                DbUtil.showProductInfo(((FormBinding) this.target).root.getContext(), ((Product) this.payload).imageUrl, ((Product) this.payload).barcode, ((Product) this.payload).name, ((Product) this.payload).remarkName);
                break;
            case 8:
                ShelfLifeQueryFragment shelfLifeQueryFragment = (ShelfLifeQueryFragment) this.target;
                QueryRange preset = (QueryRange) this.payload;
                ShelfLifeQueryViewModel shelfLifeViewModel = shelfLifeQueryFragment.getViewModel();
                shelfLifeViewModel.setPreset(preset);
                // The custom range does not search right away, because its dates still have to be
                // chosen; any other preset searches at once.
                if (preset != QueryRange.CUSTOM) {
                    shelfLifeViewModel.search();
                }
                break;
            case 9:
                ((RecordAdapter) this.target).onItemClick.invoke((StockInRecord) this.payload);
                break;
            case 10:
                StockInCheckFragment stockInCheckFragment = (StockInCheckFragment) this.payload;
                AnimatedDialog animatedDialog = (AnimatedDialog) this.target;
                // Mode 0 is Context.MODE_PRIVATE; apply writes asynchronously, so the flag is
                // visible in memory at once but may not yet be on disk if the process dies
                // straight after.
                stockInCheckFragment.requireContext().getSharedPreferences("stock_in_check", 0).edit().putBoolean("guide_shown", true).apply();
                animatedDialog.dismiss();
                break;
            case 11:
                ProductListAdapter productListAdapter = (ProductListAdapter) this.target;
                ((ActionCallback) productListAdapter.source).invoke((Product) this.payload);
                break;
            case 12:
                Context context2 = (Context) this.target;
                StocktakeHistoryRow historyRow = (StocktakeHistoryRow) this.payload;
                DbUtil.showProductInfo(context2, historyRow.imageUrl, historyRow.barcode, historyRow.name, historyRow.remarkName);
                break;
            case 13:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) this.target;
                historyViewHolder.onItemClick.invoke((StocktakeHistoryItem) this.payload);
                break;
            case 14:
                ((ResultRowViewHolder) this.target).onRowClick.invoke((StocktakeResultRow) this.payload);
                break;
            case 15:
                AnimatedDialog animatedDialog2 = (AnimatedDialog) this.target;
                StocktakeResultFragment stocktakeResultFragment = (StocktakeResultFragment) this.payload;
                SimpleDateFormat simpleDateFormat = StocktakeResultFragment.TIME_FORMAT;
                animatedDialog2.dismiss();
                // Setting filterState to null clears the active filter once the dialog has closed.
                stocktakeResultFragment.getViewModel().filterState.setValue(null);
                break;
            case 16:
                TeamManageFragment teamManageFragment2 = (TeamManageFragment) this.target;
                StockInItemDao nameBinding = (StockInItemDao) this.payload;
                final TeamManageViewModel viewModel2 = teamManageFragment2.getViewModel();
                Editable text2 = ((EditText) nameBinding.nameInput).getText();
                String input2 = text2 != null ? text2.toString() : null;
                Regex codePattern = TeamManageViewModel.TEAM_CODE_PATTERN;
                // Null text becomes an empty string before trimming, so the length check sees 0
                // and the invalid-name message is shown.
                String obj2 = StringUtils.trim(input2 != null ? input2 : "").toString();
                final int length = obj2.length();
                // Accepts trimmed names of 2 to 8 characters: "  ab " trims to "ab" with length 2
                // and passes, while a 9-character name is rejected.
                if (2 <= length && length < 9) {
                    // A valid name still needs a logged-in session; otherwise the guest message is
                    // shown and no coroutine is launched.
                    if (!viewModel2.getSession().isLoggedIn()) {
                        SnackbarHelper.showMessage(R.string.team_create_guest, viewModel2.getEventChannel());
                    } else if (!((UiState) viewModel2.getStateFlowSource().getValue()).creating) {
                        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, new CreateTeamAction(viewModel2, obj2, null), 3);
                    }
                } else {
                    SnackbarHelper.showMessage(R.string.team_create_name_invalid, viewModel2.getEventChannel());
                }
                break;
            case 17:
                TeamManageFragment teamManageFragment = (TeamManageFragment) this.target;
                EditTextBinding codeBinding = (EditTextBinding) this.payload;
                final TeamManageViewModel viewModel = teamManageFragment.getViewModel();
                Editable text = codeBinding.input.getText();
                String input = text != null ? text.toString() : null;
                // The code is trimmed and upper-cased with Locale.ROOT before matching, so " ab12
                // " is tested as "AB12" whatever the device locale.
                String upperCase = StringUtils.trim(input != null ? input : "").toString().toUpperCase(Locale.ROOT);
                if (!TeamManageViewModel.TEAM_CODE_PATTERN.matches(upperCase)) {
                    SnackbarHelper.showMessage(R.string.team_code_invalid_input, viewModel.getEventChannel());
                } else if (!((UiState) viewModel.getStateFlowSource().getValue()).joining) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new JoinTeamAction(viewModel, upperCase, null), 3);
                }
                break;
            case 18:
                ((TeamsAdapter) this.target).onSelect.invoke((TeamWithMembers) this.payload);
                break;
            case 19:
                CalendarDayAdapter calendarDayAdapter = (CalendarDayAdapter) this.target;
                // Only the day's dayStart value is passed to the listener, not the CalendarDay
                // itself.
                calendarDayAdapter.dayClickListener.invoke(((CalendarDay) this.payload).dayStart);
                break;
            case 20:
                AnimatedDialog dialog20 = (AnimatedDialog) this.target;
                ConfirmAction confirmAction = (ConfirmAction) this.payload;
                dialog20.dismiss();
                confirmAction.invoke();
                break;
            case 21:
                AnimatedDialog dialog21 = (AnimatedDialog) this.target;
                ActivityStarter activityStarter = (ActivityStarter) this.payload;
                dialog21.dismiss();
                activityStarter.invoke();
                break;
            case 22:
                AnimatedDialog dialog22 = (AnimatedDialog) this.target;
                ConfirmAction confirmAction2 = (ConfirmAction) this.payload;
                dialog22.dismiss();
                confirmAction2.invoke();
                break;
            case 23:
                AnimatedDialog dialog23 = (AnimatedDialog) this.target;
                ActivityStarter activityStarter2 = (ActivityStarter) this.payload;
                dialog23.dismiss();
                activityStarter2.invoke();
                break;
            case 24:
                AnimatedDialog dialog24 = (AnimatedDialog) this.target;
                ScopeLauncher scopeLauncher = (ScopeLauncher) this.payload;
                dialog24.dismiss();
                scopeLauncher.invoke();
                break;
            default:
                AnimatedDialog dialogDefault = (AnimatedDialog) this.target;
                ActivityStarter activityStarter3 = (ActivityStarter) this.payload;
                dialogDefault.dismiss();
                activityStarter3.invoke();
                break;
        }
    }
}
