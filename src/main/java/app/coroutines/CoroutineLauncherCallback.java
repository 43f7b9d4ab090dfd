package app.coroutines;

import kotlin.coroutines.Continuation;

/** A coroutine's completion (a Continuation) under the name its callers use. */
public interface CoroutineLauncherCallback extends Continuation<Object> {
}
