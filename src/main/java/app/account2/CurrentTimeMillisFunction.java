/*
 * Exposes System.currentTimeMillis as a shared no-argument Function0, with INSTANCE as the single
 * object and each invoke reading the clock again.
 */
package app.account2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentTimeMillisFunction extends y5.i implements Function0 {
   /**
    * Arity 0 and the JVM descriptor currentTimeMillis()J name a static method that returns a long.
    */
   public static final app.account2.CurrentTimeMillisFunction INSTANCE = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

   public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke() {
      return System.currentTimeMillis();
   }
}
