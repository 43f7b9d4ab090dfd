/*
 * Supplies a value chosen by external: 0 gives the current wall-clock time in milliseconds, 1
 * gives FALSE after reading ScopeHolder.scope, and any other value gives a new Stopwatch.
 */
package app.media;

import app.di.Stopwatch;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultValueSupplier implements Function0 {

   public final int external;

   public DefaultValueSupplier(int const_position)
   {
      external = const_position;
   }

   @Override
   public final Object invoke() {
      switch (external)
      {
         case 0:
            // Returned boxed as a Long.
            return System.currentTimeMillis();
         case 1:
         {
            // Reading the holder's scope makes sure the holder is initialized.
            CoroutineDispatcher scope = ScopeHolder.scope;
            return Boolean.FALSE;
         }
         default:
            return new Stopwatch();
      }
   }
}
