package callbacks;

import com.cyrorio.cyravia.ui.shelflifequery.ShelfLifeQueryFragment;

import app.inventory.QueryRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pickers.DatePickers;

import shelflife.ShelfLifeQueryState;
import shelflife.ShelfLifeQueryViewModel;

/**
 * Custom range of the shelf-life query. Kind 4 receives the picked start: the preset becomes
 * CUSTOM and, unless the kept end still lies within a year after it, the end picker opens next.
 * Any other kind receives the picked end and runs the query.
 */
public final class DateRangeHandler implements Function1<Object, Unit> {

    private static final long YEAR_MS = 365L * 24 * 60 * 60 * 1000;

    public final ShelfLifeQueryFragment fragment;

    public final int kind;

    /** The other end of the range: the current end for kind 4, the picked start otherwise. */
    public final Long other;

    public DateRangeHandler(ShelfLifeQueryFragment fragment, int kind, Long other) {
        this.fragment = fragment;
        this.kind = kind;
        this.other = other;
    }

    @Override
    public final Unit invoke(Object picked) {
        long day = (Long) picked;
        ShelfLifeQueryViewModel viewModel = this.fragment.getViewModel();
        if (this.kind == 4) {
            Long end = this.other != null && this.other >= day && this.other - day <= YEAR_MS ? this.other : null;
            update(viewModel, day, end);
            if (end == null) {
                DatePickers.showDatePicker(this.fragment.requireContext(), day, day, day + YEAR_MS,
                        new DateRangeHandler(this.fragment, 5, day));
            } else {
                viewModel.search();
            }
        } else {
            update(viewModel, this.other, day);
            viewModel.search();
        }
        return Unit.INSTANCE;
    }

    private static void update(ShelfLifeQueryViewModel viewModel, Long start, Long end) {
        Object current;
        do {
            current = viewModel.stateFlow.getValue();
            // Mask 0x1f1 keeps barcode, items and the flags; preset and both dates are replaced.
        } while (!viewModel.stateFlow.compareAndSet(current, ShelfLifeQueryState.copy$default((ShelfLifeQueryState) current,
                null, QueryRange.CUSTOM, start, end, null, false, false, false, 0x1f1)));
    }
}
