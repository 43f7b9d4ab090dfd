/*
 * Chooses once, in a static initializer, how to create objects without calling their constructors,
 * and publishes the choice in the field a. Callers use a.a(cls); each reflective strategy checks
 * the type and then invokes a hidden runtime method. Attempts run in order: Unsafe,
 * ObjectStreamClass, ObjectInputStream, then q_2.
 */
package z3;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class r_2 {

    public static final r_2 a;

    // Uses the first allocation strategy that this runtime supports.
    static {
        r_2 theImpl;
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            // theUnsafe is a private field, so setAccessible is needed before reading the
            // singleton.
            Field f = unsafeClass.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);

            Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
            theImpl = new n_2(unsafe, allocateInstance);
        } catch (Exception ignored) {
            try {
                Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                getConstructorId.setAccessible(true);
                // The id is computed for Object.class once here and reused by o_2 for every
                // allocation.
                int constructorId = (Integer) getConstructorId.invoke(null, Object.class);
                Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
                newInstance.setAccessible(true);
                theImpl = new o_2(constructorId, newInstance);
            } catch (Exception ignored2) {
                try {
                    Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    newInstance.setAccessible(true);
                    theImpl = new p_2(newInstance);
                } catch (Exception ignored3) {
                    // Failure of all three reflective lookups, with any Exception type, ends here,
                    // so a is always set.
                    theImpl = new q_2();
                }
            }
        }
        a = theImpl;
    }

    public abstract Object a(Class cls) throws IllegalAccessException, InvocationTargetException;

}
