/*
 * Bundles seven small suspend transforms that pair, count or map values combined from flows,
 * selected by caseIndex. invoke builds a fresh instance with the same caseIndex, stores the first
 * two arguments in input and extra, takes the third as the continuation, then runs invokeSuspend
 * directly. invokeSuspend reads input and extra back and computes the case's result without
 * suspending. Case 0 alone is built through the BannerAd constructor and carries that ad in extra
 * instead of a second argument.
 */
package app.shelflife;

import app.kotlin.result.ResultKt;
import app.account2.CloudAccountState;
import app.account2.CommerceSnapshot;
import app.hilt.util.UiUtils;
import app.inventory.Product;
import app.inventory.StockInRecord;
import app.kotlin.collections.Pair;
import kotlin.Unit;
import app.membership.UiState;
import app.policy.PlanType;
import app.pricing.PriceInputDraft;
import app.stocktake2.StockInRecordDetail;
import app.util.ViewUtils;
import ads.pangle.BannerAd;
import com.cyrorio.cyravia.data.local.ProductEntity;
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef;
import flow.CollectionsKt__CollectionsJVMKt;
import flow.CollectionsKt__IterablesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProductSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the second argument, except in case 0, where it is the BannerAd, and in case 2, where
     * it holds the first argument.
     */
    public Object extra;
    public Object input;
    /**
     * Fixed per instance: 0 through 5 pick a case, and any other value reaches the default branch,
     * which invoke recreates with caseIndex 6.
     */
    public final int caseIndex;

    public ProductSuspendLambda(BannerAd bannerAd, Continuation continuation) {
        super(3, continuation);
        this.caseIndex = 0;
        this.extra = bannerAd;
    }

    public ProductSuspendLambda(int i, Continuation continuation, int i2) {
        super(i, continuation);
        this.caseIndex = i2;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (this.caseIndex) {
            case 0:
                // Case 0 ignores the second argument; only the commerce snapshot in a is kept.
                ProductSuspendLambda bannerAd = new ProductSuspendLambda((BannerAd)this.extra, (Continuation)c);
                bannerAd.input = a;
                return bannerAd.invokeSuspend(Unit.INSTANCE);
            case 1:
                ProductSuspendLambda bindWritableName = new ProductSuspendLambda(3, (Continuation)c, 1);
                bindWritableName.input = a;
                bindWritableName.extra = b;
                return bindWritableName.invokeSuspend(Unit.INSTANCE);
            case 2:
                // Case 2 stores its arguments swapped, so the Pair it builds still puts the
                // account state from a first and the snapshot from b second.
                ProductSuspendLambda userLogin = new ProductSuspendLambda(3, (Continuation)c, 2);
                userLogin.extra = a;
                userLogin.input = b;
                return userLogin.invokeSuspend(Unit.INSTANCE);
            case 3:
                ProductSuspendLambda priceProgress = new ProductSuspendLambda(3, (Continuation)c, 3);
                priceProgress.input = a;
                priceProgress.extra = b;
                return priceProgress.invokeSuspend(Unit.INSTANCE);
            case 4:
                ProductSuspendLambda cloudEntity = new ProductSuspendLambda(3, (Continuation)c, 4);
                cloudEntity.input = a;
                cloudEntity.extra = b;
                return cloudEntity.invokeSuspend(Unit.INSTANCE);
            case 5:
                ProductSuspendLambda productDetail = new ProductSuspendLambda(3, (Continuation)c, 5);
                productDetail.input = a;
                productDetail.extra = b;
                return productDetail.invokeSuspend(Unit.INSTANCE);
            default:
                ProductSuspendLambda salesNotice = new ProductSuspendLambda(3, (Continuation)c, 6);
                salesNotice.input = a;
                salesNotice.extra = b;
                return salesNotice.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (this.caseIndex) {
            case 0:
                ResultKt.throwOnFailure(object);
                CommerceSnapshot snapshot = (CommerceSnapshot) this.input;
                // The && short-circuits: setAutoRefresh is always called with the pro flag, but
                // hasVisibleAd is queried only when setAutoRefresh returned true; the boolean
                // result is boxed.
                return ((BannerAd) this.extra).setAutoRefresh(snapshot.entitlement.pro) && snapshot.adConfig.hasVisibleAd("banner_home_feed");
            case 1:
                ResultKt.throwOnFailure(object);
                Long canonicalKey = (Long) this.input;
                String value = (String) this.extra;
                return new Pair(canonicalKey, value);
            case 2:
                ResultKt.throwOnFailure(object);
                CloudAccountState keys = (CloudAccountState) this.extra;
                CommerceSnapshot snapshot2 = (CommerceSnapshot) this.input;
                return new Pair(keys, snapshot2);
            case 3:
                ResultKt.throwOnFailure(object);
                // Counts products whose price draft is complete; an empty list returns 0 without
                // reading the map.
                List nums = (List) this.input;
                Map priceInputs = (Map) this.extra;
                int count = 0;
                if (nums == null || !nums.isEmpty()) {
                    Iterator<Product> iterator = nums.iterator();
                    while (iterator.hasNext()) {
                        Product product = iterator.next();
                        // Drafts are looked up by product id; a product with no draft is checked
                        // against one built from its stored retail and cost prices in jiao.
                        PriceInputDraft priceInputDraft = (PriceInputDraft) priceInputs.get(product.id);
                        if (priceInputDraft == null) {
                            priceInputDraft = UiUtils.formatTenthsRange(product.retailPriceJiao, product.costPriceJiao);
                        }
                        // A draft counts when the retail text is non-blank and parses, and the
                        // cost text is blank or parses; a blank retail text never counts, and
                        // unparsable cost text excludes the product even when retail is valid.
                        if (!StringsKt.isBlank(priceInputDraft.retailText) && ViewUtils.parseYuanToJiao(priceInputDraft.retailText) != null && (StringsKt.isBlank(priceInputDraft.costText) || ViewUtils.parseYuanToJiao(priceInputDraft.costText) != null)) {
                            count++;
                            // A count that wraps negative past Integer.MAX_VALUE is handed to
                            // throwCountOverflow instead of being returned.
                            if (count < 0) {
                                CollectionsKt__CollectionsJVMKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                return new Integer(count);
            case 4:
                ResultKt.throwOnFailure(object);
                ProductEntity entity = (ProductEntity) this.input;
                Object mapped = null;
                Iterable iterable = (List) this.extra;
                // A null entity yields null rather than a model.
                if (entity != null) {
                    Collection groupIds = new ArrayList();
                    // Keeps only cross-references whose product id equals the entity id, then maps
                    // them in list order to group ids, which toProductModel receives with the
                    // entity.
                    for (Object ref : iterable) {
                        if (((ProductGroupCrossRef) ref).getProductId() == entity.getId()) {
                            groupIds.add(ref);
                        }
                    }
                    Collection destination = new ArrayList(CollectionsKt__IterablesKt.collectionSizeOrDefault((List) groupIds));
                    Iterator<ProductGroupCrossRef> refIterator = ((List) groupIds).iterator();
                    while (refIterator.hasNext()) {
                        ProductGroupCrossRef productGroupCrossRef = refIterator.next();
                        destination.add(new Long(productGroupCrossRef.getGroupId()));
                    }
                    mapped = ViewUtils.toProductModel(entity, (List) destination);
                }
                return mapped;
            case 5:
                ResultKt.throwOnFailure(object);
                // Case 5 wraps the stock-in record and the list from the second argument in a
                // StockInRecordDetail.
                return new StockInRecordDetail((StockInRecord) this.input, (List) this.extra);
            default:
                ResultKt.throwOnFailure(object);
                // Any other caseIndex pairs a UiState with a PlanType, in argument order.
                return new Pair((UiState) this.input, (PlanType) this.extra);
        }
    }
}
