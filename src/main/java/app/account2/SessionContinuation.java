/*
 * Continuation for EntitlementRepository.claimReward, keeping the repository and a token string
 * across suspensions, along with the result and the resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
   public EntitlementRepository repository;
   public String token;
   public Object result;
   public int label;
   public final EntitlementRepository repo;

   public SessionContinuation(EntitlementRepository entitlementRepository, ContinuationImpl continuation) {
      super(continuation);
      this.repo = entitlementRepository;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      // The sign bit marks a resumption, so claimReward reuses the state saved in this frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.claimReward(null, this);
   }
}
