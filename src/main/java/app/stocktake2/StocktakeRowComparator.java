package app.stocktake2;

import app.common.AppUtils;

import java.util.Comparator;

// Orders row pairs by book quantity, largest first.
public final class StocktakeRowComparator implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Passing t2 before t gives the descending order. A payload that is not a row throws
        // ClassCastException.
        return AppUtils.compareNullable(((StocktakeConfirmRow) ((k5.e) t2).a).bookQty, ((StocktakeConfirmRow) ((k5.e) t).a).bookQty);
    }
}
