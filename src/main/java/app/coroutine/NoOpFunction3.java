/*
 * Supplies a shared three-argument Kotlin function, INSTANCE, that ignores its arguments and
 * returns null; arity 3 goes to Lambda.
 */
package app.coroutine;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

/**
 * 始终返回 null 的三参数函数。
 */
public final class NoOpFunction3 extends Lambda implements Function3 {
   public static final NoOpFunction3 INSTANCE = new NoOpFunction3(3);

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      return null;
   }

   public NoOpFunction3(int arity) {
      super(arity);
   }
}
