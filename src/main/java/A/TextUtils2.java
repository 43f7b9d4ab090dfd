package A;

/** Shared hashCode step of the inventory value classes. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** (acc + s.hashCode()) * mult */
    public static int hashString(int acc, int mult, String s) {
        return (acc + s.hashCode()) * mult;
    }
}
