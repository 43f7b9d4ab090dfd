package time;

/** The wall clock in milliseconds (System.currentTimeMillis) under the name its caller uses. */
public final class TimeUtils {
    private TimeUtils() {}

    public static long now() { return System.currentTimeMillis(); }
}
