/*
 * Suspension state for the static AuthRepository.claimPhone, with a PhoneClaimResponse and a Long
 * among its fields. Resuming calls claimPhone again with the repository and this object.
 */
package app.account2;

import com.cyrorio.cyravia.data.remote.dto.PhoneClaimResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PhoneClaimContinuation extends ContinuationImpl {
   public Object L$0;
   public PhoneClaimResponse L$1;
   public Long L$2;
   public int label;
   public Object result;
   public final AuthRepository this$0;

   public PhoneClaimContinuation(AuthRepository repository, ContinuationImpl completion) {
      super(completion);
      this.this$0 = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of label marks a resume.
      this.label |= Integer.MIN_VALUE;
      return AuthRepository.claimPhone(this.this$0, (PhoneClaimResponse)null, this);
   }
}
