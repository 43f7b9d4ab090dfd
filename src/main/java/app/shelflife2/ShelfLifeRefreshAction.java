/*
 * Keeps one set of record parameters and replays them into the fragment's view model each time it
 * is invoked.
 */
package app.shelflife2;

import com.cyrorio.cyravia.ui.shelflife.ShelfLifeFragment;
import kotlin.jvm.functions.Function0;
import app.inventory.ShelfLifeUnit;
import kotlin.Unit;
import app.media.ExtractorFunction;

/** Adds a shelf-life record through the fragment's view model. */
public final class ShelfLifeRefreshAction implements Function0 {
    public final long dateMillis;
    public final ShelfLifeFragment fragment;
    public final ShelfLifeUnit filter;
    public final int limit;
    public final String query;
    /**
     * Boxed, so it may be null, and it is forwarded as is without a check.
     */
    public final Long productId;
    public final int sortOrder;

    public ShelfLifeRefreshAction(ShelfLifeFragment shelfLifeFragment, Long productId, long dateMillis, int limit, ShelfLifeUnit shelfLifeUnit, int sortOrder, String query) {
        this.fragment = shelfLifeFragment;
        this.productId = productId;
        this.dateMillis = dateMillis;
        this.limit = limit;
        this.filter = shelfLifeUnit;
        this.sortOrder = sortOrder;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        // The view model is fetched when invoke runs, not at construction.
        ShelfLifeViewModel viewModel = this.fragment.getViewModel();
        Long productId = this.productId;
        long dateMillis = this.dateMillis;
        int limit = this.limit;
        ShelfLifeUnit shelfLifeUnit = this.filter;
        int sortOrder = this.sortOrder;
        String query = this.query;
        // A new ExtractorFunction with code 0 is built on every call and passed as the last
        // argument.
        ExtractorFunction extractorFunction = new ExtractorFunction(0);
        viewModel.addShelfLifeRecord(productId, dateMillis, limit, shelfLifeUnit, sortOrder, query, extractorFunction);
        // Returns Unit, so callers get no result from the add.
        return Unit.INSTANCE;
    }
}
