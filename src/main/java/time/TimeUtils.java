package time;

/** The start of the current day (local midnight, in ms): the reference the shelf-life query's presets count from. */
public final class TimeUtils {
    private TimeUtils() {}

    public static long now() { return app.media.DateUtils.startOfToday(); }
}
