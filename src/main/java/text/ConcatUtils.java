package text;

/** toString step of the data classes: the opening text and the first two values (the app's own outlined helper). */
public final class ConcatUtils {
    private ConcatUtils() {
    }

    public static StringBuilder startBuilder(String open, Object first, String middle, Object second, String next) {
        return new StringBuilder(open).append(first).append(middle).append(second).append(next);
    }
}
