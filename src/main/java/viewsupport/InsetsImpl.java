package viewsupport;

import androidx.core.view.WindowInsetsCompat;
import java.lang.reflect.Field;

/** WindowInsetsCompat's Impl under its shrunk name. */
public class InsetsImpl {
    private final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    /** Writes a library view's private field that has no setter (CoordinatorLayout's inset state). */
    public static void setField(Object owner, String name, Object value) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(owner, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
