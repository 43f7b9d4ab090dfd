/*
 * NullPointerException subtype that carries only a message supplied by the caller.
 */
package app.kotlin.collections;

public final class NullValueException extends NullPointerException {
   public NullValueException(String message) {
      super(message);
   }
}
