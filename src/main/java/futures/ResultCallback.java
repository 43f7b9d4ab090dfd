package futures;

/** Guava's FutureCallback role: the outcome of a future, a value or the failure. */
public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
