/*
 * Decides whether a product may get another batch. The base limit comes from the pro or free plan
 * in the commerce repository's current snapshot. Extra unlocks stored per product and per account
 * are added to it, and tryUnlockBatch passes the sum to the stock repository's canAddBatch.
 */
package app.stocktake2;

import ads.pangle.CommerceStorage;
import ads.pangle.LocalStorage;
import app.account2.CommerceSnapshot;
import app.account2.EntitlementRepository;
import app.account2.StockRepository;
import app.policy.Entitlement;
import app.policy.PlanConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BatchUnlockChecker extends BatchUnlockGate {
    public final EntitlementRepository commerceRepository;
    public final StockRepository stockRepository;
    public final LocalStorage localStore;

    public BatchUnlockChecker(final EntitlementRepository commerceRepository, final StockRepository stockRepository, final LocalStorage local) {
        super();
        Intrinsics.checkNotNullParameter(commerceRepository, "commerceRepository");
        Intrinsics.checkNotNullParameter(local, "local");
        this.commerceRepository = commerceRepository;
        this.stockRepository = stockRepository;
        this.localStore = local;
    }

    // plan limit plus the batches unlocked for this product; a limit of zero or less means unlimited
    public final int remainingBatchQuota(final long productId) {
        final int currentBatchLimit = this.currentBatchLimit();
        if (currentBatchLimit <= 0) {
            return currentBatchLimit;
        }
        // Assumes the LocalStorage is a CommerceStorage, which supplies prefs and the account key;
        // any other type throws ClassCastException.
        final CommerceStorage storage = (CommerceStorage) this.localStore;
        final String accountKey = storage.accountKey();
        // A missing key counts as zero. Example: a plan limit of 3 and 2 stored unlocks give a
        // quota of 5.
        return storage.prefs.getInt("batch_unlock_" + productId + "_" + accountKey, 0) + currentBatchLimit;
    }

    public final int currentBatchLimit() {
        final CommerceSnapshot commerceSnapshot = (CommerceSnapshot) this.commerceRepository.getState().getValue();
        final Entitlement entitlement = commerceSnapshot.entitlement;
        final PlanConfig planConfig = commerceSnapshot.planConfig;
        return (entitlement.pro ? planConfig.pro : planConfig.free).batchLimit;
    }

    public final Object tryUnlockBatch(final long productId, final ContinuationImpl continuation) {
        final int quota = this.remainingBatchQuota(productId);
        // Zero or less means unlimited, so true comes back without asking the repository.
        // Otherwise canAddBatch's result, possibly the suspension marker, is returned as is.
        if (quota <= 0) {
            return Boolean.TRUE;
        }
        return this.stockRepository.canAddBatch(productId, quota, continuation);
    }

    @Override
    public StockRepository repository() {
        return stockRepository;
    }
}
