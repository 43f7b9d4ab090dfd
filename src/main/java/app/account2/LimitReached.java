/*
 * Merge result that carries a StoreLimitInfo. Equality and hash depend on that info alone, using
 * its own equals and hashCode.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;

public final class LimitReached implements MergeResult2 {
   public final StoreLimitInfo info;

   public LimitReached(StoreLimitInfo info) {
      this.info = info;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LimitReached)) {
         return false;
      } else {
         LimitReached that = (LimitReached)other;
         // areEqual accepts null, so two instances that both hold null count as equal.
         return Intrinsics.areEqual(this.info, that.info);
      }
   }

   public final int hashCode() {
      return this.info.hashCode();
   }

   public final String toString() {
      return "LimitReached(info=" + this.info + ")";
   }
}
