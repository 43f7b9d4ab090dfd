/*
 * Handles clicks on the records screen according to the mode given at construction. Mode 0 calls
 * onBackPressed on the back dispatcher reached through P(), mode 1 opens the check screen for the
 * selected day, mode 2 opens the summary screen for that day, and any other value opens the
 * calendar picker. Every branch reads the selected day start from the fragment's view model when
 * the click happens, so one listener follows later day changes.
 */
package app.allrecords;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.context.AppHelpers;
import app.feedback.FeedbackDispatchFunction;
import app.navigation.IntentFactory;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.allrecords.AllRecordsFragment;
import com.cyrorio.cyravia.ui.stockin.StockInCheckActivity;
import com.cyrorio.cyravia.ui.stockin.StockInSummaryActivity;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class, serving several controls of the records screen. The mode fixed at construction
 * picks the action, and any mode above 2 falls to the calendar branch.
 */
public final class AllRecordsClickListener implements View.OnClickListener {
    public final int mode;
    public final AllRecordsFragment fragment;

    public AllRecordsClickListener(AllRecordsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.fragment;
        switch (this.mode) {
            case 0:
                ((AllRecordsFragment) obj).P().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                AllRecordsFragment allRecordsFragment = (AllRecordsFragment) obj;
                // An empty record list for the day blocks the check screen and shows a short toast
                // instead, since duration 0 is Toast.LENGTH_SHORT.
                if (((List) allRecordsFragment.getViewModel().dayRecords.a.getValue()).isEmpty()) {
                    Toast.makeText(allRecordsFragment.requireContext(), R.string.check_empty_day, 0).show();
                    return;
                }
                // The check screen receives the day start under the key checkDayStart, while the
                // summary branch below uses the key dayStart.
                Intent putExtra = IntentFactory.withLongExtra(allRecordsFragment.requireContext(), StockInCheckActivity.class, "checkDayStart", ((Number) allRecordsFragment.getViewModel().selectedDayState.a.getValue()).longValue());
                Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                allRecordsFragment.W(putExtra);
                return;
            case 2:
                AllRecordsFragment allRecordsFragment2 = (AllRecordsFragment) obj;
                Intent summaryIntent = IntentFactory.withLongExtra(allRecordsFragment2.requireContext(), StockInSummaryActivity.class, "dayStart", ((Number) allRecordsFragment2.getViewModel().selectedDayState.a.getValue()).longValue());
                Intrinsics.checkNotNullExpressionValue(summaryIntent, "putExtra(...)");
                allRecordsFragment2.W(summaryIntent);
                return;
            default:
                AllRecordsFragment allRecordsFragment3 = (AllRecordsFragment) obj;
                Context context = allRecordsFragment3.requireContext();
                long longValue2 = ((Number) allRecordsFragment3.getViewModel().selectedDayState.a.getValue()).longValue();
                Set set = allRecordsFragment3.daysWithData;
                AllRecordsViewModel viewModel = allRecordsFragment3.getViewModel();
                // The dialog gets the selected day, the set of days with data cached on the
                // fragment, and a callback naming the view model's selectDay(J)V. A picked day
                // therefore goes back through the view model rather than the fragment.
                AppHelpers.showCalendarDialog(context, longValue2, set, new FeedbackDispatchFunction(1, viewModel, AllRecordsViewModel.class, "selectDay", "selectDay(J)V", 0, 0, 14));
                return;
        }
    }
}
