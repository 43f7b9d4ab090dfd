package flow;

/** kotlinx.coroutines' SharingStarted.WhileSubscribed() under the name its callers construct (see K5.Y_2). */
public final class SharingPolicy extends K5.Y_2 {
}
