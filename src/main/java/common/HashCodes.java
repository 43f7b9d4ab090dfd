package common;

/** hashCode step of the data classes for a String field (the app's own outlined helper). */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int hash, int factor, String value) {
        return (hash + value.hashCode()) * factor;
    }
}
