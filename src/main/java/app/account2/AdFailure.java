/*
 * Failure result that carries a non-null reason string. It is both an AdResult and a SignInResult,
 * and equality and hashing depend only on the reason.
 */
package app.account2;

import app.context.TextUtils2;
import kotlin.jvm.internal.Intrinsics;

public final class AdFailure implements AdResult, SignInResult {
   public final String reason;

   public AdFailure(String reason) {
      Intrinsics.checkNotNullParameter(reason, "reason");
      this.reason = reason;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdFailure)) {
         return false;
      } else {
         AdFailure that = (AdFailure)other;
         return Intrinsics.areEqual(this.reason, that.reason);
      }
   }

   public final int hashCode() {
      return this.reason.hashCode();
   }

   public final String toString() {
      // The printed label is AdFailed, not the class name.
      return TextUtils2.concatThreeStrings("AdFailed(reason=", this.reason, ")");
   }
}
