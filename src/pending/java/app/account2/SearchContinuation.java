/*
 * Continuation for EntitlementRepository.spendRemoteQuota. It keeps a key, a value and a SyncMutex
 * across suspensions, along with the delivered result and the resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.SyncMutex;

public final class SearchContinuation extends ContinuationImpl {
   public EntitlementRepository repository;
   public String key;
   public Object value;
   public SyncMutex mutex;
   public Object result;
   public int label;
   public final EntitlementRepository repo;
   
   public SearchContinuation(EntitlementRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so spendRemoteQuota restores its state from these fields.
      this.label |= Integer.MIN_VALUE;
      return this.repo.spendRemoteQuota(null, null, this);
   }
}
