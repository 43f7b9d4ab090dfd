/*
 * SyncMarker result carrying a StoreLimitInfo. Two instances are equal when their info objects are
 * equal, and the hash is the info's hash.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;

public final class LimitReachedOutcome implements SyncMarker {
   
   public final StoreLimitInfo info;
   
   public LimitReachedOutcome(StoreLimitInfo info) {
      this.info = info;
   }
   
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof LimitReachedOutcome)) {
         return false;
      } else {
         LimitReachedOutcome other = (LimitReachedOutcome)o;
         if(!Intrinsics.areEqual(this.info, other.info)) {
            return false;
         }
         
         return true;
      }
   }
   
   public final int hashCode() {
      return this.info.hashCode();
   }
   
   public final String toString() {
      // Yields LimitReached(info=...), the same text as LimitReachedResult, so the printed form
      // alone does not tell the two types apart.
      StringBuilder builder = (new StringBuilder("LimitReached(info=")).append(this.info);
      builder.append(")");
      return builder.toString();
   }
}
