/*
 * One click listener class serves three controls of the stock-out records fragment, picked by
 * kind. Kind 0 goes back through the activity's back dispatcher. Kind 1 opens the stock-out
 * summary screen. Any other kind opens a calendar dialog. Kinds 1 and 2 both read the selected day
 * start from the view model's selectedDayFlow state.
 */
package app.stockout.coroutines;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrorio.cyravia.ui.stockout.StockOutRecordsFragment;
import com.cyrorio.cyravia.ui.stockout.StockOutSummaryActivity;
import app.di.WorkerUtils;
import app.feedback.FeedbackDispatchFunction;
import app.context.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class StockOutRecordsClickListener implements View.OnClickListener {
    // selects which of the merged click handlers this instance runs
    public final int kind;
    public final StockOutRecordsFragment fragment;

    public StockOutRecordsClickListener(StockOutRecordsFragment stockOutRecordsFragment, int i) {
        this.kind = i;
        this.fragment = stockOutRecordsFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        StockOutRecordsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                Context requireContext = fragment.requireContext();
                // The selected day start goes out as the long extra "dayStart". The state value
                // must be a Number, or the cast throws.
                Intent intent2 = WorkerUtils.createIntentWithLong(requireContext, StockOutSummaryActivity.class, "dayStart", ((Number) fragment.getViewModel().selectedDayFlow.state.getValue()).longValue());
                Intrinsics.checkNotNullExpressionValue(intent2, "putExtra(...)");
                fragment.startActivity(intent2);
                return;
            default:
                Context requireContext2 = fragment.requireContext();
                // The calendar gets the current day start, the fragment's selectedDays set and a
                // callback bound to the view model's selectDay with a long argument.
                AppHelpers.showCalendarDialog(requireContext2, ((Number) fragment.getViewModel().selectedDayFlow.state.getValue()).longValue(), fragment.selectedDays, new FeedbackDispatchFunction(1, fragment.getViewModel(), StockOutSummaryViewModel.class, "selectDay", "selectDay(J)V", 0, 0, 7));
                return;
        }
    }
}
