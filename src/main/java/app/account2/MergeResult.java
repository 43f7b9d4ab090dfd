/*
 * SyncMarker result recording a single boolean, merged. Two instances are equal exactly when their
 * flags match, and the hash comes from the flag.
 */
package app.account2;

public final class MergeResult implements SyncMarker {
   
   public final boolean merged;
   
   public MergeResult(boolean merged) {
      this.merged = merged;
   }
   
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof MergeResult)) {
         return false;
      } else {
         MergeResult other = (MergeResult)o;
         if(this.merged != other.merged) {
            return false;
         }
         
         return true;
      }
   }
   
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false.
      return Boolean.hashCode(this.merged);
   }
   
   public final String toString() {
      // Prints Success(merged=true) or Success(merged=false), the same text that MergedResult
      // prints.
      StringBuilder builder = (new StringBuilder("Success(merged=")).append(this.merged);
      builder.append(")");
      return builder.toString();
   }
}
