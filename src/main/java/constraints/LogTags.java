package constraints;

/** The log tag of WorkManager's constraints tracker under its shrunk name. */
public final class LogTags {
    public static final String tag = androidx.work.Logger.tagWithPrefix("WorkConstraintsTracker");

    private LogTags() {
    }
}
