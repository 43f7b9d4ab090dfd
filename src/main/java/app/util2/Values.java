/*
 * Static helpers for loosely typed values. asFunction returns its argument as a
 * java.util.function.Function, or null for anything else. castValueOrDefault unwraps a ValueGetter
 * and returns the value if it has the expected type, else the default.
 */
package app.util2;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public abstract class Values {
  public static Function asFunction(Object possibleFunction) {
    if (possibleFunction instanceof Function) {
      return (Function) possibleFunction;
    }
    return null;
  }

  public static Object castValueOrDefault(Object v, Class<?> expectedType, Object defaultValue) {
    // unwrap a lazily supplied value before the type check
    if (v instanceof ValueSet.ValueGetter) {
      v = ((ValueSet.ValueGetter) v).get();
    }
    // A null value, whether passed in or returned by the getter, fails isInstance and yields
    // defaultValue.
    return expectedType.isInstance(v) ? v : defaultValue;
  }
}
