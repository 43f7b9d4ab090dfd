/*
 * Wraps one DeferredTask with value equality, hashing and a Joined(...) text form, all delegated
 * to the task.
 */
package app.account2;

import app.concurrent.DeferredTask;
import kotlin.jvm.internal.Intrinsics;

public final class JoinedDeferred {
   public final DeferredTask deferred;

   public JoinedDeferred(DeferredTask deferred) {
      this.deferred = deferred;
   }

   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof app.account2.JoinedDeferred) {
            app.account2.JoinedDeferred otherJoined = (app.account2.JoinedDeferred)other;
            // Compared with Intrinsics.areEqual, which treats two null tasks as equal.
            if (Intrinsics.areEqual(this.deferred, otherJoined.deferred)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final int hashCode() {
      // The hash is the task's own, which matches equals for equal tasks.
      return this.deferred.hashCode();
   }

   public final String toString() {
      return "Joined(deferred=" + this.deferred + ")";
   }
}
