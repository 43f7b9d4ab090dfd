/*
 * Draft result meaning a stocktake draft already exists; it wraps that existing entity. Equality
 * and hash follow the entity's own equals and hashCode.
 */
package app.account2;

import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DraftBlocked implements DraftResult {
   public final StocktakeDraftEntity existing;

   public DraftBlocked(StocktakeDraftEntity existing) {
      this.existing = existing;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DraftBlocked)) {
         return false;
      } else {
         DraftBlocked that = (DraftBlocked)other;
         // areEqual accepts null on either side, so two instances holding null still compare
         // equal.
         return Intrinsics.areEqual(this.existing, that.existing);
      }
   }

   public final int hashCode() {
      return this.existing.hashCode();
   }

   public final String toString() {
      return "Blocked(existing=" + this.existing + ")";
   }
}
