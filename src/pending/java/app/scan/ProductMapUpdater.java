/*
 * Flow collector that feeds a ScanProductAdapter. Kind 0 replaces the adapter's stockLifeByBarcode
 * with each emitted map, and every other kind turns an emitted tag list into an id-to-name map
 * stored as tagNames. The adapter's refreshRows is called after a change so rows redraw from the
 * new data.
 */
package app.scan;

import collections.CollectionSizes;
import inventory.Tag;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductMapUpdater implements FlowCollector {

    public final int kind;
    public final ScanProductAdapter viewModel;

    public ProductMapUpdater(ScanProductAdapter scanProductAdapter, int n) {
        this.kind = n;
        this.viewModel = scanProductAdapter;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // The stock-life map is assigned and rows refreshed on every emission, even when
                // the map is unchanged; a null map fails the parameter check.
                Map map = (Map) object;
                Intrinsics.checkNotNullParameter(map, "<set-?>");
                this.viewModel.stockLifeByBarcode = map;
                this.viewModel.refreshRows();
                return Unit.INSTANCE;
            }
            case 1: {
                Iterable iterable = (List) object;
                // Capacity comes from the list size through mapCapacity with a floor of 16, so an
                // empty list still gives a 16-slot map. Insertion order is kept, and a repeated
                // tag id keeps its first position but takes the last name.
                int n = MapsKt.mapCapacity(CollectionSizes.collectionSizeOrDefault(iterable));
                int n2 = n < 16 ? 16 : n;
                Map map = new LinkedHashMap<>(n2);
                for (Tag tag : (Iterable<Tag>) iterable) {
                    map.put(new Long(tag.id), tag.name);
                }
                // Rows refresh only when the new map differs in content from tagNames, so
                // re-emitting the same tags causes no redraw.
                if (!map.equals(this.viewModel.tagNames)) {
                    this.viewModel.tagNames = map;
                    this.viewModel.refreshRows();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 handles tags exactly as kind 1 does.
            default: {
                Iterable iterable = (List) object;
                int n = MapsKt.mapCapacity(CollectionSizes.collectionSizeOrDefault(iterable));
                int n3 = n < 16 ? 16 : n;
                Map map = new LinkedHashMap<>(n3);
                for (Tag tag : (Iterable<Tag>) iterable) {
                    map.put(new Long(tag.id), tag.name);
                }
                if (!map.equals(this.viewModel.tagNames)) {
                    this.viewModel.tagNames = map;
                    this.viewModel.refreshRows();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
