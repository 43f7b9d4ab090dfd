/*
 * Continuation for EntitlementRepository.fetchPlanConfig, keeping the repository, the delivered
 * result and the resume label between suspensions.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResetContinuation extends ContinuationImpl {
   public EntitlementRepository repository;
   public Object result;
   public int label;
   public final EntitlementRepository repo;
   
   public ResetContinuation(EntitlementRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so fetchPlanConfig reuses the state saved in this frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.fetchPlanConfig(this);
   }
}
