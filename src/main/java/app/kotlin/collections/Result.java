/*
 * Holds exceptionOrNull, which treats any value that is not a Failure, null included, as success
 * and returns null for it.
 */
package app.kotlin.collections;

import java.io.Serializable;

public abstract class Result implements Serializable {
   public static final Throwable exceptionOrNull(Object value) {
      Throwable exception;
      if (value instanceof Failure) {
         exception = ((Failure)value).exception;
      } else {
         exception = null;
      }

      return exception;
   }
}
