package H5;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** kotlinx.coroutines' CoroutineExceptionHandler under the short name its implementers use: v(exception) is handleException. */
public interface w_2 extends CoroutineExceptionHandler {
    void v(Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) { v(exception); }
}
