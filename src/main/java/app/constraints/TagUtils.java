package app.constraints;

/** WorkManager's Logger.tagWithPrefix: "WM-" before the tag, cut to the 23 characters a log tag may have. */
public final class TagUtils {
    private TagUtils() {
    }

    public static String createTag(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() <= 23 ? prefixed : prefixed.substring(0, 23);
    }
}
