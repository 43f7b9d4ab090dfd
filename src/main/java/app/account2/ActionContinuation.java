/*
 * Frame for the suspending EntitlementRepository.fetchAdState call, keeping the latest resume
 * result and the state label so that call can carry on where it stopped.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final EntitlementRepository owner;

   public ActionContinuation(EntitlementRepository owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.fetchAdState(this);
   }
}
