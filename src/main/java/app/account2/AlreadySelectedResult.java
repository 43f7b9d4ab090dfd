/*
 * Value holder implementing StoreResult2 that carries a list of stores. Equality and hashing
 * depend only on that list, so two results with equal lists compare equal.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AlreadySelectedResult implements StoreResult2 {
   
   public final List stores;
   
   public AlreadySelectedResult(List stores) {
      this.stores = stores;
   }
   
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof AlreadySelectedResult)) {
         return false;
      } else {
         AlreadySelectedResult other = (AlreadySelectedResult)o;
         // Intrinsics.areEqual treats two null lists as equal and otherwise defers to List.equals,
         // which compares elements in order.
         if(!Intrinsics.areEqual(this.stores, other.stores)) {
            return false;
         }
         
         return true;
      }
   }
   
   public final int hashCode() {
      return this.stores.hashCode();
   }
   
   public final String toString() {
      StringBuilder builder = (new StringBuilder("AlreadySelected(stores=")).append(this.stores);
      builder.append(")");
      return builder.toString();
   }
}
