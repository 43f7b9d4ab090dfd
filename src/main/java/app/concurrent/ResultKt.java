package app.concurrent;

import app.coroutines.JobHolder;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** Kotlin's ResultKt.createFailure and CoroutineContext.plus under the names their callers use, and the main executor slot. */
public final class ResultKt {
    public static volatile SessionConfig mainDispatcher;

    private ResultKt() {}

    public static CoroutineContext createScope(JobHolder job, CoroutineDispatcher dispatcher) {
        return job.job.plus(dispatcher);
    }

    public static Object toFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
