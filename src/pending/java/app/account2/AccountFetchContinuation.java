/*
 * Suspension state for AuthRepository.fetchAccount, with a Request field among its saved values.
 * Resuming calls fetchAccount again with this object.
 */
package app.account2;

import app.kotlin.sync.Request;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountFetchContinuation extends ContinuationImpl {
   public AuthRepository L$0;
   public Request L$1;
   public long J$0;
   public int label;
   public Object result;
   public final AuthRepository this$0;

   public AccountFetchContinuation(AuthRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells fetchAccount this entry is a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchAccount(this);
   }
}
