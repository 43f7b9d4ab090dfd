package app.coroutines;

/** kotlinx.coroutines' launch under the name its callers use (see coroutines.CoroutineLauncher). */
public final class CoroutineLauncher extends coroutines.CoroutineLauncher {
    private CoroutineLauncher() {}
}
