/*
 * A single INSTANCE marks the paid outcome, and the private constructor allows no other instance.
 */
package ads.pangle;

/** Alipay answered resultStatus 9000: paid. */
public final class PaySuccess implements AdError {
    public static final PaySuccess INSTANCE = new PaySuccess();

    private PaySuccess() {
    }

    @Override
    public String toString() {
        return "PaySuccess";
    }
}
