/*
 * Suspension state for AuthRepository.syncItems, holding a Request, a List and a boolean alongside
 * the label. On resume it re-enters syncItems.
 */
package app.account2;

import app.kotlin.sync.Request;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemSyncContinuation extends ContinuationImpl {
   public Object L$0;
   public Request L$1;
   public List L$2;
   public boolean Z$0;
   public int label;
   public Object result;
   public final AuthRepository this$0;

   public ItemSyncContinuation(AuthRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the re-entry as a resume.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.syncItems(false, this);
   }
}
