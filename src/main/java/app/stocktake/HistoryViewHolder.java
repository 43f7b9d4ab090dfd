/*
 * Holds one stocktake history row's binding plus the click callback that StocktakeHistoryAdapter
 * passes in; the adapter's ClickHandler receives this holder together with the row's item.
 */
package app.stocktake;

import android.widget.LinearLayout;

import app.media.ActionDispatcher;
import app.shared.AppBarBinding;

public final class HistoryViewHolder extends Q0.C0_2 {

    public final AppBarBinding binding;
    public final kotlin.jvm.functions.Function1 onItemClick;

    public HistoryViewHolder(AppBarBinding appBarBinding, ActionDispatcher actionDispatcher) {
        super((LinearLayout) appBarBinding.root);
        this.binding = appBarBinding;
        this.onItemClick = actionDispatcher;
    }
}
