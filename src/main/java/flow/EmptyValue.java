package flow;

/** The marker for "no value yet" (kotlinx.coroutines' NULL/UNINITIALIZED symbol). */
public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {}

    @Override
    public String toString() {
        return "EMPTY";
    }
}
