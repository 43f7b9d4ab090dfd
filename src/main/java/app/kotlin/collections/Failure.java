/*
 * Wraps a non-null Throwable as a failure value; Result.exceptionOrNull recognizes it by type and
 * unwraps the exception.
 */
package app.kotlin.collections;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Failure implements Serializable {
   public final Throwable exception;

   public Failure(Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      this.exception = exception;
   }

   public final boolean equals(Object other) {
      boolean same;
      // Equal only to another Failure that holds an equal exception, which keeps equals consistent
      // with hashCode.
      if (other instanceof Failure && Intrinsics.areEqual(this.exception, ((Failure)other).exception)) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   public final int hashCode() {
      return this.exception.hashCode();
   }

   public final String toString() {
      return "Failure(" + this.exception + ')';
   }
}
