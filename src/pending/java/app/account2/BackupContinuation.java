/*
 * Continuation for EntitlementRepository.refreshFeature. It keeps the repository, an extra value
 * and a SyncMutex across suspensions, together with the delivered result and the resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sync.SyncMutex;

public final class BackupContinuation extends ContinuationImpl {
   public EntitlementRepository repository;
   public Object extra;
   public SyncMutex mutex;
   public Object result;
   public int label;
   public final EntitlementRepository repo;
   
   public BackupContinuation(EntitlementRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption of the saved frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.refreshFeature(null, this);
   }
}
