/*
 * Kotlin function reference to System.currentTimeMillis, exposed as a no-argument Function0
 * through one shared INSTANCE.
 */
package app.account2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisRef extends FunctionReferenceImpl implements Function0 {
   public static final CurrentTimeMillisRef INSTANCE = new CurrentTimeMillisRef(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

   public CurrentTimeMillisRef(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      // invoke returns Object, so the long time value is boxed to a Long.
      return System.currentTimeMillis();
   }
}
