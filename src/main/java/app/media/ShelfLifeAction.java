/*
 * Date-picker callback that carries a start timestamp. When the end time arrives, it either
 * forwards start and end to a Function2 or stores them as a custom range in the shelf-life query
 * view model. invoke always returns Done.VALUE.
 */
package app.media;

import kotlin.jvm.functions.Function2;
import app.callbacks.DateCallback;
import app.core.Done;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.inventory.QueryRange;
import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;
import shelflife.ShelfLifeQueryState;
import shelflife.ShelfLifeQueryViewModel;

public final class ShelfLifeAction implements DateCallback {
    public final int kind;
    // Kind 0 target is a Function2; any other kind's target is a ShelfLifeQueryFragment.
    public final Object target;
    public final long timestamp;

    public ShelfLifeAction(Object target, long timestamp, int kind) {
        this.kind = kind;
        this.target = target;
        this.timestamp = timestamp;
    }

    /**
     * Any nonzero kind writes a custom range into the fragment's view model state. Kind 0 passes
     * (timestamp, picked end) to the Function2.
     */
    @Override
    public final Object invoke(Object endMillis) {
        if (kind != 0) {
            // Unboxing means a null end time throws NullPointerException in either branch.
            Long endMillis2 = ((Long) endMillis).longValue();
            ShelfLifeQueryFragment fragment = (ShelfLifeQueryFragment) target;
            Long queryStartMillis = timestamp;
            ShelfLifeQueryViewModel viewModel = fragment.getViewModel();
            Long queryEndMillis = endMillis2;
            MutableStateFlow state = viewModel.stateFlow;
            // Loops through read, copy and compareAndSet until the swap succeeds. If another
            // writer changed the state in between, the copy is rebuilt from the newer value and
            // that update is not lost.
            while (true) {
                Object prev = state.getValue();
                ShelfLifeQueryState current = (ShelfLifeQueryState) prev;
                // Builds a copy of the current state with the range set to CUSTOM and the picked
                // start and end times.
                ShelfLifeQueryState updated = ShelfLifeQueryState.copy$default(
                        current, null, QueryRange.CUSTOM, queryStartMillis, queryEndMillis,
                        null, false, false, false, 497);
                if (state.compareAndSet(prev, updated)) {
                    break;
                }
            }
        } else {
            Long endMillis3 = ((Long) endMillis).longValue();
            Function2 biCallback = (Function2) target;
            Long startMillis = timestamp;
            // The start always comes first: the timestamp captured at construction, then the end
            // time from the picker.
            biCallback.invoke(startMillis, endMillis3);
        }
        return Done.VALUE;
    }
}
