/*
 * Turns product records, product groups, product-to-group links and each product's earliest expiry
 * date into an inventory valuation. invoke copies the four lists into a fresh instance and runs
 * invokeSuspend right away. That method builds lookup maps by product and by group, maps the
 * filtered records to valuation items, and sums quantity and value per primary group and per
 * expiry status. The result holds totals, unpriced counts, sorted category slices, one slice per
 * expiry status and up to six unpriced products.
 */
package app.stocktake2;

import app.closures.IndexedClosure;
import app.collections.Iterables;
import app.compare.ComparatorAdapter;
import app.database.migration.ProductEarliestExpiry;
import app.inventory.CategorySlice;
import app.inventory.ExpirySlice;
import app.inventory.ExpiryStatus;
import app.inventory.InventoryValuation;
import app.inventory.ShelfLifeUnit;
import app.inventory.SliceComparator;
import app.inventory.UnpricedProduct;
import app.inventory.ValuationGroup;
import app.inventory.ValuationItem;
import app.lambdas.IndexedLambda;
import app.sequences.FilteredSequence;
import app.sequences.MappedSequence;
import app.sequences.SequenceOps;
import app.cyravia.support.StockHelpersKt;
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef;
import com.cyrorio.cyravia.data.local.ProductGroupEntity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

public final class StockSummaryBuilder extends SuspendLambda implements Function5<Object, Object, Object, Object, Continuation, Object> {
    /**
     * The four input lists, in invoke's argument order, held by the fresh instance until
     * invokeSuspend reads them.
     */
    public List L$0;
    public List L$1;
    public List L$2;
    public List L$3;
    /**
     * Single reference time for the whole run, so every item's expiry status is judged against the
     * same instant.
     */
    public final long $nowMillis;

    public StockSummaryBuilder(final long nowMillis, final Continuation completion) {
        // Arity 5 covers the four input lists plus the continuation.
        super(5, completion);
        this.$nowMillis = nowMillis;
    }

    @Override
    public final Object invoke(final Object records, final Object groups, final Object crossRefs, final Object expiries, final Continuation completion) {
        // A new instance per call keeps stored lists from carrying over between runs that share
        // this builder. The casts throw ClassCastException if an argument is not a List.
        final StockSummaryBuilder stockSummaryBuilder = new StockSummaryBuilder(this.$nowMillis, completion);
        stockSummaryBuilder.L$0 = (List) records;
        stockSummaryBuilder.L$1 = (List) groups;
        stockSummaryBuilder.L$2 = (List) crossRefs;
        stockSummaryBuilder.L$3 = (List) expiries;
        return stockSummaryBuilder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the incoming value is a failure; invoke always passes Unit, so execution
        // carries on.
        ResultKt.throwOnFailure(o);
        final List records = this.L$0;
        final Iterable groups = this.L$1;
        final Iterable crossRefs = this.L$2;
        final Iterable expiries = this.L$3;
        // Presizes the map from the list size and never goes below 16 slots.
        final int mapCapacity = MapsKt.mapCapacity(Iterables.collectionSizeOrDefault(expiries));
        final int minCapacity = 16;
        int expiryCapacity;
        if (mapCapacity < 16) {
            expiryCapacity = 16;
        }
        else {
            expiryCapacity = mapCapacity;
        }
        final Map expiryByProduct = new LinkedHashMap(expiryCapacity);
        final Iterator expiryIterator = expiries.iterator();
        while (expiryIterator.hasNext()) {
            final ProductEarliestExpiry productEarliestExpiry = (ProductEarliestExpiry) expiryIterator.next();
            // One entry per product id; if a product appears twice, the later expiry date replaces
            // the earlier one.
            expiryByProduct.put(new Long(productEarliestExpiry.productId), new Long(productEarliestExpiry.earliestExpireDate));
        }
        // Builds a map from product id to its list of group ids, creating each list on first
        // sight. A product linked to the same group twice lists that id twice.
        final LinkedHashMap groupIdsByProduct = new LinkedHashMap();
        final Iterator crossRefIterator = crossRefs.iterator();
        while (crossRefIterator.hasNext()) {
            final ProductGroupCrossRef productGroupCrossRef = (ProductGroupCrossRef) crossRefIterator.next();
            final Long productId = new Long(productGroupCrossRef.getProductId());
            Object groupIds;
            if ((groupIds = groupIdsByProduct.get(productId)) == null) {
                groupIds = new ArrayList();
                groupIdsByProduct.put(productId, groupIds);
            }
            ((List) groupIds).add(new Long(productGroupCrossRef.getGroupId()));
        }
        // Records that fail the filter are dropped before mapping. The mapping closure is handed
        // both lookup maps when it builds each valuation item.
        final FilteredSequence filteredRecords = SequenceOps.filter(CollectionsKt.asSequence(records), new IndexedLambda(26));
        final IndexedClosure toValuationItem = new IndexedClosure(groupIdsByProduct, 8, expiryByProduct);
        final List items = SequenceOps.toList(new MappedSequence(filteredRecords, toValuationItem, 1));
        // Copies each group's sort order, id and name into a ValuationGroup, keeping the input
        // order.
        final ArrayList valuationGroups = new ArrayList(Iterables.collectionSizeOrDefault(groups));
        for (final ProductGroupEntity productGroupEntity : (Iterable<ProductGroupEntity>) groups) {
            valuationGroups.add(new ValuationGroup(productGroupEntity.getSortOrder(), productGroupEntity.getId(), productGroupEntity.getName()));
        }
        final int groupMapCapacity = MapsKt.mapCapacity(Iterables.collectionSizeOrDefault(valuationGroups));
        int groupCapacity;
        if (groupMapCapacity >= 16) {
            groupCapacity = groupMapCapacity;
        }
        else {
            groupCapacity = minCapacity;
        }
        // Index by group id; a repeated id keeps the last group.
        final LinkedHashMap groupsById = new LinkedHashMap(groupCapacity);
        for (final Object group : valuationGroups) {
            groupsById.put(((ValuationGroup) group).id, group);
        }
        // Running sums per group key and per expiry status. The group maps use null as the key for
        // items with no known group, which HashMap allows.
        final HashMap quantityByGroup = new HashMap();
        final HashMap valueByGroup = new HashMap();
        final HashMap unpricedQuantityByGroup = new HashMap();
        final HashMap quantityByStatus = new HashMap();
        final HashMap valueByStatus = new HashMap();
        final ArrayList unpricedProducts = new ArrayList();
        final Iterator itemIterator = items.iterator();
        int totalQuantity = 0;
        long pricedValue = 0L;
        int unpricedQuantity = 0;
        int unpricedCount = 0;
        while (itemIterator.hasNext()) {
            final ValuationItem valuationItem = (ValuationItem) itemIterator.next();
            int quantity = valuationItem.stockQuantity;
            // Negative stock is treated as zero, and zero-stock items are skipped entirely, so
            // they count in no total, slice or unpriced list.
            if (quantity < 0) {
                quantity = 0;
            }
            if (quantity == 0) {
                continue;
            }
            Integer costPrice = valuationItem.costPriceJiao;
            // A missing, zero or negative cost price marks the item as unpriced. Its value is then
            // 0 and its quantity goes to the unpriced totals.
            if (costPrice == null || costPrice <= 0) {
                costPrice = null;
            }
            final boolean priced = costPrice != null;
            long itemValue;
            if (priced) {
                Intrinsics.checkNotNull(costPrice);
                // Multiplying as long avoids int overflow: 100000 units at cost 50000 give
                // 5000000000, which is beyond the int range.
                itemValue = (long) quantity * costPrice;
            }
            else {
                itemValue = 0L;
            }
            totalQuantity += quantity;
            if (priced) {
                pricedValue += itemValue;
            }
            else {
                unpricedQuantity += quantity;
                ++unpricedCount;
                unpricedProducts.add(new UnpricedProduct(quantity, valuationItem.productId, valuationItem.name));
            }
            final ArrayList itemGroups = new ArrayList();
            // Group ids with no matching group are skipped, so an item whose ids are all unknown
            // ends up ungrouped.
            for (final Number groupId : (Iterable<Number>) valuationItem.groupIds) {
                final ValuationGroup valuationGroup = (ValuationGroup) groupsById.get(groupId.longValue());
                if (valuationGroup != null) {
                    itemGroups.add(valuationGroup);
                }
            }
            // the item is counted under its group with the lowest sort order; the first one wins on ties
            final Iterator groupIterator = itemGroups.iterator();
            Object primaryGroup;
            if (!groupIterator.hasNext()) {
                primaryGroup = null;
            }
            else {
                primaryGroup = groupIterator.next();
                if (groupIterator.hasNext()) {
                    int lowestSortOrder = ((ValuationGroup) primaryGroup).sortOrder;
                    do {
                        final Object candidate = groupIterator.next();
                        final int sortOrder = ((ValuationGroup) candidate).sortOrder;
                        if (lowestSortOrder > sortOrder) {
                            lowestSortOrder = sortOrder;
                            primaryGroup = candidate;
                        }
                    } while (groupIterator.hasNext());
                }
            }
            Long groupKey = null;
            if (primaryGroup != null) {
                groupKey = ((ValuationGroup) primaryGroup).id;
            }
            // Quantity and value are added for every item, so both maps always hold the same keys.
            // The unpriced map gets only unpriced items.
            final Integer groupQuantity = (Integer) quantityByGroup.get(groupKey);
            quantityByGroup.put(groupKey, (groupQuantity != null ? groupQuantity : 0) + quantity);
            final Long groupValue = (Long) valueByGroup.get(groupKey);
            valueByGroup.put(groupKey, (groupValue != null ? groupValue : 0L) + itemValue);
            if (!priced) {
                final Integer groupUnpriced = (Integer) unpricedQuantityByGroup.get(groupKey);
                unpricedQuantityByGroup.put(groupKey, (groupUnpriced != null ? groupUnpriced : 0) + quantity);
            }
            final Long earliestExpireDate = valuationItem.earliestExpireDate;
            final ShelfLifeUnit shelfLifeUnit = valuationItem.shelfLifeUnit;
            final int shelfLifeValue = valuationItem.shelfLifeValue;
            ExpiryStatus status;
            // With no expiry date the status is NO_RECORD. A date before now is EXPIRED, but a
            // date exactly at now is not.
            if (earliestExpireDate != null) {
                final long expireAt = earliestExpireDate;
                final long now = this.$nowMillis;
                if (expireAt < now) {
                    status = ExpiryStatus.EXPIRED;
                }
                else {
                    // Takes the resolved reminder window in days, falling back to the default
                    // derived from shelf life when none resolves.
                    final Integer resolveShelfLifeDays = StockHelpersKt.resolveShelfLifeDays(valuationItem.nearExpiryDays, shelfLifeValue, shelfLifeUnit);
                    int reminderDays;
                    if (resolveShelfLifeDays != null) {
                        reminderDays = resolveShelfLifeDays;
                    }
                    else {
                        reminderDays = StockHelpersKt.defaultReminderDays(shelfLifeValue, shelfLifeUnit);
                    }
                    // Example: a date 3 days after now with a 7-day window satisfies 3 × 86400000
                    // ≤ 7 × 86400000, giving NEAR_EXPIRY, while 10 days ahead gives NORMAL. The
                    // day count is widened to long before multiplying.
                    if (expireAt <= reminderDays * 86_400_000L + now) {
                        status = ExpiryStatus.NEAR_EXPIRY;
                    }
                    else {
                        status = ExpiryStatus.NORMAL;
                    }
                }
            }
            else {
                status = ExpiryStatus.NO_RECORD;
            }
            // Status sums use the same quantity and value as the group sums, so both breakdowns
            // add up to the same totals.
            final Integer statusQuantity = (Integer) quantityByStatus.get(status);
            quantityByStatus.put(status, (statusQuantity != null ? statusQuantity : 0) + quantity);
            final Long statusValue = (Long) valueByStatus.get(status);
            valueByStatus.put(status, (statusValue != null ? statusValue : 0L) + itemValue);
        }
        // One category slice per group key seen. The null key, and any key whose group is missing,
        // take the fixed fallback name.
        final Set keySet = quantityByGroup.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
        final ArrayList categorySlices = new ArrayList(Iterables.collectionSizeOrDefault(keySet));
        for (final Object key : keySet) {
            final Long groupKey = (Long) key;
            String name;
            if (groupKey != null) {
                final ValuationGroup group = (ValuationGroup) groupsById.get(groupKey.longValue());
                String groupName = null;
                if (group != null) {
                    groupName = group.name;
                }
                if ((name = groupName) == null) {
                    name = "未分组";
                }
            }
            else {
                name = "未分组";
            }
            // Missing entries default to zero, so a group whose items are all priced reports 0
            // unpriced.
            final Integer groupQuantity = (Integer) quantityByGroup.get(groupKey);
            int quantity;
            if (groupQuantity == null) {
                quantity = 0;
            }
            else {
                quantity = groupQuantity;
            }
            final Long groupValue = (Long) valueByGroup.get(groupKey);
            long value;
            if (groupValue == null) {
                value = 0L;
            }
            else {
                value = groupValue;
            }
            final Integer groupUnpriced = (Integer) unpricedQuantityByGroup.get(groupKey);
            int unpriced = 0;
            if (groupUnpriced != null) {
                unpriced = groupUnpriced;
            }
            categorySlices.add(new CategorySlice(groupKey, name, quantity, value, unpriced));
        }
        final SliceComparator sliceComparator = new SliceComparator(0);
        final ComparatorAdapter comparatorAdapter = new ComparatorAdapter(4, sliceComparator);
        // sortedWith returns a new list and leaves categorySlices in map order.
        final List sortedSlices = CollectionsKt.sortedWith(categorySlices, new ComparatorAdapter(5, comparatorAdapter));
        final Iterable entries = ExpiryStatus.ENTRIES;
        final ArrayList expirySlices = new ArrayList(Iterables.collectionSizeOrDefault(entries));
        // Walks every ExpiryStatus entry rather than the map, so statuses with no items still
        // appear, with zero quantity and value, in ENTRIES order.
        for (final Object entry : entries) {
            final ExpiryStatus status = (ExpiryStatus) entry;
            final Integer statusQuantity = (Integer) quantityByStatus.get(status);
            int quantity = 0;
            if (statusQuantity != null) {
                quantity = statusQuantity;
            }
            final Long statusValue = (Long) valueByStatus.get(status);
            long value;
            if (statusValue != null) {
                value = statusValue;
            }
            else {
                value = 0L;
            }
            expirySlices.add(new ExpirySlice(status, quantity, value));
        }
        final SliceComparator unpricedComparator = new SliceComparator(1);
        // Sorts the unpriced products and keeps at most the first six; if there are fewer, all are
        // kept.
        final List topUnpriced = CollectionsKt.take(CollectionsKt.sortedWith(unpricedProducts, new ComparatorAdapter(3, unpricedComparator)), 6);
        // totalQuantity includes unpriced items, while pricedValue counts only priced ones.
        return new InventoryValuation(totalQuantity, pricedValue, unpricedQuantity, unpricedCount, sortedSlices, expirySlices, topUnpriced);
    }
}
