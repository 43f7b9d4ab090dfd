/*
 * Two combine transforms sharing one class, selected by caseIndex: case 0 builds the home screen's
 * notice list from sync state, a stocktake draft, login flags and a commerce snapshot, and the
 * other case builds the check list UI state from items, checked keys, an undo target and a search
 * query. invoke copies its first four arguments into the input, extra, checked and query fields of
 * a fresh instance, takes the fifth as the continuation, then runs invokeSuspend, which computes
 * the result without suspending.
 */
package app.shelflife;

import app.kotlin.result.ResultKt;
import app.account2.CommerceSnapshot;
import app.hilt.util.UiUtils;
import app.inventory.LedgerScope;
import app.inventory.Product;
import app.inventory.ProductItem;
import app.inventory.StockInItem;
import app.inventory.StockRangeUtils;
import app.inventory.DraftStatus;
import app.kotlin.collections.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.policy.Entitlement;
import app.policy.QuotaState;
import app.stockin.state.CheckRow;
import app.stockin.state.CheckUiState;
import app.stockin.state.CheckUndoTarget;
import app.cyravia.support.StockHelpersKt;
import app.sync.PendingCount;
import app.sync.SyncState;
import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;
import flow.CollectionsKt__CollectionsKt;
import flow.CollectionsKt__IterablesKt;
import kotlin.collections.CollectionsKt;
import flow.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class StocktakeListLambda extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public Object checked;
    public Object extra;
    public Object input;
    public Object query;
    /**
     * invoke maps caseIndex 1 to a new check-list instance and every other value to a new instance
     * with caseIndex 0, the notice list.
     */
    public final int caseIndex;

    public StocktakeListLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.caseIndex = i2;
    }

    @Override
    public final Object invoke(Object udid, Object commerceSnapshot, Object entity, Object localEntitlement, Object moneyState) {
        switch (this.caseIndex) {
            case 1:
                StocktakeListLambda redfirerate = new StocktakeListLambda(5, (Continuation) moneyState, 1);
                redfirerate.input = udid;
                redfirerate.extra = commerceSnapshot;
                redfirerate.checked = entity;
                redfirerate.query = localEntitlement;
                return redfirerate.invokeSuspend(Unit.INSTANCE);
        }
        StocktakeListLambda annualBillingStartCents = new StocktakeListLambda(5, (Continuation) moneyState, 0);
        annualBillingStartCents.input = udid;
        annualBillingStartCents.extra = commerceSnapshot;
        annualBillingStartCents.checked = entity;
        annualBillingStartCents.query = localEntitlement;
        return annualBillingStartCents.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.caseIndex) {
            default:
                ResultKt.throwOnFailure(object);
                List sourceValue = (List) this.input;
                LinkedHashSet checkedKeys = (LinkedHashSet) this.extra;
                CheckUndoTarget mutable = (CheckUndoTarget) this.checked;
                String string = (String) this.query;
                Intrinsics.checkNotNullParameter(sourceValue, "items");
                Intrinsics.checkNotNullParameter(string, "query");
                // The query is trimmed first; an empty or all-whitespace query keeps every item in
                // its original order.
                String obj = StringsKt.trim(string).toString();
                List filteredMap;
                if (obj.length() == 0) {
                    filteredMap = sourceValue;
                } else {
                    ArrayList matches = new ArrayList();
                    filteredMap = matches;
                    Iterator<ProductItem> originalList = sourceValue.iterator();
                    while (originalList.hasNext()) {
                        ProductItem productItem = originalList.next();
                        StockInItem stockInItem = productItem.item;
                        Product product = productItem.product;
                        // Matching is case-insensitive on barcode, then product name; remarkName
                        // is tried only when both miss and a product exists, so items without a
                        // product can match only by barcode.
                        if (StringsKt.contains(stockInItem.barcode, obj, true) || (product != null && product.name != null && StringsKt.contains(product.name, obj, true))) {
                            matches.add(productItem);
                        } else if (product != null) {
                            String remarkName = product.remarkName;
                            if (remarkName != null && StringsKt.contains(remarkName, obj, true)) {
                                matches.add(productItem);
                            }
                        }
                    }
                }
                Iterable iterable = filteredMap;
                Intrinsics.checkNotNullParameter(checkedKeys, "checked");
                // The map is presized from the filtered count, never below 16.
                int coerceAtLeast2 = MapsKt.mapCapacity(CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable));
                if (coerceAtLeast2 < 16) {
                    coerceAtLeast2 = 16;
                }
                Map parentSet = new LinkedHashMap(coerceAtLeast2);
                // Keyed by buildScopeKey; when two items share a key, the later item replaces the
                // earlier one as that key's value.
                for (Object obj2 : iterable) {
                    parentSet.put(StockHelpersKt.buildScopeKey((ProductItem) obj2), obj2);
                }
                ArrayList unchecked = new ArrayList();
                // Unchecked rows keep the filtered order.
                for (Object i : iterable) {
                    if (!checkedKeys.contains(StockHelpersKt.buildScopeKey((ProductItem) i))) {
                        unchecked.add(i);
                    }
                }
                Collection selectedList = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault(unchecked));
                Iterator iterator4 = unchecked.iterator();
                while (iterator4.hasNext()) {
                    selectedList.add(new CheckRow((ProductItem) iterator4.next(), false));
                }
                Collection checkedList = new ArrayList();
                // Checked rows follow the order in which keys were added to the LinkedHashSet, not
                // item order, and a key whose item is not in the filtered list, such as one hidden
                // by the query, yields no row.
                Iterator<String> keysIterator = checkedKeys.iterator();
                while (keysIterator.hasNext()) {
                    ProductItem productItem3 = (ProductItem)parentSet.get(keysIterator.next());
                    CheckRow checkRow = productItem3 != null ? new CheckRow(productItem3, true) : null;
                    if (checkRow != null) {
                        checkedList.add(checkRow);
                    }
                }
                // Unchecked rows come first, then checked ones. Example: 5 items, a query matching
                // 3, and 2 checked keys of which one is among the 3 give 2 unchecked rows then 1
                // checked row, totalScanned 2 and totalItems 5, since both totals ignore the
                // query.
                List uncheckedRows = CollectionsKt.plus((List) selectedList, (List) checkedList);
                int totalScanned = checkedKeys.size();
                int totalItems = sourceValue.size();
                // The undo target survives only while its key is still in the checked set;
                // otherwise the state carries null.
                if (mutable == null || !checkedKeys.contains(mutable.key)) {
                    mutable = null;
                }
                return new CheckUiState(uncheckedRows, totalScanned, totalItems, mutable);
            case 0:
                ResultKt.throwOnFailure(object);
                SyncState syncState = (SyncState) this.input;
                StocktakeDraftEntity quota = (StocktakeDraftEntity) this.extra;
                Pair concurrent = (Pair) this.checked;
                CommerceSnapshot commerceSnapshot = (CommerceSnapshot) this.query;
                HomeNoticeCard membershipCard = null;
                PendingCount pendingCount;
                // Only a PendingCount sync state contributes a count; any other state, or a count
                // of zero, gives no sync card.
                if (syncState instanceof PendingCount) {
                    pendingCount = (PendingCount) syncState;
                } else {
                    pendingCount = null;
                }
                int pending = pendingCount != null ? pendingCount.count : 0;
                HomeNoticeCard syncCard;
                if (pending > 0) {
                    syncCard = new HomeNoticeCard(HomeNoticeType.SYNC_PENDING, pending, 0L, null, null, false, 0, 0, 0, 1018);
                } else {
                    syncCard = null;
                }
                // With no draft the id falls back to 0 and status and mode stay null, so no draft
                // card is built; a draft whose status is null gets none either.
                long plus = quota != null ? quota.getId() : 0L;
                String status = null;
                if (quota != null) {
                    status = quota.getStatus();
                }
                String mode = null;
                if (quota != null) {
                    mode = quota.getMode();
                }
                HomeNoticeCard draftCard = null;
                if (status != null) {
                    DraftStatus stocktakeStatus;
                    LedgerScope ledgerScope;
                    // The status string is matched against each DraftStatus code in declaration
                    // order; an unknown code falls back to COUNTING instead of hiding the card.
                    Iterator pagerIterator = DraftStatus.entries.iterator();
                    while (true) {
                        if (!pagerIterator.hasNext()) {
                            stocktakeStatus = null;
                            break;
                        }
                        Object element = pagerIterator.next();
                        if (((DraftStatus) element).code.equals(status)) {
                            stocktakeStatus = (DraftStatus) element;
                            break;
                        }
                    }
                    DraftStatus mode2 = stocktakeStatus;
                    if (mode2 == null) {
                        mode2 = DraftStatus.COUNTING;
                    }
                    // A missing mode defaults to LedgerScope.PARTIAL; a present one is resolved
                    // through StockRangeUtils.findModeByKey.
                    if (mode != null) {
                        LedgerScope.INSTANCE.getClass();
                        ledgerScope = StockRangeUtils.findModeByKey(mode);
                    } else {
                        ledgerScope = LedgerScope.PARTIAL;
                    }
                    draftCard = new HomeNoticeCard(HomeNoticeType.STOCKTAKE_DRAFT, 0, plus, mode2, ledgerScope, false, 0, 0, 0, 966);
                }
                // The pair holds the logged-in flag then the bound flag: a logged-out user gets a
                // login card with its flag true, a logged-in but unbound user gets one with the
                // flag false, and a bound user gets none.
                boolean isLoggedIn = ((Boolean) concurrent.first).booleanValue();
                boolean isBound = ((Boolean) concurrent.second).booleanValue();
                HomeNoticeCard loginCard = null;
                if (!isLoggedIn) {
                    loginCard = new HomeNoticeCard(HomeNoticeType.LOGIN, 0, 0L, null, null, true, 0, 0, 0, 958);
                } else if (!isBound) {
                    loginCard = new HomeNoticeCard(HomeNoticeType.LOGIN, 0, 0L, null, null, false, 0, 0, 0, 958);
                }
                Entitlement entitlement = commerceSnapshot.entitlement;
                // Only the scan_inbound quota is considered; without that entry no usage pair is
                // built.
                QuotaState quotaState = (QuotaState) ((Map)commerceSnapshot.quotas).get("scan_inbound");
                long limit = System.currentTimeMillis();
                Intrinsics.checkNotNullParameter(entitlement, "entitlement");
                Integer daysLeft = null;
                // Days left are computed only for pro entitlements that are not lifetime and have
                // an expiry; an expiry already passed gives 0, which still counts as expiring.
                if (entitlement.pro && !entitlement.isLifetime()) {
                    Long expiresAt = entitlement.expiresAtMillis;
                    if (expiresAt != null) {
                        long remaining = expiresAt - limit;
                        if (remaining <= 0L) {
                            daysLeft = 0;
                        } else {
                            // round up to whole days; only the last week is reported
                            long days = (remaining + 86399999L) / 86400000L;
                            Integer expiresInDays = days <= 7L ? (Integer) (int) days : null;
                            daysLeft = expiresInDays;
                        }
                    }
                }
                Pair pair = null;
                if (quotaState != null) {
                    boolean unlimited = quotaState.isUnlimited();
                    int dailyCap = quotaState.dailyCap;
                    // Unlimited quotas and caps of 0 or less yield no usage pair; otherwise used
                    // goes through UiUtils.coerceLong with bounds 0 and dailyCap before being
                    // paired with the cap.
                    if (!unlimited && dailyCap > 0) {
                        Integer usedToday = (int) UiUtils.coerceLong(quotaState.used, 0L, dailyCap);
                        pair = new Pair(usedToday, dailyCap);
                    }
                }
                // For the test below: with a cap of 50, 41 used gives 4100 > 4000 and counts as
                // near the limit, while exactly 40 gives 4000 and does not.
                boolean expiring = daysLeft != null;
                // more than 80% of the daily quota used
                boolean nearLimit = pair != null && ((Number)pair.first).intValue() * 100 > ((Number)pair.second).intValue() * 80;
                if (expiring || nearLimit) {
                    // Parts that do not apply are sent as -1: days when not expiring, used and cap
                    // when not near the limit.
                    int daysRemaining = daysLeft != null ? daysLeft.intValue() : -1;
                    int usedCount;
                    if (nearLimit) {
                        Intrinsics.checkNotNull(pair);
                        usedCount = ((Number)pair.first).intValue();
                    } else {
                        usedCount = -1;
                    }
                    int capCount = -1;
                    if (nearLimit) {
                        Intrinsics.checkNotNull(pair);
                        capCount = ((Number)pair.second).intValue();
                    }
                    membershipCard = new HomeNoticeCard(HomeNoticeType.MEMBERSHIP, 0, 0L, null, null, false, daysRemaining, usedCount, capCount, 126);
                }
                // Absent cards are dropped before sorting with SortComparator(0), so the state
                // holds zero to four cards.
                return new HomeNoticeState(CollectionsKt.sortedWith(CollectionsKt__CollectionsKt.listOfNotNull(new HomeNoticeCard[]{syncCard, draftCard, loginCard, membershipCard}), new SortComparator(0)));
        }
    }
}
