package app.account2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Success result that wraps a CommerceSnapshot. Equality and hash come from the snapshot, which
 * compares all seven of its fields.
 */
public final class SnapshotSuccess implements SnapshotResult {
   public final CommerceSnapshot snapshot;

   public SnapshotSuccess(CommerceSnapshot snapshot) {
      this.snapshot = snapshot;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SnapshotSuccess)) {
         return false;
      } else {
         SnapshotSuccess that = (SnapshotSuccess)other;
         // areEqual accepts null, so two wrappers of null are equal.
         return Intrinsics.areEqual(this.snapshot, that.snapshot);
      }
   }

   public final int hashCode() {
      return this.snapshot.hashCode();
   }

   public final String toString() {
      return "Success(snapshot=" + this.snapshot + ")";
   }
}
