/*
 * Suspension state for AuthRepository.refreshSession, with a Mutex field among its saved values.
 * On resume the refresh is re-entered with this object.
 */
package app.account2;

import app.kotlin.sync.Mutex;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRefreshContinuation extends ContinuationImpl {
   public Object L$0;
   public Mutex L$1;
   public int label;
   public Object result;
   public final AuthRepository this$0;

   public SessionRefreshContinuation(AuthRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells refreshSession the call is a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.refreshSession(this);
   }
}
