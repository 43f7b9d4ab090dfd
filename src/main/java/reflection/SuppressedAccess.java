package reflection;

import java.lang.reflect.Method;

/** Throwable.addSuppressed looked up reflectively (for platforms without it); null when absent. */
public final class SuppressedAccess {
    private SuppressedAccess() {}

    public static final Method addSuppressedMethod = find();

    private static Method find() {
        try {
            return Throwable.class.getMethod("addSuppressed", Throwable.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
