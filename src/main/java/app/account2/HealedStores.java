/*
 * Value holder implementing StoreResult2 for a non-null list of stores. equals, hashCode and
 * toString all derive from that one list.
 */
package app.account2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HealedStores implements StoreResult2 {
   
   public final List stores;
   
   public HealedStores(List stores) {
      // Rejecting null here lets hashCode call stores.hashCode() without a null check.
      Intrinsics.checkNotNullParameter(stores, "stores");
      this.stores = stores;
   }
   
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(!(o instanceof HealedStores)) {
         return false;
      } else {
         HealedStores other = (HealedStores)o;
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
      // Prints, for example, Healed(stores=[a, b]) using the list's own toString.
      StringBuilder builder = (new StringBuilder("Healed(stores=")).append(this.stores);
      builder.append(")");
      return builder.toString();
   }
}
