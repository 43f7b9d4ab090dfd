package scopes;

/** kotlinx.coroutines' launch under the name its callers use (see coroutines.CoroutineLauncher). */
public final class CoroutineBuilders extends coroutines.CoroutineLauncher {
    private CoroutineBuilders() {}
}
