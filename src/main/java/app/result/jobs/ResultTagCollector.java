/*
 * Flow collector that feeds one of the adapter's two lookup maps, chosen by kind. Kind 0 turns a
 * list of product groups into an id-to-name map. It swaps that map into tagNames and refreshes the
 * adapter only when it differs from the current one. Other kinds assign the received map to
 * lifeByBarcode and refresh every time.
 */
package app.result.jobs;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.inventory.ProductGroup;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ResultTagCollector implements FlowCollector {
    /** Selects the collected flow: 0 for product groups, anything else for life records by barcode. */
    public final int kind;
    public final ResultAdapter adapter;

    public ResultTagCollector(ResultAdapter resultAdapter, int i) {
        this.kind = i;
        this.adapter = resultAdapter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2 = obj;
        switch (this.kind) {
            case 0:
                List list = (List) obj2;
                int mapCapacity = MapsKt.mapCapacity(l5.l_2.X(list));
                // The initial map capacity is at least 16.
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                Map linkedHashMap = new LinkedHashMap(mapCapacity);
                for (ProductGroup productGroup : (Iterable<ProductGroup>) list) {
                    // A duplicated group id keeps the last name seen, and the LinkedHashMap
                    // preserves list order.
                    linkedHashMap.put(new Long(productGroup.id), productGroup.name);
                }
                ResultAdapter resultAdapter = this.adapter;
                // Map equality compares entries, so re-emitting identical groups causes no redraw.
                if (!linkedHashMap.equals(resultAdapter.tagNames)) {
                    resultAdapter.tagNames = linkedHashMap;
                    resultAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            default:
                Map map = (Map) obj2;
                this.adapter.lifeByBarcode = map;
                this.adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
        }
    }
}
