/*
 * Allocation strategy that calls the static ObjectStreamClass.newInstance with the target type and
 * a constructor id captured once from Object.class; types for which q3.b_2.a returns a message are
 * refused first.
 */
package z3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class o_2 extends r_2 {

    public final Method b;
    public final int c;

    public o_2(int constructorId, Method method) {
        b = method;
        c = constructorId;
    }

    @Override
    public final Object a(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String message = q3.b_2.a(rawType);
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(String.valueOf(message)));
        }
        return b.invoke(null, rawType, c);
    }

}
