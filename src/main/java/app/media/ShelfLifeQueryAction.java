/*
 * Second step of a two-date pick. After the first date is chosen, it opens a date picker for the
 * end date, bounded below by the later of that date and range.toMs and above by endMillis. The
 * result passes through a kind-0 ShelfLifeAction, which hands start and end to the callback.
 */
package app.media;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.callbacks.DateCallback;
import app.core.Done;
import app.inventory.StockLedgerRange;
import app.util.ViewUtils;

public final class ShelfLifeQueryAction implements DateCallback {
    public final Context context;
    public final StockLedgerRange range;
    public final long endMillis;
    public final Function2 callback;

    public ShelfLifeQueryAction(Context context, StockLedgerRange range, long endMillis, Function2 callback) {
        this.context = context;
        this.range = range;
        this.endMillis = endMillis;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object selectedMillis) {
        long selected = ((Long) selectedMillis).longValue();
        // For example, with selected = 100 and range.toMs = 250, the picker's minimum is 250. With
        // selected = 300 it is 300.
        Long minDate = Math.max(selected, range.toMs);
        Long maxDate = endMillis;
        ViewUtils.showDatePicker(context, minDate, (Long) selectedMillis, maxDate, new ShelfLifeAction(callback, selected, 0));
        return Done.VALUE;
    }
}
