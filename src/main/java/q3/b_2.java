package q3;

import com.google.gson.internal.ConstructorConstructor;
import java.lang.reflect.Method;

/** Gson's ConstructorConstructor.checkInstantiable (package-private there, reached by reflection) under the short name its allocators call. */
public final class b_2 {
    private b_2() {}

    /** The reason rawType can't be instantiated (an interface or abstract class), or null. */
    public static String a(Class rawType) {
        try {
            Method check = ConstructorConstructor.class.getDeclaredMethod("checkInstantiable", Class.class);
            check.setAccessible(true);
            return (String) check.invoke(null, rawType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
