/*
 * Continuation for EntitlementRepository.createOrder. It keeps a code string, a PaymentChannel, a
 * SyncMutex and an extra value across suspensions, along with the result and label.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.policy.PaymentChannel;
import app.sync.SyncMutex;

public final class ExportContinuation extends ContinuationImpl {
   public Object extra;
   public String code;
   public PaymentChannel channel;
   public SyncMutex mutex;
   public Object result;
   public int label;
   public final EntitlementRepository repo;
   
   public ExportContinuation(EntitlementRepository repo, ContinuationImpl continuation) {
      super(continuation);
      this.repo = repo;
   }
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumption, so createOrder reuses this saved frame.
      this.label |= Integer.MIN_VALUE;
      return this.repo.createOrder(null, null, this);
   }
}
