/*
 * Suspension state for AuthRepository.loadAccount; on resume invokeSuspend saves the result and
 * calls loadAccount again with this same object.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountLoadContinuation extends ContinuationImpl {
   public AuthRepository L$0;
   public boolean Z$0;
   public int label;
   public Object result;
   public final AuthRepository this$0;

   public AccountLoadContinuation(AuthRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit tells loadAccount that this call is a resume, not a fresh entry.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadAccount(this);
   }
}
