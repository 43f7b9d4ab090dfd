/*
 * Routes clicks on the stocktake result screen to the fragment's StocktakeViewModel, choosing the
 * behaviour by action. Confirming, loading with a warning preview and rechecking are each handed
 * as a lambda, together with the view model's scope, to H5.A_2.n, after checks of rows, warning,
 * confirmed or busy read at click time. The other branches write view model state directly or
 * finish the activity. Case 6 inverts deselectedKeys within the selectable rows using a
 * compareAndSet retry loop.
 */
package app.stocktake;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.stocktake2.StocktakeConfirmPlan;
import app.stocktake2.StocktakeConfirmPreview;

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * One listener class, serving several controls on the result screen. action selects the behaviour,
 * and any value other than 0 to 6 takes the default branch.
 */
public final class StocktakeResultClickListener implements View.OnClickListener {
    public final int action;
    public final StocktakeResultFragment fragment;

    public StocktakeResultClickListener(StocktakeResultFragment stocktakeResultFragment, int i) {
        this.action = i;
        this.fragment = stocktakeResultFragment;
    }

    @Override
    public final void onClick(View view) {
        StocktakeResultUiState stocktakeResultUiState;
        switch (this.action) {
            case 0:
                StocktakeResultFragment stocktakeResultFragment = this.fragment;
                SimpleDateFormat timeFormat = StocktakeResultFragment.TIME_FORMAT;
                StocktakeViewModel viewModel2 = stocktakeResultFragment.getViewModel();
                // Nothing happens until rows holds a value; the plan is read from that state at
                // click time and captured by the lambda below.
                StocktakeResultUiState stocktakeConfirmationUiState = (StocktakeResultUiState) viewModel2.getRows().getValue();
                if (stocktakeConfirmationUiState != null) {
                    StocktakeConfirmPlan stocktakeConfirmPlan = stocktakeConfirmationUiState.plan;
                    // Both flags must be false: an already confirmed or currently busy view model
                    // ignores the tap.
                    if (!((Boolean) viewModel2.getConfirmed().getValue()).booleanValue() && !((Boolean) viewModel2.getBusy().getValue()).booleanValue()) {
                        H5.A_2.n(ViewModelKt.getViewModelScope(viewModel2), null, (kotlin.jvm.functions.Function2) (s, c) -> ConfirmStocktakeCoroutineKt.runConfirmStocktake(viewModel2, stocktakeConfirmPlan, (kotlin.coroutines.Continuation) c), 3);
                    }
                }
                return;
            case 1:
                StocktakeResultFragment stocktakeResultFragment2 = this.fragment;
                SimpleDateFormat timeFormat2 = StocktakeResultFragment.TIME_FORMAT;
                StocktakeViewModel viewModel3 = stocktakeResultFragment2.getViewModel();
                StocktakeConfirmPreview stocktakeConfirmPreview = (StocktakeConfirmPreview) viewModel3.getWarning().getValue();
                // Both a warning preview and rows are required; if either is null the tap is
                // ignored.
                if (stocktakeConfirmPreview != null && (stocktakeResultUiState = (StocktakeResultUiState) viewModel3.getRows().getValue()) != null) {
                    StocktakeConfirmPlan stocktakeConfirmPlan2 = stocktakeResultUiState.plan;
                    // Only busy gates this path, not confirmed.
                    if (!((Boolean) viewModel3.getBusy().getValue()).booleanValue()) {
                        H5.A_2.n(ViewModelKt.getViewModelScope(viewModel3), null, (kotlin.jvm.functions.Function2) (s, c) -> LoadHistoryPageJobKt.LoadHistoryPageJob(viewModel3, stocktakeConfirmPreview, stocktakeConfirmPlan2, (kotlin.coroutines.Continuation) c), 3);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                StocktakeResultFragment stocktakeResultFragment3 = this.fragment;
                SimpleDateFormat timeFormat3 = StocktakeResultFragment.TIME_FORMAT;
                // Clearing is done by writing null into pendingClear, with no check of busy or
                // confirmed.
                stocktakeResultFragment3.getViewModel().pendingClear.setValue(null);
                return;
            case 3:
                StocktakeResultFragment stocktakeResultFragment4 = this.fragment;
                SimpleDateFormat timeFormat4 = StocktakeResultFragment.TIME_FORMAT;
                // Finishes the whole host activity, not just this fragment.
                stocktakeResultFragment4.requireActivity().finish();
                return;
            case 4:
                StocktakeResultFragment stocktakeResultFragment5 = this.fragment;
                SimpleDateFormat timeFormat5 = StocktakeResultFragment.TIME_FORMAT;
                MutableStateFlow mutableStateFlow2 = stocktakeResultFragment5.getViewModel().onlyDifferences;
                boolean booleanValue = ((Boolean) mutableStateFlow2.getValue()).booleanValue();
                // Flips onlyDifferences between true and false on each tap.
                mutableStateFlow2.setValue(Boolean.valueOf(!booleanValue));
                return;
            case 5:
                StocktakeResultFragment stocktakeResultFragment6 = this.fragment;
                SimpleDateFormat timeFormat6 = StocktakeResultFragment.TIME_FORMAT;
                // Replaces deselectedKeys outright with l5.u_2.a, without the compareAndSet loop
                // that case 6 uses.
                stocktakeResultFragment6.getViewModel().deselectedKeys.setValue(l5.u_2.a);
                return;
            case 6:
                StocktakeResultFragment stocktakeResultFragment7 = this.fragment;
                SimpleDateFormat timeFormat7 = StocktakeResultFragment.TIME_FORMAT;
                StocktakeResultUiState stocktakeConfirmationUiState2 = (StocktakeResultUiState) stocktakeResultFragment7.getViewModel().getRows().getValue();
                if (stocktakeConfirmationUiState2 != null) {
                    StocktakeViewModel viewModel4 = stocktakeResultFragment7.getViewModel();
                    // Only rows marked selectable contribute keys; the rest of scannedRows is
                    // ignored for the toggle.
                    ArrayList arrayList = stocktakeConfirmationUiState2.scannedRows;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj : arrayList) {
                        if (((StocktakeResultRow) obj).selectable) {
                            arrayList2.add(obj);
                        }
                    }
                    ArrayList arrayList3 = new ArrayList(l5.l_2.X(arrayList2));
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        arrayList3.add(((StocktakeResultRow) it.next()).key);
                    }
                    // set holds the selectable keys passed through l5.j.F0 and is used below only
                    // for contains checks and iteration.
                    Set set = l5.j.F0(arrayList3);
                    MutableStateFlow mutableStateFlow3 = viewModel4.deselectedKeys;
                    Object value;
                    LinkedHashSet linkedHashSet;
                    // 在可选行范围内反转当前选择，直到无并发修改地写回
                    do {
                        // value is kept so compareAndSet can detect a write made between this read
                        // and the update; on a mismatch the new set is rebuilt from the fresher
                        // value.
                        value = mutableStateFlow3.getValue();
                        Set set2 = (Set) value;
                        // The result is the selectable keys not currently deselected, and
                        // deselected keys outside the selectable set are dropped. Example:
                        // selectable {a,b,c} with deselected {b,x} keeps {b}, then toggling gives
                        // {a,c}.
                        linkedHashSet = new LinkedHashSet();
                        for (Object next : set2) {
                            if (set.contains((String) next)) {
                                linkedHashSet.add(next);
                            }
                        }
                        Iterator it2 = set.iterator();
                        while (it2.hasNext()) {
                            String next2 = (String) it2.next();
                            if (linkedHashSet.contains(next2)) {
                                linkedHashSet.remove(next2);
                            } else {
                                linkedHashSet.add(next2);
                            }
                        }
                    } while (!mutableStateFlow3.compareAndSet(value, linkedHashSet));
                    return;
                }
                return;
            default:
                StocktakeResultFragment stocktakeResultFragment8 = this.fragment;
                SimpleDateFormat timeFormat8 = StocktakeResultFragment.TIME_FORMAT;
                // The 360-degree spin over 1500 ms starts on every tap, even when the result is
                // already confirmed and no recheck follows.
                view.animate().rotationBy(360.0f).setDuration(1500).start();
                StocktakeViewModel viewModel5 = stocktakeResultFragment8.getViewModel();
                // A recheck is passed on only while confirmed is false.
                if (!((Boolean) viewModel5.getConfirmed().getValue()).booleanValue()) {
                    H5.A_2.n(ViewModelKt.getViewModelScope(viewModel5), null, (kotlin.jvm.functions.Function2) (s, c) -> RefreshCheckJobKt.RefreshCheckJob(viewModel5, (kotlin.coroutines.Continuation) c), 3);
                    return;
                }
                return;
        }
    }
}
