/*
 * Collects values from the ledger screen's flows and applies each to the fragment's UI, with mode
 * choosing which flow an instance serves and so how its value is cast. Many modes ignore the value
 * and rerender the whole list state through renderListState. The list mode submits new items and
 * rerenders, mode 1 refreshes the list, mode 2 updates the sync button from the checking flow,
 * mode 3 shows the sync result, mode 5 drives the swipe refresh indicator, and the default mode
 * relabels the selected range.
 */
package app.ledger.collect;

import app.context.AppHelpers;
import app.context.StatementQueryCallable;
import app.auth.ErrorKind;
import kotlinx.coroutines.flow.FlowCollector;
import app.inventory.DatePreset;
import app.inventory.StockLedgerRange;
import app.inventory.StockRangeUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import binding2.FormBinding;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.ledger.StockLedgerFragment;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class StockLedgerCallback implements FlowCollector {
    public final int mode;
    public final StockLedgerFragment fragment;

    public StockLedgerCallback(StockLedgerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Each mode expects one value type; a value of another type fails its cast with
        // ClassCastException.
        switch (mode) {
            case 0:
                List items = (List) value;
                StockLedgerFragment fragment = this.fragment;
                // The second argument is the commit callback ListAdapter runs once the new list is
                // applied, while renderListState runs right away, before that.
                fragment.adapter.submitList(items, new StatementQueryCallable(15, fragment));
                StockLedgerFragment.renderListState(fragment);
                return Unit.INSTANCE;
            case 1:
                ((Number) value).intValue();
                this.fragment.refreshList();
                return Unit.INSTANCE;
            case 2:
                ((Boolean) value).getClass();
                StockLedgerFragment fragment2 = this.fragment;
                FormBinding binding = fragment2.binding;
                // The binding can be null once the view is gone, in which case the button is left
                // alone.
                if (binding != null) {
                    TextView textView = binding.tvSync;
                    // Reads the checking flow's current value instead of the emitted one, so the
                    // button shows the latest state.
                    boolean syncing = ((Boolean) fragment2.getViewModel().getCheckingFlow().getValue()).booleanValue();
                    textView.setEnabled(!syncing);
                    // While syncing the button is disabled and dimmed to 60% opacity.
                    textView.setAlpha(syncing ? 0.6f : 1.0f);
                    textView.setText(syncing ? R.string.stock_ledger_syncing : R.string.stock_ledger_sync_now);
                }
                return Unit.INSTANCE;
            case 3:
                boolean success = ((Boolean) value).booleanValue();
                Context context = this.fragment.requireContext();
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, success ? R.string.stock_ledger_sync_success : R.string.stock_ledger_sync_failed, 0).show();
                return Unit.INSTANCE;
            case 4:
                ((Boolean) value).booleanValue();
                StockLedgerFragment.renderListState(this.fragment);
                return Unit.INSTANCE;
            case 5:
                boolean refreshing = ((Boolean) value).booleanValue();
                FormBinding binding2 = this.fragment.binding;
                // Unlike modes 2 and the default, this mode requires the binding; a null binding
                // throws here.
                Intrinsics.checkNotNull(binding2);
                ((SwipeRefreshLayout) binding2.swipeRefresh).setRefreshing(refreshing);
                return Unit.INSTANCE;
            case 6:
                ((Boolean) value).booleanValue();
                StockLedgerFragment.renderListState(this.fragment);
                return Unit.INSTANCE;
            case 7:
                ErrorKind errorKind = (ErrorKind) value;
                StockLedgerFragment fragment4 = this.fragment;
                StockLedgerFragment.renderListState(fragment4);
                return Unit.INSTANCE;
            case 8:
                ((Boolean) value).booleanValue();
                StockLedgerFragment.renderListState(this.fragment);
                return Unit.INSTANCE;
            case 9:
                ((Boolean) value).booleanValue();
                StockLedgerFragment.renderListState(this.fragment);
                return Unit.INSTANCE;
            case 10:
                ((Number) value).longValue();
                StockLedgerFragment.renderListState(this.fragment);
                return Unit.INSTANCE;
            default:
                StockLedgerRange it = (StockLedgerRange) value;
                StockLedgerFragment fragment3 = this.fragment;
                FormBinding binding3 = fragment3.binding;
                if (binding3 != null) {
                    // As in mode 2, the label comes from the view model's current range rather
                    // than the emitted value.
                    StockLedgerRange current = (StockLedgerRange) fragment3.getViewModel().getSelectedMonthFlow().getValue();
                    TextView textView2 = binding3.tvRange;
                    DatePreset preset = current.preset;
                    // A preset range shows its localised preset label; a range without a preset is
                    // formatted by StockRangeUtils.formatRange.
                    String label = preset != null ? fragment3.getString(AppHelpers.getRangeLabelRes(preset)) : null;
                    if (label == null) {
                        label = StockRangeUtils.formatRange(current);
                    }
                    textView2.setText(label);
                }
                return Unit.INSTANCE;
        }
    }
}
