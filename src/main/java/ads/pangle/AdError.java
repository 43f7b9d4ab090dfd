package ads.pangle;

/** How an Alipay payment ended (PayOrderCoroutine): PaySuccess, PayCancelled or AdFailure(code, memo). */
public interface AdError {
}
