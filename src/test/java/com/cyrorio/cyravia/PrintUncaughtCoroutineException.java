package com.cyrorio.cyravia;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Prints a coroutine's uncaught exception in the test log (kotlinx.coroutines loads it through META-INF/services).
 * The app's Umeng crash handler takes them and hands on to the platform's, which ends the app on a device, but there
 * is none on the JVM: without this, an exception in a screen's collector vanishes.
 */
public final class PrintUncaughtCoroutineException extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public PrintUncaughtCoroutineException() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        System.err.print("Uncaught in a coroutine (a crash on a device): ");
        exception.printStackTrace();
    }
}
