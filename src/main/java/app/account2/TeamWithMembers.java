/*
 * Pairs one StoreResponse with its member list and gives the pair value equality, hashing and a
 * text form.
 */
package app.account2;

import com.cyrorio.cyravia.data.remote.dto.StoreResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TeamWithMembers {
   public final StoreResponse store;
   public final List members;

   public TeamWithMembers(StoreResponse store, List members) {
      Intrinsics.checkNotNullParameter(store, "store");
      this.store = store;
      this.members = members;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof app.account2.TeamWithMembers) {
            app.account2.TeamWithMembers otherTeam = (app.account2.TeamWithMembers)other;
            // The store is compared first; members are compared with a null-safe check only when
            // the stores match.
            if (!Intrinsics.areEqual(this.store, otherTeam.store)) {
               return false;
            }

            if (!Intrinsics.areEqual(this.members, otherTeam.members)) {
               return false;
            }

            return true;
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // Combines both hashes; for example, store hash 2 and members hash 5 give 2*31+5 = 67, so
      // equal instances hash alike.
      return this.store.hashCode() * 31 + this.members.hashCode();
   }

   public final String toString() {
      return "TeamWithMembers(store=" + this.store + ", members=" + this.members + ")";
   }
}
