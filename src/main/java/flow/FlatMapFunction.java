package flow;

import app.account2.ProductGroupJoinCollector;
import app.account2.StockRepository;
import app.inventory.StockInItem;
import app.stockout.coroutines.StockOutScanViewModel;
import com.cyrorio.cyravia.data.local.StockOutItemEntity;
import java.util.Collections;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The flow a key maps to, for flatMapLatest. Kind 4: the lines of stock-out record [key] of
 * StockOutScanViewModel, each joined with its product (and the product's groups) as a ProductItem,
 * again after each change; no record (null) gives an empty list.
 */
public final class FlatMapFunction implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public FlatMapFunction(int kind, Object target, Object continuation) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object key, Object continuation) {
        if (key == null) {
            return FlowKt.flowOf(Collections.emptyList());
        }
        StockRepository database = ((StockOutScanViewModel) target).database;
        return database.observeStockOutItems(((Number) key).longValue());
    }
}
