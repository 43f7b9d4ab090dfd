/*
 * Draft result for a newly made stocktake draft, wrapping the draft entity. Value equality and
 * hash come from that entity.
 */
package app.account2;

import com.cyrorio.cyravia.data.local.StocktakeDraftEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DraftCreated implements DraftResult {
   public final StocktakeDraftEntity draft;

   public DraftCreated(StocktakeDraftEntity draft) {
      // A null draft is rejected here at construction, so hashCode can always dereference it.
      Intrinsics.checkNotNullParameter(draft, "draft");
      this.draft = draft;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DraftCreated)) {
         return false;
      } else {
         DraftCreated that = (DraftCreated)other;
         return Intrinsics.areEqual(this.draft, that.draft);
      }
   }

   public final int hashCode() {
      return this.draft.hashCode();
   }

   public final String toString() {
      return "Created(draft=" + this.draft + ")";
   }
}
