/*
 * Wraps the startup coroutine body as a Function2 so it can be launched like a suspend lambda.
 * invoke ignores the scope and passes the stored app and the given continuation to
 * startupSessionTask.
 */
package app;

import app.di.StartupSessionTaskKt;

import com.cyrorio.cyravia.CyraViaApp;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The cold-start coroutine body CyraViaApp launches after consent: it runs startupSessionTask. */
public final class StartupTask implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final CyraViaApp app;

    public StartupTask(CyraViaApp app, Continuation<?> completion) {
        this.app = app;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return StartupSessionTaskKt.startupSessionTask(app, continuation);
    }
}
