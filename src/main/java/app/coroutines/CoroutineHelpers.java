package app.coroutines;

/** kotlinx.coroutines' launch under the name its callers use (see coroutines.CoroutineLauncher). */
public final class CoroutineHelpers extends coroutines.CoroutineLauncher {
    private CoroutineHelpers() {}
}
