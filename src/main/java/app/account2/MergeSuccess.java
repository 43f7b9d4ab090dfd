package app.account2;

/**
 * Merge result holding only a merged flag. Two instances with the same flag are equal, and the
 * hash is 1231 for true and 1237 for false.
 */
public final class MergeSuccess implements MergeResult2 {
   public final boolean merged;

   public MergeSuccess(boolean merged) {
      this.merged = merged;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MergeSuccess)) {
         return false;
      } else {
         MergeSuccess that = (MergeSuccess)other;
         return this.merged == that.merged;
      }
   }

   public final int hashCode() {
      return Boolean.hashCode(this.merged);
   }

   public final String toString() {
      return "Success(merged=" + this.merged + ")";
   }
}
