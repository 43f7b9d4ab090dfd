/*
 * Caches the result of an initializer run on first use, with UninitializedValue marking a value
 * not yet computed so that null can be a cached result.
 */
package app.kotlin.collections;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.kotlin.reflect.LambdaObject;

public final class UnsafeLazyImpl implements LazyHolder, Serializable {
   public LambdaObject initializer;
   public Object value = UninitializedValue.INSTANCE;

   @Override
   public final Object getValue() {
      boolean uninitialized;
if (this.value == UninitializedValue.INSTANCE) {
         uninitialized = true;
} else {
         uninitialized = false;
}

if (uninitialized) {
         LambdaObject initializerFn = this.initializer;
         // A missing initializer fails here, before the cast is reached.
         Intrinsics.checkNotNull(initializerFn);
         // initializer must be a Function0, otherwise this cast throws ClassCastException.
         this.value = ((Function0) initializerFn).invoke();
         // Cleared once the value is stored; if invoke throws, value keeps the mark and the next
         // call tries again.
         this.initializer = null;
}

      return this.value;
   }

   public final String toString() {
      String text;
if (this.value != UninitializedValue.INSTANCE) {
         text = String.valueOf(this.getValue());
} else {
         text = "Lazy value not initialized yet.";
}

      return text;
   }
}
