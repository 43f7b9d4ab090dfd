package scroll;

import androidx.recyclerview.widget.RecyclerView;
import app.cyravia.support.StockHelpersKt;
import app.media.RequestMonitor;

/** A list's scroll anchor (first visible row and its offset), kept in the view model's state holder across views. */
public final class ScrollStates {
    private ScrollStates() {}

    public static void save(RecyclerView recyclerView, RequestMonitor state) {
        StockHelpersKt.saveScrollState(recyclerView, state);
    }
}
