/*
 * Receives values from several flows for StocktakeDetailFragment, one collector per flow, with
 * kind telling which flow it serves. Every branch ends by calling the fragment's static updateUi
 * and returns Unit.INSTANCE at once, so emit never suspends; kinds 0 and 1 also call refreshItems
 * first. The emitted value is only cast and never handed on, so only the fact of an emission
 * reaches the fragment.
 */
package app.stocktake;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import app.auth.ErrorKind;
import app.stocktake2.StocktakeHistorySummary;

import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment;

import java.util.List;

public final class StocktakeDetailCollector implements FlowCollector {
    public final int kind;
    public final StocktakeDetailFragment fragment;

    public StocktakeDetailCollector(StocktakeDetailFragment stocktakeDetailFragment, int i) {
        this.kind = i;
        this.fragment = stocktakeDetailFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                StocktakeHistorySummary stocktakeHistorySummary = (StocktakeHistorySummary) obj;
                StocktakeDetailFragment stocktakeDetailFragment = this.fragment;
                // Summary (kind 0) and list (kind 1) updates rebuild the items through
                // refreshItems before updateUi runs.
                StocktakeDetailFragment.refreshItems(stocktakeDetailFragment);
                StocktakeDetailFragment.updateUi(stocktakeDetailFragment);
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                StocktakeDetailFragment stocktakeDetailFragment2 = this.fragment;
                StocktakeDetailFragment.refreshItems(stocktakeDetailFragment2);
                StocktakeDetailFragment.updateUi(stocktakeDetailFragment2);
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).booleanValue();
                StocktakeDetailFragment.updateUi(this.fragment);
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).booleanValue();
                StocktakeDetailFragment.updateUi(this.fragment);
                return Unit.INSTANCE;
            default:
                // Any kind above 3 expects an ErrorKind; the cast fails with ClassCastException on
                // another type.
                ErrorKind errorKind = (ErrorKind) obj;
                StocktakeDetailFragment.updateUi(this.fragment);
                return Unit.INSTANCE;
        }
    }
}
