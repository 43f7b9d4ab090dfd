package A4;

/** app.media.DateUtils.startOfToday under the name its callers use. */
public final class DateUtils {
    private DateUtils() {}

    public static long startOfToday() {
        return app.media.DateUtils.startOfToday();
    }
}
