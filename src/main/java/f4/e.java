package f4;

/** hashCode step of the data classes for a boolean field (the app's own outlined helper). */
public final class e {
    private e() {
    }

    public static int d(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
