/*
 * Wraps one OwnedDeferredTask with value equality, so two wrappers are equal when their tasks are
 * equal.
 */
package app.account2;

import app.concurrent.OwnedDeferredTask;

public final class DeferredOwner {
   public final OwnedDeferredTask deferred;

   public DeferredOwner(OwnedDeferredTask deferred) {
      this.deferred = deferred;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DeferredOwner) {
            DeferredOwner otherOwner = (DeferredOwner)other;
            // Equality and hashCode both defer to the task, so the wrapper keys a map the same way
            // the task itself would.
            if (this.deferred.equals(otherOwner.deferred)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      return this.deferred.hashCode();
   }

   public final String toString() {
      return "Owner(deferred=" + this.deferred + ")";
   }
}
