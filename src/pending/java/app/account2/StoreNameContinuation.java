/*
 * Continuation for EntitlementRepository.boostQuota. It keeps a feature name, a store name, a
 * SyncLock and a count across suspensions, with the result and label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.SyncLock;

public final class StoreNameContinuation extends ContinuationImpl {
   public EntitlementRepository repository;
   public String feature;
   public String storeName;
   public SyncLock lock;
   public int count;
   public Object result;
   public int label;
   public final EntitlementRepository repo;
   
   public StoreNameContinuation(EntitlementRepository entitlementRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repo = entitlementRepository;
   }
   
   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // The sign bit marks a resumption, so boostQuota reuses the state saved in this frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.boostQuota(null, this);
   }
}
