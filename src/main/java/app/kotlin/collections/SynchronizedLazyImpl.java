/*
 * Computes a value once, on the first getValue, and caches it, guarding that first computation
 * with a lock on the object itself.
 */
package app.kotlin.collections;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazyImpl implements LazyHolder, Serializable {
   public final Object lock;
   public Function0 initializer;
   public volatile Object value;

   public SynchronizedLazyImpl(Function0 initializer) {
      this.initializer = initializer;
      this.value = UninitializedValue.INSTANCE;
      this.lock = this;
   }

   @Override
   public final Object getValue() {
      // Fast path: the volatile read returns a cached value without taking the lock.
      Object current = this.value;
      UninitializedValue uninitialized = UninitializedValue.INSTANCE;
      if (current != uninitialized) {
         return current;
      } else {
         Object computed;
         synchronized (this.lock) {
            // Read again under the lock, because another thread may have finished initializing
            // while this one waited.
            computed = this.value;
            if (computed == uninitialized) {
               Function0 initializerFn = this.initializer;
               Intrinsics.checkNotNull(initializerFn);
               computed = initializerFn.invoke();
               this.value = computed;
               // Dropping the initializer releases whatever it captured; if invoke throws, value
               // stays uninitialized and the next call tries again.
               this.initializer = null;
            }
         }

         return computed;
      }
   }

   public final String toString() {
      String text;
      // Only an already computed value is printed, so toString never triggers initialization.
      if (this.value != UninitializedValue.INSTANCE) {
         text = String.valueOf(this.getValue());
      } else {
         text = "Lazy value not initialized yet.";
      }

      return text;
   }
}
