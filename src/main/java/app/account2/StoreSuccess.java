package app.account2;

import com.cyrorio.cyravia.data.remote.dto.StoreResponse;
import kotlin.jvm.internal.Intrinsics;

/**
 * Success result that wraps a StoreResponse. Equality and hash come from that response's own
 * equals and hashCode.
 */
public final class StoreSuccess implements StoreLookupResult {
   public final StoreResponse store;

   public StoreSuccess(StoreResponse store) {
      this.store = store;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StoreSuccess)) {
         return false;
      } else {
         StoreSuccess that = (StoreSuccess)other;
         // areEqual accepts null on either side, so two wrappers of null compare equal.
         return Intrinsics.areEqual(this.store, that.store);
      }
   }

   public final int hashCode() {
      return this.store.hashCode();
   }

   public final String toString() {
      return "Success(store=" + this.store + ")";
   }
}
