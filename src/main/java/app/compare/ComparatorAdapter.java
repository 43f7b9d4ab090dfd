package app.compare;

import app.inventory.CategorySlice;
import app.inventory.UnpricedProduct;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Kotlin's thenBy chains of the valuation lists: the wrapped comparator first, then by kind
 * 3: UnpricedProduct name; 4: CategorySlice value, highest first; 5: CategorySlice pieces, most first.
 */
public final class ComparatorAdapter implements Comparator {
    public final int kind;
    public final Comparator comparator;

    public ComparatorAdapter(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = comparator.compare(a, b);
        if (result != 0) {
            return result;
        }
        switch (kind) {
            case 3:
                return ComparisonsKt.compareValues(((UnpricedProduct) a).name, ((UnpricedProduct) b).name);
            case 4:
                return ComparisonsKt.compareValues(((CategorySlice) b).valueJiao, ((CategorySlice) a).valueJiao);
            default:
                return ComparisonsKt.compareValues(((CategorySlice) b).pieces, ((CategorySlice) a).pieces);
        }
    }
}
