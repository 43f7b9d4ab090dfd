package hashing;

/** hashCode step of the data classes for a boolean field. */
public final class BooleanHashing {
    private BooleanHashing() {
    }

    public static int hashBoolean(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
