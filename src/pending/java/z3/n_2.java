/*
 * Allocation strategy that creates an instance through sun.misc.Unsafe.allocateInstance, which
 * skips every constructor; types for which q3.b_2.a returns a message are refused with an
 * AssertionError before the reflective call.
 */
package z3;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class n_2 extends r_2 {
    public final Method b;
    public final Object c;

    public n_2(Object theUnsafe, Method methodAllocate) {
        b = methodAllocate;
        c = theUnsafe;
    }

    @Override
    public final Object a(Class rawType) throws IllegalAccessException, InvocationTargetException {
        String message = q3.b_2.a(rawType);
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(String.valueOf(message)));
        } else {
            return b.invoke(c, rawType);
        }
    }
}
