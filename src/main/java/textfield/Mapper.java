package textfield;

/** A mapping step (a callback role of app.media.InsetsHandler): apply returns the mapped value. */
public interface Mapper {
    Object apply(Object value);
}
