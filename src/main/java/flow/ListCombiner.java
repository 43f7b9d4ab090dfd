package flow;

/** kotlinx.coroutines' SharingStarted.WhileSubscribed() under the name the pricing view models construct (see K5.Y_2). */
public final class ListCombiner extends K5.Y_2 {
}
