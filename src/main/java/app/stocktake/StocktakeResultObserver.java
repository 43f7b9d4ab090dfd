/*
 * Pushes values from several flows into StocktakeResultFragment's views, and kind chooses how each
 * emitted value is read. Kind 0 is a UI state that rebuilds the result list and counters, 1 a flag
 * that closes the activity, and 2 and 3 flags that disable and dim two buttons. Kind 4 is a sync
 * timestamp, 5 a confirmation preview that opens a dialog, and any other kind a list of applied
 * rows that opens a result dialog. The fragment's binding must be non-null while emissions arrive.
 * The fragment's progressDialog and confirmDialog fields track the two dialogs, so repeated
 * emissions do not stack them.
 */
package app.stocktake;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding2.ProfileBinding;
import app.inventory.LedgerScope;
import app.media.AnimatedDialog;
import app.media.DialogPosition;
import app.shared.DbUtil;
import app.stocktake2.StocktakeConfirmPreview;
import app.stocktake2.StocktakeConfirmRow;
import views.ViewLookup;
import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;
import flow.CalendarRange;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import ui.handlers.CheckedChangeHandler;
import ui.handlers.ClickHandler;

public final class StocktakeResultObserver implements FlowCollector {
    /**
     * Fixed at construction; selects the branch of emit for every value this instance receives.
     */
    public final int kind;
    public final StocktakeResultFragment fragment;

    public StocktakeResultObserver(StocktakeResultFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(final Object obj, final Continuation continuation) {
        // Shared values read by several branches: the FULL scope for comparisons, centered dialog
        // placement, and the fallback view id for missing-view errors.
        int i3 = this.kind;
        LedgerScope ledgerScope = LedgerScope.FULL;
        DialogPosition dialogPosition = DialogPosition.CENTER;
        // tv_applied_header is the one required view whose failed lookup never assigns i2 in
        // either dialog. In both layouts this initial value is therefore what the error message
        // names when that view is absent.
        int i2 = R.id.tv_applied_header;
        Unit unit = Unit.INSTANCE;
        StocktakeResultFragment stocktakeResultFragment = this.fragment;
        switch (i3) {
            case 0: {
                StocktakeResultUiState stocktakeResultUiState = (StocktakeResultUiState) obj;
                // A null state leaves every view untouched.
                if (stocktakeResultUiState != null) {
                    int scannedTotal = stocktakeResultUiState.scannedTotalCount;
                    LedgerScope ledgerScope2 = stocktakeResultUiState.submitType;
                    List list = stocktakeResultUiState.unscannedRows;
                    boolean z2 = stocktakeResultUiState.viewFull;
                    ArrayList arrayList = stocktakeResultUiState.scannedRows;
                    SimpleDateFormat simpleDateFormat = StocktakeResultFragment.TIME_FORMAT;
                    StocktakeResultAdapter listAdapter = (StocktakeResultAdapter) stocktakeResultFragment.adapterDelegate.getValue();
                    // The flat list always follows the section order scanned, unscanned,
                    // unregistered. Each section is a header followed by its rows and is left out
                    // entirely when empty. For example, 2 scanned, 0 unscanned and 1 unregistered
                    // give DetailHeader(2), two rows, UnregisteredHeader(1), one row.
                    java.util.ArrayList k = new java.util.ArrayList();
                    ArrayList arrayList2 = stocktakeResultUiState.unregisteredRows;
                    if (!arrayList.isEmpty()) {
                        k.add(new DetailHeaderItem(arrayList.size()));
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            k.add(new ResultRowItem((StocktakeResultRow) it.next()));
                        }
                    }
                    if (!list.isEmpty()) {
                        // The unscanned header gets a flag that is true only when the submit type
                        // is FULL.
                        boolean z4 = ledgerScope2 == ledgerScope;
                        k.add(new UnscannedHeader(list.size(), z4));
                        Iterator it2 = list.iterator();
                        while (it2.hasNext()) {
                            k.add(new ResultRowItem((StocktakeResultRow) it2.next()));
                        }
                    }
                    if (!arrayList2.isEmpty()) {
                        k.add(new UnregisteredHeader(arrayList2.size()));
                        Iterator it3 = arrayList2.iterator();
                        while (it3.hasNext()) {
                            k.add(new ResultRowItem((StocktakeResultRow) it3.next()));
                        }
                    }
                    listAdapter.submitList(k);
                    // Every binding read goes through checkNotNull, so an emission arriving after
                    // the binding is cleared throws NullPointerException instead of being skipped.
                    ProfileBinding profileBinding = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding);
                    // The avatar view's selected state mirrors the only-differences filter.
                    profileBinding.avatarView.setSelected(stocktakeResultUiState.onlyDiff);
                    // The four counters show: total = unscanned + scannedTotal, differences =
                    // unscanned + scannedDiffTotal, matching = scannedTotal − scannedDiffTotal
                    // floored at 0, and the unscanned count alone. With scannedTotal 10,
                    // scannedDiffTotal 3 and 2 unscanned rows they read 12, 5, 7 and 2.
                    ProfileBinding profileBinding2 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding2);
                    ((TextView) profileBinding2.sectionView).setText(String.valueOf(list.size() + scannedTotal));
                    ProfileBinding profileBinding3 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding3);
                    TextView dividerText = (TextView) profileBinding3.dividerView;
                    int scannedDiff = stocktakeResultUiState.scannedDiffTotal;
                    dividerText.setText(String.valueOf(list.size() + scannedDiff));
                    ProfileBinding profileBinding4 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding4);
                    TextView actionText = profileBinding4.actionView;
                    // The floor keeps a diff total larger than the scanned total from showing a
                    // negative count; 3 − 5 shows 0.
                    int remaining = scannedTotal - scannedDiff;
                    actionText.setText(String.valueOf(remaining < 0 ? 0 : remaining));
                    ProfileBinding profileBinding5 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding5);
                    ((TextView) profileBinding5.footerView).setText(String.valueOf(list.size()));
                    ProfileBinding profileBinding6 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding6);
                    TextView textView = profileBinding6.statusView;
                    // Counts selected rows among the scanned and unscanned lists only;
                    // unregistered rows never add to the count. The ++i < 0 test throws if the int
                    // count wraps past Integer.MAX_VALUE.
                    int i = 0;
                    if (!arrayList.isEmpty()) {
                        Iterator it4 = arrayList.iterator();
                        while (it4.hasNext()) {
                            if (((StocktakeResultRow) it4.next()).selected && ++i < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    int i4 = 0;
                    if (!list.isEmpty()) {
                        Iterator it5 = list.iterator();
                        while (it5.hasNext()) {
                            if (((StocktakeResultRow) it5.next()).selected && ++i4 < 0) {
                                kotlin.collections.CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Shown as selected out of total, where the total is the same unscanned +
                    // scannedTotal as above, e.g. 3 of 12.
                    textView.setText(stocktakeResultFragment.getString(R.string.stocktake_result_selected_fmt, Integer.valueOf(i + i4), Integer.valueOf(list.size() + scannedTotal)));
                    // The partial-submit checkbox is visible (0) only in FULL mode and gone (8)
                    // otherwise.
                    ProfileBinding profileBinding7 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding7);
                    ((CheckBox) profileBinding7.emptyState).setVisibility(stocktakeResultUiState.mode == ledgerScope ? 0 : 8);
                    // The listener is removed before setChecked and attached again afterwards.
                    // Restoring state from the emission then does not fire it as if the user had
                    // toggled the box.
                    ProfileBinding profileBinding8 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding8);
                    ((CheckBox) profileBinding8.emptyState).setOnCheckedChangeListener(null);
                    // Checked exactly when the submit type is PARTIAL.
                    ProfileBinding profileBinding9 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding9);
                    ((CheckBox) profileBinding9.emptyState).setChecked(ledgerScope2 == LedgerScope.PARTIAL);
                    ProfileBinding profileBinding10 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding10);
                    ((CheckBox) profileBinding10.emptyState).setOnCheckedChangeListener(new StocktakeResultCheckListener(stocktakeResultFragment, 0));
                    ProfileBinding profileBinding11 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding11);
                    // This view shows only while unscanned rows exist and the submit type is not
                    // FULL.
                    profileBinding11.addressView.setVisibility(!list.isEmpty() && ledgerScope2 != ledgerScope ? 0 : 8);
                    // The switch follows the same detach, set, reattach order; its checked state
                    // and its label both follow viewFull.
                    ProfileBinding profileBinding12 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding12);
                    ((SwitchCompat) profileBinding12.countView).setOnCheckedChangeListener(null);
                    ProfileBinding profileBinding13 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding13);
                    ((SwitchCompat) profileBinding13.countView).setChecked(z2);
                    ProfileBinding profileBinding14 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding14);
                    ((SwitchCompat) profileBinding14.countView).setText(stocktakeResultFragment.getString(z2 ? R.string.stocktake_scope_full : R.string.stocktake_scope_partial));
                    ProfileBinding profileBinding15 = stocktakeResultFragment.binding;
                    Intrinsics.checkNotNull(profileBinding15);
                    ((SwitchCompat) profileBinding15.countView).setOnCheckedChangeListener(new StocktakeResultCheckListener(stocktakeResultFragment, 1));
                }
                return unit;
            }
            case 1:
                // Only true finishes the host activity; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    stocktakeResultFragment.requireActivity().finish();
                }
                return unit;
            case 2: {
                // True disables the icon button and dims it to 0.4 alpha; false re-enables it at
                // full opacity.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ProfileBinding profileBinding16 = stocktakeResultFragment.binding;
                Intrinsics.checkNotNull(profileBinding16);
                profileBinding16.iconView.setEnabled(!booleanValue);
                ProfileBinding profileBinding17 = stocktakeResultFragment.binding;
                Intrinsics.checkNotNull(profileBinding17);
                profileBinding17.iconView.setAlpha(booleanValue ? 0.4f : 1.0f);
                return unit;
            }
            case 3: {
                // Same rule for the email button: true disables and dims it, false restores it.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ProfileBinding profileBinding18 = stocktakeResultFragment.binding;
                Intrinsics.checkNotNull(profileBinding18);
                profileBinding18.emailView.setEnabled(!booleanValue2);
                ProfileBinding profileBinding19 = stocktakeResultFragment.binding;
                Intrinsics.checkNotNull(profileBinding19);
                profileBinding19.emailView.setAlpha(booleanValue2 ? 0.4f : 1.0f);
                return unit;
            }
            case 4: {
                long longValue = ((Number) obj).longValue();
                ProfileBinding profileBinding20 = stocktakeResultFragment.binding;
                Intrinsics.checkNotNull(profileBinding20);
                TextView textView2 = profileBinding20.phoneView;
                String str6;
                // A zero or negative value means no sync yet. Otherwise the value is read as epoch
                // milliseconds and formatted with the fragment's shared TIME_FORMAT.
                if (longValue <= 0L) {
                    str6 = stocktakeResultFragment.getString(R.string.stocktake_book_never_synced);
                    Intrinsics.checkNotNull(str6);
                } else {
                    str6 = stocktakeResultFragment.getString(R.string.stocktake_book_updated_fmt, StocktakeResultFragment.TIME_FORMAT.format(new Date(longValue)));
                    Intrinsics.checkNotNull(str6);
                }
                textView2.setText(str6);
                return unit;
            }
            case 5: {
                StocktakeConfirmPreview stocktakeConfirmPreview = (StocktakeConfirmPreview) obj;
                // A null preview dismisses and forgets the preview dialog, which this observer keeps
                // in progressDialog.
                if (stocktakeConfirmPreview == null) {
                    AnimatedDialog animatedDialog = stocktakeResultFragment.progressDialog;
                    if (animatedDialog != null) {
                        animatedDialog.dismiss();
                    }
                    stocktakeResultFragment.progressDialog = null;
                } else {
                    Dialog dialog = stocktakeResultFragment.progressDialog;
                    // A dialog is built only when none is stored or the stored one is no longer
                    // showing, so a repeated preview does not open a second dialog.
                    if (dialog == null || !dialog.isShowing()) {
                        StocktakeResultAdapter listAdapter2 = stocktakeResultFragment.diffAdapter;
                        // Required views are looked up one at a time. The first missing one leaves
                        // its id in i2 and falls through to the NullPointerException below. The
                        // footer, header and title views are only checked for presence.
                        View inflate = stocktakeResultFragment.getLayoutInflater().inflate(R.layout.dialog_stocktake_confirm, null, false);
                        View textView3 = (TextView) ViewLookup.findChildViewById(R.id.btn_stocktake_confirm_cancel, inflate);
                        if (textView3 != null) {
                            TextView textView4 = (TextView) ViewLookup.findChildViewById(R.id.btn_stocktake_confirm_ok, inflate);
                            if (textView4 != null) {
                                CheckBox checkBox2 = (CheckBox) ViewLookup.findChildViewById(R.id.cb_clearing_ack, inflate);
                                if (checkBox2 != null) {
                                    if (((LinearLayout) ViewLookup.findChildViewById(R.id.layout_dialog_footer, inflate)) != null) {
                                        RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildViewById(R.id.rv_applied, inflate);
                                        if (recyclerView != null) {
                                            if (((TextView) ViewLookup.findChildViewById(R.id.tv_applied_header, inflate)) != null) {
                                                TextView textView5 = (TextView) ViewLookup.findChildViewById(R.id.tv_clearing_warning, inflate);
                                                if (textView5 != null) {
                                                    if (((TextView) ViewLookup.findChildViewById(R.id.tv_stocktake_confirm_title, inflate)) != null) {
                                                        TextView textView6 = (TextView) ViewLookup.findChildViewById(R.id.tv_summary, inflate);
                                                        if (textView6 != null) {
                                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                                            LedgerScope submitType = stocktakeConfirmPreview.submitType;
                                                            ArrayList rows = stocktakeConfirmPreview.rows;
                                                            String modeLabel = stocktakeResultFragment.getString(submitType == ledgerScope ? R.string.stocktake_mode_full : R.string.stocktake_mode_partial);
                                                            Intrinsics.checkNotNullExpressionValue(modeLabel, "getString(...)");
                                                            // Summary counts: rowCount is all preview rows,
                                                            // diffRows those whose counted and book quantities
                                                            // differ, and selectedRows those marked selected.
                                                            // Rows (5,5,selected), (3,4) and (0,2,selected)
                                                            // yield 3, 2 and 2.
                                                            Integer rowCount = rows.size();
                                                            int diffRows = 0;
                                                            if (!rows.isEmpty()) {
                                                                Iterator itDiff = rows.iterator();
                                                                while (itDiff.hasNext()) {
                                                                    StocktakeConfirmRow diffRow = (StocktakeConfirmRow) itDiff.next();
                                                                    // The ++diffRows < 0 test throws if the count wraps
                                                                    // past Integer.MAX_VALUE; the selected count below
                                                                    // uses the same guard.
                                                                    if (diffRow.countedQty - diffRow.bookQty != 0 && ++diffRows < 0) {
                                                                        kotlin.collections.CollectionsKt.throwCountOverflow();
                                                                        throw null;
                                                                    }
                                                                }
                                                            }
                                                            int selectedRows = 0;
                                                            if (!rows.isEmpty()) {
                                                                Iterator itSelected = rows.iterator();
                                                                while (itSelected.hasNext()) {
                                                                    if (((StocktakeConfirmRow) itSelected.next()).selected && ++selectedRows < 0) {
                                                                        kotlin.collections.CollectionsKt.throwCountOverflow();
                                                                        throw null;
                                                                    }
                                                                }
                                                            }
                                                            textView6.setText(stocktakeResultFragment.getString(R.string.stocktake_confirm_summary_fmt, modeLabel, rowCount, Integer.valueOf(diffRows), Integer.valueOf(selectedRows)));
                                                            // The RecyclerView comes from a fresh inflate, so it
                                                            // needs a layout manager and the fragment's
                                                            // diffAdapter on every build.
                                                            recyclerView.setLayoutManager(new LinearLayoutManager(stocktakeResultFragment.requireContext()));
                                                            recyclerView.setAdapter(listAdapter2);
                                                            // Only selected rows are listed. Each becomes a
                                                            // StocktakeResultRow whose first two fields both
                                                            // hold the barcode and whose difference is counted −
                                                            // book; counted 0 and book 2 give −2.
                                                            ArrayList selectedList = new ArrayList();
                                                            Iterator itFilter = rows.iterator();
                                                            while (itFilter.hasNext()) {
                                                                Object next = itFilter.next();
                                                                if (((StocktakeConfirmRow) next).selected) {
                                                                    selectedList.add(next);
                                                                }
                                                            }
                                                            ArrayList arrayList4 = new ArrayList(CalendarRange.sizeOrDefault(selectedList));
                                                            Iterator it6 = selectedList.iterator();
                                                            while (it6.hasNext()) {
                                                                StocktakeConfirmRow stocktakeConfirmRow = (StocktakeConfirmRow) it6.next();
                                                                arrayList4.add(new ResultRowItem(new StocktakeResultRow(stocktakeConfirmRow.barcode, stocktakeConfirmRow.barcode, stocktakeConfirmRow.displayName, stocktakeConfirmRow.countedQty, stocktakeConfirmRow.bookQty, stocktakeConfirmRow.countedQty - stocktakeConfirmRow.bookQty, true, true, false)));
                                                            }
                                                            listAdapter2.submitList(arrayList4);
                                                            // When countAppliedRows() is positive, the clearing
                                                            // warning and its acknowledgement checkbox are shown
                                                            // and the warning names that count; otherwise both
                                                            // are gone.
                                                            boolean z6 = stocktakeConfirmPreview.countAppliedRows() > 0;
                                                            textView5.setVisibility(z6 ? 0 : 8);
                                                            checkBox2.setVisibility(z6 ? 0 : 8);
                                                            if (z6) {
                                                                textView5.setText(stocktakeResultFragment.getString(R.string.stocktake_confirm_clearing_warning_fmt, Integer.valueOf(stocktakeConfirmPreview.countAppliedRows())));
                                                            }
                                                            AnimatedDialog animatedDialog2 = new AnimatedDialog(stocktakeResultFragment.requireContext(), dialogPosition, 28);
                                                            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                                                            animatedDialog2.setContentView(linearLayout);
                                                            // Not cancelable, so back presses and outside
                                                            // touches do not close it.
                                                            animatedDialog2.setCancelable(false);
                                                            // OK goes to the fragment's click listener with code
                                                            // 1. Cancel goes to a ClickHandler that holds this
                                                            // dialog and the fragment.
                                                            textView4.setOnClickListener(new StocktakeResultClickListener(stocktakeResultFragment, 1));
                                                            textView3.setOnClickListener(new ClickHandler(animatedDialog2, 15, stocktakeResultFragment));
                                                            // While the warning is shown, OK starts enabled only
                                                            // if the acknowledgement box is already checked, and
                                                            // at 0.4 alpha when it is not. Later checkbox
                                                            // changes go to CheckedChangeHandler, which is given
                                                            // the OK button.
                                                            if (z6) {
                                                                textView4.setEnabled(checkBox2.isChecked());
                                                                textView4.setAlpha(textView4.isEnabled() ? 1.0f : 0.4f);
                                                                checkBox2.setOnCheckedChangeListener(new CheckedChangeHandler(1, textView4));
                                                            }
                                                            // Stored before show so that the isShowing guard
                                                            // sees it and so that the null-preview branch and
                                                            // the applied-rows branch can dismiss it.
                                                            stocktakeResultFragment.progressDialog = animatedDialog2;
                                                            animatedDialog2.show();
                                                            return unit;
                                                        }
                                                        i2 = R.id.tv_summary;
                                                    } else {
                                                        i2 = R.id.tv_stocktake_confirm_title;
                                                    }
                                                } else {
                                                    i2 = R.id.tv_clearing_warning;
                                                }
                                            }
                                        } else {
                                            i2 = R.id.rv_applied;
                                        }
                                    } else {
                                        i2 = R.id.layout_dialog_footer;
                                    }
                                } else {
                                    i2 = R.id.cb_clearing_ack;
                                }
                            } else {
                                i2 = R.id.btn_stocktake_confirm_ok;
                            }
                        } else {
                            i2 = R.id.btn_stocktake_confirm_cancel;
                        }
                        // Reached only when a required view is missing; the message names that
                        // view's resource.
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                    }
                }
                return unit;
            }
            default: {
                List list2 = (List) obj;
                // A null list dismisses the applied-rows dialog kept in confirmDialog and clears
                // the field.
                if (list2 == null) {
                    AnimatedDialog animatedDialog3 = stocktakeResultFragment.confirmDialog;
                    if (animatedDialog3 != null) {
                        animatedDialog3.dismiss();
                    }
                    stocktakeResultFragment.confirmDialog = null;
                } else {
                    Dialog dialog2 = stocktakeResultFragment.confirmDialog;
                    // Same guard as the preview: no new dialog while the stored one is still
                    // showing.
                    if (dialog2 == null || !dialog2.isShowing()) {
                        StocktakeResultAdapter listAdapter3 = stocktakeResultFragment.summaryAdapter;
                        // Any open preview dialog is dismissed and cleared first, so the
                        // applied-rows dialog replaces it instead of appearing on top.
                        AnimatedDialog animatedDialog4 = stocktakeResultFragment.progressDialog;
                        if (animatedDialog4 != null) {
                            animatedDialog4.dismiss();
                        }
                        stocktakeResultFragment.progressDialog = null;
                        View inflate2 = stocktakeResultFragment.getLayoutInflater().inflate(R.layout.dialog_stocktake_applied, null, false);
                        // i6 holds the id currently being looked up and is copied into i2 on
                        // failure. The header lookup leaves i2 at its initial value, and the
                        // summary lookup sets i2 itself.
                        int i6 = R.id.btn_applied_done;
                        View textView7 = (TextView) ViewLookup.findChildViewById(R.id.btn_applied_done, inflate2);
                        if (textView7 != null) {
                            i6 = R.id.rv_applied_detail;
                            RecyclerView recyclerView2 = (RecyclerView) ViewLookup.findChildViewById(R.id.rv_applied_detail, inflate2);
                            if (recyclerView2 != null) {
                                i6 = R.id.tv_applied_dialog_title;
                                if (((TextView) ViewLookup.findChildViewById(R.id.tv_applied_dialog_title, inflate2)) != null) {
                                    if (((TextView) ViewLookup.findChildViewById(R.id.tv_applied_header, inflate2)) != null) {
                                        i2 = R.id.tv_applied_summary;
                                        TextView textView8 = (TextView) ViewLookup.findChildViewById(R.id.tv_applied_summary, inflate2);
                                        if (textView8 != null) {
                                            LinearLayout linearLayout2 = (LinearLayout) inflate2;
                                            // The summary states how many rows were applied.
                                            textView8.setText(stocktakeResultFragment.getString(R.string.stocktake_applied_summary_fmt, Integer.valueOf(list2.size())));
                                            recyclerView2.setLayoutManager(new LinearLayoutManager(stocktakeResultFragment.requireContext()));
                                            recyclerView2.setAdapter(listAdapter3);
                                            // Every applied row is listed, unlike the preview,
                                            // which lists only selected rows. Rows convert the
                                            // same way, with difference = counted − book.
                                            ArrayList arrayList5 = new ArrayList(CalendarRange.sizeOrDefault(list2));
                                            Iterator it7 = list2.iterator();
                                            while (it7.hasNext()) {
                                                StocktakeConfirmRow stocktakeConfirmRow2 = (StocktakeConfirmRow) it7.next();
                                                arrayList5.add(new ResultRowItem(new StocktakeResultRow(stocktakeConfirmRow2.barcode, stocktakeConfirmRow2.barcode, stocktakeConfirmRow2.displayName, stocktakeConfirmRow2.countedQty, stocktakeConfirmRow2.bookQty, stocktakeConfirmRow2.countedQty - stocktakeConfirmRow2.bookQty, true, true, false)));
                                            }
                                            listAdapter3.submitList(arrayList5);
                                            AnimatedDialog animatedDialog5 = new AnimatedDialog(stocktakeResultFragment.requireContext(), dialogPosition, 28);
                                            Intrinsics.checkNotNullExpressionValue(linearLayout2, "getRoot(...)");
                                            animatedDialog5.setContentView(linearLayout2);
                                            animatedDialog5.setCancelable(false);
                                            // Done goes to the fragment's click listener with code
                                            // 2. No checkbox gates this button.
                                            textView7.setOnClickListener(new StocktakeResultClickListener(stocktakeResultFragment, 2));
                                            // Stored before show so that a later null emission can
                                            // dismiss it and the isShowing guard can see it.
                                            stocktakeResultFragment.confirmDialog = animatedDialog5;
                                            animatedDialog5.show();
                                            return unit;
                                        }
                                    }
                                } else {
                                    i2 = i6;
                                }
                            } else {
                                i2 = i6;
                            }
                        } else {
                            i2 = i6;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
                    }
                }
                return unit;
            }
        }
    }
}
