package app.lambdas;

import com.cyrorio.cyravia.data.local.ProductEntity;
import kotlin.jvm.functions.Function1;

/** The app's one-argument lambdas, chosen by kind. 26: the product is kept in the valuation (not archived). */
public final class IndexedLambda implements Function1<Object, Object> {
    public final int kind;

    public IndexedLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // kind 26 (StockSummaryBuilder): archived products are left out of the valuation.
        return !((ProductEntity) value).getArchived();
    }
}
