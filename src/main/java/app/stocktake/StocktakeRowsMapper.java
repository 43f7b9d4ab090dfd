/*
 * invoke never does the work on its own instance: it copies its two list arguments into a new
 * mapper of the same kind and runs l there. Kind 0 joins draft items to products by product id to
 * make StocktakeCountRow values, and kind 2 joins products to their group ids through cross-ref
 * rows to make Product values.
 */
package app.stocktake;

import com.cyrorio.cyravia.data.local.ProductEntity;
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef;
import com.cyrorio.cyravia.data.local.StocktakeDraftItemEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.catalog.ProductNamesKt;
import app.media.DateUtils;
import app.util.ViewUtils;
import app.inventory.Product;
import kotlin.Unit;

/**
 * One class, for three mappings, chosen by kind; each takes two lists and returns the mapped
 * result.
 */
public final class StocktakeRowsMapper extends q5.i implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * First list passed to invoke: draft items for kind 0 and products for kind 2.
     */
    public List items;
    /**
     * Second list passed to invoke: products to look up by id for kind 0, and group cross-refs for
     * kind 2.
     */
    public List lookup;
    public final int kind;

    /**
     * i10 goes to the base constructor, and invoke always passes 3; i11 becomes kind.
     */
    public StocktakeRowsMapper(int i10, kotlin.coroutines.Continuation d_, int i11) {
        super(i10, d_);
        this.kind = i11;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        // The branches differ only in the kind they pass on; the default branch covers every kind
        // except 0 and 1.
        switch (kind) {
            case 0:
                StocktakeRowsMapper mapper = new StocktakeRowsMapper(3, continuation, 0);
                mapper.items = list;
                mapper.lookup = list2;
                return mapper.l(Unit.INSTANCE);
            case 1:
                StocktakeRowsMapper mapper2 = new StocktakeRowsMapper(3, continuation, 1);
                mapper2.items = list;
                mapper2.lookup = list2;
                return mapper2.l(Unit.INSTANCE);
            default:
                StocktakeRowsMapper mapper3 = new StocktakeRowsMapper(3, continuation, 2);
                mapper3.items = list;
                mapper3.lookup = list2;
                return mapper3.l(Unit.INSTANCE);
        }
    }

    @Override // q5.i
    public final Object l(Object obj) {
        switch (kind) {
            case 0:
                E.g_2.N(obj);
                Iterable iterable = this.items;
                Iterable iterable2 = this.lookup;
                // The map is sized from the product count through l5.x_2.D, and never below 16.
                int capacity = l5.x_2.D(l5.l_2.X(iterable2));
                Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                Iterator it = iterable2.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // A product with a repeated id replaces the earlier one, so the last one in
                    // the list wins.
                    linkedHashMap.put(new Long(((Product) next).id), next);
                }
                ArrayList arrayList = new ArrayList(l5.l_2.X(iterable));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    StocktakeDraftItemEntity stocktakeDraftItemEntity = (StocktakeDraftItemEntity) it2.next();
                    // A null product id, or an id that is not in the map, leaves product null.
                    Long _long = stocktakeDraftItemEntity.getProductId();
                    Product product = _long != null ? (Product) linkedHashMap.get(new Long(_long.longValue())) : null;
                    // When no product matches, the name falls back to the formatted barcode; e.g.
                    // an item with product id 7 and a product 7 in the list gets
                    // productDisplayName of that product's name and spec and the item's barcode.
                    arrayList.add(new StocktakeCountRow(stocktakeDraftItemEntity.getId(), stocktakeDraftItemEntity.getBarcode(), product != null ? ProductNamesKt.productDisplayName(product.name, product.spec, stocktakeDraftItemEntity.getBarcode()) : DateUtils.formatBarcode(stocktakeDraftItemEntity.getBarcode()), stocktakeDraftItemEntity.getCountedQty()));
                }
                return arrayList;
            case 1:
                E.g_2.N(obj);
                // Kind 1 only pairs both lists.
                return new k5.e(this.items, this.lookup);
            default:
                E.g_2.N(obj);
                Iterable iterable3 = this.items;
                Iterable iterable4 = this.lookup;
                // Groups cross-refs by product id, keeping each product's refs in their input
                // order.
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Iterator it3 = iterable4.iterator();
                while (it3.hasNext()) {
                    Object next2 = it3.next();
                    Object _long2 = new Long(((ProductGroupCrossRef) next2).getProductId());
                    Object obj2 = linkedHashMap2.get(_long2);
                    if (obj2 == null) {
                        obj2 = new ArrayList();
                        linkedHashMap2.put(_long2, obj2);
                    }
                    ((List) obj2).add(next2);
                }
                ArrayList arrayList2 = new ArrayList(l5.l_2.X(iterable3));
                Iterator it4 = iterable3.iterator();
                while (it4.hasNext()) {
                    ProductEntity productEntity = (ProductEntity) it4.next();
                    Object _long3 = new Long(productEntity.getId());
                    Iterable list = (List) linkedHashMap2.get(_long3);
                    // A product with no cross-refs uses l5.s_2.a in place of a null list.
                    if (list == null) {
                        list = l5.s_2.a;
                    }
                    ArrayList arrayList3 = new ArrayList(l5.l_2.X(list));
                    Iterator it5 = list.iterator();
                    while (it5.hasNext()) {
                        // Each group id is copied out of its cross-ref; e.g. refs (product 5,
                        // group 1) and (product 5, group 3) give product 5 the ids [1, 3].
                        arrayList3.add(new Long(((ProductGroupCrossRef) it5.next()).getGroupId()));
                    }
                    // ViewUtils.toProduct receives the entity and its group ids, and the output
                    // keeps the order of the entities.
                    arrayList2.add(ViewUtils.toProduct(productEntity, arrayList3));
                }
                return arrayList2;
        }
    }
}
