package coroutines;

/** kotlinx.coroutines' launch under the name its callers use (see coroutines.CoroutineLauncher). */
public final class BuildersKt extends coroutines.CoroutineLauncher {
    private BuildersKt() {}
}
