package work;

/** WorkManager's Data under its shrunk name; only its log tag is read. */
public final class WorkData {
    public static final String tag = androidx.work.Logger.tagWithPrefix("Data");

    private WorkData() {
    }
}
