/*
 * Flow collector for PriceAdviceFragment with two modes, chosen by kind. Kind 0 receives each
 * PriceAdviceUiState: it submits the rows to the adapter, shows either the empty state or the
 * summary, and fills the summary and observe lines. Any other kind receives the set of selected
 * keys and stores it in the adapter. Only when the set differs from the current one does it notify
 * every item with the "selection" payload, so rows refresh just their check boxes. The observe
 * line is shown with its count when observeCount is above zero; otherwise it is hidden and
 * cleared.
 */
package app.pricing;

import android.content.Context;
import android.widget.TextView;

import com.cyrorio.cyravia.R;
import com.cyrorio.cyravia.ui.pricing.PriceAdviceFragment;

import binding2.StateEmptyBinding;
import kotlin.jvm.internal.Intrinsics;
import collections.ArrayUtils;
import flow.CollectionUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.Iterator;
import java.util.Set;

public final class PriceAdviceCollector implements FlowCollector {

    public final int kind;

    public final PriceAdviceFragment fragment;

    public PriceAdviceCollector(PriceAdviceFragment priceAdviceFragment, int i) {
        this.kind = i;
        this.fragment = priceAdviceFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                PriceAdviceUiState priceAdviceUiState = (PriceAdviceUiState) obj;
                PriceAdviceFragment priceAdviceFragment = this.fragment;
                // The empty state and the summary use the same condition with visibility swapped,
                // so exactly one of them shows. The empty state shows only when there are no rows
                // and no unknown items.
                priceAdviceFragment.adapter.submitList(priceAdviceUiState.rows);
                ((StateEmptyBinding) priceAdviceFragment.getBinding().stateEmpty).root.setVisibility(priceAdviceUiState.rows.isEmpty() && priceAdviceUiState.unknownCount <= 0 ? 0 : 8);
                ((TextView) priceAdviceFragment.getBinding().summaryView).setVisibility(priceAdviceUiState.rows.isEmpty() && priceAdviceUiState.unknownCount <= 0 ? 8 : 0);
                TextView textView = (TextView) priceAdviceFragment.getBinding().summaryView;
                Context context = priceAdviceFragment.requireContext();
                String string = null;
                // With no rows, the row part stays null. For example, two rows of 5 and 3 pieces
                // give the counts 2 and 8.
                if (priceAdviceUiState.rows.size() > 0) {
                    Integer rowCount = Integer.valueOf(priceAdviceUiState.rows.size());
                    // total pieces over all advice rows
                    int pieces = 0;
                    Iterator iterator = priceAdviceUiState.rows.iterator();
                    while (iterator.hasNext()) {
                        pieces += ((PriceAdviceRow) iterator.next()).item.totalQuantity;
                    }
                    string = context.getString(R.string.price_advice_summary_no_revenue_fmt, rowCount, Integer.valueOf(pieces));
                }
                String string2 = priceAdviceUiState.unknownCount > 0 ? context.getString(R.string.price_advice_summary_unknown_fmt, Integer.valueOf(priceAdviceUiState.unknownCount)) : null;
                // Null parts are dropped before joining with " · ". For example, no rows and 4
                // unknown items leave only the unknown part.
                textView.setText(CollectionUtils.joinToString(ArrayUtils.listOfNotNull(new String[]{string, string2}), " \u00b7 ", null, null, null, 62));
                ((TextView) priceAdviceFragment.getBinding().observeView).setVisibility(priceAdviceUiState.observeCount > 0 ? 0 : 8);
                ((TextView) priceAdviceFragment.getBinding().observeView).setText(priceAdviceUiState.observeCount > 0 ? priceAdviceFragment.getString(R.string.price_advice_observe_fmt, new Integer(priceAdviceUiState.observeCount)) : "");
                return Unit.INSTANCE;
            default:
                Set set = (Set) obj;
                PriceAdviceAdapter priceAdviceAdapter = this.fragment.adapter;
                Intrinsics.checkNotNullParameter(set, "value");
                // An equal set skips the notify, so emitting the same selection again causes no
                // redraw.
                if (!Intrinsics.areEqual(priceAdviceAdapter.selectedKeys, set)) {
                    priceAdviceAdapter.selectedKeys = set;
                    int count = priceAdviceAdapter.getItemCount();
                    // Covers every item with the "selection" payload, which the adapter's
                    // three-argument bind turns into a check box update only.
                    priceAdviceAdapter.notifyItemRangeChanged(0, count, "selection");
                }
                return Unit.INSTANCE;
        }
    }
}
