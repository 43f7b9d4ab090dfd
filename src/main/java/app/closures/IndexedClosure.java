package app.closures;

import app.inventory.ShelfLifeUnit;
import app.inventory.ValuationItem;
import com.cyrorio.cyravia.data.local.ProductEntity;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The app's one-argument lambdas over two captured values, chosen by kind. 8 (StockSummaryBuilder):
 * a product becomes its ValuationItem, with its group ids from the first map and its earliest open
 * expiry from the second (none when the product has no open stock-life record).
 */
public final class IndexedClosure implements Function1<Object, Object> {
    public final Object first;
    public final int kind;
    public final Object second;

    public IndexedClosure(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        ProductEntity product = (ProductEntity) value;
        Long productId = product.getId();
        List groupIds = (List) ((Map) first).get(productId);
        return new ValuationItem(product.getId(), product.getStockQuantity(), product.getCostPriceJiao(),
                groupIds != null ? groupIds : CollectionsKt.emptyList(), (Long) ((Map) second).get(productId),
                product.getShelfLifeValue(), ShelfLifeUnit.findUnitByValue(product.getShelfLifeUnit()),
                product.getNearExpiryDays(), product.getName());
    }
}
