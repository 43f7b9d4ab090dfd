/*
 * Suspension state for AuthRepository.restoreSession, holding only the label and result between
 * resumes.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionRestoreContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final AuthRepository this$0;

   public SessionRestoreContinuation(AuthRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks re-entry into restoreSession as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.restoreSession(this);
   }
}
