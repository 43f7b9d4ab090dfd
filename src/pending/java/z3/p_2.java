/*
 * Allocation strategy that calls the static ObjectInputStream.newInstance with the target type and
 * Object.class as the constructor class, after refusing types for which q3.b_2.a returns a
 * message.
 */
package z3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class p_2 extends r_2 {

    public final Method b;

    public p_2(Method method) {
        b = method;
    }

    @Override
    public final Object a(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String message = q3.b_2.a(rawType);
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(String.valueOf(message)));
        }
        return b.invoke(null, rawType, Object.class);
    }

}
