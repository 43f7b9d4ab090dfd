package ads.pangle;

/** Alipay answered resultStatus 6001: the user cancelled. */
public final class PayCancelled implements AdError {
    public static final PayCancelled INSTANCE = new PayCancelled();

    private PayCancelled() {
    }

    @Override
    public String toString() {
        return "PayCancelled";
    }
}
