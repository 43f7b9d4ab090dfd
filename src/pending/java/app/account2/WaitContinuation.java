/*
 * Continuation for StocktakeDraftQueries.awaitDrafts, keeping only the delivered result and the
 * resume label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WaitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final StocktakeDraftQueries queries;
   
   public WaitContinuation(StocktakeDraftQueries queries, ContinuationImpl continuation) {
      super(continuation);
      this.queries = queries;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so awaitDrafts continues from this frame.
      this.label |= Integer.MIN_VALUE;
      return this.queries.awaitDrafts(this);
   }
}
