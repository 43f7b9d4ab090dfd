/*
 * Two coroutine combine steps in one class, chosen by variant. Variant 0 turns five inputs into
 * HomeTodoStats: counts and quantity sums for a selection, for records expiring on one day, for a
 * window of records from ShelfLifeUtils and for out-of-stock products, plus optional discount
 * totals. Variant 1 turns draft stocktake items, a product snapshot, the draft, a key set and
 * ResultFlags into a StocktakeResultUiState with compared rows, unscanned rows and a confirm plan.
 * invoke copies its arguments onto a fresh instance of the same variant and runs invokeSuspend at
 * once.
 */
package app.shelflife;

import app.expiry.ExpiryRules;
import app.inventory.DiscountAdvice;
import app.inventory.LedgerScope;
import app.inventory.LifeRecordItem;
import app.inventory.Product;
import app.inventory.StockRangeUtils;
import app.media.DateUtils;
import app.media.DiscountSummary;
import app.printing.DispatchLambda;
import app.stocktake.ProductSnapshot;
import app.stocktake.ResultFlags;
import app.stocktake.StocktakeResultRow;
import app.stocktake.StocktakeResultUiState;
import app.stocktake.UnscannedPredicate;
import app.stocktake2.StocktakeConfirmPlan;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function6;

import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;
import com.cyrorio.cyravia.data.local.StocktakeDraftItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class StocktakeStateLambda extends SuspendLambda implements Function6<Object, Object, Object, Object, Object, Object, Object> {
    /**
     * Chooses the branch in both invoke and invokeSuspend: 0 takes the stats path, and any other
     * value takes the stocktake result path.
     */
    public final int variant;
    /**
     * The five input fields hold different types per variant, so their names fit only loosely;
     * each branch casts them back before use.
     */
    public List items;
    public Collection scannedBarcodes;
    public Object snapshot;
    public Object draft;
    public Object input;

    public StocktakeStateLambda(int variant, Continuation continuation) {
        super(6, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth, Object continuation) {
        // A fresh instance per call keeps the inputs of separate combinations apart. The casts
        // throw ClassCastException if a value has a different type from the one its variant
        // expects.
        return switch (this.variant) {
            case 0 -> {
                StocktakeStateLambda lambda = new StocktakeStateLambda(0, (Continuation) continuation);
                lambda.items = (List) first;
                lambda.snapshot = (List) second;
                lambda.draft = (List) third;
                lambda.scannedBarcodes = (List) fourth;
                lambda.input = (Pair) fifth;
                yield lambda.invokeSuspend(Unit.INSTANCE);
            }
            default -> {
                StocktakeStateLambda lambda = new StocktakeStateLambda(1, (Continuation) continuation);
                lambda.items = (List) first;
                lambda.snapshot = (ProductSnapshot) second;
                lambda.draft = (StocktakeDraftEntity) third;
                lambda.scannedBarcodes = (Set) fourth;
                lambda.input = (ResultFlags) fifth;
                yield lambda.invokeSuspend(Unit.INSTANCE);
            }
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return switch (this.variant) {
            case 0 -> {
                ResultKt.throwOnFailure(result);
                List<LifeRecordItem> items = (List) this.items;
                List snapshot = (List) this.snapshot;
                List records = (List) this.draft;
                List products = (List) this.scannedBarcodes;
                Pair input = (Pair) this.input;
                // The Pair carries the day's start in milliseconds and a flag saying whether to
                // work out discount totals.
                long dayStartMillis = ((Number) input.getFirst()).longValue();
                boolean calcAmount = ((Boolean) input.getSecond()).booleanValue();
                // The day is the half-open span of 86,400,000 ms (24 hours) from dayStartMillis.
                // With a start of 0, an expireDate of 86,399,999 counts and 86,400,000 does not.
                long dayEndMillis = 86400000 + dayStartMillis;
                ArrayList<LifeRecordItem> filterDayItems = new ArrayList<>();

                // filterCount is how many snapshot records expire that day, and filterRemaining is
                // the sum of their totalQuantity; quantities 3 and 5 give 2 and 8.
                Iterator it = snapshot.iterator();
                while (it.hasNext()) {
                    Object entry = it.next();
                    long expireDate = ((LifeRecordItem) entry).record.expireDate;
                    if (dayStartMillis <= expireDate && expireDate < dayEndMillis) {
                        filterDayItems.add((LifeRecordItem) entry);
                    }
                }
                int filterCount = filterDayItems.size();

                Iterator it2 = filterDayItems.iterator();
                int filterRemaining = 0;
                while (it2.hasNext()) {
                    filterRemaining += ((LifeRecordItem) it2.next()).totalQuantity;
                }

                // Window records come from ShelfLifeUtils over the third input and later feed the
                // calendar figures.
                ArrayList<LifeRecordItem> filterWindowItems = ShelfLifeUtils.filterWithinWindow(dayStartMillis, records);
                int productsTotal = products.size();
                int productsOutOfStock = 0;
                // Counts products whose stockQuantity is 0 or less. The ++ inside the test raises
                // the count and checks whether it went negative, which only an int overflow can
                // cause. CollectionsKt.throwCountOverflow then throws, so the throw null after it
                // is never reached.
                if (!products.isEmpty()) {
                    for (Iterator it3 = products.iterator(); it3.hasNext(); ) {
                        if (((Product) it3.next()).stockQuantity <= 0 && ++productsOutOfStock < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }

                app.media.DiscountSummary discountSummary;
                // Discount totals are computed only when the flag is set; otherwise all three are
                // zero.
                if (calcAmount) {
                    Iterator it4 = records.iterator();
                    int discountBatches = 0;
                    int discountPieces = 0;
                    int discountUnknown = 0;
                    while (it4.hasNext()) {
                        LifeRecordItem recordItem = (LifeRecordItem) it4.next();
                        // Advice is judged per record for the selected day, and a null advice adds
                        // nothing.
                        DiscountAdvice advice = ExpiryRules.discountAdvice(recordItem, dayStartMillis);
                        int pieces = recordItem.totalQuantity;
                        if (advice == null) {
                            continue;
                        }
                        // By ordinal: 0 adds nothing, 1 and 2 each count one batch plus its
                        // pieces, and 3 adds its pieces to the unknown total. Records at ordinals
                        // 1 (5 pieces), 2 (3 pieces) and 3 (4 pieces) give 2 batches, 8 pieces and
                        // 4 unknown.
                        switch (advice.state.ordinal()) {
                            case 0 -> {
                            }
                            case 1, 2 -> {
                                discountBatches++;
                                discountPieces += pieces;
                            }
                            case 3 -> {
                                discountUnknown += pieces;
                            }
                        }
                    }
                    discountSummary = new app.media.DiscountSummary(discountBatches, discountPieces, discountUnknown);
                } else {
                    discountSummary = new app.media.DiscountSummary(0, 0, 0);
                }

                // Selection figures are how many items the first input holds and their summed
                // totalQuantity.
                int selectionTotal = items.size();
                Iterator it5 = items.iterator();
                int selectionRemaining = 0;
                while (it5.hasNext()) {
                    selectionRemaining += ((LifeRecordItem) it5.next()).totalQuantity;
                }

                // calendarRecords and calendarRemaining both equal the window size.
                // calendarRemaining only bounds the loop, which sums the window's totalQuantity
                // into calendarTotal.
                int calendarRecords = filterWindowItems.size();
                int calendarRemaining = filterWindowItems.size();
                int calendarTotal = 0;
                int i = 0;
                while (i < calendarRemaining) {
                    Object next = filterWindowItems.get(i);
                    i++;
                    calendarTotal += ((LifeRecordItem) next).totalQuantity;
                }

                // Keeps the window records that also fall inside the selected day, using the same
                // half-open bounds as the snapshot filter, and sums their quantities; their count
                // is not kept.
                ArrayList<LifeRecordItem> calendarFiltered = new ArrayList<>();
                int j = 0;
                int k = filterWindowItems.size();
                while (j < k) {
                    Object next2 = filterWindowItems.get(j);
                    j++;
                    long expireDate2 = ((LifeRecordItem) next2).record.expireDate;
                    if (dayStartMillis <= expireDate2 && expireDate2 < dayEndMillis) {
                        calendarFiltered.add((LifeRecordItem) next2);
                    }
                }

                Iterator it8 = calendarFiltered.iterator();
                int calendarFilteredTotal = 0;
                while (it8.hasNext()) {
                    calendarFilteredTotal += ((LifeRecordItem) it8.next()).totalQuantity;
                }

                // HomeTodoStats takes its figures by position, so this argument order must match
                // its constructor.
                yield new HomeTodoStats(
                        selectionTotal,
                        selectionRemaining,
                        filterCount,
                        filterRemaining,
                        calendarRecords,
                        calendarTotal,
                        calendarFilteredTotal,
                        productsTotal,
                        productsOutOfStock,
                        discountSummary.batches,
                        discountSummary.pieces,
                        discountSummary.unknownPieces
                );
            }
            default -> {
                ResultKt.throwOnFailure(result);
                Iterable items = (Iterable) this.items;
                ProductSnapshot productSnapshot = (ProductSnapshot) this.snapshot;
                StocktakeDraftEntity draftEntity = (StocktakeDraftEntity) this.draft;
                Set scannedBarcodes = (Set) this.scannedBarcodes;
                ResultFlags flags = (ResultFlags) this.input;

                // Product lookup by id with an initial capacity of at least 16. A repeated id
                // keeps the last product, because LinkedHashMap.put overwrites.
                int lookupCapacity = MapsKt.mapCapacity(l5.l_2.X(productSnapshot.all));
                LinkedHashMap productLookup = new LinkedHashMap(lookupCapacity < 16 ? 16 : lookupCapacity);
                for (Object product : productSnapshot.all) {
                    productLookup.put(Long.valueOf(((Product) product).id), product);
                }

                // Barcodes of all draft items, handed to UnscannedPredicate when the unscanned
                // candidates are filtered.
                java.util.HashSet draftBarcodes = new java.util.HashSet();
                for (StocktakeDraftItemEntity item : (Iterable<StocktakeDraftItemEntity>) items) {
                    draftBarcodes.add(item.getBarcode());
                }

                // With no draft the default scope is PARTIAL; otherwise it comes from the draft's
                // mode key.
                LedgerScope defaultScope = draftEntity != null
                        ? StockRangeUtils.findModeByKey(draftEntity.getMode())
                        : LedgerScope.PARTIAL;

                // Overrides in ResultFlags win when they are non-null. With no draft and no
                // overrides, the scope is PARTIAL, view-full is false and the unscanned list stays
                // empty.
                Boolean override = flags.viewFullOverride;
                boolean resolvedViewFull = override != null
                        ? override.booleanValue()
                        : defaultScope == LedgerScope.FULL;

                LedgerScope resolvedMode = flags.submitTypeOverride != null
                        ? flags.submitTypeOverride
                        : defaultScope;

                ArrayList<StocktakeResultRow> rows = new ArrayList<>(l5.l_2.X(items));
                for (Object item : items) {
                    StocktakeDraftItemEntity draftItem = (StocktakeDraftItemEntity) item;
                    // A draft item with no productId, or one missing from the lookup, is
                    // unmatched: its stock counts as 0 and its diff equals the counted quantity,
                    // so counting 4 gives a diff of 4. A matched item counted 7 against a stock of
                    // 10 gives -3.
                    Product matchedProduct = draftItem.getProductId() != null ? (Product) productLookup.get(draftItem.getProductId()) : null;
                    // Scanned rows are keyed "s:" plus the draft item id, and the id parsing
                    // further down reads these keys.
                    String key = "s:" + draftItem.getId();
                    String displayName = matchedProduct != null ? DateUtils.displayName(matchedProduct.name, matchedProduct.remarkName, draftItem.getBarcode()) : null;
                    // When the product is missing or its name lookup returns null, displayName is
                    // called with empty names and the barcode.
                    if (displayName == null) {
                        displayName = DateUtils.displayName("", "", draftItem.getBarcode());
                    }
                    // A matched row is flagged only when its key is absent from the fourth input,
                    // so that set is checked against row keys, not barcodes. The last flag is
                    // always false here.
                    rows.add(new StocktakeResultRow(key,
                            draftItem.getBarcode(),
                            displayName,
                            draftItem.getCountedQty(),
                            matchedProduct != null ? matchedProduct.stockQuantity : 0,
                            draftItem.getCountedQty() - (matchedProduct != null ? matchedProduct.stockQuantity : 0),
                            matchedProduct != null,
                            matchedProduct != null && !scannedBarcodes.contains(key),
                            false));
                }

                // Rows are split on selectable, so each row lands in exactly one of registeredRows
                // and unregisteredRows.
                ArrayList registeredRows = new ArrayList();
                Iterator registeredIt = rows.iterator();
                while (registeredIt.hasNext()) {
                    Object row = registeredIt.next();
                    if (((StocktakeResultRow) row).selectable) {
                        registeredRows.add(row);
                    }
                }
                ArrayList unregisteredRows = new ArrayList();
                Iterator it11 = rows.iterator();
                while (it11.hasNext()) {
                    Object row = it11.next();
                    if (!((StocktakeResultRow) row).selectable) {
                        unregisteredRows.add(row);
                    }
                }

                // Unscanned rows exist only in full view. The candidates are filtered by
                // UnscannedPredicate, mapped to rows by DispatchLambda with the resolved mode and
                // flags, then sorted with SortComparator.
                List unscannedRows = resolvedViewFull
                        ? kotlin.sequences.SequencesKt.toList(
                        kotlin.sequences.SequencesKt.sortedWith(
                                kotlin.sequences.SequencesKt.map(
                                        kotlin.sequences.SequencesKt.filter(CollectionsKt.asSequence(productSnapshot.unscannedCandidates), new UnscannedPredicate(draftBarcodes, 0)),
                                        new DispatchLambda(resolvedMode, 6, flags)),
                                new SortComparator(6)))
                        : CollectionsKt.emptyList();

                // With onlyDiff, registered rows whose diff is 0 are dropped; otherwise all
                // registered rows are kept.
                List scannedRows = flags.onlyDiff
                        ? (List) registeredRows.stream()
                        .filter(row -> ((StocktakeResultRow) row).diff != 0)
                        .collect(Collectors.toList())
                        : registeredRows;

                // Ids for the confirm plan come from rows that are both selectable and selected.
                // Long.parseLong throws NumberFormatException if the text taken from a key is not
                // a number, and the HashSet collapses repeated ids.
                ArrayList selectedRowsList = new ArrayList();
                Iterator selectedIt = rows.iterator();
                while (selectedIt.hasNext()) {
                    Object row = selectedIt.next();
                    if (((StocktakeResultRow) row).selectable && ((StocktakeResultRow) row).selected) {
                        selectedRowsList.add(row);
                    }
                }

                java.util.HashSet selectedItemIds = new java.util.HashSet();
                Iterator itemIdIt = selectedRowsList.iterator();
                while (itemIdIt.hasNext()) {
                    selectedItemIds.add(Long.parseLong(G5.e.r0(((StocktakeResultRow) itemIdIt.next()).key, "s:")));
                }

                // Selected unscanned rows add their own ids, parsed the same way but using "u:" in
                // place of "s:".
                ArrayList selectedUnscannedRows = new ArrayList();
                Iterator unscannedIt = unscannedRows.iterator();
                while (unscannedIt.hasNext()) {
                    Object row = unscannedIt.next();
                    if (((StocktakeResultRow) row).selected) {
                        selectedUnscannedRows.add(row);
                    }
                }

                java.util.HashSet selectedUnscannedProductIds = new java.util.HashSet();
                Iterator productIdIt = selectedUnscannedRows.iterator();
                while (productIdIt.hasNext()) {
                    selectedUnscannedProductIds.add(Long.parseLong(G5.e.r0(((StocktakeResultRow) productIdIt.next()).key, "u:")));
                }

                // The plan bundles the resolved mode with both id sets.
                StocktakeConfirmPlan confirmPlan = new StocktakeConfirmPlan(resolvedMode, selectedItemIds, selectedUnscannedProductIds);
                // totalCount and diffCount cover every draft row, registered or not, and diffCount
                // uses the same overflow guard as the out-of-stock count. Rows counted 7 and 10
                // against a stock of 10 give a total of 2 and a diff count of 1.
                int totalCount = rows.size();
                int diffCount = 0;
                if (!rows.isEmpty()) {
                    for (Object row : rows) {
                        if (((StocktakeResultRow) row).diff != 0 && ++diffCount < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }

                // The scanned list is copied into a new ArrayList, while the other lists go in as
                // built.
                yield new StocktakeResultUiState(
                        defaultScope,
                        resolvedMode,
                        resolvedViewFull,
                        new ArrayList(scannedRows),
                        unscannedRows,
                        flags.onlyDiff,
                        confirmPlan,
                        totalCount,
                        diffCount,
                        unregisteredRows
                );
            }
        };
    }
}
